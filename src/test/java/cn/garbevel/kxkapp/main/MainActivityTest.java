package cn.garbevel.kxkapp.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.widget.dialog.ChestTaskDialog;
import cn.garbevel.kxkapp.widget.dialog.GoldRewardDialog;
import cn.garbevel.kxkapp.widget.dialog.UserAgreementDialog;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

/** The app as XngApplication starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class MainActivityTest {
    private static LocalServer server;

    @BeforeClass public static void startServer() throws Exception { server = LocalServer.start(); }

    @AfterClass public static void stopServer() { server.stop(); }

    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    private static boolean signed(String path) {
        return server.requests(path).stream().anyMatch(r -> "tok-1".equals(r.headers.get("token"))
                && "xid-1".equals(r.headers.get("x-token-id")));
    }

    private MainActivity launch(boolean agreed) {
        KvHelper.put("user_agree_key", agreed);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test public void startUpFetchesTheConfigsSignedWithTheSavedSession() throws Exception {
        KvHelper.put("userinfo_token", (Object) "tok-1");
        KvHelper.put("userinfo_x_token_id", (Object) "xid-1");
        RuntimeEnvironment.getApplication().onCreate(); // a restart with a saved login
        assertTrue(await(() -> signed("/v1/config/all") && signed("/kxk/sys/all/config")
                && signed("/kxk/sys/store/review") && !server.requests("/kxk/sys/all/abtest").isEmpty()));
    }

    @Test public void shellShowsStoredBalancesAndUnderlinesTheChosenButton() {
        KvHelper.put("account_gold_num", 1234);
        KvHelper.put("account_red_num", 12345);
        MainActivity activity = launch(true);
        assertEquals("1234", activity.tvGoldNum.getText().toString());
        assertEquals("1.23元", activity.tvRedNum.getText().toString());
        assertNotNull(activity.findViewById(2131230806));
        activity.mTaskBtn.performClick();
        assertEquals(View.VISIBLE, activity.taskLine.getVisibility());
        assertEquals(View.INVISIBLE, activity.homeLine.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks are debounced until the looper runs
        activity.mIvBox.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChestTaskDialog);
    }

    @Test public void agreeingAtFirstStartIsRemembered() {
        launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreementDialog && dialog.isShowing());
        dialog.findViewById(2131230874).performClick();
        assertTrue(KvHelper.getBoolean("user_agree_key"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test public void disagreeingClosesTheApp() {
        MainActivity activity = launch(false);
        ShadowDialog.getLatestDialog().findViewById(2131230882).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void postedEventsUpdateBalancesAndTaskDotAndRewardShowsPopup() {
        MainActivity activity = launch(true);
        KvHelper.put("account_gold_num", 50);
        KvHelper.put("account_red_num", 20000);
        LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        LiveEventBus.get("TASK_RED_POSITIOIN").post(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", activity.tvGoldNum.getText().toString());
        assertEquals("2.00元", activity.tvRedNum.getText().toString());
        assertEquals(View.VISIBLE, activity.viewTaskRed.getVisibility());

        activity.showGoldRewardPopup(3000, 30);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof GoldRewardDialog && popup.isShowing());
        assertEquals("30元宝", ((TextView) popup.findViewById(2131232159)).getText().toString());
    }
}
