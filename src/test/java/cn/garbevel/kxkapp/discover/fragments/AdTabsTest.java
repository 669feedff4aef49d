/*
 * Starts MainActivity in ad mode against a LocalServer shared by the whole class, opens the
 * Discover, Task or Sign-in tab and drives it with taps, dialog buttons and server answers. Each
 * test sets answers first, calls open, then alternates taps with await and pass, which advance the
 * main looper's clock, while Thread.sleep covers the app's wall-clock timers and tap guard.
 * Request counts and the last request's params are read back from the server to check what the app
 * sent. Because the server, KvHelper and AdManager persist between tests, settle tears down every
 * opened activity and waits for late ad-loading work before the next test.
 */
package cn.garbevel.kxkapp.discover.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ad.mediation.AdManager;
import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.discover.bean.NewRewardIdBean;
import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.utils.AdSdkManager;
import cn.garbevel.kxkapp.widget.dialog.CheckInRedPacketDialog;
import cn.garbevel.kxkapp.widget.dialog.CloseOnlyDialog;
import cn.garbevel.kxkapp.widget.dialog.GoldRewardDialog;
import cn.garbevel.kxkapp.widget.dialog.RedPacketDialog;
import cn.garbevel.kxkapp.widget.dialog.TaskRewardDialog;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

