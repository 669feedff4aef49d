/*
 * Finds the target type at parse time, so Gson builds the declared bean; Gson returns null for an
 * empty body, which HttpTask reports as a failure.
 */
package cn.talmevo.library.net.type;

import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.callbacks.NetCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Parses the body with Gson into T, the type argument a subclass gives (class X extends JSONHttpTask&lt;Bean&gt;). */
public abstract class JSONHttpTask<T> extends HttpTask {

    public JSONHttpTask(String url, NetCallback<T> callback) {
        super(url, callback);
    }

    @Override
    protected Object parse(String body) {
        // The class extending JSONHttpTask directly must give a concrete type argument; a deeper
        // subclass sees another superclass here, and the cast fails.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return GSON.fromJson(body, type);
    }
}
