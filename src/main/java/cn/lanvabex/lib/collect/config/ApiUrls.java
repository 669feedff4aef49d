package cn.lanvabex.lib.collect.config;

public class ApiUrls {

    private static String apiBaseUrl = "https://kapi-app.service.example";
    public static String blueWhaleUrl = "https://blue-whale.service.example";

    static String getApiBaseUrl() {
        return apiBaseUrl;
    }

    /**
     * true selects the test hosts; false sets both to the production hosts.
     */
    public static void setEnvironment(boolean isTest) {
        if (isTest) {
            apiBaseUrl = "http://test-kapi.service.example";
            blueWhaleUrl = "https://testk8s-blue-whale.service.example";
        } else {
            apiBaseUrl = "https://kapi.service.example";
            blueWhaleUrl = "https://blue-whale.service.example";
        }
    }

    /**
     * Fields are computed once, on first access; call setEnvironment before then or the URLs in
     * effect at that moment stick. The system property kxk.server, when set, replaces both hosts.
     */
    public interface ApiPaths {
        // 上报埋点点（公共库api地址）
        String authCallbackUrl = System.getProperty("kxk.server", getApiBaseUrl()) + "/logs/auth/callback/app/split";

        // 获取ab实验
        String abTestUrl = System.getProperty("kxk.server", ApiUrls.blueWhaleUrl) + "/kxk/sys/all/abtest";
    }

}
