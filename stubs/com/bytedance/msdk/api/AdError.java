// Stand-in for com.bytedance.msdk.api.AdError of the Gromore ad SDK (not served by a registry): an error code and message.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
