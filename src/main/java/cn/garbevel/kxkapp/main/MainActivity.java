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

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.main.bean.AutoJump;
import cn.garbevel.kxkapp.widget.BarrageView;
import cn.garbevel.kxkapp.widget.dialog.ChestTaskDialog;
import cn.garbevel.kxkapp.widget.dialog.GoldRewardDialog;
import cn.garbevel.kxkapp.widget.dialog.UserAgreementDialog;
import cn.talmevo.common.base.BaseFragmentActivity;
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

    /** Holds the tabs of the mode the stored config chose, and which one shows. */
    private MainPresenter presenter;

    /**
     * Brings the main screen to the front, e.g. when a message is opened from WeChat.
     */
    public static void launch(Context context, String messageExt, boolean clearTop) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("message_ext", messageExt);
        if (clearTop) {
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
        showBalances();
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        presenter = new MainPresenter(this, disposables);
        presenter.init();
        selectTab(presenter.getCurrentIndex());
        LiveEventBus.get("update_main_bottom_jump", AutoJump.class).observe(this, jump -> selectTab(jump.getIndex()));
        LiveEventBus.get("REFRESH_USER_MONEY_KEY", Boolean.class).observe(this, refresh -> showBalances());
        LiveEventBus.get("TASK_RED_POSITIOIN", Integer.class).observe(this,
                count -> viewTaskRed.setVisibility(count > 0 ? View.VISIBLE : View.GONE));
        // Asked once: agreeing is remembered, disagreeing closes the app.
        if (!KvHelper.getBoolean("user_agree_key")) {
            UserAgreementDialog dialog = new UserAgreementDialog(this);
            dialog.setAgreeListener(v -> KvHelper.put("user_agree_key", true));
            dialog.setDisagreeListener(v -> finish());
            dialog.show();
        }
    }

    /**
     * The stored balances: gold as a count, the red packet in yuan (10000 a yuan).
     */
    private void showBalances() {
        tvGoldNum.setText(String.valueOf(KvHelper.getInt("account_gold_num")));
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
            // 20 chances, the dialog's own default count: nothing in the shell counts them.
            new ChestTaskDialog(this, 20).show();
        }
    }

    /**
     * Shows tab index (its position in the presenter's list) and underlines its bottom button.
     */
    private void selectTab(int index) {
        presenter.setCurrentIndex(index);
        presenter.changeFragment(getSupportFragmentManager());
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
