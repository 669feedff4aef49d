/*
 * Settings screen that shows the signed-in user's avatar, id and nickname and handles taps on its
 * rows by view id. The rows cover about, account closing, feedback, contact, log-out, two policy
 * pages and an update check. Log-out has three entry points: the log-out row, result code 100 from
 * LogOffActivity started with request 1000, and a "logout_go_logout" event observed while this
 * activity lives. Each entry point runs logOut, which sends the request, clears the session, posts
 * reset events and finishes. SettingsActivity_ViewBinding fills the view fields and forwards
 * clicks.
 */
package cn.garbevel.kxkapp.me;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.main.MainDataManager;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.bean.AppUpdateBean;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.me.request.StringFetchRequest;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.talmevo.common.base.BaseActivity;
import cn.talmevo.common.base.ResultCallback;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.common.utils.GlideUtils;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.common.utils.Util;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.CircleImageView;
import cn.lanvabex.widget.dialog.CommonDialog;
import cn.lanvabex.widget.navigation.NavigationBar;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import com.jeremyliao.liveeventbus.LiveEventBus;
import cn.garbevel.kxkapp.R;

/**
 * @describe 设置界面
 */
public class SettingsActivity extends BaseActivity {


    NavigationBar mNavigationBar;
    RelativeLayout feedbackRel;
    RelativeLayout contaceRel;
    TextView tvLoginOut;
    TextView tvMid;

    TextView tvNick;
    CircleImageView ivHead;
    RelativeLayout loginOut2;

    @Override
    protected int getLayoutId() {
        return 2131427361;
    }

    /**
     * Shows a progress dialog and runs the shared update check; both callbacks dismiss the dialog
     * before anything else.
     */
    private void checkUpdate() {
        ToastProgressDialog.show(this, "正在获取最新版本", true);
        MainDataManager.checkAppUpdate(this, new ResultCallback<AppUpdateBean>() {
            @Override
            public void onSuccess(AppUpdateBean appConfigBean) {
                ToastProgressDialog.dismiss();
                if (appConfigBean.isSuccess()) {
                    // Only a successful response whose data has an empty URL shows the up-to-date
                    // toast; a non-empty URL, null data or an unsuccessful response shows nothing
                    // in this method.
                    if (appConfigBean.getData() != null && TextUtils.isEmpty(appConfigBean.getData().getUrl())) {
                        CommonToast.show("当前已是最新版");
                    }
                }
            }

            @Override
            public void onError(String errMsg) {
                ToastProgressDialog.dismiss();
                CommonToast.show("检测失败，请稍后重试");
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The Boolean payload is passed to logOut as goLogout; with this activity as owner, the
        // subscription lasts only as long as the activity.
        LiveEventBus.get("logout_go_logout", Boolean.class).observe(this, this::logOut);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SystemBarUtils.setStatusBarColor(this, 2131034516, false);
        mNavigationBar.setBackClickListener(v -> onBackClick());
        mNavigationBar.setBarColor(R.color.white);
        // The log-out and feedback rows appear only while a session is signed in.
        if (UserSession.isLoggedIn()) {
            tvLoginOut.setVisibility(View.VISIBLE);
            feedbackRel.setVisibility(View.VISIBLE);
        } else {
            tvLoginOut.setVisibility(View.GONE);
            feedbackRel.setVisibility(View.GONE);
        }

        if (UserSession.isLoggedIn()) {
            // Filled only when signed in; if any of these calls throws, the exception is printed
            // and the fields after it stay unset.
            UserDataBean.DataBean user = UserSession.getCurrentUser();
            try {
                GlideUtils.loadCircleImage(ivHead, user.getAvatar_url());
                tvMid.setText(String.valueOf(UserSession.getMid()));
                tvNick.setText(user.getNick());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        xLog.d("kxk_dev","  requestCode "+requestCode +"  resultCode "+resultCode);
        // 1000 matches the request used to start LogOffActivity, and 100 is the result it sets
        // before finishing; leaving that screen by back gives another result code, and the user
        // stays signed in.
        if(requestCode==1000&&resultCode==100){
            logOut(true);
        }
    }

    public void onViewClick(View view) {

        switch (view.getId()) {
            case 2131231988:
                AboutActivity.start(SettingsActivity.this);
                break;
            case 2131231994:
                Intent intent = new Intent(this, LogOffActivity.class);
                startActivityForResult(intent,1000);
                break;
            case 2131231991:
                // The feedback page gets nickname, avatar URL and user id as query parameters,
                // with the first two URL-encoded; if reading the user throws, for example with no
                // current user, the page opens without parameters.
                try {
                    String mid = String.valueOf(UserSession.getMid());
                    CommonWebViewActivity.startWithParams(SettingsActivity.this, "意见反馈", "https://support.qq.com/products/PRODUCT_ID",
                            "nickname=" + Uri.encode(UserSession.getCurrentUser().getNick()) + "&avatar=" + Uri.encode(UserSession.getCurrentUser().getAvatar_url()) + "&openid=" + mid);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonWebViewActivity.start(SettingsActivity.this, "意见反馈", "https://support.qq.com/products/PRODUCT_ID");
                }
                break;
            case 2131231990:
                // Rapid repeat taps return early, so the contact dialog is not opened twice.
                if (Util.isFastDoubleClick()) {
                    return;
                }
                final CommonDialog commonDialog = new CommonDialog(SettingsActivity.this, "提示", "示例科技有限公司"
                        + "\n" + "地址：示例市示例区示例路1号"
                        + "\n" + "邮箱：contact@company.example");
                // Single-button mode: the confirm button only dismisses the dialog.
                commonDialog.setSingleButtonMode(true);
                commonDialog.setConfirmButton(getString(2131689702), v -> commonDialog.dismiss());
                commonDialog.show();
                break;
            case 2131231993:
                // Logs out directly, without passing through LogOffActivity.
                logOut(true);
                break;
            case 2131231998:
                CommonWebViewActivity.start(SettingsActivity.this, "用户协议", "https://docs.example/protocol/user.html");
                break;
            case 2131231999:
                CommonWebViewActivity.start(SettingsActivity.this, "隐私保护", "https://docs.example/protocol/privacy.html");
                break;
            case 2131231989:
                checkUpdate();
                break;
            default:
                break;

        }
    }

    @Override
    protected String getPageName() {
        return "setupPage";
    }

    private void onBackClick() {
        onBackPressed();
    }


    /**
     * Sends the log-out post with callbacks that only log the outcome. It then clears UserSession,
     * reports collected data, posts an unread count of 0 and a jump to index 0, child 1, and
     * finishes; none of these steps depend on the request's result.
     */
    private void logOut(boolean goLogout) {
        //本地退出，以及退出登录接口调用不管成功失败
        new StringFetchRequest(new NetCallback() {
            @Override
            public void onSuccess(Object result) {
                xLog.v("SettingsActivity", "" + result);
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage errMsg) {
                xLog.v("SettingsActivity", "" + errMsg);
            }
        }).runPost();

        UserSession.clearUserInfo();
        CollectManager.reportCollectDataIfNeeded();
        LiveEventBus.get("update_unread_msg_num").post(0L);

        AutoJump autoJump = new AutoJump();
        autoJump.setIndex(0);
        autoJump.setChildIndex(1);
        LiveEventBus.get("update_main_bottom_jump").post(autoJump);
        finish();
    }
}
