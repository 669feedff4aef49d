// Stand-in for com.lzy.okgo.request.GetRequest of the OkGo HTTP library: the url a download fetches.
package com.lzy.okgo.request;

public class GetRequest<T> {
    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
