// Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula:videocache, not served by Maven
// Central): no local proxy and no cache, so a video plays from its own URL.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        // Returns the URL unchanged, while the real server returns a local proxy URL that caches
        // the video.
        return url;
    }
}
