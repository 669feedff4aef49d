/*
 * A single static Dialog reference is shared by show and dismiss. Every show builds a new Dialog
 * after dismissing the old one.
 */
package cn.lanvabex.widget.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.garbevel.kxkapp.R;

/**
 * One progress dialog for the whole app: whoever shows it, anyone may dismiss it. Showing again
 * replaces the one showing.
 */
public class ToastProgressDialog {
    private static Dialog dialog;

    public static void show(Context context) {
        show(context, null, true);
    }

    public static void show(Context context, String message, boolean cancelable) {
        // Clears any dialog that is still showing, so at most one is ever on screen.
        dismiss();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_toast_progress);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView messageView = dialog.findViewById(R.id.toast_progress_message);
        messageView.setText(message);
        // A null or empty message hides the text, leaving only the progress layout.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        dialog.setCancelable(cancelable);
        // Back dismisses the dialog only when cancelable, and a touch outside never does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Always cleared, so dismiss() with nothing showing does no harm.
        dialog = null;
    }
}
