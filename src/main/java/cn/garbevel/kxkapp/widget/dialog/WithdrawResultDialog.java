/*
 * Shows the outcome of a withdrawal. The amount, type, review flag and reminder flag from the
 * constructor decide the icon, title, status text and whether a reminder row appears. A "packet"
 * type gets its own icon and may show the reminder, while any other type hides it. A pending
 * review also hides the reminder, whatever the type. show() logs the reminder's exposure when the
 * reminder is visible, plays a sound and then runs the same ad-config and feed ad flow as the
 * other reward dialogs.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class WithdrawResultDialog extends CommonDialogBase {
    private TextView amountText;
    private Button confirmButton;
    private ClickCallback confirmListener;
    private DiscoverTaskManager adLoader;
    private FrameLayout adContainer;
    private Activity activity;
    private int amount;
    /**
     * When true, the dialog reports a pending review instead of success, and the status text is
     * shown.
     */
    private boolean isReviewing;
    private ImageView iconView;
    private boolean showReminder;
    private TextView statusText;
    private Button reminderButton;
    private ClickCallback reminderListener;
    private LinearLayout reminderLayout;
    /**
     * This type is compared with "packet" to pick the icon and to decide whether the reminder can
     * appear.
     */
    private String type;
    private TextView titleText;
    /**
     * The constructor replaces this ad unit when KvHelper holds a non-empty "gromor_feed_id".
     */
    private String feedId = "YOUR_FEED_AD_ID";
    private ImageView closeIcon;


    public WithdrawResultDialog(Activity activity, int amount, String type, boolean isReviewing, boolean showReminder) {
        super(activity, 2131427726);
        setFullWidth(true);
        this.adLoader = new DiscoverTaskManager();
        this.activity = activity;
        this.amount = amount;
        this.type = type;
        this.isReviewing = isReviewing;
        this.showReminder = showReminder;
        if (!TextUtils.isEmpty(KvHelper.getString("gromor_feed_id"))) {
            this.feedId = KvHelper.getString("gromor_feed_id");
        }
        initViews();
    }

    private void initViews() {
        this.adContainer = contentView.findViewById(2131230815);
        this.reminderLayout = contentView.findViewById(2131231611);
        this.amountText = contentView.findViewById(2131232160);
        this.reminderButton = contentView.findViewById(2131230883);
        this.statusText = contentView.findViewById(2131232141);
        this.titleText = contentView.findViewById(2131232205);
        this.iconView = contentView.findViewById(2131231048);
        this.confirmButton = contentView.findViewById(2131231864);
        this.closeIcon = contentView.findViewById(2131230917);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        if (TextUtils.equals("packet", this.type)) {
            this.iconView.setImageResource(2131165862);
            if (this.showReminder) {
                this.reminderLayout.setVisibility(View.VISIBLE);
            } else {
                this.reminderLayout.setVisibility(View.GONE);
            }
        } else {
            this.iconView.setImageResource(2131165327);
            this.reminderLayout.setVisibility(View.GONE);
        }
        // This check runs after the type branch, so a pending review hides the reminder row even
        // when the packet branch made it visible.
        if (this.isReviewing) {
            this.statusText.setVisibility(View.VISIBLE);
            this.titleText.setText("您的提现正在审核中");
            this.reminderLayout.setVisibility(View.GONE);
        } else {
            this.statusText.setVisibility(View.GONE);
            this.titleText.setText("恭喜提现成功");
        }
        // The amount uses two decimals, so 3000 shows "0.30元" and 12345 shows "1.23元".
        this.amountText.setText(String.format("%.2f", Float.valueOf(this.amount / 10000.0f)) + "元");
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawResultDialog.this.dismiss();
            }
        });
        // Confirm dismisses the dialog first and then calls the listener, while close only
        // dismisses it.
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WithdrawResultDialog.this.dismiss();
                if (WithdrawResultDialog.this.confirmListener != null) {
                    WithdrawResultDialog.this.confirmListener.onResult(view);
                }
            }
        });
        this.reminderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a tap does nothing: neither the click log nor the callback
                // runs. The reminder button never dismisses the dialog.
                if (WithdrawResultDialog.this.reminderListener != null) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("type", "button");
                    hashMap.put("name", "addReminder");
                    hashMap.put("page", "withdrawPage");
                    CollectManager.logEvent("click", hashMap);
                    WithdrawResultDialog.this.reminderListener.onResult(view);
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
                if (!isShowAdBean.getData().isShow_ad() || WithdrawResultDialog.this.activity == null || !WithdrawResultDialog.this.isShowing()) {
                    return;
                }
                AdManager.instance.showFeedAd(WithdrawResultDialog.this.activity, WithdrawResultDialog.this.feedId, "discoverIndexPage", DisplayUtils.pxToDp(DisplayUtils.getScreenWidth()) - 80, WithdrawResultDialog.this.adContainer, new AdShowCallback() {
                    @Override
                    public void onAdShow(@NotNull String adId, double ecpm) {
                        if (WithdrawResultDialog.this.adLoader != null) {
                            WithdrawResultDialog.this.adLoader.submitReward(adId, ecpm);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String str) {
            }
        });
    }

    public void setConfirmListener(ClickCallback clickCallback) {
        this.confirmListener = clickCallback;
    }

    public void setReminderListener(ClickCallback clickCallback) {
        this.reminderListener = clickCallback;
    }

    @Override
    public void show() {
        super.show();
        // Logged as the reminder's exposure when initViews showed it: packet type, showReminder and
        // not under review.
        if (TextUtils.equals("packet", this.type) && this.showReminder && !this.isReviewing) {
            HashMap<String, String> hashMap = new HashMap<>();

            hashMap.put("type", "button");
            hashMap.put("name", "addReminder");
            hashMap.put("page", "withdrawPage");
            CollectManager.logEvent("show", hashMap);
        }
        // The sound plays for success and review results alike, and loadAd runs after it, once the
        // dialog is showing.
        SoundUtils.playSound(this.mContext, 2131623938, 0);
        loadAd();
    }

    public interface ClickCallback<T> {
        void onResult(T t);
    }
}
