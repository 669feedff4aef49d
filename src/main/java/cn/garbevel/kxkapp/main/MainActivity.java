/*
 * Runs the main screen. On start it shows the stored balances, builds the tabs from the channel
 * config through MainPresenter, and listens on the event bus for tab jumps, balance refreshes and
 * the task badge. The bottom buttons and balance areas all lead to selectTab, which ignores
 * indexes the current tab set lacks. The chest button opens ChestTaskDialog, whose action plays a
 * reward video. The trans id from the verify is kept in chestTransId, and on close
 * DiscoverTaskManager claims the gold with it. A first start also asks for the user agreement.
 */
package cn.garbevel.kxkapp.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jeremyliao.liveeventbus.LiveEventBus;

import app.ad.listener.AdRewardListener;
import app.ad.mediation.AdManager;
import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.XngApplication;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.ChannelAbBean;
import cn.garbevel.kxkapp.discover.bean.FinishTaskBean;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.me.profile.UserSession;
import cn.garbevel.kxkapp.signin.ChannelAbManager;
import cn.garbevel.kxkapp.widget.BarrageView;
import cn.garbevel.kxkapp.widget.dialog.ChestTaskDialog;
import cn.garbevel.kxkapp.widget.dialog.GoldRewardDialog;
import cn.garbevel.kxkapp.widget.dialog.UserAgreementDialog;
import cn.talmevo.common.base.BaseFragmentActivity;
import cn.talmevo.common.toast.CommonToast;
import lib.base.data.kv.KvHelper;

/**
 * The main screen: balances on top, the tab's page in the middle, the bottom buttons with the chosen
 * one underlined.
 */
public class MainActivity extends BaseFragmentActivity {
    View mStateView;
    TextView mFindBtn;
    TextView mTaskBtn;
    TextView mSignInBtn;
    TextView mWithdrawBtn;
    TextView mTvTaskPopRed;
    TextView mTvWithRed;
    View viewTaskRed;
    View viewWithRed;
    View homeLine;
    View taskLine;
    View signInLine;
    View withdrawLine;
    TextView tvTips;
    CheckBox mCheckBarrage;
    ImageView mIvBox;
    TextView mTvTime;
    ImageView ivTopRed;
    ImageView ivTopGold;
    TextView tvRedWith;
    TextView tvRedTips;
    TextView tvGoldTips;
    TextView tvGoldWith;
    RelativeLayout relWithdraw;
    RelativeLayout relGold;
    BarrageView mBarrView;
    ConstraintLayout relTop;
    TextView tvGoldNum;
    TextView tvRedNum;
    FrameLayout bannerLayout;
    ConstraintLayout newConl;
    View newStatView;
    TextView newTvRed;

    /** Holds the tabs of the mode the channel config chose, and which one shows. */
    private MainPresenter presenter;
    /** Claims the chest's gold; the trans id is the one the chest's reward ad verified. */
    private DiscoverTaskManager chestTasks;
    /**
     * Null except between a verify and the next chest show, so a close with no verify (a skipped
     * video) claims nothing.
     */
    private String chestTransId;

    /**
     * Brings the main screen to the front, e.g. when a message is opened from WeChat.
     */
    public static void launch(Context context, String messageExt, boolean clearTop) {
        // The message_ext extra carries the message to the screen.
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("message_ext", messageExt);
        if (clearTop) {
            // When the screen is already in the task, the activities above it are closed and the
            // running instance receives the intent instead of a new one being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(@Nullable Bundle savedInstanceState) {
        // Shows the last stored balances at once, before any request answers.
        showBalances();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Created first because showTabs, which runs from the callbacks below, uses it.
        presenter = new MainPresenter(this, disposables);
        // The tabs follow the channel config's answer, which is stored before the callback runs;
        // without an answer, what an earlier start stored.
        ChannelAbManager.getInstance().requestChannelAbWithCallback(new ChannelAbManager.ChannelAbCallback() {
            @Override
            public void onSuccess(ChannelAbBean channelAbBean) {
                // Success and failure both build the tabs, so a failed request never leaves the
                // screen without tabs.
                showTabs();
            }

            @Override
            public void onFailure() {
                showTabs();
            }
        });
        chestTasks = new DiscoverTaskManager();
        chestTasks.setFinishTaskListener(new DiscoverTaskManager.FinishTaskListener() {
            @Override
            public void onFinishTask(FinishTaskBean response) {
                if (response.getData() != null) {
                    // The claim's amounts are added to the stored balances, e.g. 8000 stored plus
                    // 2000 gives 10000, shown as 1.00元.
                    KvHelper.put("account_red_num", KvHelper.getInt("account_red_num") + response.getData().getPacket_coin());
                    KvHelper.put("account_gold_num", KvHelper.getInt("account_gold_num") + response.getData().getIngot_coin());
                    // This activity's own observer below picks this up and redraws the balances,
                    // as does any other screen observing the key.
                    LiveEventBus.get("REFRESH_USER_MONEY_KEY").post(true);
                    showGoldRewardPopup(response.getData().getPacket_coin(), response.getData().getIngot_coin());
                }
            }

            @Override
            public void onFinishTaskFailed(String error) {
                // A failed claim shows the error text it received.
                CommonToast.show(error);
            }
        });
        // Other screens switch tabs by posting an index; an index out of range is ignored by
        // selectTab.
        LiveEventBus.get("update_main_bottom_jump", AutoJump.class).observe(this, jump -> selectTab(jump.getIndex()));
        LiveEventBus.get("REFRESH_USER_MONEY_KEY", Boolean.class).observe(this, refresh -> showBalances());
        // The badge shows only for a positive count; 0 or less hides it.
        LiveEventBus.get("TASK_RED_POSITIOIN", Integer.class).observe(this,
                count -> viewTaskRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE));
        // Asked once: agreeing is remembered, disagreeing closes the app.
        if (!KvHelper.getBoolean("user_agree_key")) {
            UserAgreementDialog dialog = new UserAgreementDialog(this);
            dialog.setAgreeListener(v -> KvHelper.put("user_agree_key", true));
            // Disagreeing closes only this screen; the flag stays unset, so the dialog comes back
            // on the next start.
            dialog.setDisagreeListener(v -> finish());
            dialog.show();
        }
    }

