/*
 * Static helpers shared by the screen tests. Each test class calls startServer once, which fills
 * the shared server field that answer, requests and stop use afterwards. tap runs only work
 * already posted to the main looper. await also sleeps in real time, so answers that arrive on
 * other threads get through.
 */
package cn.garbevel.kxkapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;
import cn.garbevel.kxkapp.main.MainActivity;
import cn.lanvabex.lib.collect.service.ReportCollectDataService;
import cn.talmevo.common.utils.Util;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

/**
 * What the screen tests share: the server stand-in, answering the config as during a store review
 * (so the main screen shows the video, topics and mine tabs), and a wait that runs the main looper.
 */
public final class Screens {
    public static LocalServer server;

    public static void startServer() throws IOException {
        server = LocalServer.start();
        answerReview(true);
    }

    /** The channel config's answer: store review on (video, topics, mine) or off (the four ad-mode tabs). */
    public static void answerReview(boolean review) throws IOException {
        // The replace matches only this exact text, with one space after the colon, so true takes
        // effect only if the data file holds review false in that form.
        server.answer("/kxk/sys/all/config", data("kxk_sys_all_config.json").replace("\"review\": false", "\"review\": " + review));
    }

    /**
     * After each test the collect library's static upload guard is let down, so an upload cut off
     * with the test (its answer was to reach that test's main looper) does not hold back the next test's.
     */
    public static ExternalResource device() {
        return new ExternalResource() {
            @Override
            protected void after() {
                ReflectionHelpers.setStaticField(ReportCollectDataService.class, "isReportCollectData", false);
            }
        };
    }

    public static String data(String file) throws IOException {
        // Reads a file from the server's default data directory.
        return Files.readString(new java.io.File(LocalServer.DEFAULT_DATA, file).toPath());
    }

    /** Runs the main looper, its clock going on, until done holds (at most 5 s), and fails if it never does. */
    public static void await(BooleanSupplier done) {
        // Runs 500 rounds of 10 ms real sleep plus 20 ms of looper clock. The sleep lets network
        // threads deliver their answers, and idleFor then runs what they posted along with delayed
        // tasks that fall due.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checked once more after the loop, so a condition that became true in the last round
        // still passes.
        assertTrue(done.getAsBoolean());
    }

    /** The app started as a user who has agreed to the terms, once its tabs are up (after the channel config's answer). */
    public static MainActivity startMain() {
        // Stored before the activity is built, so the value is already set when setup runs.
        KvHelper.put("user_agree_key", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_container) != null);
        return main;
    }

    /**
     * A tap, however soon after the last one: Util.isFastDoubleClick and ButterKnife's debouncing keep
     * their state statically, across tests.
     */
    public static void tap(View view) {
        try {
            Field last = Util.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The value is halved so that a current time in milliseconds minus it stays within
            // long range, at about 4.6e18 plus that time. Long.MIN_VALUE itself would wrap the
            // difference to a negative number.
            last.setLong(null, Long.MIN_VALUE / 2);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // Forced back on before every click, so a previous tap's pending re-enable is never
            // needed.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        view.performClick();
        // Runs whatever the click posted at the current clock time. Results that wait on a server
        // answer still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(View root, int id) {
        // Throws ClassCastException if the view under id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
