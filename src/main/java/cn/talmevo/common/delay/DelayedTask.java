/*
 * Callback type that DelayUtils runs on the main thread through its shared Handler.
 */
package cn.talmevo.common.delay;

/**
 * Work run once by {@link DelayUtils#runDelayed}.
 */
public interface DelayedTask {
    void run();
}
