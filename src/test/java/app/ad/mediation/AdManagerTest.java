/*
 * Drives AdManager's reward, interstitial and feed flows under Robolectric against a LocalServer,
 * recording every listener call in heard as text. Tests advance the main looper by hand:
 * runOneTask for a single step, idle to drain it. Some tests poll with short sleeps for server
 * requests made off the main thread. setUp resets the shared singleton so an earlier test's state
 * cannot leak, and tearDown waits for uploads before stopping the server.
 */
package app.ad.mediation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import app.ad.listener.AdInteractionListener;
import app.ad.listener.AdRewardListener;
import app.ad.listener.RewardLoadListener;
import cn.garbevel.kxkapp.widget.dialog.CheckInRedPacketDialog;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.lib.collect.service.ReportCollectDataService;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.library.net.NetLibary;
import com.google.gson.Gson;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AdManagerTest {
    /**
     * The singleton is shared across tests, which is why setUp resets it.
     */
    private final AdManager ads = AdManager.instance;
    /**
     * Listener calls in arrival order; assertions compare whole lists, so both order and count are
     * checked.
     */
    private final List<String> heard = new ArrayList<>();
    private Activity activity;
    private LocalServer server;

    private final RewardLoadListener loadListener = new RewardLoadListener() {
        @Override
        public void onLoadSuccess(String ecpm, String unitId) {
            heard.add("loaded " + unitId + " " + ecpm);
        }

        @Override
        public void onLoadFail(String code, String message) {
            heard.add("load failed " + code);
        }
    };

    private final AdRewardListener rewardListener = new AdRewardListener() {
        @Override
        public void onAdShow(String adId, double ecpm) {
            heard.add("show " + adId + " " + ecpm);
        }

        @Override
        public void onRewardVerify(String transId) {
            // An empty transaction id is recorded differently, so the assertion shows whether one
            // arrived.
            heard.add(transId.isEmpty() ? "verify without trans id" : "verify");
        }

        @Override
        public void onAdClose(String adId, double ecpm) {
            heard.add("close " + adId + " " + ecpm);
        }

        @Override
        public void onShowFail(String code, String message) {
            heard.add("show failed");
        }

        @Override
        public void onLoadFail(String code) {
            heard.add("load failed " + code);
        }
    };

    @Before
    public void setUp() throws Exception {
        server = LocalServer.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Clears the loading flag, the cached reward ad and the waiting express-ad list so each
        // test starts from an empty AdManager.
        ads.setLoading(false);
        ads.setRewardAd(null);
        AdManager.Companion.getExpressAdList(ads).clear();
    }

    /** Lets a collect upload the ads started finish before the server goes, as later tests share its state. */
    @After
    public void tearDown() throws Exception {
        // Polls up to 300 times at 20 ms, about 6 s, idling the main looper each pass so queued
        // upload callbacks can finish.
        for (int i = 0; i < 300 && ReflectionHelpers.<Boolean>getStaticField(ReportCollectDataService.class, "isReportCollectData"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    @Test
    public void failedRewardLoadIsRetriedOnceThenStops() {
        // With an empty unit id the load fails, as the assertions below expect.
        ads.loadRewardAd(activity, "", "discoverIndexPage", "7", loadListener);
        // Runs only the first queued step, so the test sees the state between the first failure
        // and the retry's outcome.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The listener hears the failure; the retry is under way.
        assertEquals(Arrays.asList("load failed 40006"), heard);
        assertEquals(1, ads.getRetryCount());
        // Kept to prove later that no further load replaced the retry's ad.
        Object retry = ads.getRewardAd();
        shadowOf(Looper.getMainLooper()).idle();
        // The retry failed too: the count is back to 0 and no third load replaced the retry's ad.
        assertEquals(0, ads.getRetryCount());
        assertSame(retry, ads.getRewardAd());
        // The retry's own failure is not passed on to the listener.
        assertEquals(1, heard.size());
    }

    @Test
    public void rewardAdShowReachesTheCallerInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Sets up the net and collect libraries so the show's events can be uploaded and checked
        // below.
        NetLibary.init(app, "local", "oaid-1");
        CollectManager.init(app, true);
        boolean shown = ads.showRewardAd(activity, "unit-r", "with_draw_ad", "discoverIndexPage", "withdrawAtOnce", "7", rewardListener);
        assertTrue(shown);
        shadowOf(Looper.getMainLooper()).idle();
        // Expected order: show, reward verification with a transaction id, then close.
        assertEquals(Arrays.asList("show unit-r 100.0", "verify", "close unit-r 100.0"), heard);
        // The show, its play and its close button reach the collect server.
        Set<String> logged = new HashSet<>();
        // Polls for about 6 s at most, stopping once three distinct events are seen;
        // reportCollectData is called each pass to push queued events.
        for (int i = 0; i < 300 && logged.size() < 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            ReportCollectDataService.reportCollectData();
            for (LocalServer.Received r : server.requests("/logs/auth/callback/app/split")) {
                // Each request's e parameter is a JSON list of events, each with an event_code and
                // a pp map.
                for (Map<String, Map<String, String>> e : (List<Map<String, Map<String, String>>>) new Gson().fromJson(r.params.get("e"), List.class)) {
                    // Load events are skipped because only the show, play and close are expected.
                    if ("rewarded_video_ad".equals(e.get("pp").get("type")) && !"load".equals(e.get("event_code"))) {
                        // A set, so an event seen again in a later poll counts once; name is empty
                        // except for the close-button click.
                        logged.add(e.get("event_code") + " " + e.get("pp").get("unit_id") + " " + e.get("pp").getOrDefault("name", ""));
                    }
                }
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("show unit-r ", "play unit-r ", "click unit-r ad_close_btn")), logged);
    }

    @Test
    public void rewardShowWhoseLoadFailsTellsTheCaller() {
        // The first call is accepted and starts loading.
        assertTrue(ads.showRewardAd(activity, "", "with_draw_ad", "discoverIndexPage", "withdrawAtOnce", "7", rewardListener));
        // A second tap while the ad loads is refused.
        assertFalse(ads.showRewardAd(activity, "", "with_draw_ad", "discoverIndexPage", "withdrawAtOnce", "7", rewardListener));
        shadowOf(Looper.getMainLooper()).idle();
        // Only the load failure is heard: no show, verify or close follows.
        assertEquals(Arrays.asList("load failed 40006"), heard);
    }

    @Test
    public void interstitialShowIsReported() {
        ads.showInterstitialAd(activity, "unit-i", "discoverIndexPage", "7", new AdInteractionListener() {
            @Override
            public void onAdShow(String adId, double ecpm) {
                heard.add("show " + adId + " " + ecpm);
            }

            @Override
            public void onInterstitialFullClosed() {
                heard.add("closed");
            }

            @Override
            public void onError(int code, String message) {
                heard.add("error " + code);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Expected: the show with its ecpm, then the full-screen close, and no error.
        assertEquals(Arrays.asList("show unit-i 100.0", "closed"), heard);
    }

    @Test
    public void feedAdInTheCheckInDialogIsReported() throws Exception {
        // The dialog's feed ad uses the unit stored under gromor_feed_id.
        KvHelper.put("gromor_feed_id", "unit-f");
        CheckInRedPacketDialog dialog = new CheckInRedPacketDialog(activity, 3, 20000);
        dialog.show();
        // Waits up to about 6 s for the show report to reach the server.
        for (int i = 0; i < 300 && server.requests("/kxk/finish/popup/ad").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The ad config said show_ad: the ad went into the dialog's container and its show was reported.
        assertEquals(1, ((FrameLayout) dialog.findViewById(2131230815)).getChildCount());
        LocalServer.Received sent = server.requests("/kxk/finish/popup/ad").get(0);
        // The report carries the stored unit id and the ecpm as text.
        assertEquals("unit-f", sent.params.get("ad_id"));
        assertEquals("100.0", sent.params.get("ecpm"));
        // The shown ad left the waiting list, which was topped up to two for the next shows.
        assertEquals(2, AdManager.Companion.getExpressAdList(ads).size());
    }
}
