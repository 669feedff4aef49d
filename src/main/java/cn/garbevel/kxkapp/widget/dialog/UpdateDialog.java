/*
 * Shows a non-cancelable app update dialog with a title, a message and the installed version name.
 * The caller sets the confirm button's click listener. The close button dismisses only while
 * closable is true, so setClosable(false) leaves confirm as the only action.
 */
package cn.garbevel.kxkapp.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvabex.widget.dialog.CommonDialogBase;
import cn.talmevo.library.net.utils.Util;

/**
 * 应用更新弹窗
 */
public class UpdateDialog extends CommonDialogBase {

    private Button confirmButton;
    private ImageView closeButton;
    private TextView titleText;
    private TextView messageText;
    private TextView versionText;
    private boolean closable = true;

    public UpdateDialog(Context activity, String title, String message) {
        super(activity, 2131427708);
        // initViews must run first, because fillContent writes to the views it binds.
        initViews();
        fillContent(title, message);
    }

    private void fillContent(String title, String message) {
        titleText.setText(title);
        messageText.setText(message);
        // The installed build's version name.
        versionText.setText(String.format("当前版本为%s，建议更新~", Util.getAppVersionName()));
    }

    /**
     * 设置是否可关闭
     */
    public void setClosable(boolean closable) {
        // Read at click time, so it can change after the dialog is built.
        this.closable = closable;
    }

    private void initViews() {
        titleText = contentView.findViewById(2131232263);
        messageText = contentView.findViewById(2131232268);
        versionText = contentView.findViewById(2131232266);
        confirmButton = contentView.findViewById(2131232262);
        closeButton = contentView.findViewById(2131232264);

        closeButton.setOnClickListener(v -> onCloseClicked(v));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 设置确认按钮的点击事件
     */
    public void setConfirmListener(View.OnClickListener listener) {
        // Replaces any earlier listener. Confirm does not dismiss the dialog unless the listener
        // does so.
        confirmButton.setOnClickListener(listener);
    }

    private void onCloseClicked(View v) {
        if (!closable) {
            return;
        }
        dismiss();
    }
}
