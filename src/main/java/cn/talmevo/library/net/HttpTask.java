/*
 * Subclasses add params and then call runPost. The request goes through one shared OkHttpClient,
 * and the subclass's parse turns the body into a result on OkHttp's worker thread. Both outcomes
 * are posted to the main looper through onMain. fail wraps any message in an ErrorMessage and
 * hands this task over with it.
 */
package cn.talmevo.library.net;

import android.os.Handler;
import android.os.Looper;

import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: its params go as a form POST (a List or Map value as JSON text), with the user token
 * and x-token-id headers. The body is turned into the result off the main thread; the callback runs
 * on the main thread, onFailure for a transport error, a non-2xx status or a body that cannot be read.
 */
public abstract class HttpTask {

    protected static final Gson GSON = new Gson();
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final NetCallback callback;
    /**
     * LinkedHashMap keeps the form fields in insertion order; adding a key again replaces its
     * value and keeps its place.
     */
    private final Map<String, Object> params = new LinkedHashMap<>();

    protected HttpTask(String url, NetCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    protected void addParams(String key, Object value) {
        params.put(key, value);
    }

    protected void addLogExtParams(Map<String, String> ext) {
        // Stored as a Map, so runPost sends it as JSON text under log_ext.
        params.put("log_ext", ext);
    }

    /** The result handed to onSuccess; null or a throw goes to onFailure. */
    protected abstract Object parse(String body) throws Exception;

    public void runPost() {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            // Example: null sends an empty string, the Integer 7 sends 7, and a List of a and b
            // sends its JSON array text.
            form.add(e.getKey(), v == null ? "" : v instanceof Map || v instanceof Iterable ? GSON.toJson(v) : String.valueOf(v));
        }
        // The token headers are read per request, so a token set later applies to later calls;
        // unset ones go out empty.
        Request request = new Request.Builder().url(url).post(form.build())
                .header("token", NetLibary.getUserToken())
                .header("x-token-id", NetLibary.getX_token_id())
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path, including the
                // early returns.
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        fail("HTTP " + r.code());
                        return;
                    }
                    // body().string() reads the whole body into memory; a throw from it or from
                    // parse lands in the catch below.
                    Object result = parse(r.body().string());
                    if (result == null) {
                        fail("empty body");
                        return;
                    }
                    onMain(() -> callback.onSuccess(result));
                } catch (Exception e) {
                    fail(e.toString());
                }
            }
        });
    }

    private void fail(String message) {
        onMain(() -> callback.onFailure(this, new ErrorMessage(message)));
    }

    private static void onMain(Runnable r) {
        // Posting to the main looper is what lets callbacks update views directly.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
