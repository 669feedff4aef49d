/*
 * Shows a full-width, non-cancelable reward dialog with a gold count, a yuan balance and an
 * optional gift icon, all fixed at construction. A tap anywhere on the root layout calls the
 * RewardListener with the showIcon flag, then dismisses the dialog.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lanvabex.widget.dialog.CommonDialogBase;

/**
 * 元宝获取数量弹窗
 */
public class GoldRewardDialog extends CommonDialogBase {

    private RelativeLayout rootLayout;
    private TextView amountText;
    private TextView goldText;
    private ImageView giftIcon;
    private RewardListener listener;
    private int balance = 0;
    private int goldCount = 0;
    private boolean showIcon = false;

    public GoldRewardDialog(Context activity, int balance, int goldCount, boolean showIcon) {
        super(activity, 2131427715);
        setFullWidth(true);
        this.showIcon = showIcon;
        this.balance = balance;
        this.goldCount = goldCount;
        initViews();
    }

    private void initViews() {
        amountText = contentView.findViewById(2131232175);
        goldText = contentView.findViewById(2131232159);
        rootLayout = contentView.findViewById(2131230866);
        giftIcon = contentView.findViewById(2131231048);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Uses GONE rather than INVISIBLE, so the icon takes no space when hidden.
        if (showIcon) {
            giftIcon.setVisibility(View.VISIBLE);
        } else {
            giftIcon.setVisibility(View.GONE);
        }
        goldText.setVisibility(View.VISIBLE);
        goldText.setText(goldCount + "元宝");
        // The balance is divided by 10000 and shown with one decimal: 12345 gives "1.2元".
        amountText.setText(String.format("%.1f", 1.0f * balance / 10000) + "元");

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the dialog dismisses whether or not one is set.
                if (listener != null) {
                    listener.onReward(v, showIcon);
                }
                dismiss();
            }
        });
    }

    public void setListener(RewardListener listener) {
        this.listener = listener;
    }

    public interface RewardListener<T> {
        void onReward(T v, boolean showIcon);
    }
}