/** The ad-mode tabs Discover, Task and Sign-in, run from MainActivity against the server and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class AdTabsTest {
    /**
     * Server endpoints the tabs call; each test answers the ones it uses and counts or inspects
     * requests sent to them.
     */
    private static final String HOME = "/kxk/home/info/v2", CIRCLE = "/kxk/v2/finish/watch/task/circle",
            PREVIEW = "/kxk/finish/preview", WATCH_ALL = "/kxk/v2/finish/watch/task/all",
            WATCH_PACKET = "/kxk/v2/finish/watch/task/packet", RECORD = "/kxk/finish/advideo/task",
            DAY_TASK = "/kxk/get/day/task", INGOT = "/kxk/v2/finish/ingot/task/ingot",
            DAY_ALL = "/kxk/v2/finish/day/task/all", DAY_PACKET = "/kxk/v2/finish/day/task/packet",
            SIGN = "/kxk/get/sign/task", SIGN_PACKET = "/kxk/v2/finish/sign/task/packet", CHANGE = "/kxk/task/change/gromore";
    /**
     * A refused reply: ret 0 makes the app treat the call as failed, and its msg busy is the toast
     * the tests expect.
     */
    private static final String REFUSED = "{\"ret\":0,\"msg\":\"busy\"}";
    private static LocalServer server;

    /**
     * Every MainActivity started by open, kept so settle can pause, stop and destroy them after
     * each test.
     */
    private static final List<ActivityController<MainActivity>> opened = new ArrayList<>();

    /**
     * Closes the screens the test opened, then lets the app's tap guard re-arm and a reward ad's new-id reply (which
     * loads the next ad) land, so that nothing of this test reaches the next.
     */
    @After public void settle() throws InterruptedException {
        for (ActivityController<MainActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
        // Loops at most 20 times of 300 ms, and stops once a full round sent no new CHANGE request
        // and AdManager is not loading; n starts at -1, so at least one round always runs.
        for (int i = 0, n = -1; i < 20 && (n != sent(CHANGE) || AdManager.instance.getLoading()); i++) {
            n = sent(CHANGE);
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AdManager.instance.setRewardAd(null); // the preloaded ad belongs to this test's closed screens
    }

    @BeforeClass public static void startServer() throws Exception { server = LocalServer.start(); }

    @AfterClass public static void stopServer() { server.stop(); }

    /** Runs the main looper, 100 ms of its clock at a time, until done holds (600 steps, and at least 15 s of wall time). */
    private static boolean await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        for (int i = 0; !done.getAsBoolean() && (i < 600 || System.currentTimeMillis() < end); i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return done.getAsBoolean();
    }

    /**
     * Advances only the main looper's clock, for delayed posts such as fragment transactions; it
     * does not sleep, so wall-clock timers are unaffected.
     */
    private static void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String text(View v) { return ((TextView) v).getText().toString(); }

    /**
     * Counts are used as deltas against a value taken earlier, since the shared server keeps
     * requests from earlier tests.
     */
    private static int sent(String path) { return server.requests(path).size(); }

    /**
     * Reads a param of the most recent request to path; it throws if none has been sent.
     */
    private static String last(String path, String param) {
        List<LocalServer.Received> list = server.requests(path);
        return list.get(list.size() - 1).params.get(param);
    }

    private static Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    /**
     * A successful claim reply: wallet 1300 gold and 400 red packet, a reward of 100 gold and 30
     * red packet, and progress curr_times of total_times.
     */
    private static String watch(int curr, int total) {
        return "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"account_wallet\":{\"ingot_coin\":1300,\"packet_coin\":400},"
                + "\"curr_times\":" + curr + ",\"ingot_coin\":100,\"packet_coin\":30,\"total_times\":" + total + "}}";
    }

    /**
     * A home reply carrying only the watch-task progress, which Discover shows as curr/total.
     */
    private static String home(int curr, int total) {
        return "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"watch_task\":{\"curr_times\":" + curr + ",\"total_times\":" + total + "}}}";
    }

    /** The app as started, in ad mode (the server's config says the review is off), on tab index. */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T open(int index, int button) throws InterruptedException {
        if (index > 0) server.answer(HOME, home(5, 5)); // Discover, the first tab, then claims nothing meanwhile
        KvHelper.put("user_agree_key", true);
        // The flag is stored before setup so MainActivity finds the agreement accepted when it
        // starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(controller);
        MainActivity activity = controller.get();
        // Discover is the first tab; waiting for its fragment makes sure the main screen has
        // finished building before another tab's button is tapped.
        assertTrue(await(() -> activity.getSupportFragmentManager().findFragmentByTag("DiscoverFragment") != null));
        activity.findViewById(button).performClick();
        pass(100);
        // index picks the fragment tag, so index 1 must go with the Task button and 2 with the
        // Sign-in button.
        String tag = new String[]{"DiscoverFragment", "TaskFragment", "SignInFragment"}[index];
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 720 by 4000 so the RecyclerView binds its rows; without
        // a layout pass it has no view holders and the lookup returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    @Test public void discoverRingEndClaimsTheWatchCircleAndTheLastTaskPulsesTheRedPacket() throws Exception {
        // Discover starts at 3/5, and each watch claim is answered with 4/5, so the ring's first
        // claim should move the count by exactly one.
        server.answer(HOME, home(3, 5));
        server.answer(CIRCLE, watch(4, 5));
        AdSdkManager.getInstance().initialized = false; // a cold start: the video page waits for the SDK's init event
        DiscoverFragment f = open(0, R.id.ll_find);
        assertTrue(await(() -> "3/5".equals(text(f.tvTaskNum))));
        int before = sent(CIRCLE);
        assertTrue(await(() -> "4/5".equals(text(f.tvTaskNum))));
        // Exactly one claim request was sent between the two counts, and the next lines check the
        // balances from that reply: +30 packet, wallet 400 and 1300.
        assertEquals(before + 1, sent(CIRCLE));
        assertEquals("+30", text(f.tvInGold));
        assertEquals(400, KvHelper.getInt("account_red_num"));
        assertEquals(1300, KvHelper.getInt("account_gold_num"));
        // The red packet does not animate while tasks remain; it starts only at 5/5, checked at
        // the end.
        assertNull(f.redIv.getAnimation());

        server.answer(CIRCLE, watch(5, 5));
        Thread.sleep(3000); // the app sends one watch request per 3 s of wall time
        assertTrue(await(() -> "5/5".equals(text(f.tvTaskNum))));
        assertNotNull(f.redIv.getAnimation());
    }

    @Test public void discoverRedPacketTipsUntilTheTasksAreDoneThenShowsThePreview() throws Exception {
        server.answer(HOME, home(4, 5));
        DiscoverFragment f = open(0, R.id.ll_find);
        assertTrue(await(() -> "4/5".equals(text(f.tvTaskNum))));
        f.attachRel.performClick();
        // At 4/5 the red packet only shows a tip and sends no preview request, which the count
        // taken next is used to show.
        assertEquals(f.getString(R.string.continue_tip), ShadowToast.getTextOfLatestToast());
        int previews = sent(PREVIEW);

        server.answer(CIRCLE, watch(5, 5));
        assertTrue(await(() -> "5/5".equals(text(f.tvTaskNum))));
        f.attachRel.performClick();
        assertTrue(await(() -> dialog() instanceof RedPacketDialog && dialog().isShowing()));
        assertEquals(previews + 1, sent(PREVIEW));
        // The preview asks for the watch_packet task once all watch tasks are done.
        assertEquals("watch_packet", last(PREVIEW, "task_id"));
        assertEquals("+30", text(dialog().findViewById(R.id.tv_red)));
        assertEquals("+100", text(dialog().findViewById(R.id.tv_amount)));
        assertEquals("只领10红包", text(dialog().findViewById(R.id.tv_receive)));
    }

    /** The user leaves the tab (its fragment goes) before the answer to a tap arrives; the answer then lands. */
    private static void leaveBeforeTheAnswer(Fragment f, String path, int before) throws InterruptedException {
        // commitNowAllowingStateLoss removes the fragment at once, before the app's reply can
        // arrive.
        f.getParentFragmentManager().beginTransaction().remove(f).commitNowAllowingStateLoss();
        assertTrue(await(() -> sent(path) > before));
        // The sleep lets the server's reply come back, and the looper step then handles it with
        // the fragment already gone.
        Thread.sleep(300);
        pass(100);
    }

    @Test public void discoverRedPacketLeftBeforeThePreviewAnswersShowsNoDialog() throws Exception {
        server.answer(HOME, home(5, 5));
        DiscoverFragment f = open(0, R.id.ll_find);
        assertTrue(await(() -> "5/5".equals(text(f.tvTaskNum))));
        int previews = sent(PREVIEW);
        // open's tab tap happened moments ago; waiting past the 500 ms tap guard keeps this tap
        // from being dropped.
        Thread.sleep(600);
        f.attachRel.performClick();
        leaveBeforeTheAnswer(f, PREVIEW, previews);
        // The reply arrived after the fragment was removed, so no RedPacketDialog may appear.
        assertFalse(dialog() instanceof RedPacketDialog);
    }

    @Test public void discoverDialogTakeAllPlaysTheAdAndClaimsAllWhileOnlyTheRedPacketClaimsThePacket() throws Exception {
        server.answer(HOME, home(5, 5));
        server.answer(WATCH_ALL, watch(5, 5));
        DiscoverFragment f = open(0, R.id.ll_find);
        assertTrue(await(() -> "5/5".equals(text(f.tvTaskNum))));
        f.attachRel.performClick();
        assertTrue(await(() -> dialog() instanceof RedPacketDialog));
        Dialog red = dialog();
        int all = sent(WATCH_ALL), records = sent(RECORD);
        Thread.sleep(600); // the app drops taps closer than 500 ms of wall time
        red.findViewById(R.id.ll_loot).performClick();
        // Taking all plays a reward ad first: a record request and the gold dialog together show
        // both the ad and the claim happened.
        assertTrue(await(() -> sent(RECORD) > records && dialog() instanceof GoldRewardDialog));
        assertEquals(all + 1, sent(WATCH_ALL));
        assertEquals("p1", last(WATCH_ALL, "preview_id"));
        assertFalse(last(WATCH_ALL, "trans_id").isEmpty());
        // The claim and the ad record carry the same non-empty trans_id, which ties the claim to
        // the ad that was played.
        assertEquals(last(WATCH_ALL, "trans_id"), last(RECORD, "trans_id"));

        int packets = sent(WATCH_PACKET);
        Thread.sleep(600);
        // Tapping the red packet again reshows the same dialog, now with the receive-only button.
        f.attachRel.performClick();
        assertTrue(await(() -> red.isShowing() && red.findViewById(R.id.tv_receive).getVisibility() == View.VISIBLE));
        red.findViewById(R.id.tv_receive).performClick();
        assertTrue(await(() -> sent(WATCH_PACKET) > packets));
        assertEquals("p1", last(WATCH_PACKET, "preview_id"));
        // The packet-only claim plays no ad: the record count stays one above where it started.
        assertEquals(records + 1, sent(RECORD));
    }

    /**
     * Five tasks, of which the last has status 2 and is not listed, so the list has 4 rows;
     * receive_ingot allows 10 a day with 3 used, leaving 7.
     */
    private static final String TASKS = "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"account_wallet\":{\"ingot_coin\":1200,\"packet_coin\":350},\"task_list\":["
            + "{\"task_id\":\"receive_ingot\",\"task_name\":\"领金币\",\"status\":0,\"repeat_times\":10,\"curr_task_finish_times\":3},"
            + "{\"task_id\":\"watch_video\",\"task_name\":\"看视频\",\"finish_times\":5,\"need_times\":5,\"status\":0,\"packet_coin\":15000},"
            + "{\"task_id\":\"share\",\"task_name\":\"分享\",\"finish_times\":3,\"need_times\":3,\"status\":0,\"packet_coin\":10000},"
            + "{\"task_id\":\"sign\",\"task_name\":\"打卡\",\"finish_times\":1,\"need_times\":5,\"status\":0,\"packet_coin\":10000},"
            + "{\"task_id\":\"taken\",\"task_name\":\"已领\",\"finish_times\":1,\"need_times\":1,\"status\":2}]}}";

    @Test public void taskListLoadsFromTheDayTaskReplyAndShowsRetryOrEmpty() throws Exception {
        server.answer(DAY_TASK, REFUSED);
        TaskFragment f = open(1, R.id.ll_task);
        assertTrue(await(() -> f.tvRetry.getVisibility() == View.VISIBLE));
        // The refused list shows the retry view and toasts the reply's msg.
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        server.answer(DAY_TASK, TASKS);
        Thread.sleep(600);
        f.tvRetry.performClick();
        assertTrue(await(() -> f.adapter.getItemCount() == 4));
        assertEquals(View.GONE, f.tvRetry.getVisibility());
        // Free claims left are repeat_times minus curr_task_finish_times: 10 - 3 = 7.
        assertEquals("今日剩余次数7次", text(row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_free_times)));
        assertEquals("5/5", text(row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_progress)));
        // packet_coin 15000 is shown as 1.5 yuan.
        assertEquals("1.5元", text(row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_money)));
        assertEquals("1/5", text(row(f.mRecyclerView, 3).itemView.findViewById(R.id.tv_progress)));
        assertEquals(350, KvHelper.getInt("account_red_num"));
        // The gold total in the main screen's header comes from the wallet in the task reply.
        assertEquals("1200", text(f.requireActivity().findViewById(R.id.tvGoldNum)));

        server.answer(DAY_TASK, "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"task_list\":[]}}");
        // A second MainActivity with an empty task list should show the empty view rather than
        // rows or retry.
        TaskFragment empty = open(1, R.id.ll_task);
        assertTrue(await(() -> empty.tvEmpty.getVisibility() == View.VISIBLE));
    }

    @Test public void taskReceiveIngotClaimsAfterItsAdAndAFinishedTaskClaimsThroughItsDialog() throws Exception {
        server.answer(DAY_TASK, TASKS);
        server.answer(INGOT, REFUSED);
        TaskFragment f = open(1, R.id.ll_task);
        assertTrue(await(() -> f.adapter.getItemCount() == 4));
        // The reload after the refused claim returns 1000 gold instead of 1200, so the stored gold
        // shows whether the list was reloaded.
        server.answer(DAY_TASK, TASKS.replace("1200", "1000"));
        Thread.sleep(600);
        row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_go).performClick();
        assertTrue(await(() -> KvHelper.getInt("account_gold_num") == 1000)); // a refused claim reloads the list
        assertEquals("busy", ShadowToast.getTextOfLatestToast());

        server.answer(INGOT, "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"ingot_coin\":100,\"packet_coin\":0,\"task_id\":\"receive_ingot\"}}");
        int records = sent(RECORD);
        Thread.sleep(600);
        row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_go).performClick();
        assertTrue(await(() -> sent(RECORD) > records && dialog() instanceof GoldRewardDialog));
        assertFalse(last(INGOT, "trans_id").isEmpty());
        assertEquals(last(INGOT, "trans_id"), last(RECORD, "trans_id"));
        // The claim adds its 100 gold to the 1000 from the reload, giving 1100.
        assertEquals(1100, KvHelper.getInt("account_gold_num"));
        View top = row(f.mRecyclerView, 0).itemView;
        // One claim used: 10 - 4 = 6 left, and the row shows a countdown starting with 00: until
        // the next claim.
        assertEquals("今日剩余次数6次", text(top.findViewById(R.id.tv_free_times)));
        assertTrue(text(top.findViewById(R.id.tv_count_times)).matches("00:[0-5][0-9]后恢复"));

        int all = sent(DAY_ALL);
        Thread.sleep(600);
        row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_go).performClick();
        assertTrue(await(() -> dialog() instanceof TaskRewardDialog));
        assertEquals("watch_video", last(PREVIEW, "task_id"));
        assertEquals("+100", text(dialog().findViewById(R.id.tv_amount)));
        Thread.sleep(600);
        dialog().findViewById(R.id.ll_loot).performClick();
        // Claiming all removes the watch_video row, 4 rows to 3, and the gold rises to 1200.
        assertTrue(await(() -> sent(DAY_ALL) > all && f.adapter.getItemCount() == 3));
        assertEquals("watch_video", last(DAY_ALL, "task_id"));
        assertEquals("p1", last(DAY_ALL, "preview_id"));
        assertFalse(last(DAY_ALL, "trans_id").isEmpty());
        assertEquals(1200, KvHelper.getInt("account_gold_num"));

        int packets = sent(DAY_PACKET);
        Dialog first = dialog();
        Thread.sleep(600);
        // Row 1 is now the share task, whose dialog must be a new instance showing the receive
        // button.
        row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_go).performClick();
        assertTrue(await(() -> dialog() instanceof TaskRewardDialog && dialog() != first
                && dialog().findViewById(R.id.tv_receive).getVisibility() == View.VISIBLE));
        dialog().findViewById(R.id.tv_receive).performClick();
        // Claiming only the packet removes the share row, 3 rows to 2, with the preview id p1 from
        // the dialog.
        assertTrue(await(() -> sent(DAY_PACKET) > packets && f.adapter.getItemCount() == 2));
        assertEquals("share", last(DAY_PACKET, "task_id"));
        assertEquals("p1", last(DAY_PACKET, "preview_id"));
    }

    @Test public void taskLeftBeforeItsPreviewAnswersShowsNoDialogAndALateRewardIdIsDropped() throws Exception {
        server.answer(DAY_TASK, TASKS);
        TaskFragment f = open(1, R.id.ll_task);
        assertTrue(await(() -> f.adapter.getItemCount() == 4));
        int previews = sent(PREVIEW);
        Thread.sleep(600);
        row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_go).performClick();
        leaveBeforeTheAnswer(f, PREVIEW, previews);
        assertFalse(dialog() instanceof TaskRewardDialog);

        // Built for the fragment that was just removed, to deliver a reward-id reply after the
        // fragment is gone.
        AdStateListener played = new AdStateListener(f, "getGold", "", "receive_ingot", 0);
        new RewardIdCallback(played).onSuccess(new NewRewardIdBean());
        // Neither a success nor a failure for the removed fragment may throw; the test fails if
        // either does.
        new RewardIdCallback(played).onFailure("busy");
    }

    @Test public void taskTakeAllWhoseClaimAnswersWithoutDataRemovesTheRowAndKeepsTheBalances() throws Exception {
        server.answer(DAY_TASK, TASKS);
        // ret 1 with no data: the claim succeeds but carries no wallet to apply.
        server.answer(DAY_ALL, "{\"ret\":1,\"msg\":\"ok\"}");
        TaskFragment f = open(1, R.id.ll_task);
        assertTrue(await(() -> f.adapter.getItemCount() == 4));
        int all = sent(DAY_ALL);
        Thread.sleep(600);
        row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_go).performClick();
        assertTrue(await(() -> dialog() instanceof TaskRewardDialog));
        Thread.sleep(600);
        dialog().findViewById(R.id.ll_loot).performClick();
        assertTrue(await(() -> sent(DAY_ALL) > all && f.adapter.getItemCount() == 3));
        // Gives any delayed update time to run before checking that both balances stayed at the
        // list's 1200 and 350.
        pass(500);
        assertEquals(1200, KvHelper.getInt("account_gold_num"));
        assertEquals(350, KvHelper.getInt("account_red_num"));
    }

    @Test public void signInListLoadsAndAReachedDayClaimsWhileAnUnreachedDayToasts() throws Exception {
        server.answer(SIGN, REFUSED);
        SignInFragment f = open(2, R.id.ll_signin);
        assertTrue(await(() -> f.tvRetry.getVisibility() == View.VISIBLE));
        int loads = sent(SIGN);
        Thread.sleep(300);
        pass(100);
        // Within 300 ms of wall time and 100 ms of looper clock no new list request is sent, so
        // only the retry tap reloads.
        assertEquals(loads, sent(SIGN)); // a failed list is not requested again by itself
        String list = "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"sign_progress\":{\"need_ad_video_times\":3,\"ad_video_times\":1},\"sign_times\":2,\"task_list\":["
                + "{\"need_sign_times\":1,\"num\":5000,\"task_id\":\"sign_1\",\"task_name\":\"第1天\"},"
                + "{\"need_sign_times\":3,\"num\":90000,\"task_id\":\"sign_3\",\"task_name\":\"第3天\"}]}}";
        server.answer(SIGN, list);
        Thread.sleep(600);
        f.tvRetry.performClick();
        assertTrue(await(() -> f.adapter.getItemCount() == 2));
        // sign_times 2 is the day count; row 1 needs 3 days, so it shows 2/3 and is not yet
        // reachable.
        assertEquals("2", text(f.tvCenterDay));
        assertEquals("今日打卡进度（观看广告1/3次）", text(f.tvTopDes));
        assertEquals("2/3", text(row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_times)));
        // num 5000 shows as 0.5 yuan.
        assertEquals("0.5元", text(row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_money)));

        row(f.mRecyclerView, 1).itemView.findViewById(R.id.tv_money).performClick();
        // Row 1 needs 3 days with only 2 reached, so the tap toasts the ad progress 1/3 instead of
        // claiming.
        assertEquals("打卡天数不足，继续努力观看广告1/3次，可完成今日打卡", ShadowToast.getTextOfLatestToast());
        server.answer(SIGN_PACKET, REFUSED);
        // The reload after a refused claim gets a third row, so a row count of 3 shows the list
        // was requested again.
        server.answer(SIGN, list.replace("]}}", ",{\"need_sign_times\":5,\"task_id\":\"sign_5\"}]}}"));
        row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_money).performClick();
        assertTrue(await(() -> f.adapter.getItemCount() == 3)); // a refused claim reloads the list
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        server.answer(SIGN_PACKET, "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"task_id\":\"sign_1\",\"packet_coin\":5000}}");
        row(f.mRecyclerView, 0).itemView.findViewById(R.id.tv_money).performClick();
        assertTrue(await(() -> dialog() instanceof CheckInRedPacketDialog));
        assertEquals("sign_1", last(SIGN_PACKET, "task_id"));
        assertEquals("+0.5元", text(dialog().findViewById(R.id.tv_amount)));
        // The red packet total in the main screen's header shows the 5000 claimed as 0.50 yuan.
        assertEquals("0.50元", text(f.requireActivity().findViewById(R.id.tvRedNum)));
        // The count drops from the reloaded 3 rows to 2 after the successful claim.
        assertEquals(2, f.adapter.getItemCount());

        f.getView().findViewById(R.id.tvSignInRule).performClick();
        // The sign-in rule link opens a dialog with only a close action.
        assertTrue(dialog() instanceof CloseOnlyDialog && dialog().isShowing());
    }
}
