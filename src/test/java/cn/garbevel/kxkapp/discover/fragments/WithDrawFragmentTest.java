/*
 * Drives WithDrawFragment inside a bare FragmentActivity against a LocalServer that answers the
 * withdraw home, red-packet and gold paths with canned JSON. It then checks what the tab draws,
 * which dialogs and toasts follow a tap, and which requests reach the server. Each test sets the
 * home reply through open, which hosts a fresh fragment and polls until the five tiles are bound.
 * tap, press and withdraw click views and then run the main looper, so posted UI work lands before
 * the asserts. setUp must run first: it starts the server, initialises the network library, saves
 * a token and stores account level 1, which the level texts rely on.
 */
package cn.garbevel.kxkapp.discover.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.me.SettingsActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.WithDrawRecordActivity;
import cn.garbevel.kxkapp.utils.DateUtils;
import cn.garbevel.kxkapp.widget.dialog.MinWithdrawDialog;
import cn.garbevel.kxkapp.widget.dialog.RedPacketBalanceDialog;
import cn.garbevel.kxkapp.widget.dialog.WeChatLoginDialog;
import cn.garbevel.kxkapp.widget.dialog.WithdrawResultDialog;
import app.ad.mediation.AdManager;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.library.net.NetLibary;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

/**
 * The withdraw tab against the server stand-in. Its tiles: 1 ready, 2 short of login days, 3 short
 * of level, 4 waiting on gold item 9, 5 above the balance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class WithDrawFragmentTest {
    /**
     * Paths the server is taught to answer and later asked about: HOME feeds the tiles, RED takes
     * red-packet withdrawals by withdraw_item_id, and GOLD takes gold withdrawals.
     */
    private static final String HOME = "/kxk/withdraw/home/v2", RED = "/kxk/withdraw", GOLD = "/kxk/withdraw/v2";
    private LocalServer server;
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    /**
     * Builds one red-packet tile as JSON, with amounts at ten thousand to the yuan as the asserts
     * read them, so 3000 is drawn as 0.3 and 500000 as 50.0 yuan. left is the remaining times,
     * level and days are the level and login-day thresholds, and depend is a withdraw_item_id that
     * must have been withdrawn first, 0 for none.
     */
    private static String item(int amount, int left, int level, int days, int depend, int id) {
        return String.format("{\"amount\":%d,\"currency_type\":\"packet\",\"left_withdraw_times\":%d,\"level\":%d,\"sign_times\":%d,"
                + "\"depend_withdraw_id\":%d,\"withdraw_item_id\":%d}", amount, left, level, days, depend, id);
    }

    /**
     * The home reply has login_times 3, 2 of the 5 videos the next level needs, the five tiles in
     * class-doc order, gold item 9 of 5000, a red balance of 30000 and the given gold balance; the
     * tile order fixes the indexes that tile(i) uses.
     */
    private static String home(int goldCoins) {
        return "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"login_times\":3,\"ad_video_num\":2,\"next_level_advideo_num\":5,\"packet_withdraw_items\":["
                + item(3000, 1, 1, 0, 0, 1) + "," + item(10000, 2, 1, 5, 0, 2) + "," + item(20000, 1, 5, 0, 0, 3) + ","
                + item(5000, 1, 1, 0, 9, 4) + "," + item(500000, 1, 1, 0, 0, 5) + "],\"ingot_withdraw_items\":["
                + "{\"amount\":5000,\"currency_type\":\"ingot\",\"withdraw_item_id\":9}],"
                + "\"account_wallet\":{\"packet_coin\":30000,\"ingot_coin\":" + goldCoins + "}}}";
    }

    @Before public void setUp() throws Exception {
        server = LocalServer.start();
        NetLibary.init(RuntimeEnvironment.getApplication(), "test", "");
        UserSession.saveToken("tok-1");
        KvHelper.put("account_level", 1);
    }

    @After public void tearDown() {
        // a reward preload still under way would leave the shared ad manager busy for the next test
        await(() -> !AdManager.instance.getLoading());
        // controller is still null if a test fails before show.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * HOME is answered first because the fragment fetches it as soon as it is added; waiting for
     * all five children guarantees tile(0) to tile(4) exist before any tap.
     */
    private void open(int goldCoins) {
        server.answer(HOME, home(goldCoins));
        show();
        await(() -> tiles() != null && tiles().getChildCount() == 5);
    }

    /**
     * setup takes the activity to resumed and commitNow adds the fragment synchronously, so its
     * views exist when this returns even though the home data is still on its way.
     */
    private void show() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, WithDrawFragment.newInstance()).commitNow();
    }

    /**
     * Polls up to 500 times. The real 10 ms sleep lets network threads deliver, and idleFor
     * advances the paused main looper's clock by 20 ms so delayed posts also run. After roughly
     * five seconds of wall time the final assertTrue fails with timed out.
     */
    private void await(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private void tap(View v) {
        v.performClick();
        // Advancing 100 ms of looper time runs what the click posted, such as dialog shows and
        // panel redraws, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private RecyclerView tiles() { return activity.findViewById(R.id.rv_red); }

    /**
     * Counts attached children, so i matches the data position only while every tile is laid out,
     * which open ensures by waiting for a count of five.
     */
    private View tile(int i) { return tiles().getChildAt(i).findViewById(R.id.rel_item); }

    private String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }

    /**
     * The gold card is found through its balance text, as the parent of tv_gold, so a tap lands on
     * the card's own click handling.
     */
    private View goldCard() { return (View) activity.findViewById(R.id.tv_gold).getParent(); }

    /** A tap on a button that ignores a second tap within half a second. */
    private void press(View v) {
        // Real time, not looper time, separates this tap from the one before it.
        try { Thread.sleep(500); } catch (InterruptedException e) { throw new RuntimeException(e); }
        tap(v);
    }

    private void withdraw() { press(activity.findViewById(R.id.withdrawAtOnce)); }

    /**
     * Returns the newest dialog created in this test even after it is dismissed, until a newer one
     * appears.
     */
    private Dialog dialog() { return ShadowDialog.getLatestDialog(); }

    @Test public void tabLoadsHomeRetriesAfterFailureAndSelectsTheLastTileAgain() {
        // Stores withdraw_item_id 2 as the last picked tile; after the retry the bottom text shows
        // that tile's rule, 5 login days against login_times 3, which proves the pick is restored.
        KvHelper.put("red_with_id", 2);
        // A ret of 0 is a failure: its msg is toasted and the retry view appears instead of tiles.
        server.answer(HOME, "{\"ret\":0,\"msg\":\"服务繁忙\"}");
        show();
        TextView retry = activity.findViewById(R.id.tvRetry);
        await(() -> retry.getVisibility() == View.VISIBLE);
        assertEquals("服务繁忙", ShadowToast.getTextOfLatestToast());

        // The retry fetches HOME again, so the answer is swapped before pressing.
        server.answer(HOME, home(12345));
        press(retry);
        await(() -> tiles() != null && tiles().getChildCount() == 5);
        assertEquals(View.GONE, retry.getVisibility());
        assertEquals("等级:1级", text(activity.getWindow().getDecorView(), R.id.tvLeval));
        assertEquals("3.00", text(activity.getWindow().getDecorView(), R.id.tv_money));
        // Tile amount 3000 is drawn as 0.3, while the red balance 30000 at the top reads 3.00 with
        // two decimals.
        assertEquals("0.3", text(tile(0), R.id.tv_money));
        assertEquals("剩余2次", text(tile(1), R.id.tv_top_des));
        assertEquals("12345", text(goldCard(), R.id.tv_gold));
        // Gold 12345 is shown raw and converted as 12345 / 10000 = 1.2345, cut to 1.23 yuan.
        assertEquals("=1.23元", text(goldCard(), R.id.tv_money));
        assertEquals(activity.getString(R.string.withdraw_bottom_tip), text(activity.getWindow().getDecorView(), R.id.tv_des2));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_des3).getVisibility());
        assertEquals("累计登录5天即可提现，当前累计登录3天", text(activity.getWindow().getDecorView(), R.id.tv_red_des));
    }

    /**
     * Hiding and then showing the tab makes it request /kxk/user/mid once, and the level in that
     * reply, 3, replaces the stored level 1 in the header.
     */
    @Test public void tabShownAgainDrawsTheLevelOfTheUserReply() {
        server.answer("/kxk/user/mid", "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"level\":3,\"mid\":10001}}");
        open(12345);
        Fragment tab = activity.getSupportFragmentManager().getFragments().get(0);
        activity.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        await(() -> server.requests("/kxk/user/mid").size() == 1);
        await(() -> text(activity.getWindow().getDecorView(), R.id.tvLeval).equals("等级:3级"));
    }

    @Test public void pickingATileShowsItsConditionsAndTheGoldCardClearsThem() {
        open(12345);
        View panel = activity.findViewById(R.id.rel_bottom);
        tap(tile(3));
        // Tile 3 depends on gold item 9 of 5000, read as 0.5 yuan, and the reply has no finish
        // count, so the text says 0 done and no progress bar is drawn.
        assertEquals("至少1次0.5元的元宝提现，当前提现0次", text(panel, R.id.tv_red_des));
        assertEquals(View.GONE, panel.findViewById(R.id.pb_progress).getVisibility());
        tap(tile(4));
        // Tile 4 needs 500000 against a balance of 30000, so progress is 30000 / 500000 = 6.00%
        // and the bar shows.
        assertEquals("用户余额达到50.0元即可提现，当前余额3.0元", text(panel, R.id.tv_red_des));
        assertEquals("6.00%", text(panel, R.id.tv_progress));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.pb_progress).getVisibility());
        tap(tile(2));
        // Tile 2 needs level 5 while the user is at level 1; the videos left are
        // next_level_advideo_num 5 minus ad_video_num 2 = 3.
        assertEquals("用户等级达到5级即可提现，当前1级。\n再观看3个视频广告即可升级到2级", text(panel, R.id.tv_red_des));
        // Picking a tile stores its withdraw_item_id, here 3 for tile index 2, and a later start
        // reads it back.
        assertEquals(3, KvHelper.getInt("red_with_id"));

        // Switching to the gold card hides the red-packet condition panel.
        tap(goldCard());
        assertEquals(View.GONE, activity.findViewById(R.id.rel_bottom).getVisibility());
    }

    /**
     * The fragment checks balance first, then login days, then level, all before any request; only
     * tile 0, which passes all three, sends RED.
     */
    @Test public void redPacketWithdrawalChecksBalanceDaysAndLevelThenRequests() {
        open(12345);
        tap(tile(4));
        withdraw();
        assertTrue(dialog() instanceof RedPacketBalanceDialog);
        assertEquals("红包余额满50.0元即可提现", text(dialog().getWindow().getDecorView(), R.id.tv_balance_title));
        dialog().dismiss();
        tap(tile(1));
        withdraw();
        assertEquals("累计登录5天即可提现,当前登录3天", ShadowToast.getTextOfLatestToast());
        tap(tile(2));
        withdraw();
        assertEquals("等级达到5级即可提现，当前1级", ShadowToast.getTextOfLatestToast());
        // None of the three refusals reached the server.
        assertEquals(0, server.requests(RED).size());

        // review true selects the under-review wording of the result dialog, and coin 3000 is
        // drawn as 0.30 yuan.
        server.answer(RED, "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"coin\":3000,\"review\":true}}");
        tap(tile(0));
        withdraw();
        await(() -> dialog() instanceof WithdrawResultDialog);
        // The request names the tile by withdraw_item_id, sent as a string parameter.
        assertEquals("1", server.requests(RED).get(0).params.get("withdraw_item_id"));
        assertEquals("您的提现正在审核中", text(dialog().getWindow().getDecorView(), R.id.tv_top_des));
        assertEquals("0.30元", text(dialog().getWindow().getDecorView(), R.id.tv_amount));
    }

    @Test public void tileWaitingOnAGoldWithdrawalIsWithdrawnOnceThatIsMade() {
        open(12345);
        tap(tile(3));
        withdraw();
        assertEquals("至少1次0.5元的元宝提现，当前提现0次", ShadowToast.getTextOfLatestToast());
        // The first fragment is destroyed so that the reopened one starts from the new home reply.
        controller.pause().stop().destroy();

        // Only tile 4 carries depend_withdraw_id 9, so this replace gives that tile alone one
        // finished gold withdrawal, which meets its at-least-one rule.
        server.answer(HOME, home(12345).replace("\"depend_withdraw_id\":9", "\"depend_withdraw_id\":9,\"depend_withdraw_finish_times\":1"));
        show();
        await(() -> tiles() != null && tiles().getChildCount() == 5);
        tap(tile(3));
        assertEquals("当前可提现，点击提现", text(activity.findViewById(R.id.rel_bottom), R.id.tv_red_des));
        withdraw();
        await(() -> dialog() instanceof WithdrawResultDialog);
        assertEquals("4", server.requests(RED).get(0).params.get("withdraw_item_id"));
    }

    @Test public void goldBelowMinimumShowsTipElseWithdrawsAfterAVerifiedRewardAd() {
        // Gold 2000 is 0.2 yuan, under the 0.3 yuan minimum the tip names, so the minimum dialog
        // shows.
        open(2000);
        tap(goldCard());
        withdraw();
        assertTrue(dialog() instanceof MinWithdrawDialog);
        assertEquals("最低0.3元可提现", text(dialog().getWindow().getDecorView(), R.id.tv_min_title));
        controller.pause().stop().destroy();

        open(5000);
        // HOME requests are counted here so the wait can tell the reload after the withdrawal from
        // the opening fetch.
        int homes = server.requests(HOME).size();
        tap(goldCard());
        withdraw();
        await(() -> server.requests(GOLD).size() == 1 && server.requests(HOME).size() == homes + 1);

        // With base_force_video_ad set, the toast comes first, and the second GOLD request is only
        // awaited afterwards, once the reward ad path completes.
        KvHelper.put("base_force_video_ad", true);
        tap(goldCard());
        withdraw();
        assertEquals("看完视频获得提现资格", ShadowToast.getTextOfLatestToast());
        await(() -> server.requests(GOLD).size() == 2);
    }

    /** A loaded reward video that the user closes before its reward. */
    private static class SkippedVideo extends GMRewardAd {
        /**
         * Set by the code under test through setRewardAdListener; showRewardAd depends on that
         * call having come first.
         */
        private GMRewardedAdListener listener;

        SkippedVideo(Activity activity) { super(activity, "unit-1"); }
        @Override public boolean isReady() { return true; }
        @Override public void setRewardAdListener(GMRewardedAdListener l) { listener = l; }
        /**
         * Fires show, skipped and closed synchronously and never the reward callback, so a
         * withdrawal that waits on the reward must not go ahead.
         */
        @Override public void showRewardAd(Activity activity) {
            listener.onRewardedAdShow();
            listener.onSkippedVideo();
            listener.onRewardedAdClosed();
        }
    }

    @Test public void skippedRewardAdWithdrawsNothing() {
        KvHelper.put("base_force_video_ad", true);
        open(5000);
        // Puts the fake on the shared AdManager before the tap, so the withdrawal plays
        // SkippedVideo instead of loading an ad.
        AdManager.instance.setRewardAd(new SkippedVideo(activity));
        tap(goldCard());
        withdraw();
        // showedToast matches any toast shown so far, not only the latest.
        await(() -> ShadowToast.showedToast("跳过视频，提现失败"));
        assertEquals(0, server.requests(GOLD).size());
    }

    @Test public void loggedOutWithdrawOpensLoginAndHeaderOpensSettingsAndRecords() {
        // With the session cleared, withdraw opens the login dialog instead of checking tiles.
        UserSession.clearUserInfo();
        open(12345);
        withdraw();
        assertTrue(dialog() instanceof WeChatLoginDialog);
        dialog().dismiss();
        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity hands out each started intent once, so the second call sees the
        // records screen and not settings again.
        press(activity.findViewById(R.id.tv_set));
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        press(activity.findViewById(R.id.tvRecord));
        assertEquals(WithDrawRecordActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    /** The device calendar: one calendar, and what gets inserted. */
    public static class Calendar extends ContentProvider {
        /**
         * Every ContentValues passed to insert, in call order, for the test to inspect.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets one row whose _ID is 7, so the code always finds exactly one calendar
         * to write to.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            c.addRow(new Object[]{7L});
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Returns an id equal to the number of inserts so far, 1 for the first event, so the
            // insert looks successful.
            return ContentUris.withAppendedId(uri, inserted.size());
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test public void reminderRowAsksCalendarPermissionAndAddsTomorrowsReminder() {
        // Registers the provider under the calendar authority so that the app's resolver calls
        // reach this instance.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        // review false gives the success wording, and with it the reminder row is visible.
        server.answer(RED, "{\"ret\":1,\"msg\":\"ok\",\"data\":{\"coin\":3000,\"review\":false}}");
        open(12345);
        tap(tile(0));
        withdraw();
        await(() -> dialog() instanceof WithdrawResultDialog);
        View result = dialog().getWindow().getDecorView();
        assertEquals("恭喜提现成功", text(result, R.id.tv_top_des));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_reminder).getVisibility());

        tap(result.findViewById(R.id.btn_reminder));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.WRITE_CALENDAR));
        // The permissions are granted and the result is then delivered by hand, because the shadow
        // only records the request; an int array of zeros means PERMISSION_GRANTED for every
        // entry.
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("添加提醒成功", ShadowToast.getTextOfLatestToast());
        ContentValues event = calendar.inserted.get(0);
        assertEquals("【开心看视频】明天登录还可以无门槛提现0.5元", event.getAsString(CalendarContract.Events.TITLE));
        // The event starts at tomorrow 10:00: today's day start plus 34 hours, that is 24 to reach
        // tomorrow and 10 more.
        long tomorrow10 = DateUtils.getDayStartMillis(System.currentTimeMillis()) + 34 * 3600 * 1000L;
        assertEquals(tomorrow10, (long) event.getAsLong(CalendarContract.Events.DTSTART));
    }
}
