/*
 * Each test logs in from the data files, sets the current user from the mid answer, and builds the
 * settings screen directly with the default upgrade answer in place. Update checks go through the
 * server and are awaited as toasts or dialogs. Logout and log-off are checked on the session, on
 * the activity finishing and on the logout request count. Log-off also crosses into LogOffActivity
 * and hands its result back.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.me.AboutActivity;
import cn.garbevel.kxkapp.me.LogOffActivity;
import cn.garbevel.kxkapp.me.SettingsActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.garbevel.kxkapp.widget.dialog.UpdateDialog;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

/** Settings: update check, feedback, logout, log-off, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class SettingsTest {
    private static final String LOGOUT = "/v1/account/logout";
    private static final String UPGRADE = "/kxk/sys/upgrade";
    private SettingsActivity settings;

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    @Before public void open() throws Exception {
        // Reset before each test, because the update tests replace this answer on the shared
        // server.
        server.answer(UPGRADE, Screens.data("kxk_sys_upgrade.json"));
        MineTest.loggedIn();
        // The current user is set apart from the saved login: it comes from the data object of the
        // mid answer, which the screen's mid line shows.
        UserSession.setCurrentUser(new Gson().fromJson(JsonParser.parseString(Screens.data("kxk_user_mid.json"))
                .getAsJsonObject().get("data"), UserDataBean.DataBean.class));
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private Intent next() {
        // Takes the next started intent off the queue, so each call returns the one started by the
        // latest tap.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test public void checkUpdateSaysLatestOrOffersTheNewVersion() {
        tap(settings.findViewById(R.id.rel_check_update));
        // The default upgrade answer offers nothing, so the first check ends in the latest-version
        // toast.
        await(() -> "当前已是最新版".equals(ShadowToast.getTextOfLatestToast()));

        // Unlike the start-up case, this answer has no forceUpgrade.
        server.answer(UPGRADE, "{\"ret\":1,\"data\":{\"upgrade\":true,\"url\":\"" + server.url() + "/kxk/app.apk\",\"title\":\"新版本\",\"detail\":\"修复\"}}");
        tap(settings.findViewById(R.id.rel_check_update));
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        assertEquals("新版本", Screens.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_update_title));
    }

    @Test public void unreadableUpdateAnswerSaysTheCheckFailedAndClosesTheProgress() {
        // A body that is not JSON makes the check fail. The latest dialog is then the check's
        // progress dialog, which must be closed.
        server.answer(UPGRADE, "<html>");
        tap(settings.findViewById(R.id.rel_check_update));
        await(() -> "检测失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test public void feedbackOpensTheWebPageWithTheUsersParams() {
        assertEquals("10001", Screens.text(settings.getWindow().getDecorView(), R.id.tv_mid));
        tap(settings.findViewById(R.id.rel_feedback));
        String[] page = next().getStringArrayExtra("paramter_key");
        assertEquals("意见反馈", page[0]);
        // Only the end of the url is checked: the nickname, avatar and openid params in that
        // order, URL-encoded. page[1] serves as the failure message.
        assertTrue(page[1], page[1].endsWith("?nickname=%E7%94%A8%E6%88%B710001&avatar=https%3A%2F%2Fvideo.example%2Fu.jpg&openid=10001"));
    }

    @Test public void logoutClearsTheSessionAndCloses() {
        int sent = server.requests(LOGOUT).size();
        tap(settings.findViewById(R.id.tv_login_out));
        // The session is cleared and the activity finishes within the tap. Only the logout request
        // is awaited.
        assertFalse(UserSession.isLoggedIn());
        assertTrue(settings.isFinishing());
        await(() -> server.requests(LOGOUT).size() > sent);
    }

    @Test public void logOffConfirmedInLogOffActivityLogsSettingsOut() {
        tap(settings.findViewById(R.id.rel_log_off));
        // Log-off is started for a result with request code 1000.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(1000, asked.requestCode);
        // Built from the very intent settings sent. Confirming there finishes it with result code
        // 100 and clears the session by itself.
        LogOffActivity logOff = Robolectric.buildActivity(LogOffActivity.class, asked.intent).setup().get();
        tap(logOff.findViewById(R.id.tv_login_off));
        assertTrue(logOff.isFinishing());
        assertEquals(100, shadowOf(logOff).getResultCode());
        assertFalse(UserSession.isLoggedIn());

        // Handing result 100 back makes settings finish too.
        shadowOf(settings).receiveResult(asked.intent, 100, null);
        assertTrue(settings.isFinishing());
    }

    @Test public void opensAboutCompanyInfoAndAgreementPages() {
        tap(settings.findViewById(R.id.rel_about));
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());
        tap(settings.findViewById(R.id.rel_contact));
        Dialog company = ShadowDialog.getLatestDialog();
        assertTrue(company.isShowing());
        // Unlike the mine tab, this company dialog hides cancel instead of confirm.
        assertEquals(View.GONE, company.findViewById(R.id.common_dialog_cancel).getVisibility());
        tap(settings.findViewById(R.id.rel_user_agreement));
        assertEquals(CommonWebViewActivity.class.getName(), next().getComponent().getClassName());
        tap(settings.findViewById(R.id.rel_privacy));
        assertEquals("隐私保护", next().getStringArrayExtra("paramter_key")[0]);
    }
}
