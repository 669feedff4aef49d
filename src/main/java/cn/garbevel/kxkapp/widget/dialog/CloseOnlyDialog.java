/*
 * Shows a full-width dialog whose only exit is its close button: initViews turns off back-key and
 * outside-touch cancelling, and the button dismisses the dialog.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import cn.lanvabex.widget.dialog.CommonDialogBase;

/**
 * 仅有关闭按钮的弹窗
 */
public class CloseOnlyDialog extends CommonDialogBase {

    private ImageView closeButton;

    public CloseOnlyDialog(Activity activity) {
        super(activity, 2131427718);
        setFullWidth(true);
        initViews();
    }

    private void initViews() {
        closeButton = contentView.findViewById(2131230967);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Adds nothing to the base show().
     */
    @Override
    public void show() {
        super.show();
    }
}
