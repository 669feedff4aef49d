/*
 * Shows how far the stored red packet balance is from a withdrawal threshold. The title names the
 * threshold, a second line shows the current balance, and a text and a progress bar show the
 * balance as a percentage of the threshold. All figures are read once in initViews, from the
 * constructor argument and the "account_red_num" value in KvHelper, so a later balance change does
 * not appear until a new dialog is built. Confirm notifies the optional listener and then
 * dismisses the dialog, while close only dismisses it.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.lanvabex.widget.dialog.CommonDialogBase;

import lib.base.data.kv.KvHelper;

public class RedPacketBalanceDialog extends CommonDialogBase {
    private ImageView closeIcon;
    private Button confirmButton;
    private ClickCallback confirmListener;
    /**
     * The threshold uses the same 1/10000 yuan unit as "account_red_num", since both are divided
     * by 10000 for display.
     */
    private int threshold = 0;
    private TextView titleText;
    private ProgressBar progressBar;
    private TextView progressText;
    private TextView balanceText;


    public RedPacketBalanceDialog(Activity activity, int threshold) {
        super(activity, 2131427724);
        setWrapWidth(true);
        this.threshold = threshold;
        initViews();
    }

    private void initViews() {
        this.closeIcon = contentView.findViewById(2131230967);
        this.confirmButton = contentView.findViewById(2131231864);
        this.titleText = contentView.findViewById(2131230973);
        this.balanceText = contentView.findViewById(2131230971);
        this.progressText = contentView.findViewById(2131232187);
        this.progressBar = contentView.findViewById(2131231903);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("红包余额满");
        // One decimal: 300000 shows "30.0元", and 3000 shows "0.3元".
        spannableStringBuilder.append(String.format("%.1f", this.threshold / 10000f) + "元");
        // Start index 5 is the length of "红包余额满", so the colored part is the formatted threshold
        // with "元".
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E42B32")), 5, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("即可提现");
        this.titleText.setText(spannableStringBuilder);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder("当前余额");
        // The balance uses two decimals, so a stored 1234 shows "0.12元".
        spannableStringBuilder2.append(String.format("%.2f", Float.valueOf(KvHelper.getInt("account_red_num") / 10000.0f)) + "元");
        spannableStringBuilder2.setSpan(new ForegroundColorSpan(Color.parseColor("#E42B32")), 4, spannableStringBuilder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.balanceText.setText(spannableStringBuilder2);
        // A threshold of zero or less skips both progress views, which avoids integer division by
        // zero below and leaves both views at their layout defaults.
        if (this.threshold > 0) {
            // With balance 1500 and threshold 3000, the text shows 50.00% and the bar gets 50. The
            // text uses float math while the bar uses integer division, so 1999 of 3000 shows
            // 66.63% in the text but 66 on the bar.
            this.progressText.setText(String.format("%.2f", Float.valueOf((KvHelper.getInt("account_red_num") * 100.0f) / this.threshold)) + "%");
            this.progressBar.setProgress((KvHelper.getInt("account_red_num") * 100) / this.threshold);
        }
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (RedPacketBalanceDialog.this.confirmListener != null) {
                    RedPacketBalanceDialog.this.confirmListener.onResult(view);
                }
                RedPacketBalanceDialog.this.dismiss();
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RedPacketBalanceDialog.this.dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    public void setConfirmListener(ClickCallback clickCallback) {
        this.confirmListener = clickCallback;
    }

    public interface ClickCallback<T> {
        void onResult(T t);
    }


}
