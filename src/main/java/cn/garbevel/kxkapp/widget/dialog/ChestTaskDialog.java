/*
 * Shows a full-width, non-cancelable chest reward dialog. It has a remaining-chances line, a
 * random coin amount and a pulsing claim button, and it loads a feed ad into its container each
 * time it is shown. The constructor resolves the feed id and builds the views. show() plays a
 * sound, logs a show event and starts the ad request, and the request's result is used only while
 * the dialog is still showing. The claim button dismisses, calls the ChestListener and logs a
 * click; dismiss() stops the pulse that setChances started.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.garbevel.kxkapp.utils.SoundUtils;
import cn.lanvabex.lib.collect.CollectManager;
import cn.lanvabex.widget.dialog.CommonDialogBase;

import app.ad.mediation.AdManager;
import app.ad.listener.AdShowCallback;
import lib.base.data.kv.KvHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.validation.constraints.NotNull;

public class ChestTaskDialog extends CommonDialogBase {

    private Button getGoldButton;
    private TextView chanceText;
    private ImageView closeButton;
    private TextView tipText;
    private TextView coinText;
    /**
     * The constructor argument overwrites this initial value before initViews reads it.
     */
    private int chanceCount = 20;
    private ChestListener chestListener;
    private FrameLayout adContainer;
    /**
     * Default feed ad id; the constructor replaces it with the stored value when that value is
     * non-empty.
     */
    private String feedId = "102082604";
    private Activity activity;
    private DiscoverTaskManager adRepository;
    /**
     * Holds the latest pulse started by setChances so dismiss can cancel it; it is null after
     * dismiss.
     */
    private ScaleAnimation pulseAnimation;

    public ChestTaskDialog(Activity activity, int chance) {
        super(activity, 2131427709);
        setFullWidth(true);
        this.activity = activity;
        this.chanceCount = chance;
        adRepository = new DiscoverTaskManager();
        // The stored id is read twice; an empty or missing value keeps the default.
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            feedId = KvHelper.getString("gromor_feed_id");
        }
        // Must run last: initViews calls setChances, which reads the chanceCount assigned just
        // above.
        initViews();
    }

    /**
     * Asks for the ad switch asynchronously; failures are ignored, so the container stays empty.
     */
    private void loadAd() {
        adRepository.requestAdConfig(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean result) {
                // The dialog may have been dismissed while the config request was pending, so
                // isShowing() keeps the ad out of a closed dialog. The ad width is the screen
                // width in dp minus 80.
                if (result.getData().isShow_ad() && activity != null && isShowing()) {
                    AdManager.instance.showFeedAd(activity, feedId, "discoverIndexPage",
                            DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, adContainer,
                            new AdShowCallback() {
                                @Override
                                public void onAdShow(@NotNull String adId, double ecpm) {
                                    // Reports each shown ad's id and eCPM back through the same
                                    // manager that fetched the config.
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

    private void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        adContainer = contentView.findViewById(2131230815);
        closeButton = contentView.findViewById(2131230917);
        chanceText = contentView.findViewById(2131232180);
        tipText = contentView.findViewById(2131232205);
        getGoldButton = contentView.findViewById(2131230884);
        coinText = contentView.findViewById(2131232160);
        // getGoldButton is already bound at this point, so the pulse started inside setChances has
        // a view to run on.
        setChances(chanceCount);
        Random random = new Random();
        // nextInt(10000) gives 0..9999, so the shown coin is 10000..19999; a draw of 4321 becomes
        // "+14321". This overwrites the amount setChances just drew.
        int coin = random.nextInt(10000) + 10000;
        coinText.setText("+" + coin);
        tipText.setText("元宝可无门槛立即提现");

        getGoldButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first stops the pulse before the listener runs.
                dismiss();
                if (chestListener != null) {
                    chestListener.onChestClick(view);
                }

                Map<String, String> map = new HashMap<>();
                map.put("type", "button");
                map.put("name", "getGoldNow");
                map.put("page", "discoverIndexPage");
                CollectManager.logEvent("click", map);
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置宝箱剩余次数
     */
    public void setChances(int chances) {
        // The orange span runs from index 2 to the end before "机会" is appended, so for 5 only "5次"
        // in "仅剩5次机会" is coloured. The exclusive span does not grow onto text appended later.
        chanceCount = chances;
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("仅剩");
        stringBuilder.append(chances + "次");

        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")),
                2, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        stringBuilder.append("机会");
        // The null checks let this run even when views are not bound. Each call also restarts the
        // button pulse and draws a new random coin amount.
        if (chanceText != null) {
            chanceText.setText(stringBuilder);
        }
        startPulse(getGoldButton);

        if (coinText != null) {
            Random random = new Random();
            int coin = random.nextInt(10000) + 10000;
            coinText.setText("+" + coin);
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so isShowing() is already true when the ad config returns. It
        // then logs the show event and starts the ad request.
        SoundUtils.playSound(mContext, 2131623938, 0);
        Map<String, String> map = new HashMap<>();
        map.put("type", "button");
        map.put("name", "chestsTask");
        map.put("page", "discoverIndexPage");
        CollectManager.logEvent("show", map);
        loadAd();
    }

    private void startPulse(View v) {
        if (v == null) {
            return;
        }
        // The view scales from 0.8 to 1.1 around its own centre. Reverse
        // repeat makes it grow and shrink every 500 ms, without end until it is cancelled.
        pulseAnimation = new ScaleAnimation(0.8F, 1.1F, 0.8F, 1.1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);
        pulseAnimation.setDuration(500L);
        v.startAnimation(pulseAnimation);
    }

    public void setChestListener(ChestListener listener) {
        chestListener = listener;
    }

    @Override
    public void dismiss() {
        // Cancels and drops the pulse, then clears any animation left on the button so a later
        // setChances starts from rest.
        super.dismiss();
        if (pulseAnimation != null) {
            pulseAnimation.cancel();
            pulseAnimation = null;
        }
        getGoldButton.clearAnimation();
    }

    /**
     * Implemented by the caller to react to the claim button; it receives the clicked view.
     */
    public interface ChestListener {
        void onChestClick(View v);
    }
}
