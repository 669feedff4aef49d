/*
 * Receives WeChat Open SDK callbacks and turns a successful authorization into an app login.
 * onCreate and onNewIntent hand the incoming intent to the SDK, which calls back onReq for
 * messages opened from WeChat and onResp for authorization results. On success the returned code
 * is posted to the server together with the page and position stored beforehand through
 * setPendingAuthExtras, and a successful reply saves the user session and broadcasts a refresh
 * event. Each error path dismisses the shared progress dialog and shows a toast.
 */
package cn.garbevel.kxkapp.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.Nullable;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.me.bean.WxLoginBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.me.request.WxCodeLoginRequest;
import cn.talmevo.common.base.BaseActivity;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.library.net.utils.Util;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity  implements IWXAPIEventHandler {


    private IWXAPI wxApi;
    /**
     * Set by the caller before authorization starts and read on the next successful response;
     * being static, it outlives this activity instance and stays until replaced by another call.
     */
    private static Pair<String,String> pendingAuthExtras;

    @Override
    protected int getLayoutId() {
        // Zero makes BaseActivity skip setContentView and ButterKnife binding, so this activity
        // shows no layout of its own.
        return 0;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState)
    {

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        try {
            Intent intent = getIntent();
            // An exception from handling the intent is only logged; no callback runs, so the
            // activity is not finished here.
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            xLog.e("xng_wx", e.toString());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest delivery before the SDK dispatches it
        // again to onReq or onResp.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     *
     * @param req 第三方应用收到的微信请求实体
     */
    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            // The message's ext info is passed on to MainActivity before this activity closes;
            // other request types leave it open.
            MainActivity.launch(this, ((ShowMessageFromWX.Req) req).message.messageExt, true);
            finish();
        }

    }

    /**
     * 发送到微信请求的响应结果
     *
     * @param resp 微信响应的实体
     */
    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                xLog.v("xng_wx", "onResp 微信授权成功 errorcode:" + resp.errCode + " str:" + resp.errStr);
                //用户同意
                String code = ((SendAuth.Resp) resp).code;
                //获取微信登录凭证
                if (TextUtils.isEmpty(code)) {
                    ToastProgressDialog.dismiss();
                    CommonToast.show("获取微信授权失败，请重试");
                    xLog.v("xng_wx", "微信code返回为空");
                    break;
                }
                String fromPage=null;
                String fromPosition=null;
                // With no pending extras both values stay null and are sent as null.
                if (pendingAuthExtras!=null){
                    fromPage=pendingAuthExtras.first;
                    fromPosition = pendingAuthExtras.second;
                }
                // These callbacks call only static helpers, so they do not depend on this
                // activity, which finish() closes right after onResp returns.
                new WxCodeLoginRequest(code,fromPage,fromPosition,new NetCallback<WxLoginBean>() {
                    @Override
                    public void onSuccess(WxLoginBean object) {
                        xLog.v("xng_wx", object.toString());
                        handleLoginResult(object);
                        CollectManager.reportCollectDataIfNeeded();
                    }

                    @Override
                    public void onFailure(HttpTask task, ErrorMessage error) {
                        xLog.v("xng_wx", error.toString());
                        CommonToast.show("登录失败，请重试");
                        ToastProgressDialog.dismiss();
                    }
                }).runPost();



                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastProgressDialog.dismiss();
                CommonToast.show("您已取消授权");
                xLog.e("xng_wx", "onResp 您已取消授权 errorcode:" + resp.errCode + " str:" + resp.errStr);
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                ToastProgressDialog.dismiss();
                CommonToast.show("微信授权失败，请稍后重试");
                xLog.e("xng_wx", "onResp 微信授权失败 errorcode:" + resp.errCode + " str:" + resp.errStr);
                break;
            default:
                ToastProgressDialog.dismiss();
                // An empty error string falls back to a fixed signature-error message.
                CommonToast.show(TextUtils.isEmpty(resp.errStr) ? "签名错误!" : resp.errStr);
                xLog.e("xng_wx", "onResp COMMAND_SENDAUTH errorcode:" + resp.errCode + " str:" + resp.errStr);
                break;
        }
        // Runs for every result code, including success, right after the login request has been
        // started.
        finish();
    }


    public static void setPendingAuthExtras(Pair<String,String> extras){
        pendingAuthExtras=extras;
    }

    private void handleLoginResult(WxLoginBean result) {
        // Both a success flag and non-null data are required; the data is saved as the session and
        // its mid goes to CollectManager before the refresh event is posted.
        if (result.isSuccess() && null != result.getData()) {

            UserSession.saveUserInfo(result.getData());
            CollectManager.setMid(result.getData().getMid());
            // 发送登录事件广播
            LiveEventBus.get("refreshUserStates").post("wx");

        } else {
            xLog.v("xng_wx", result.toString());
            // On failure the server message is shown with the device id appended after Rsn:.
            CommonToast.show(result.getMsg() + "Rsn:" + Util.getDevicesId());
        }
        // Reached on both branches, so the progress dialog closes whatever the login result.
        ToastProgressDialog.dismiss();
    }

}
