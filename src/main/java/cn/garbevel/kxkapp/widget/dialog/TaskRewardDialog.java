/*
 * Shows a task reward popup with two choices: a pulsing take-all area, and a single red packet
 * option that appears three seconds after the amounts are set. updateAmounts fills the amount
 * texts and restarts both the pulse and the delay. initViews calls it once with zeros, and callers
 * can call it again with real values. show() plays a sound, logs a "show" event with the task and
 * page, and runs the same ad-config and feed ad flow as the other reward dialogs. dismiss() stops
 * the pulse.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.garbevel.kxkapp.utils.SoundUtils;
import cn.lanvabex.widget.dialog.CommonDialogBase;
import cn.lanvabex.lib.collect.CollectManager;

import app.ad.mediation.AdManager;

import app.ad.listener.AdShowCallback;

import lib.base.data.kv.KvHelper;

import java.util.HashMap;

import javax.validation.constraints.NotNull;

public class TaskRewardDialog extends CommonDialogBase {
    private DiscoverTaskManager adLoader;

    private ResultCallback rewardListener;
    private Activity activity;
    private FrameLayout adContainer;
    private ResultCallback takeAllListener;
    private TextView amountText;
    private TextView extraAmountText;
    private TextView delayedTip;
    private LinearLayout taskLayout;
    private TextView hintText;
    private int amount = 0;
    private int extraAmount = 0;
    private int redPacketCount = 0;
    /**
     * This page name is sent with the show event and with the take-all click.
     */
    private String page = "";
    /**
     * The constructor replaces this ad unit when KvHelper holds a non-empty "gromor_feed_id".
     */
    private String feedId = "YOUR_FEED_AD_ID";
    private String taskName = "";
    private ScaleAnimation scaleAnimation;


    public TaskRewardDialog(Activity activity, String page, String taskName) {
        super(activity, 2131427720);
        setFullWidth(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.page = page;
        this.taskName = taskName;
        this.adLoader = new DiscoverTaskManager();
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            this.feedId = KvHelper.getString("gromor_feed_id");
        }
        initViews();
    }

    private void initViews() {
        adContainer = contentView.findViewById(2131230815);
        RelativeLayout rewardLayout = contentView.findViewById(2131231924);
        taskLayout = contentView.findViewById(2131231610);
        this.extraAmountText = contentView.findViewById(2131232190);
        amountText = contentView.findViewById(2131232160);
        delayedTip = contentView.findViewById(2131232181);
        hintText = contentView.findViewById(2131232141);
        hintText.setVisibility(View.VISIBLE);
        // This first call uses the zero defaults, so the dialog shows "+0" until a caller passes
        // real amounts. It must come after taskLayout and delayedTip are looked up, because
        // updateAmounts uses both.
        updateAmounts(this.extraAmount, this.amount, this.redPacketCount);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("元宝可无门槛提现哦~");
        // Characters 0–2 ("元宝") and 6–8 ("提现") of the hint are colored, so these indexes only fit
        // this exact string.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2064")), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2064")), 6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(spannableStringBuilder);
        delayedTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The red packet choice dismisses the dialog, calls its listener and then logs the
                // click. The page is sent as "taskCenter", not as the page field.
                TaskRewardDialog.this.dismiss();
                if (TaskRewardDialog.this.rewardListener != null) {
                    TaskRewardDialog.this.rewardListener.onResult(view);
                }
                HashMap<String, String> hashMap = new HashMap<>();

                hashMap.put("type", "button");
                hashMap.put("name", "takeRedPacket");
                hashMap.put("task", TaskRewardDialog.this.taskName);
                hashMap.put("page", "taskCenter");
                CollectManager.logEvent("click", hashMap);
            }
        });
        taskLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Take-all logs the click before calling its listener, the reverse of the red
                // packet order, and both choices dismiss first.
                TaskRewardDialog.this.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();

                hashMap.put("type", "button");
                hashMap.put("name", "takeAll");
                hashMap.put("task", TaskRewardDialog.this.taskName);
                hashMap.put("page", TaskRewardDialog.this.page);
                CollectManager.logEvent("click", hashMap);
                if (TaskRewardDialog.this.takeAllListener != null) {
                    TaskRewardDialog.this.takeAllListener.onResult(view);
                }
            }
        });
    }

    /**
     * The config request answers asynchronously, so the ad is inserted only if the config allows
     * ads and the dialog is still showing when the answer arrives. A failure leaves the container
     * empty.
     */
    private void loadAd() {
        this.adLoader.requestAdConfig(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean isShowAdBean) {
                if (!isShowAdBean.getData().isShow_ad() || TaskRewardDialog.this.activity == null || !TaskRewardDialog.this.isShowing()) {
                    return;
                }


                AdManager.instance.showFeedAd(TaskRewardDialog.this.activity, TaskRewardDialog.this.feedId, "discoverIndexPage", DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, TaskRewardDialog.this.adContainer, new AdShowCallback() {
                    @Override
                    public void onAdShow(@NotNull String adId, double ecpm) {
                        if (TaskRewardDialog.this.adLoader != null) {
                            TaskRewardDialog.this.adLoader.submitReward(adId, ecpm);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    public void setTakeAllListener(ResultCallback resultCallback) {
        this.takeAllListener = resultCallback;
    }

    public void setTakeRedPacketListener(ResultCallback resultCallback) {
        this.rewardListener = resultCallback;
    }

    @Override
    public void show() {
        super.show();
        // A sound plays on every show(), followed by an exposure log named "turnReward" with the
        // task and page.
        SoundUtils.playSound(this.mContext, 2131623938, 0);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("type", "button");
        hashMap.put("name", "turnReward");
        hashMap.put("task", this.taskName);
        hashMap.put("page", this.page);
        CollectManager.logEvent("show", hashMap);
        loadAd();
    }

    /**
     * The argument order is extra amount first, then amount, then red packet count. Each call
     * hides delayedTip again and posts a new 3000 ms runnable that makes it visible.
     */
    public void updateAmounts(int extraAmount, int amount, int redPacketCount) {
        this.amount = amount;
        this.extraAmount = extraAmount;
        this.redPacketCount = redPacketCount;
        this.amountText.setText("+" + this.amount);
        this.extraAmountText.setText("+" + this.extraAmount);
        // For example, a redPacketCount of 5 reads "只领5红包".
        this.delayedTip.setText("只领" + this.redPacketCount + "红包");
        startPulseAnimation(this.taskLayout);
        // the single red packet option only appears after a delay
        this.delayedTip.setVisibility(View.GONE);
        this.delayedTip.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TaskRewardDialog.this.delayedTip != null) {
                    TaskRewardDialog.this.delayedTip.setVisibility(View.VISIBLE);
                }
            }
        }, 3000L);
    }

    /**
     * A null view returns early and leaves scaleAnimation as it was.
     */
    private void startPulseAnimation(View view) {
        if (view == null) {
            return;
        }
        // Scales from 0.8 to 1.1 around the view's center. With
        // REVERSE mode and 500 ms per pass, one grow-and-shrink cycle takes 1 s.
        this.scaleAnimation = new ScaleAnimation(0.8f, 1.1f, 0.8f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // The pulse runs until dismiss() cancels it.
        this.scaleAnimation.setRepeatCount(Animation.INFINITE);
        this.scaleAnimation.setRepeatMode(Animation.REVERSE);
        this.scaleAnimation.setDuration(500L);
        view.startAnimation(this.scaleAnimation);
    }


    @Override
    public void dismiss() {
        // After super.dismiss(), the stored animation is cancelled and dropped, and taskLayout's
        // animation is cleared, so the infinite pulse stops.
        super.dismiss();
        if (this.scaleAnimation != null) {
            this.scaleAnimation.cancel();
            this.scaleAnimation = null;
        }
        // clearAnimation runs even when scaleAnimation is already null, for example on a second
        // dismiss().
        this.taskLayout.clearAnimation();
    }

    /**
     * Both choices use this callback type, and it receives the clicked view.
     */
    public interface ResultCallback<T> {
        void onResult(T t);
    }
}
