/*
 * Returns a fixed channel constant built into the class.
 */
package framework.app.config;

/**
 * The distribution channel this build is published under.
 */
public class AppConfig {
    private static final String CHANNEL = "official";

    public static String getChannel() {
        return CHANNEL;
    }
}
