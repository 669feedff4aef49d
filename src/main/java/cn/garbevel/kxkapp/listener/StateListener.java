package cn.garbevel.kxkapp.listener;

/**
 * Implementers get state changes, completion, and error-view visibility with its code.
 */
public interface StateListener {

    void onStateChanged(int state, boolean isUpdate);

    void onDone();

    void onVisibilityChanged(boolean isErrorVisibly, int errorCode);
}
