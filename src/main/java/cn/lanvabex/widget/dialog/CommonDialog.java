/*
 * Visibility is decided in show(), so the mode and the choice of button take effect at the next
 * show. With single mode on and only the cancel text set, confirm is hidden and cancel shows. With
 * neither button set, cancel is hidden.
 */
package cn.lanvabex.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.garbevel.kxkapp.R;

/**
 * A title, a message and two buttons, "确定" and "取消", each closing the dialog unless given a
 * listener. In single-button mode only the button that was set shows (the confirm button when
 * none was).
 */
public class CommonDialog extends CommonDialogBase {
    private final TextView confirmButton;
    private final TextView cancelButton;
    private boolean singleButtonMode;
    private boolean cancelSet;

    public CommonDialog(Context context, String title, String content) {
        super(context, R.layout.widget_common_dialog);
        ((TextView) contentView.findViewById(R.id.common_dialog_title)).setText(title);
        ((TextView) contentView.findViewById(R.id.common_dialog_content)).setText(content);
        confirmButton = contentView.findViewById(R.id.common_dialog_confirm);
        cancelButton = contentView.findViewById(R.id.common_dialog_cancel);
        // These defaults dismiss the dialog. A listener passed to a setter replaces them, so that
        // listener must dismiss the dialog itself if needed.
        confirmButton.setOnClickListener(v -> dismiss());
        cancelButton.setOnClickListener(v -> dismiss());
    }

    public void setConfirmButton(String text, View.OnClickListener listener) {
        confirmButton.setText(text);
        confirmButton.setOnClickListener(listener);
    }

    public void setCancelButton(String text, View.OnClickListener listener) {
        setCancelText(text);
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Also marks cancel as set, so in single mode even this text-only call picks cancel as the
     * lone button.
     */
    public void setCancelText(String text) {
        cancelButton.setText(text);
        cancelSet = true;
    }

    public void setSingleButtonMode(boolean singleButtonMode) {
        this.singleButtonMode = singleButtonMode;
    }

    @Override
    public void show() {
        confirmButton.setVisibility(singleButtonMode && cancelSet ? View.GONE : View.VISIBLE);
        cancelButton.setVisibility(singleButtonMode && !cancelSet ? View.GONE : View.VISIBLE);
        super.show();
    }
}
