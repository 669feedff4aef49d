/*
 * Shows a fixed notice, which the user cannot cancel, that withdrawals start at 0.3 yuan, with the
 * amount colored red. The confirm button calls the optional listener and then dismisses the
 * dialog, while the close icon only dismisses it, so the listener is not told about a close.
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
import android.widget.TextView;

import cn.lanvabex.widget.dialog.CommonDialogBase;

public class MinWithdrawDialog extends CommonDialogBase {
    private ImageView closeIcon;
    private Button confirmButton;
    private ClickCallback confirmListener;
    private TextView titleText;


    public MinWithdrawDialog(Activity activity) {
        super(activity, 2131427725);
        setWrapWidth(true);
        initViews();
    }

    private void initViews() {
        this.closeIcon = contentView.findViewById(2131230967);
        this.confirmButton = contentView.findViewById(2131231864);
        this.titleText = contentView.findViewById(2131230974);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("最低");
        spannableStringBuilder.append("0.3元");
        // The span starts at 2, the length of "最低", and its end is taken before "可提现" is appended,
        // so only "0.3元" is red.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#E42B32")), 2, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("可提现");
        this.titleText.setText(spannableStringBuilder);
        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Here the listener runs before dismiss(), while the dialog is still open, the
                // reverse of the check-in dialog's order.
                if (MinWithdrawDialog.this.confirmListener != null) {
                    MinWithdrawDialog.this.confirmListener.onResult(view);
                }
                MinWithdrawDialog.this.dismiss();
            }
        });
        this.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MinWithdrawDialog.this.dismiss();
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

    /**
     * The field holds a raw ClickCallback, so onResult receives the clicked View.
     */
    public interface ClickCallback<T> {
        void onResult(T t);
    }

}
