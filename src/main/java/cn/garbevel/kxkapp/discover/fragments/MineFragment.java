/*
 * Shows the signed-in user's avatar, nickname and ID, or placeholder values when logged out, and
 * handles taps on its rows: logout, account cancellation behind a confirmation dialog, an about
 * screen, an info dialog and two web pages. The user panel is reloaded from UserSession on resume,
 * when the fragment is shown again, on the logout event, and on login-state changes while logged
 * in. logout sends a request, then clears the local session at once without waiting for the reply,
 * and posts events for the unread count and a main-screen jump.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.discover.bean.UserDataBean;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.AboutActivity;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.me.request.StringFetchRequest;
import cn.garbevel.kxkapp.signin.CommonWebViewActivity;
import cn.talmevo.common.base.BaseFragment;
import cn.talmevo.common.bean.TrackLoginInfo;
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

import com.jeremyliao.liveeventbus.LiveEventBus;

public class MineFragment extends BaseFragment {

    View viewStatus;

    CircleImageView ivUserHeader;
    TextView tvNick;
    TextView tvMid;
    TextView tvService;

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * The argument Bundle is empty, and no arguments are read in this class.
     */
    public static Fragment newInstance() {
        Fragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData() {

        SystemBarUtils.setStatusBarTransparent(getActivity(), true);
        SystemBarUtils.setStatusHeight(requireContext(), viewStatus);

        // Both observers are bound to this fragment's lifecycle; the refresh event ignores its
        // String value and calls onLoginStateChanged with null.
        LiveEventBus.get("logout_go_logout", Boolean.class).observe(this, s -> updateUserInfo());
        LiveEventBus.get("REFRESH_USER_STATES_ENABLE_KEY", String.class).observe(this, params -> {
            onLoginStateChanged((TrackLoginInfo) null);
        });
    }

    public void showLogoutDialog() {
        final CommonDialog dialog = new CommonDialog(requireContext(), "账号注销", "" +
                "1.注销成功后，会清除你在开心看视频产生的所有用户数据，一旦注销不可恢复。\n" +
                "2.提交成功后，注销周期为15天，15天以后会自动清理用户数据。\n" +
                "3.如需找回账号，在15天内重新登录即可。");
        dialog.setCancelText("取消");
        // Confirming dismisses the dialog first, then runs the same logout as the plain logout
        // row.
        dialog.setConfirmButton("注销", view -> {
            dialog.dismiss();
            logout(true);
        });
        if (isAdded()) {
            dialog.show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateUserInfo();
        }
    }

    /**
     * Every case except the two web-page rows is guarded by Util.isFastDoubleClick on top of the
     * binder's debouncing; an id not listed does nothing.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_logout:
                if (Util.isFastDoubleClick()) return;
                logout(true);
                break;
            case R.id.ll_about:
                if (Util.isFastDoubleClick()) return;
                AboutActivity.start(requireContext());
                break;
            case R.id.ll_company:
                if (Util.isFastDoubleClick()) return;

                final CommonDialog dialog = new CommonDialog(requireContext(), "提示", "示例网络科技有限公司\n" +
                        "地址：示例市示例区示例路1号\n" +
                        "邮箱：contact@company.example");
                dialog.setSingleButtonMode(true);
                dialog.setCancelButton(getString(R.string.sure), view1 -> dialog.dismiss());

                if (isAdded()) {
                    dialog.show();
                }
                break;

            case R.id.ll_account_logout:
                if (Util.isFastDoubleClick()) return;
                showLogoutDialog();
                break;

            case R.id.ll_privacy_terms:
                CommonWebViewActivity.start(requireContext(), "隐私保护", "https://protocol.example/app/privacy.html");
                break;
            case R.id.ll_contract:
                CommonWebViewActivity.start(requireContext(), "用户协议", "https://protocol.example/app/user.html");
                break;
        }
    }

    /**
     * In the logged-in branch, any exception, such as a null user or an unbound view, is logged
     * and may leave the views partly set; the logged-out branch checks each view for null instead.
     */
    private void updateUserInfo() {
        if (UserSession.isLoggedIn()) {
            UserDataBean.DataBean dataBean = UserSession.getCurrentUser();
            try {
                GlideUtils.loadCircleImage(ivUserHeader, dataBean.getAvatar_url());
                tvNick.setText(TextUtils.isEmpty(dataBean.getNick()) ? "" : dataBean.getNick());
                // For a mid of 42 the text becomes "ID:42"; %d needs an integer value, and if
                // format throws, the catch below logs it.
                tvMid.setText(String.format("ID:%d", dataBean.getMid()));
            } catch (Exception e) {
                xLog.e(MineFragment.class.getSimpleName(), "updateUserInfo error:" + e.toString());
            }
        } else {
            if (ivUserHeader != null) {
                ivUserHeader.setImageResource(R.drawable.user_default_header);
            }
            if (tvNick != null) {
                tvNick.setText(R.string.name_default);
            }
            if (tvMid != null) {
                tvMid.setText("请先登录");
            }
        }
    }

    private void logout(boolean byUser) {
        new StringFetchRequest(new NetCallback() {
            @Override
            public void onFailure(HttpTask task, ErrorMessage error) {
                xLog.v(MineFragment.class.getSimpleName(), "" + error);
            }

            @Override
            public void onSuccess(Object result) {
                xLog.v(MineFragment.class.getSimpleName(), "" + result);
            }
        }).runPost();

        // Local state is cleared right after the request is sent, so the user is logged out here
        // even if the request fails.
        UserSession.clearUserInfo();
        CollectManager.clearUser();
        LiveEventBus.get("update_unread_msg_num").post(0L);

        // The jump to index 0 and child index 1 is posted after the session is cleared and the
        // unread count reset.
        AutoJump autoJump = new AutoJump();
        autoJump.setIndex(0);
        autoJump.setChildIndex(1);
        LiveEventBus.get("update_main_bottom_jump").post(autoJump);

    }

    @Override
    public boolean enableAutoTrack() {
        return false;
    }

    @Override
    public boolean onLoginStateChanged(TrackLoginInfo data) {
        // Reloads only while logged in; the data argument is not read and the result is always
        // true.
        if (UserSession.isLoggedIn()) {
            updateUserInfo();
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the panel, so changes made on other screens appear on return.
        updateUserInfo();
    }
}
