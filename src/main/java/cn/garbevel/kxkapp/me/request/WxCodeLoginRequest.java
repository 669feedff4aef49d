/*
 * Exchanges a WeChat authorization code for the login result at the user login endpoint, parsed as
 * WxLoginBean like the password login. Origin page and position are added as log extension fields
 * only when at least one of them is non-empty.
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
 * 描述：微信授权登录请求
 */
public class WxCodeLoginRequest extends JSONHttpTask<WxLoginBean> {

    /**
     * 微信授权码登录
     *
     * @param code         微信授权码
     * @param fromPage     页面来源
     * @param fromPosition 位置来源
     * @param callback     callback
     */
    public WxCodeLoginRequest(String code,
                              String fromPage,
                              String fromPosition,
                              NetCallback callback) {
        super(ApiUrls.Endpoints.userLogin, callback);

        addParams("code", code);

        // Same rule as the password login: one non-empty value is enough, and both keys are still
        // written even if the other is null.
        if (!TextUtils.isEmpty(fromPage) || !TextUtils.isEmpty(fromPosition)) {
            //扩展字段
            Map<String, String> extFields = new HashMap();
            extFields.put("from_page", fromPage);
            extFields.put("from_position", fromPosition);
            addLogExtParams(extFields);
        }

    }
}
