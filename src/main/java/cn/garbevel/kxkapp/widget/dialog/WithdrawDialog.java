/*
 * Shows a full-width, non-cancelable withdraw dialog with the stored gold count, its yuan value, a
 * fixed threshold tip and a withdraw-all button. It loads a feed ad into its container on each
 * show. updateGoldText reads the gold texts from key-value storage, and the caller may call it
 * again to refresh them. The withdraw button dismisses the dialog, then calls the ResultListener;
 * the close button only dismisses.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.garbevel.kxkapp.utils.SoundUtils;
import cn.lanvabex.widget.dialog.CommonDialogBase;

import app.ad.mediation.AdManager;
import app.ad.listener.AdShowCallback;
import lib.base.data.kv.KvHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 提现弹窗
 */
public class WithdrawDialog extends CommonDialogBase {

    private TextView goldText;
    private TextView yuanText;
    private TextView tipText;
    private Button withdrawButton;
    private ImageView closeButton;
    private ResultListener listener;
    private FrameLayout adContainer;
    /**
     * Default feed ad id; the constructor replaces it with a non-empty stored one.
     */
    private String feedId = "102082604";
    private Activity activity;
    private DiscoverTaskManager adRepository;

    public WithdrawDialog(Activity activity) {
        super(activity, 2131427712);
        setFullWidth(true);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        adRepository = new DiscoverTaskManager();
        this.activity = activity;
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            feedId = KvHelper.getString("gromor_feed_id");
        }
        initViews();
    }

    private void initViews() {
        adContainer = contentView.findViewById(2131230815);
        closeButton = contentView.findViewById(2131230917);
        goldText = contentView.findViewById(2131232160);
        yuanText = contentView.findViewById(2131232175);
        tipText = contentView.findViewById(2131232134);
        withdrawButton = contentView.findViewById(2131230884);

        // "满" is index 0, so the span from 1 to the current length colours exactly "0.3元". The
        // text appended afterwards stays uncoloured.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("满");
        stringBuilder.append("0.3元");
        stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6600")),
                1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.append("即可无门槛全部提现到微信");
        tipText.setText(stringBuilder);
        // Fills the gold texts from storage once the views are bound.
        updateGoldText();
        withdrawButton.setText("全部提现");
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onResult(view);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void loadAd() {
        adRepository.requestAdConfig(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean result) {
                // The config arrives after show(), so the ad goes in only when it is enabled and
                // the dialog is still showing. The width is the screen width in dp minus 80, and
                // config failures are ignored.
                if (result.getData().isShow_ad() && activity != null && isShowing()) {
                    AdManager.instance.showFeedAd(activity, feedId, "discoverIndexPage",
                            DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, adContainer,
                            new AdShowCallback() {
                                @Override
                                public void onAdShow(@NotNull String adId, double ecpm) {
                                    // Reports each shown ad's id and eCPM.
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

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        SoundUtils.playSound(mContext, 2131623938, 0);
        // Called after super.show(), so the isShowing() check can pass when the config returns.
        loadAd();
    }

    public void updateGoldText() {
        if (yuanText != null) {
            // Stored gold divided by 10000, shown with two decimals: 3456 gives "约0.35元".
            yuanText.setText("约" + String.format("%.2f", 1.0f * KvHelper.getInt("account_gold_num") / 10000) + "元");
        }

        if (goldText != null) {
            // Shows the raw stored count, so both texts come from the same stored value.
            goldText.setText(KvHelper.getInt("account_gold_num") + "");
        }
    }

    public interface ResultListener<T> {
        void onResult(T v);
    }
}
