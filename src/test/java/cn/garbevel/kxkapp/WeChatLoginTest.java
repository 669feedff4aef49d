/*
 * Drives the WeChat login flow end to end in Robolectric, with the local server answering the
 * app's login and user requests. A test taps into a login screen, checks the intent sent toward
 * WeChat, then calls reply, which packs a SendAuth.Resp into a Bundle and hands it to fromWeChat.
 * fromWeChat sends that Bundle through the SDK's own MMessageActV2 channel, so WXEntryActivity is
 * built from the same intent the SDK would deliver. The server, started once per class, and the
 * static UserSession persist across tests, so reset restores the login reply, the review answer
 * and a logged-out user before each test.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static cn.garbevel.kxkapp.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.widget.dialog.WeChatLoginDialog;
import cn.garbevel.kxkapp.wxapi.WXEntryActivity;
import cn.lanvabex.lib.collect.CollectConfig;
import server.LocalServer;

/**
 * WeChat login. WeChat is not here: the test plays its part, answering the auth request by starting
 * WXEntryActivity with the intent the SDK delivers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class WeChatLoginTest {
    /**
     * Login endpoint; reset answers it from kxk_user_login.json, the reply that makes the tests
     * expect token tok-1 and mid 10001.
     */
    private static final String LOGIN = "/kxk/user/login";
    /**
     * Profile endpoint the app calls once it holds a token; the first test checks that this
     * request carries the new token in its token header.
     */
    private static final String USER = "/kxk/user/mid";

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    /**
     * Tests may replace these answers or log a user in, and the server and UserSession outlive a
     * single test, so each test starts logged out with the default login reply.
     */
    @Before public void reset() throws Exception {
        server.answer(LOGIN, Screens.data("kxk_user_login.json"));
        Screens.answerReview(true);
        UserSession.setCurrentUser(null);
    }

    /** WeChat's side: the SDK's message channel carrying the reply (or request) to WXEntryActivity. */
    static WXEntryActivity fromWeChat(Bundle message) {
        Application app = RuntimeEnvironment.getApplication();
        // Added to the Bundle before sending, so WXEntryActivity receives it alongside the
        // serialized request or response.
        message.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = message;
        // The send starts an activity in the target package; Robolectric records it instead of
        // launching it, and the next two lines read that recording.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs the create, start and resume steps, so WXEntryActivity handles the message
        // before this returns, and callers can check isFinishing straight away.
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /**
     * An errCode of ERR_OK with an empty or null code still counts as a failed authorization in
     * the cancel test, so both errCode and code matter.
     */
    static WXEntryActivity reply(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle message = new Bundle();
        resp.toBundle(message);
        return fromWeChat(message);
    }

    @Test public void withdrawLoginNeedsAgreementThenTheCodeLogsInAndTheUserShows() throws Exception {
        Screens.answerReview(false);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package named com.tencent.mm with the shadow package manager, so the app
        // finds WeChat installed and opens its login dialog.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        MainActivity main = Screens.startMain();
        tap(main.findViewById(R.id.ll_withdraw));
        // tvMid sits in the withdraw tab's content, so the root view is kept for reading that
        // tab's views again after login.
        View withdraw = main.findViewById(R.id.tvMid).getRootView();
        assertEquals(main.getString(R.string.login), text(withdraw, R.id.tvMid));

        tap(withdraw.findViewById(R.id.withdrawAtOnce));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WeChatLoginDialog);
        CheckBox agree = dialog.findViewById(R.id.cb_agree);
        // Unchecked first: the login tap must show the agreement toast and start no activity,
        // which peekNextStartedActivity confirms without using up the queue.
        agree.setChecked(false);
        tap(dialog.findViewById(R.id.btn_login));
        assertEquals(main.getString(R.string.agree_first_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        agree.setChecked(true);
        tap(dialog.findViewById(R.id.btn_login));
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The scope extra shows the app asked for snsapi_userinfo, the scope it needs to log in
        // with user info.
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        reply(BaseResp.ErrCode.ERR_OK, "wx-code");
        await(() -> UserSession.getCurrentUser() != null);
        // Uses the most recent login request, because earlier tests in the class have already sent
        // some to the same server.
        assertEquals("wx-code", server.requests(LOGIN).get(server.requests(LOGIN).size() - 1).params.get("code"));
        assertEquals("tok-1", UserSession.getToken());
        assertEquals(10001L, UserSession.getMid());
        LocalServer.Received userAsked = server.requests(USER).get(server.requests(USER).size() - 1);
        assertEquals("tok-1", userAsked.headers.get("token"));
        assertFalse(dialog.isShowing());
        // The ID label updates only after the profile request returns, so the test waits here
        // rather than checking right after the session is set.
        await(() -> "ID:10001".equals(text(withdraw, R.id.tvMid)));
    }

    @Test public void loginShowsTheUserOnMine() {
        MainActivity main = Screens.startMain();
        // No dialog is involved here; the test delivers the WeChat reply directly once the sign-in
        // tab is shown.
        tap(main.findViewById(R.id.ll_signin));
        reply(BaseResp.ErrCode.ERR_OK, "wx-code");
        View mine = main.findViewById(R.id.tv_nick).getRootView();
        await(() -> "用户10001".equals(text(mine, R.id.tv_nick)));
        assertEquals("ID:10001", text(mine, R.id.tv_mid));
        // The collect library's mid ends up as the string 10001, matching the session's mid
        // 10001L.
        assertEquals("10001", CollectConfig.mid);
    }

    @Test public void failedReplyToastsItsMsgAndKeepsLoggedOut() {
        // A reply with ret 0 is a refused login; its msg becomes the toast text.
        server.answer(LOGIN, "{\"ret\":0,\"msg\":\"code invalid\"}");
        reply(BaseResp.ErrCode.ERR_OK, "bad-code");
        // startsWith allows extra text after the msg, and String.valueOf keeps the check from
        // throwing while no toast has been shown yet.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("code invalid"));
        assertFalse(UserSession.isLoggedIn());
    }

    @Test public void cancelledOrDeniedAuthOrNoCodeToastsAndSendsNothing() {
        int sent = server.requests(LOGIN).size();
        // An ERR_OK reply with an empty code is handled as a failure: the activity finishes at
        // once and only a toast is shown.
        assertTrue(reply(BaseResp.ErrCode.ERR_OK, "").isFinishing());
        assertEquals("获取微信授权失败，请重试", ShadowToast.getTextOfLatestToast());
        reply(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertEquals("您已取消授权", ShadowToast.getTextOfLatestToast());
        reply(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        assertEquals("签名错误!", ShadowToast.getTextOfLatestToast());
        // None of the three failed replies may send a login request, so the login request count
        // stays where it was at the start.
        assertEquals(sent, server.requests(LOGIN).size());
    }

    @Test public void messageOpenedFromWeChatLaunchesMain() {
        // A request coming from WeChat rather than a response: the activity should pass messageExt
        // on to MainActivity.
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        req.message.messageExt = "ext-1";
        Bundle message = new Bundle();
        req.toBundle(message);
        fromWeChat(message);
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("ext-1", main.getStringExtra("message_ext"));
    }
}