    private void showTabs() {
        presenter.init();
        selectTab(presenter.getCurrentIndex());
    }

    /**
     * The stored balances: gold as a count, the red packet in yuan (10000 a yuan).
     */
    private void showBalances() {
        tvGoldNum.setText(String.valueOf(KvHelper.getInt("account_gold_num")));
        // Float division by 10000 and two decimals: 12345 becomes 1.2345 and shows as 1.23元.
        tvRedNum.setText(String.format("%.2f元", KvHelper.getInt("account_red_num") / 10000.0f));
    }

    void onBottomClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_find) {
            selectTab(0);
        } else if (id == R.id.ll_task) {
            selectTab(1);
        } else if (id == R.id.ll_signin) {
            selectTab(2);
        } else if (id == R.id.ll_withdraw || id == R.id.relWithdraw || id == R.id.relGold || id == R.id.relRed
                || id == R.id.tvRedTips || id == R.id.tvGoldTips) {
            // The balances and their withdraw buttons lead to the withdraw tab.
            selectTab(3);
        } else if (id == R.id.iv_box) {
            // The dialog is given the chances left from the home reply.
            ChestTaskDialog dialog = new ChestTaskDialog(this, XngApplication.boxTimes);
            dialog.setChestListener(view -> playChestAd());
            dialog.show();
        }
    }

    /**
     * The chest's reward video; once verified, its close claims the box's gold with the trans id and ecpm.
     */
    private void playChestAd() {
        // Cleared so a trans id from an earlier chest show cannot be claimed again.
        chestTransId = null;
        // The unit id comes from storage and the user's mid is the position. If a reward load or
        // show is already under way, showRewardAd returns false and this tap does nothing.
        AdManager.instance.showRewardAd(this, KvHelper.getString("gromor_reward_id"), "box", "discoverIndexPage", "chestsTask",
                String.valueOf(UserSession.getMid()), new AdRewardListener() {
                    @Override
                    public void onAdShow(String adId, double ecpm) {
                    }

                    @Override
                    public void onRewardVerify(String transId) {
                        chestTransId = transId;
                    }

                    @Override
                    public void onAdClose(String adId, double ecpm) {
                        if (chestTransId != null) {
                            // Claims with the ecpm the close reports.
                            chestTasks.claimTask(chestTransId, ecpm);
                        }
                    }

                    @Override
                    public void onShowFail(String code, String message) {
                    }
                });
    }

    /**
     * Shows tab index (its position in the presenter's list) and underlines its bottom button. An
     * index outside the list (the withdraw button in review mode) leaves both as they were.
     */
    private void selectTab(int index) {
        // With three tabs, for example, index 3 returns here and the current tab stays.
        if (index >= presenter.getFragmentCount()) {
            return;
        }
        presenter.setCurrentIndex(index);
        presenter.changeFragment(getSupportFragmentManager());
        // Exactly one underline is visible. INVISIBLE rather than GONE keeps the space, so the
        // buttons do not shift.
        homeLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
        taskLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
        signInLine.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
        withdrawLine.setVisibility(index == 3 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The popup telling what a finished task earned.
     */
    public void showGoldRewardPopup(int packetCoin, int ingotCoin) {
        new GoldRewardDialog(this, packetCoin, ingotCoin, false).show();
    }
}
