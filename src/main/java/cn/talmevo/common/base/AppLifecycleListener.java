/*
 * None of the callbacks takes arguments, so implementers get no Activity reference.
 */
package cn.talmevo.common.base;

/**
 * What ActivityLifecycleTracker tells the application about the app as a whole.
 */
public interface AppLifecycleListener {
    void onFirstActivityCreated();

    void onEnterForeground();

    void onEnterBackground();

    void onTaskRootDestroyed();
}
