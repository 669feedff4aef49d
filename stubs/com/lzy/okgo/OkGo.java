// Stand-in for com.lzy.okgo.OkGo of the OkGo HTTP library (not served by Maven Central): builds a GET request.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;

public class OkGo {
    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }
}
