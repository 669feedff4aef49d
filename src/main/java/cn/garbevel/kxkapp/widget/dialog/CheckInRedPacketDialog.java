/*
 * Shows a reward popup for a daily check-in that the user cannot cancel. The constructor stores
 * the day count and coin amount and then builds the title and amount text. The close and confirm
 * buttons each dismiss the dialog and then call their optional listener. Calling show() opens the
 * dialog and then asks DiscoverTaskManager for the ad config. A feed ad goes into the ad container
 * only if the answer allows ads and the dialog is still showing, and each ad impression is
 * reported back through submitReward with its id and eCPM.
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

import cn.garbevel.kxkapp.discover.bean.IsShowAdBean;
import cn.garbevel.kxkapp.ad.DiscoverTaskManager;
import cn.garbevel.kxkapp.utils.DisplayUtils;
import cn.lanvabex.widget.dialog.CommonDialogBase;

import app.ad.mediation.AdManager;

import app.ad.listener.AdShowCallback;

import lib.base.data.kv.KvHelper;

import javax.validation.constraints.NotNull;

public class CheckInRedPacketDialog extends CommonDialogBase {
    private Activity activity;
    private int coin;
    private TextView amountText;
    private FrameLayout adContainer;
    private int dayCount;
    private Button confirmButton;
    private TextView titleText;
    private ImageView closeIcon;
    private DiscoverTaskManager adLoader;
    /**
     * loadAd uses this ad unit. The constructor replaces it with the "gromor_feed_id" value from
     * KvHelper whenever that value is non-empty.
     */
    private String feedId = "YOUR_FEED_AD_ID";
    private ClickListener confirmListener;
    private ClickListener closeListener;


    public CheckInRedPacketDialog(Activity activity, int dayCount, int coin) {
        super(activity, 2131427719);
        setFullWidth(true);
        this.adLoader = new DiscoverTaskManager();
        this.dayCount = dayCount;
        this.coin = coin;
        this.activity = activity;
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            this.feedId = KvHelper.getString("gromor_feed_id");
        }
        // initViews must run after dayCount and coin are assigned, because it formats both into
        // the title and amount text right away.
        initViews();
    }

    private void initViews() {
        adContainer = contentView.findViewById(2131230815);
        confirmButton = contentView.findViewById(2131231864);
        titleText = contentView.findViewById(2131232205);
        amountText = contentView.findViewById(2131232160);
        closeIcon = contentView.findViewById(2131230967);
        // Neither back nor an outside tap closes the dialog, so the user leaves through the close
        // icon or the confirm button, and both paths reach a listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("恭喜获得");
        spannableStringBuilder.append(this.dayCount + "日");
        // Start index 4 is the length of "恭喜获得". The end is taken before "打卡红包" is appended, so
        // only the day count and "日" are colored. SPAN_EXCLUSIVE_EXCLUSIVE means later
        // appends do not extend the span.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2064")), 4, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("打卡红包");
        this.titleText.setText(spannableStringBuilder);
        // amounts are kept in units of 1/10000 yuan
        this.amountText.setText("+" + String.format("%.1f", this.coin / 10000f) + "元");
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the listener is notified, so the listener runs
                // with the dialog already closed.
                CheckInRedPacketDialog.this.dismiss();
                if (CheckInRedPacketDialog.this.closeListener != null) {
                    CheckInRedPacketDialog.this.closeListener.onClick(view);
                }
            }
        });
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CheckInRedPacketDialog.this.dismiss();
                if (CheckInRedPacketDialog.this.confirmListener != null) {
                    CheckInRedPacketDialog.this.confirmListener.onClick(view);
                }
            }
        });
    }

    /**
     * The config request answers asynchronously, and the user may have closed the dialog by then,
     * which is why onSuccess checks isShowing() before inserting the ad.
     */
    private void loadAd() {
        this.adLoader.requestAdConfig(new DiscoverTaskManager.ShowAdCallback<IsShowAdBean>() {
            @Override
            public void onSuccess(IsShowAdBean isShowAdBean) {
                if (!isShowAdBean.getData().isShow_ad() || CheckInRedPacketDialog.this.activity == null || !CheckInRedPacketDialog.this.isShowing()) {
                    return;
                }
                // The ad width is the screen width in dp minus 80, so a 360 dp screen gives a 280
                // dp wide ad.
                AdManager.instance.showFeedAd(CheckInRedPacketDialog.this.activity, CheckInRedPacketDialog.this.feedId, "discoverIndexPage", DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, CheckInRedPacketDialog.this.adContainer, new AdShowCallback() {
                    @Override
                    public void onAdShow(@NotNull String adId, double ecpm) {
                        if (CheckInRedPacketDialog.this.adLoader != null) {
                            // Each time the feed ad is shown, its id and eCPM are passed to
                            // submitReward.
                            CheckInRedPacketDialog.this.adLoader.submitReward(adId, ecpm);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    public void setCloseListener(ClickListener clickListener) {
        this.closeListener = clickListener;
    }

    public void setConfirmListener(ClickListener clickListener) {
        this.confirmListener = clickListener;
    }


    @Override
    public void show() {
        super.show();
        // loadAd runs after super.show() so that the isShowing() check in its callback can pass.
        loadAd();
    }

    /**
     * Both the close and the confirm actions use this callback, and it receives the clicked view.
     */
    public interface ClickListener {
        void onClick(View view);
    }

}
