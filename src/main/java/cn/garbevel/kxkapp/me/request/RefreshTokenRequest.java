/*
 * Builds the token refresh request: it sends the token currently stored by UserSession and parses
 * the reply as RefreshTokenBean.
 */
package cn.garbevel.kxkapp.me.request;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.bean.RefreshTokenBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

/**
 * 描述：token刷新请求
 */
public class RefreshTokenRequest extends JSONHttpTask<RefreshTokenBean> {
    public RefreshTokenRequest(NetCallback<RefreshTokenBean> callback) {
        super(ApiUrls.Endpoints.refreshToken, callback);
        // The token is read once, when the request is constructed. After clearUserInfo it is the
        // empty string.
        addParams("token", UserSession.getToken());
    }
}
