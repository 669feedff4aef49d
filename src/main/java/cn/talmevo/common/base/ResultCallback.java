/*
 * Declares a two-way outcome callback: a typed result or error text.
 */
package cn.talmevo.common.base;

/** The app's result callback: the bean on success, or the reason as text. */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onError(String error);
}
