/*
 * Supplies base URLs for building requests; with the property unset the two fields fall back to
 * separate hosts, and with it set they share one value.
 */
package cn.talmevo.common.config;

/**
 * The app's server hosts. The system property kxk.server (for example http://127.0.0.1:8080, the
 * local stand-in) points both at one server; it is read once, when this class loads.
 */
public class ServerConfig {

    public static final String BASE_URL = System.getProperty("kxk.server", "https://blue-whale.service.example");

    public static final String ACCOUNT_BASE = System.getProperty("kxk.server", "https://api-host.example");
}
