/*
 * Starts MainActivity under XngApplication with one LocalServer shared by the whole class, so
 * recorded requests and taught answers carry over between tests. Each test sets KvHelper keys
 * first, because the activity reads stored balances, the agreement flag and the session during
 * setup. await then polls the main looper until the asynchronous replies land. The tests cover
 * signed config fetches at start, top-bar balances and tab underlines, the chest reward flow, the
 * agreement dialog, and LiveEventBus events that refresh the shell.
 */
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
import org.robolectric.shadows.ShadowToast;

import cn.garbevel.kxkapp.Screens;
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
    /**
     * Taken from Screens, which starts it and also teaches canned answers such as answerReview.
     */
    private static LocalServer server;

    @BeforeClass public static void startServer() throws Exception {
        Screens.startServer();
        server = Screens.server;
    }

    @AfterClass public static void stopServer() { server.stop(); }

    /**
     * Only idles the looper without advancing its clock, and returns the outcome so that the
     * caller asserts it.
     */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * True when any recorded request to path carried both the saved token and the x-token-id
     * header.
     */
    private static boolean signed(String path) {
        return server.requests(path).stream().anyMatch(r -> "tok-1".equals(r.headers.get("token"))
                && "xid-1".equals(r.headers.get("x-token-id")));
    }

    /**
     * user_agree_key decides whether setup raises the agreement dialog, so it is stored before the
     * activity is built.
     */
    private MainActivity launch(boolean agreed) {
        KvHelper.put("user_agree_key", agreed);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test public void startUpFetchesTheConfigsSignedWithTheSavedSession() throws Exception {
        KvHelper.put("userinfo_token", (Object) "tok-1");
        KvHelper.put("userinfo_x_token_id", (Object) "xid-1");
        // onCreate runs again after the keys are stored, so the application loads this session as
        // it would on a restart.
        RuntimeEnvironment.getApplication().onCreate(); // a restart with a saved login
        launch(true);
        // The abtest fetch only has to be made; it is not checked for the session headers.
        assertTrue(await(() -> signed("/v1/config/all") && signed("/kxk/sys/all/config")
                && signed("/kxk/sys/store/review") && !server.requests("/kxk/sys/all/abtest").isEmpty()));
    }

    @Test public void shellShowsStoredBalancesAndUnderlinesTheChosenButton() throws Exception {
        KvHelper.put("account_gold_num", 1234);
        KvHelper.put("account_red_num", 12345);
        MainActivity activity = launch(true);
        assertEquals("1234", activity.tvGoldNum.getText().toString());
        // 12345 in the red key reads 1.23 yuan, at ten thousand to the yuan, cut to two decimals.
        assertEquals("1.23元", activity.tvRedNum.getText().toString());
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentById(2131230806) != null));
        activity.mTaskBtn.performClick();
        assertEquals(View.VISIBLE, activity.taskLine.getVisibility());
        assertEquals(View.INVISIBLE, activity.homeLine.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle(); // the bound clicks are debounced until the looper runs
        activity.mIvBox.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChestTaskDialog);
    }

    @Test public void chestClaimPlaysTheRewardAdThenPaysAndRefreshesTheTopBar() throws Exception {
        Screens.answerReview(false);
        // Discover's watch task is done, so it stores no wallet of its own meanwhile
        server.answer("/kxk/home/info/v2", Screens.data("kxk_home_info_v2.json").replace("\"curr_times\": 1,", "\"curr_times\": 5,"));
        KvHelper.put("account_gold_num", 50);
        // boxTimes is static, so it is reset before launch to make the wait see the value from
        // this start.
        XngApplication.boxTimes = 0;
        MainActivity activity = launch(true);
        assertTrue(await(() -> XngApplication.boxTimes == 10)); // Discover's home reply: repeat_num 10, finish_times 0
        Screens.tap(activity.mIvBox);
        Dialog chest = ShadowDialog.getLatestDialog();
        assertEquals("仅剩10次机会", ((TextView) chest.findViewById(2131232180)).getText().toString());
        chest.findViewById(2131230884).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof GoldRewardDialog));
        LocalServer.Received claim = server.requests("/kxk/v2/finish/box/task/ingot").get(0);
        assertFalse(claim.params.get("trans_id").isEmpty());
        // The claim carries a non-empty trans_id and the ecpm; after it the top bar reads 150, up
        // from the stored 50.
        assertEquals("100.0", claim.params.get("ecpm"));
        assertEquals("150", activity.tvGoldNum.getText().toString());

        // A ret 0 answer to the claim is toasted with its msg, and the gold shown stays at 150.
        server.answer("/kxk/v2/finish/box/task/ingot", "{\"ret\":0,\"msg\":\"busy\"}");
        Screens.tap(activity.mIvBox);
        ShadowDialog.getLatestDialog().findViewById(2131230884).performClick();
        assertTrue(await(() -> "busy".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("150", activity.tvGoldNum.getText().toString());
    }

    @Test public void agreeingAtFirstStartIsRemembered() {
        launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserAgreementDialog && dialog.isShowing());
        // Clicking agree stores the flag, so the second activity built below raises no new dialog
        // and the shown count stays at the first one.
        dialog.findViewById(2131230874).performClick();
        assertTrue(KvHelper.getBoolean("user_agree_key"));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test public void disagreeingClosesTheApp() {
        MainActivity activity = launch(false);
        // Declining finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(2131230882).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test public void postedEventsUpdateBalancesAndTaskDotAndRewardShowsPopup() throws Exception {
        Screens.answerReview(true); // the video tabs, which store no balances meanwhile
        MainActivity activity = launch(true);
        KvHelper.put("account_gold_num", 50);
        KvHelper.put("account_red_num", 20000);
        // The balances are stored after launch; the refresh event makes the shell read them again,
        // with 20000 drawn as 2.00 yuan, and TASK_RED_POSITIOIN with 2 shows the task dot.
        LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
        LiveEventBus.get("TASK_RED_POSITIOIN").post(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("50", activity.tvGoldNum.getText().toString());
        assertEquals("2.00元", activity.tvRedNum.getText().toString());
        assertEquals(View.VISIBLE, activity.viewTaskRed.getVisibility());

        // The second argument is the number the popup shows in its gold text.
        activity.showGoldRewardPopup(3000, 30);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof GoldRewardDialog && popup.isShowing());
        assertEquals("30元宝", ((TextView) popup.findViewById(2131232159)).getText().toString());
    }
}
