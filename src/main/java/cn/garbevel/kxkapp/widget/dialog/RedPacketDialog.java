/*
 * Shows a full-width, non-cancelable red packet dialog with two choices: a pulsing loot area and a
 * receive button that appears only after a delay. The caller sets the amounts with setRewards and
 * attaches the two RedPacketListeners. show() plays a sound, tracks a show event with the source
 * passed in, and starts an asynchronous feed ad request that fills the container only while the
 * dialog is still showing. Each choice dismisses the dialog, which stops the pulse, then calls its
 * listener.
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
import android.widget.TextView;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.garbevel.kxkapp.utils.SoundUtils;
import cn.garbevel.kxkapp.utils.TrackingUtils;
import cn.lanvabex.widget.dialog.CommonDialogBase;

import app.ad.mediation.AdManager;
import app.ad.listener.AdShowCallback;
import lib.base.data.kv.KvHelper;

import javax.validation.constraints.NotNull;

/**
 * 领红包弹窗
 */
public class RedPacketDialog extends CommonDialogBase {

    private LinearLayout lootLayout;
    private TextView goldText;
    private TextView redText;
    private TextView receiveButton;
    private TextView hintText;
    /**
     * Amounts start at zero, so the dialog shows "+0" values until the caller calls setRewards.
     */
    private int redAmount = 0;
    private int goldAmount = 0;
    private int redCount = 0;
    private RedPacketListener receiveListener;
    private RedPacketListener lootListener;
    private FrameLayout adContainer;
    /**
     * Passed to the show tracking call as its source.
     */
    private String source = "";
    private String feedId = "102082604";
    private Activity activity;
    private DiscoverTaskManager adRepository;
    /**
     * Latest pulse on the loot area; dismiss cancels and clears it.
     */
    private ScaleAnimation pulseAnimation;

    public RedPacketDialog(Activity activity, String source, String from) {
        super(activity, 2131427717);
        setFullWidth(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.activity = activity;
        this.source = source;
        adRepository = new DiscoverTaskManager();
        // An empty stored feed id keeps the default.
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            feedId = KvHelper.getString("gromor_feed_id");
        }
        // initViews binds every view before it calls setRewards, which writes to them.
        initViews();
    }

    private void initViews() {
        adContainer = contentView.findViewById(2131230815);
        lootLayout = contentView.findViewById(2131231610);
        redText = contentView.findViewById(2131232190);
        goldText = contentView.findViewById(2131232160);
        receiveButton = contentView.findViewById(2131232181);
        hintText = contentView.findViewById(2131232141);
        hintText.setVisibility(View.VISIBLE);
        // Fills the views with the zero amounts and starts the pulse and the delayed reveal.
        // goldText and the other views must already be bound, or setRewards would throw.
        setRewards(redAmount, goldAmount, redCount);

        // In "元宝可无门槛提现哦~", indexes 0..2 cover "元宝" and 6..8 cover "提现". Both get the same pink
        // colour; the rest keeps the default.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("元宝可无门槛提现哦~");
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2064")),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2064")),
                6, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintText.setText(stringBuilder);

        receiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both handlers dismiss before calling their listener, so the pulse is already
                // stopped when the listener runs.
                dismiss();

                if (receiveListener != null) {
                    receiveListener.onResult(view);
                }
            }
        });

        lootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (lootListener != null) {
                    lootListener.onResult(v);
                }
            }
        });
    }

    /**
     * A failed config request is ignored. On success the ad goes in only if it is enabled and the
     * dialog is still showing, at the screen width in dp minus 80, and each shown ad's id and eCPM
     * are reported.
     */
    private void loadAd() {
        adRepository.requestAdConfig(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean result) {
                if (result.getData().isShow_ad() && activity != null && isShowing()) {
                    AdManager.instance.showFeedAd(activity, feedId, "discoverIndexPage",
                            DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, adContainer,
                            new AdShowCallback() {
                                @Override
                                public void onAdShow(@NotNull String adId, double ecpm) {
                                    if (adRepository != null) {
                                        adRepository.submitReward(adId, ecpm);
                                    }
                                }
                            });
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    public void setLootListener(RedPacketListener listener) {
        lootListener = listener;
    }

    public void setReceiveListener(RedPacketListener listener) {
        receiveListener = listener;
    }

    @Override
    public void show() {
        super.show();
        SoundUtils.playSound(mContext, 2131623938, 0);
        // Tracks with the source given to the constructor. This runs after super.show(), so the
        // later ad callback sees isShowing() as true.
        TrackingUtils.trackShow("button", "turnReward", source);
        loadAd();
    }

    /**
     * Can be called again after construction. Each call rewrites the three texts and starts a new
     * pulse on the loot area. It also hides the receive button at once and posts a runnable that
     * shows it 3000 ms later. For redCount 2 the button reads "只领2红包".
     */
    public void setRewards(int redAmount, int goldAmount, int redCount) {
        this.goldAmount = goldAmount;
        this.redAmount = redAmount;
        this.redCount = redCount;

        goldText.setText("+" + this.goldAmount);
        redText.setText("+" + this.redAmount);
        receiveButton.setText("只领" + this.redCount + "红包");
        startPulse(lootLayout);

        // 领取按钮延迟 3 秒后才显示
        receiveButton.setVisibility(View.GONE);
        receiveButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (receiveButton != null) {
                    receiveButton.setVisibility(View.VISIBLE);
                }
            }
        }, 3000);
    }

    private void startPulse(View v) {
        if (v == null) {
            return;
        }
        pulseAnimation = new ScaleAnimation(0.8F, 1.1F, 0.8F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setDuration(500L);
        v.startAnimation(pulseAnimation);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
            pulseAnimation = null;
        }
        // Clears the loot area's animation after cancelling, so no pulse frame remains.
        lootLayout.clearAnimation();
    }

    /**
     * Generic callback that receives the clicked view; both choices use it.
     */
    public interface RedPacketListener<T> {
        void onResult(T v);
    }
}
