/*
 * Builds the request for uploading collected events to ApiUrls.ApiPaths.authCallbackUrl. Top-level
 * parameters carry a timestamp, two fixed codes, the device id, app version, mid, session id and
 * the event list "e"; "ext" nests brand, model, network, OS, channel, resolution and identifier
 * details. Device identifiers are sent only when the key-value flag "user_agree_key" is true,
 * otherwise as empty strings. Any exception while adding parameters is caught and printed, so the
 * task is still created with whatever was added before the failure.
 */
package cn.lanvabex.lib.collect.task;

import android.os.Build;

import cn.talmevo.library.net.NetLibary;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.type.JSONHttpTask;
import cn.talmevo.library.net.utils.NetworkUtil;
import cn.talmevo.library.net.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectConfig;
import cn.lanvabex.lib.collect.config.ApiUrls;
import cn.lanvabex.lib.collect.model.BaseModel;
import cn.lanvabex.lib.collect.model.BaseResponseModel;

import lib.base.data.kv.KvHelper;

import java.util.HashMap;
import java.util.List;

/**
 * 上传埋点数据
 */
public class CollectUploadTask extends JSONHttpTask<BaseResponseModel> {

    public CollectUploadTask(List<? extends BaseModel> data, NetCallback<BaseResponseModel> callback) {
        // This is the first read of ApiUrls.ApiPaths if nothing read it earlier, which fixes the
        // URL for the rest of the process.
        super(ApiUrls.ApiPaths.authCallbackUrl, callback);

        try {
            xLog.d("jdoe", "  -----HttpPostCollectTask----- ");
            // Time in milliseconds at construction, not at the moment the request is sent.
            addParams("t", System.currentTimeMillis());
            addParams("pj", "26");
            addParams("pf", "4");
            if (KvHelper.getBoolean("user_agree_key")) {
                addParams("uid", Util.getDevicesId());
            } else {
                addParams("uid", "");
            }
            addParams("v", Util.getAppVersionName());
            // Empty when no user is set, as CollectManager.setMid and clearUser store "" for that
            // case.
            addParams("mid", CollectConfig.mid);
            addParams("session_id", Util.getSessionId());
            addParams("e", data);

            HashMap<String, Object> secondaryParams = new HashMap<>();
            //生产品牌
            secondaryParams.put("brand", Build.BRAND);
            //生产型号
            secondaryParams.put("device", Util.getDevicesModel().toLowerCase());
            //网络
            secondaryParams.put("net", NetworkUtil.getNetworkType());
            secondaryParams.put("os", "Android " + Build.VERSION.RELEASE);
            secondaryParams.put("channel", NetLibary.getChannel());
            secondaryParams.put("resolution", Util.getScreenSize());
            secondaryParams.put("oa_id", NetLibary.getOaid());


            if (KvHelper.getBoolean("user_agree_key")) {
                //唯一ID
                secondaryParams.put("imei", Util.getIMEI(NetLibary.getInstance().getContext()));
                secondaryParams.put("android_id", Util.getAndroidId(NetLibary.getInstance().getContext()));
            } else {
                //唯一ID
                secondaryParams.put("imei", "");
                secondaryParams.put("android_id", "");
            }

            // The details are sent as one nested map under "ext" rather than as separate top-level
            // fields.
            addParams("ext", secondaryParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
