/*
 * Account closing screen with two options: one just finishes, the other logs out. Logging out
 * sends a post request whose callbacks do nothing, clears the local session and reports collected
 * data. It then posts an unread count of zero and a jump to index 0, child 1, sets result code 100
 * and finishes. SettingsActivity starts this screen with request code 1000 and logs out itself
 * when that result comes back.
 */
package cn.garbevel.kxkapp.me;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.me.request.StringFetchRequest;
import cn.talmevo.common.base.BaseActivity;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.talmevo.library.net.HttpTask;
import cn.talmevo.library.net.bean.ErrorMessage;
import cn.talmevo.library.net.callbacks.NetCallback;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.navigation.NavigationBar;

import com.jeremyliao.liveeventbus.LiveEventBus;
import cn.garbevel.kxkapp.R;

public class LogOffActivity extends BaseActivity {


    NavigationBar mNavigationBar;
    TextView tvContinue;
    TextView tvLoginOff;

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return 2131427358;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SystemBarUtils.setStatusBarColor(this, 2131034516, true);
        mNavigationBar.setBackClickListener(v -> onBackClick());
        mNavigationBar.setBarColor(R.color.white);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onViewClick(View view) {

        // These ids match the two views wired in LogOffActivity_ViewBinding; any other id does
        // nothing.
        switch (view.getId()) {
            case 2131232147:
                finish();
                break;
            case 2131232173:
                logOff(true);
                break;

        }
    }

    private void onBackClick() {
        onBackPressed();
    }


    /**
     * Both callbacks are empty, so the outcome of the request has no effect on the local steps
     * that follow.
     */
    private void logOff(boolean goLogout) {
        //本地退出，以及退出登录接口调用不管成功失败
        new StringFetchRequest(new NetCallback() {
            @Override
            public void onSuccess(Object result) {
            }

            @Override
            public void onFailure(HttpTask task, ErrorMessage errMsg) {
            }
        }).runPost();

        UserSession.clearUserInfo();
        CollectManager.reportCollectDataIfNeeded();
        LiveEventBus.get("update_unread_msg_num").post(0L);

        AutoJump autoJump = new AutoJump();
        autoJump.setIndex(0);
        autoJump.setChildIndex(1);
        // Listeners of "update_main_bottom_jump" receive index 0 with child index 1.
        LiveEventBus.get("update_main_bottom_jump").post(autoJump);
        // Result code 100, together with request code 1000, is what
        // SettingsActivity.onActivityResult checks before running its own log-out.
        setResult(100);
        finish();
    }
}
