/*
 * Runs the app's config requests against a LocalServer started fresh for each test and checks what
 * they write to KvHelper and the static config holders. Requests finish on other threads and
 * deliver results through the main looper, so every check goes through waitFor, which alternates
 * short sleeps with idling the looper. Each test sets the server answer first, then triggers the
 * request through a manager or TaskApi, then waits on the stored result.
 */
package cn.garbevel.kxkapp.config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import cn.garbevel.kxkapp.api.TaskApi;
import cn.garbevel.kxkapp.config.bean.ConfigAllBean;
import cn.garbevel.kxkapp.config.manager.ConfigManager;
import cn.garbevel.kxkapp.signin.ChannelAbManager;
import cn.garbevel.kxkapp.signin.ReviewAbManager;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.talmevo.common.base.BaseApplication;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import lib.base.data.kv.KvHelper;
import server.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ConfigFetchTest {
    private Application app;
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = LocalServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 500 times with a 20 ms sleep and a main-looper idle each time, about 10 s in
     * total, then asserts the condition so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a successful config reply: review sets store_review_status, and the reply always
     * carries show_make_money true, reward ad id r9 and user mid 42.
     */
    private static String sysConfig(boolean review) {
        return "{\"ret\":1,\"data\":{\"sys_config\":{\"show_make_money\":true,\"store_review_status\":{\"review\":" + review
                + "}},\"ad_config\":{\"chuan_shan_jia\":{\"advideo_id\":\"r9\"}},\"user_info\":{\"mid\":42}}}";
    }

    @Test
    public void channelConfigTurnsAdsOnOnlyWhenTheStoreReviewIsOff() {
        server.answer("/kxk/sys/all/config", sysConfig(false));
        ChannelAbManager.getInstance().requestChannelAb(app);
        // review false should turn ads on; the same reply should also store the money switch, the
        // reward ad id and the user mid, which the next lines check.
        waitFor(() -> KvHelper.getBoolean("base_is_open_ad"));
        assertTrue(KvHelper.getBoolean("base_is_show_money"));
        assertEquals("r9", KvHelper.getString("gromor_reward_id"));
        assertEquals(42L, KvHelper.getLong("userinfo_mid_l"));

        // The same request with review true must turn the ad flag back off, showing it follows
        // each reply and is not only ever set to true.
        server.answer("/kxk/sys/all/config", sysConfig(true));
        ChannelAbManager.getInstance().requestChannelAb(app);
        waitFor(() -> !KvHelper.getBoolean("base_is_open_ad"));
    }

    @Test
    public void aRefusedChannelConfigWithNoCallbackIsDropped() throws InterruptedException {
        server.answer("/kxk/sys/all/config", "{\"ret\":0,\"msg\":\"busy\"}");
        // A null callback with a refused reply: the test passes if handling the reply throws
        // nothing.
        TaskApi.fetchChannelAb(null);
        waitFor(() -> !server.requests("/kxk/sys/all/config").isEmpty());
        // After the request arrives, the extra sleep and idle give the refused reply time to be
        // handled on the main looper before the test ends.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storeReviewDecidesWhetherApplyingIsAllowed() {
        server.answer("/kxk/sys/store/review", "{\"ret\":1,\"data\":{\"review\":true}}");
        // Preset to true, so the test can only pass if a review of true turns applying off.
        KvHelper.put("base_is_can_apply", true);
        ReviewAbManager.getInstance().requestReviewAb(app);
        // Also waits for the request itself, so the preset flag cannot satisfy the check before
        // the app has asked the server.
        waitFor(() -> !server.requests("/kxk/sys/store/review").isEmpty() && !KvHelper.getBoolean("base_is_can_apply"));
    }

    @Test
    public void configSetsTheNewUserFlagAndRecommendSwitchAndPassesTheBeanOn() {
        ConfigAllBean[] got = new ConfigAllBean[1];
        ConfigManager.fetchConfig(new NetCallback<ConfigAllBean>() {
            @Override
            public void onSuccess(ConfigAllBean bean) {
                got[0] = bean;
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage message) {
            }
        });
        // By the time the callback has the bean, the new-user flag and the recommend switch must
        // already be set.
        waitFor(() -> got[0] != null);
        assertEquals("true", CollectConfig.isNewUser);
        assertTrue(ConfigManager.isShowRecommendInfo());
    }
}
