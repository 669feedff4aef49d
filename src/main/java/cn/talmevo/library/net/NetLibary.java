/*
 * Keeps request identity in static fields. HttpTask reads the token and x-token-id through
 * package-private getters that turn null into an empty string. The context lives on the singleton
 * instance, and init must run before anything calls getContext, since NetworkUtil and the net Util
 * use it directly.
 */
package cn.talmevo.library.net;

import android.content.Context;

import java.util.List;

/**
 * The network library's shared state: the user token and x-token-id sent with each request, and the
 * app context, channel and OAID the application gives at start-up.
 */
public class NetLibary {

    private static final NetLibary INSTANCE = new NetLibary();

    private static String userToken;
    private static String xTokenId;
    private static String channel;
    private static String oaid;

    private Context context;
    private List<String> signHosts;

    public static NetLibary getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String channel, String oaid) {
        // Keeping the application context, not the caller's, avoids holding on to an Activity.
        INSTANCE.context = context.getApplicationContext();
        NetLibary.channel = channel;
        NetLibary.oaid = oaid;
    }

    public Context getContext() {
        return context;
    }

    public static void setUserToken(String token) {
        userToken = token;
    }

    static String getUserToken() {
        return userToken == null ? "" : userToken;
    }

    public static void setX_token_id(String id) {
        xTokenId = id;
    }

    static String getX_token_id() {
        return xTokenId == null ? "" : xTokenId;
    }

    public static String getChannel() {
        // Null until init has run.
        return channel;
    }

    public static String getOaid() {
        return oaid;
    }

    /** The hosts whose requests the server wants signed, as its config lists them. */
    public void setSignHost(List<String> hosts) {
        signHosts = hosts;
    }
}
