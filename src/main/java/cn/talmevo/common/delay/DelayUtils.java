/*
 * Posts a Job to one shared main-thread Handler and also registers it as an observer of the given
 * lifecycle. The Job unregisters itself when it runs, and it drops its pending post when the
 * lifecycle reports ON_DESTROY, so the task cannot run after destruction.
 */
package cn.talmevo.common.delay;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.TimeUnit;

/**
 * Runs a task on the main thread after a delay, unless the lifecycle is destroyed first.
 */
public class DelayUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void runDelayed(Lifecycle lifecycle, DelayedTask task, long delay, TimeUnit unit) {
        Job job = new Job(lifecycle, task);
        lifecycle.addObserver(job);
        // The delay is converted to milliseconds, e.g. 2 SECONDS posts the job 2000 ms ahead.
        HANDLER.postDelayed(job, unit.toMillis(delay));
    }

    private static class Job implements Runnable, LifecycleEventObserver {
        final Lifecycle lifecycle;
        final DelayedTask task;

        Job(Lifecycle lifecycle, DelayedTask task) {
            this.lifecycle = lifecycle;
            this.task = task;
        }

        @Override
        public void run() {
            // The observer is removed before the task runs, so even a task that throws leaves the
            // lifecycle without this job.
            lifecycle.removeObserver(this);
            task.run();
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Dropping the post here is what keeps a delayed task from touching a destroyed
                // screen.
                HANDLER.removeCallbacks(this);
            }
        }
    }
}
