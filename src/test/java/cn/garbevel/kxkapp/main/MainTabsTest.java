/*
 * Builds MainActivity with the review flag of the config reply set per test, then checks which
 * single fragment in fl_container is shown after start and after each bottom button or
 * LiveEventBus jump. A review-off answer gives the Discover, Task, SignIn and WithDraw tabs; a
 * review-on answer gives Video, ContentSecond and Mine. Each test gets a fresh LocalServer, and
 * startApp must run before tap or shownTab, which read the activity it builds.
 */
package cn.garbevel.kxkapp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.fragments.ContentSecondFragment;
import cn.garbevel.kxkapp.discover.fragments.DiscoverFragment;
import cn.garbevel.kxkapp.discover.fragments.MineFragment;
import cn.garbevel.kxkapp.discover.fragments.SignInFragment;
import cn.garbevel.kxkapp.discover.fragments.TaskFragment;
import cn.garbevel.kxkapp.discover.fragments.VideoFragment;
import cn.garbevel.kxkapp.discover.fragments.WithDrawFragment;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

/** MainActivity's tabs follow the server's store-review answer; bottom buttons and the jump event switch them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class MainTabsTest {
    private LocalServer server;
    private MainActivity activity;

    @Before public void start() throws Exception { server = LocalServer.start(); }

    @After public void stop() { server.stop(); }

    /**
     * The main screen, whose config fetch is answered with the given review flag, while an earlier start
     * stored the other mode; waits for the tabs.
     */
    private void startApp(boolean review) throws Exception {
        // The config JSON is read from the stubs folder and only its review value is rewritten, so
        // the rest of the reply stays as served elsewhere.
        String config = new String(Files.readAllBytes(Paths.get("stubs/server/data/kxk_sys_all_config.json")), StandardCharsets.UTF_8);
        server.answer("/kxk/sys/all/config", config.replace("\"review\": false", "\"review\": " + review));
        // Storing base_is_open_ad equal to review stores the opposite mode, since true stands for
        // ad mode, as the unanswered-config test shows with Discover; a tab that matches the reply
        // therefore proves the reply overrode the stored value.
        KvHelper.put("base_is_open_ad", review);
        KvHelper.put("user_agree_key", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls until some tab is shown or about five seconds pass; on a timeout the test's own
        // assert reports null.
        for (int i = 0; i < 500 && shownTab() == null; i++) {
            Thread.sleep(10);
            idle();
        }
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment that is added and not hidden. */
    private Class<?> shownTab() {
        // Fails as soon as a second visible tab turns up, so the result is the only tab shown, or
        // null before any tab is added.
        Class<?> shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_container && f.isAdded() && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = f.getClass();
            }
        }
        return shown;
    }

    private Class<?> tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        return shownTab();
    }

    @Test public void reviewOffShowsTheFourAdModeTabs() throws Exception {
        startApp(false);
        assertEquals(DiscoverFragment.class, shownTab());
        assertEquals(TaskFragment.class, tap(R.id.ll_task));
        assertEquals(SignInFragment.class, tap(R.id.ll_signin));
        assertEquals(WithDrawFragment.class, tap(R.id.ll_withdraw));
        assertEquals(DiscoverFragment.class, tap(R.id.ll_find));
        // relGold, the balance area, also opens the withdraw tab in ad mode.
        assertEquals(WithDrawFragment.class, tap(R.id.relGold));
    }

    @Test public void reviewOnShowsVideoTopicsAndMine() throws Exception {
        startApp(true);
        assertEquals(VideoFragment.class, shownTab());
        assertEquals(ContentSecondFragment.class, tap(R.id.ll_task));
        assertEquals(MineFragment.class, tap(R.id.ll_signin));
        // no 4th tab here: the withdraw button and the balances change nothing
        assertEquals(MineFragment.class, tap(R.id.ll_withdraw));
        assertEquals(MineFragment.class, tap(R.id.relGold));
        // The underline stays on the sign-in button after the ignored taps.
        assertEquals(View.VISIBLE, activity.signInLine.getVisibility());
        assertEquals(View.INVISIBLE, activity.withdrawLine.getVisibility());
        assertEquals(VideoFragment.class, tap(R.id.ll_find));
    }

    @Test public void unansweredConfigKeepsTheStoredMode() throws Exception {
        // A 500 on the config leaves the stored base_is_open_ad true in force, so ad mode's
        // Discover shows even though the unused answer says review true.
        server.fail("/kxk/sys/all/config", 500);
        startApp(true); // an earlier start stored the ad mode
        assertEquals(DiscoverFragment.class, shownTab());
    }

    @Test public void bottomJumpEventSwitchesTheTab() throws Exception {
        startApp(false);
        AutoJump jump = new AutoJump();
        // Index 2 selects the third tab, which is SignIn in ad mode.
        jump.setIndex(2);
        LiveEventBus.get("update_main_bottom_jump").post(jump);
        idle();
        assertEquals(SignInFragment.class, shownTab());
    }
}
