/*
 * Keeps the logged-in user's credentials in two places at once. Token and x-token id are pushed
 * into NetLibary for outgoing requests and also written to KvHelper under fixed keys, so they
 * outlast the process. The profile object lives only in a static field. The getters read back from
 * KvHelper, not from NetLibary, so login state is whatever was last persisted. Logout blanks both
 * copies of token and x-token id and drops the profile, but leaves the stored mid and r_mid in
 * place.
 */
package cn.garbevel.kxkapp.me.profile;

import android.text.TextUtils;

import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.me.bean.WxLoginBean;
import cn.talmevo.library.net.NetLibary;

import lib.base.data.kv.KvHelper;

public class UserSession {

    private static final String KEY_USER_MID = "userinfo_mid_l";
    private static final String KEY_USER_TOKEN = "userinfo_token";
    private static final String KEY_USER_X_TOKEN_ID = "userinfo_x_token_id";
    private static final String KEY_USER_R_MID = "userinfo_r_mid";

    /**
     * 保存当前用户的基本信息
     */
    public static void saveUserInfo(WxLoginBean.UserInfo userInfo) {
        // A null userInfo is ignored, so nothing is changed or cleared.
        if (userInfo != null) {
            NetLibary.setUserToken(userInfo.getToken());
            NetLibary.setX_token_id(userInfo.getX_token_id());

            KvHelper.put(KEY_USER_TOKEN, userInfo.getToken());
            // mid and r_mid are wrapped with Long.valueOf, which matches the getLong read in
            // getMid.
            KvHelper.put(KEY_USER_MID, Long.valueOf(userInfo.getMid()));
            KvHelper.put(KEY_USER_X_TOKEN_ID, userInfo.getX_token_id());
            KvHelper.put(KEY_USER_R_MID, Long.valueOf(userInfo.getR_mid()));
        }
    }

    /**
     * 保存用户 token
     */
    public static void saveToken(String token) {
        KvHelper.put(KEY_USER_TOKEN, token);
        NetLibary.setUserToken(token);
    }

    /**
     * 保存用户 X-TOKEN-ID
     */
    public static void saveXTokenId(String xTokenId) {
        KvHelper.put(KEY_USER_X_TOKEN_ID, xTokenId);
        NetLibary.setX_token_id(xTokenId);
    }

    /**
     * 用户 mid
     */
    public static long getMid() {
        return KvHelper.getLong(KEY_USER_MID);
    }

    /**
     * 用户身份认证 TOKEN
     */
    public static String getToken() {
        return KvHelper.getString(KEY_USER_TOKEN);
    }

    /**
     * 用户 X-TOKEN-ID
     */
    public static String getXTokenId() {
        return KvHelper.getString(KEY_USER_X_TOKEN_ID);
    }

    /**
     * 是否已经登录
     *
     * @return 是否
     */
    public static boolean isLoggedIn() {
        // Logged in means a non-empty stored token. clearUserInfo writes "" rather than removing
        // the key, and this check treats "" as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Held in memory only: it is null after process start until setCurrentUser runs, and
     * clearUserInfo resets it to null.
     */
    private static UserDataBean.DataBean currentUser = null;

    /**
     * 获取当前保存的用户基本信息
     *
     * @return UserInfo
     */
    public static UserDataBean.DataBean getCurrentUser() {
        return currentUser;
    }

    /**
     * 退出登录后清除缓存的用户信息
     */
    public static void clearUserInfo() {
        NetLibary.setUserToken("");
        NetLibary.setX_token_id("");

        KvHelper.put(KEY_USER_TOKEN, "");
        KvHelper.put(KEY_USER_X_TOKEN_ID, "");
        currentUser = null;
    }

    /**
     * 设置当前登录的用户基本信息
     *
     * @param userDataBean UserInfo
     */
    public static void setCurrentUser(UserDataBean.DataBean userDataBean) {
        currentUser = userDataBean;
    }

}
