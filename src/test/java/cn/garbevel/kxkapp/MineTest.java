/*
 * Drives the mine tab inside the main screen against the local server. Each test starts logged out
 * and may save the login answer from the data files as the session. The tab is opened with a tap
 * on ll_signin. Logout and log-off are checked by the cleared session and by a new request on the
 * logout path. The other entries are checked by the intents and dialogs they start.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static cn.garbevel.kxkapp.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.me.AboutActivity;
import cn.garbevel.kxkapp.me.bean.WxLoginBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.lanvabex.lib.collect.CollectConfig;

/** The mine tab: the header logged out and in, logout, log-off, and the pages it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class MineTest {
    /**
     * Requests to this path are counted before and after a tap rather than expected to be absent,
     * because the server and its request log last for the whole class.
     */
    private static final String LOGOUT = "/v1/account/logout";
    private MainActivity main;

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    /**
     * UserSession is static, so a session left by one test would otherwise carry into the next.
     */
    @Before public void clear() { UserSession.setCurrentUser(null); }

    /** The session a WeChat login leaves (the server's login answer). */
    static void loggedIn() throws Exception {
        // Only the data object of the login answer is mapped onto WxLoginBean.UserInfo and saved.
        UserSession.saveUserInfo(new Gson().fromJson(JsonParser.parseString(Screens.data("kxk_user_login.json"))
                .getAsJsonObject().get("data"), WxLoginBean.UserInfo.class));
    }

    private View openMine() {
        main = Screens.startMain();
        tap(main.findViewById(R.id.ll_signin));
        // getRootView climbs to the window's root, so later lookups reach every view on the
        // screen, not just the tab's.
        return main.findViewById(R.id.tv_nick).getRootView();
    }

    private Fragment tab(String name) {
        return main.getSupportFragmentManager().findFragmentByTag(name);
    }

    @Test public void loggedOutShowsDefaultNameAndAsksToLogIn() {
        View mine = openMine();
        assertEquals(main.getString(R.string.name_default), text(mine, R.id.tv_nick));
        assertEquals("请先登录", text(mine, R.id.tv_mid));
    }

    @Test public void loggedInShowsUserThenLogoutClearsSessionAndReturnsToFirstTab() throws Exception {
        loggedIn();
        // Set before the start, so both the nick line and the ID line show 10001.
        CollectConfig.mid = "10001";
        main = Screens.startMain();
        // The header is only drawn logged in once the saved session has become the current user.
        await(() -> UserSession.getCurrentUser() != null);
        tap(main.findViewById(R.id.ll_signin));
        View mine = main.findViewById(R.id.tv_nick).getRootView();
        assertEquals("用户10001", text(mine, R.id.tv_nick));
        assertEquals("ID:10001", text(mine, R.id.tv_mid));

        // Read before the tap, so only a request sent by this test counts.
        int sent = server.requests(LOGOUT).size();
        tap(mine.findViewById(R.id.tv_logout));
        await(() -> server.requests(LOGOUT).size() > sent);
        assertFalse(UserSession.isLoggedIn());
        // Logout empties the collect library's mid as well as the session.
        assertEquals("", CollectConfig.mid);
        assertTrue(tab("MineFragment").isHidden());
        assertFalse(tab("VideoFragment").isHidden());
    }

    @Test public void accountLogOffAsksFirstThenLogsOut() throws Exception {
        loggedIn();
        View mine = openMine();
        int sent = server.requests(LOGOUT).size();
        // Log-off only asks at first: the session stays until confirm is tapped.
        tap(mine.findViewById(R.id.ll_account_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("账号注销", text(dialog.getWindow().getDecorView(), R.id.common_dialog_title));
        assertTrue(UserSession.isLoggedIn());

        tap(dialog.findViewById(R.id.common_dialog_confirm));
        assertFalse(dialog.isShowing());
        // Confirm clears the session at once, while the logout request goes out later, hence the
        // wait after the assertions.
        assertFalse(UserSession.isLoggedIn());
        await(() -> server.requests(LOGOUT).size() > sent);
    }

    @Test public void opensAboutCompanyInfoPrivacyAndContract() {
        View mine = openMine();
        tap(mine.findViewById(R.id.ll_about));
        assertEquals(AboutActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        tap(mine.findViewById(R.id.ll_company));
        Dialog company = ShadowDialog.getLatestDialog();
        // Here the company dialog hides confirm, so cancel is the only way to dismiss it.
        assertEquals(View.GONE, company.findViewById(R.id.common_dialog_confirm).getVisibility());
        tap(company.findViewById(R.id.common_dialog_cancel));
        assertFalse(company.isShowing());

        tap(mine.findViewById(R.id.ll_privacy_terms));
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The first element of the string array extra is the web page's title.
        assertEquals("隐私保护", page.getStringArrayExtra("paramter_key")[0]);
        tap(mine.findViewById(R.id.ll_contract));
        assertEquals("用户协议", shadowOf(main).getNextStartedActivity().getStringArrayExtra("paramter_key")[0]);
    }
}
