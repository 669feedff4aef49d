/*
 * Runs the event-collection library end to end against LocalServer: logged events are counted as
 * pending and stored in CollectDatabase, then sent to the split upload endpoint. A send happens at
 * the pending threshold, at once in mode_now, for forced or hide events, or on a timer tick. Rows
 * stay in the database until an upload succeeds. The A/B experiment list fetch, its storage and
 * its Parcel round trip are checked too. setUp resets the singletons and static config that
 * survive from one test to the next.
 */
package cn.lanvabex.lib.collect;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.lanvabex.lib.collect.cache.CollectCache;
import cn.lanvabex.lib.collect.cache.CollectDatabase;
import cn.lanvabex.lib.collect.model.AbTestListMode;
import cn.lanvabex.lib.collect.model.AbTestLocalModel;
import cn.lanvabex.lib.collect.service.ReportCollectDataService;
import cn.lanvabex.lib.collect.service.RequestAbTestListService;
import cn.lanvabex.lib.collect.service.TimerPushDataService;
import cn.lanvabex.lib.collect.utils.DataUtils;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.library.net.NetLibary;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CollectFlowTest {
    private static final String UPLOAD = "/logs/auth/callback/app/split";
    private Application app;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        NetLibary.init(app, "local", "oaid-1");
        CollectManager.init(app, true);
        // The timer test starts its own disposables, so none left over from start-up may tick
        // during other tests.
        CollectCache.getInstance().getDisposables().clear(); // the timer test starts its own
        CollectCache.getInstance().clearPending();
        // Deleting everything up to Long.MAX_VALUE empties the table, since the bound includes t.
        db().deleteListByTime(Long.MAX_VALUE);
        // A threshold of 3 lets the third event trigger the upload; tearDown restores 30.
        CollectConfig.maxPendingCount = 3;
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        // Waits for an upload a test started to finish before the server stops, so it cannot run
        // into the next test.
        uploadDone();
        server.stop();
        CollectConfig.maxPendingCount = 30;
    }

    private static CollectDatabase db() {
        return CollectDatabase.getDatabase(CollectManager.getContext());
    }

    /**
     * At most 500 rounds of settle, about 10 s, before the assertion fails.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) settle();
        assertTrue(done.getAsBoolean());
    }

    /** Waits until no upload is in flight (the service's own guard flag is down). */
    private static void uploadDone() {
        // Reads the service's private static guard flag by reflection, since it exposes no getter.
        waitFor(() -> !ReflectionHelpers.<Boolean>getStaticField(ReportCollectDataService.class, "isReportCollectData"));
    }

    private static void settle() {
        try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        // idle runs only main-looper tasks already due and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<Map<String, Object>> events(LocalServer.Received r) {
        // The e parameter holds the events as a JSON array; Gson yields maps keyed by field name.
        return new Gson().fromJson(r.params.get("e"), List.class);
    }

    @Test
    public void eventsAreStoredAndUploadedAtTheThresholdThenDeleted() {
        CollectManager.logEvent("click", Collections.singletonMap("name", "a"));
        CollectManager.logEvent("click", Collections.singletonMap("name", "b"));
        waitFor(() -> CollectCache.getInstance().getPendingCount() == 2);
        // Two of the three pending events do not reach the threshold, so nothing is sent yet.
        assertTrue(server.requests(UPLOAD).isEmpty());
        CollectManager.logEvent("show", Collections.singletonMap("name", "c"));
        waitFor(() -> server.requests(UPLOAD).size() == 1);
        LocalServer.Received r = server.requests(UPLOAD).get(0);
        assertEquals(3, events(r).size());
        assertEquals("26", r.params.get("pj"));
        assertEquals("1.0.1", r.params.get("v"));
        // Without the user's agreement, uid and android_id are sent empty; the next test sets
        // both.
        assertEquals("", r.params.get("uid"));
        assertTrue(r.params.get("ext").contains("\"android_id\":\"\""));
        // Rows are removed only after the server accepts the upload.
        waitFor(() -> db().getListByTime(Long.MAX_VALUE).isEmpty());
    }

    @Test
    public void modeNowUploadsAtOnceWithDeviceIdsOnceAgreed() {
        // Robolectric's settings provider returns this value as ANDROID_ID; with user_agree_key
        // true it is sent as uid and inside ext.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        KvHelper.put("user_agree_key", true);
        CollectManager.setCollectType("mode_now");
        try {
            CollectManager.logEvent("click", Collections.singletonMap("name", "a"));
            waitFor(() -> server.requests(UPLOAD).size() == 1);
        } finally {
            CollectManager.setCollectType("mode_default");
            KvHelper.put("user_agree_key", false);
        }
        LocalServer.Received r = server.requests(UPLOAD).get(0);
        assertEquals("a1b2c3", r.params.get("uid"));
        assertTrue(r.params.get("ext").contains("\"android_id\":\"a1b2c3\""));
        assertEquals("click", events(r).get(0).get("event_code"));
    }

    @Test
    public void refusedOrFailedUploadKeepsRowsForTheNextRun() throws Exception {
        server.answer(UPLOAD, "{\"ret\":0,\"msg\":\"busy\"}");
        // With its last argument true each event is sent at once, even though the threshold is 3,
        // as the one request after one event shows.
        CollectManager.logEventInternal("a", null, null, true);
        waitFor(() -> server.requests(UPLOAD).size() == 1);
        uploadDone();
        assertEquals(1, db().getListByTime(Long.MAX_VALUE).size());
        server.fail(UPLOAD, 500);
        CollectManager.logEventInternal("b", null, null, true);
        waitFor(() -> server.requests(UPLOAD).size() == 2);
        uploadDone();
        // With the server down the upload fails without any reply, and the wait below needs the
        // rows to be written.
        server.stop();
        CollectManager.logEventInternal("c", null, null, true); // server down
        waitFor(() -> db().getListByTime(Long.MAX_VALUE).size() == 3);
        uploadDone();
        assertEquals(3, db().getListByTime(Long.MAX_VALUE).size());

        server = LocalServer.start();
        // The new send carries all four events, the three kept from failed uploads plus d.
        CollectManager.logEventInternal("d", null, null, true);
        waitFor(() -> server.requests(UPLOAD).size() == 1);
        assertEquals(4, events(server.requests(UPLOAD).get(0)).size());
        waitFor(() -> db().getListByTime(Long.MAX_VALUE).isEmpty());
    }

    @Test
    public void timerUploadsWhatIsPending() {
        // No delay and a period of 1 make the timer fire right after startService.
        CollectConfig.initialDelay = 0;
        CollectConfig.period = 1;
        CollectManager.logEvent("click", null);
        waitFor(() -> CollectCache.getInstance().getPendingCount() == 1);
        TimerPushDataService.getInstance().startService();
        waitFor(() -> server.requests(UPLOAD).size() == 1);
        // Clearing the disposables stops the timer so it does not send again.
        CollectCache.getInstance().getDisposables().clear();
        assertEquals(1, events(server.requests(UPLOAD).get(0)).size());
    }

    @Test
    public void hideFromAnActivityIsReportedAtOnceWithItsPage() {
        // The activity is only built, not created; the event's pp.page still has to be its simple
        // class name, Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        CollectManager.trackActivityOpen("", "hide", null, null, true, activity);
        waitFor(() -> server.requests(UPLOAD).size() == 1);
        Map<String, Object> event = events(server.requests(UPLOAD).get(0)).get(0);
        assertEquals("hide", event.get("event_code"));
        assertEquals("Activity", ((Map<?, ?>) event.get("pp")).get("page"));
    }

    @Test
    public void abListIsFetchedStoredAndAnswered() {
        // The exps array starts with null, which must be skipped; config is a JSON string nested
        // inside the JSON.
        server.answer("/kxk/sys/all/abtest", "{\"ret\":1,\"data\":{\"exps\":[null,"
                + "{\"version\":\"3\",\"expName\":\"exp_a\",\"config\":\"{\\\"x\\\":1}\",\"isPublish\":false,\"hideSubTab\":true}]}}");
        RequestAbTestListService service = RequestAbTestListService.getInstance();
        service.getAbTestList(app);
        waitFor(() -> !service.getAbListConfig().isEmpty());
        assertEquals("3", CollectManager.getAbExperiment("exp_a").getVersion());
        assertTrue(CollectManager.getAbExperiment("exp_a").isHideSubTab());
        // An unknown experiment gives an object whose version is null, not a null object.
        assertNull(CollectManager.getAbExperiment("exp_b").getVersion());
        AbTestLocalModel stored = KvHelper.get("local_ab", "local_ab_finish", AbTestLocalModel.class);
        assertEquals("exp_a", stored.getData().get(0).getExpName());
        // Once the list is stored, every collected event's params carry the experiment name mapped
        // to its version.
        assertTrue(DataUtils.changeCollectData("click", null, null).params.contains("\"exp_a\":\"3\""));
        assertEquals("kxkapp", server.requests("/kxk/sys/all/abtest").get(0).params.get("app_name"));
    }

    @Test
    public void abListComesWholeThroughAParcel() {
        AbTestListMode sent = new Gson().fromJson("{\"ret\":1,\"data\":{\"exps\":[{\"version\":\"2\",\"expName\":\"exp_a\","
                + "\"hideSubTab\":true}],\"report_ab_test_name_map\":{\"kxk_rule_test\":[\"exp_a\"]}},\"msg\":\"ok\"}", AbTestListMode.class);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds the parcel; reading would otherwise start after the written data.
        parcel.setDataPosition(0);
        AbTestListMode got = AbTestListMode.CREATOR.createFromParcel(parcel);
        assertTrue(got.getData().getExps().get(0).isHideSubTab());
        assertEquals("2", got.getData().getExps().get(0).getVersion());
        assertEquals(Collections.singletonList("exp_a"), got.getData().getReport_ab_test_name_map().getKxk_rule_test());
        assertEquals("ok", got.getMsg());
    }
}
