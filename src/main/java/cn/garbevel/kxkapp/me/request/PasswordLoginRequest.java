/*
 * Builds the account-and-password login call. Its response is parsed as WxLoginBean, the same type
 * the WeChat code login returns and UserSession.saveUserInfo consumes. Page and position of origin
 * travel as log extension fields, not as ordinary params.
 */
package cn.garbevel.kxkapp.me.request;

import android.text.TextUtils;

import cn.garbevel.kxkapp.api.ApiUrls;
import cn.garbevel.kxkapp.me.bean.WxLoginBean;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：密码登录请求
 */
public class PasswordLoginRequest extends JSONHttpTask<WxLoginBean> {

    /**
     * 密码登录
     *
     * @param name         账号
     * @param password     密码
     * @param fromPage     页面来源
     * @param fromPosition 位置来源
     * @param callback     callback
     */
    public PasswordLoginRequest(String name,
                                String password,
                                String fromPage,
                                String fromPosition,
                                NetCallback callback) {
        super(ApiUrls.Endpoints.accountLogin, callback);

        addParams("name", name);
        addParams("pwd", password);

        // The extension map is attached when either value is non-empty, and both keys are always
        // put. For example, fromPage "home" with fromPosition null leaves the map holding null for
        // from_position.
        if (!TextUtils.isEmpty(fromPage) || !TextUtils.isEmpty(fromPosition)) {
            //扩展字段
            Map<String, String> extFields = new HashMap();
            extFields.put("from_page", fromPage);
            extFields.put("from_position", fromPosition);
            addLogExtParams(extFields);
        }
    }
}
