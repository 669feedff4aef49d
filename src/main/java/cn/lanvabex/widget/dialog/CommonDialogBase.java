/*
 * The constructor inflates the layout and installs it with no title bar. show() then resizes the
 * window only when one of the width flags is set.
 */
package cn.lanvabex.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;

/**
 * A dialog showing one layout on a transparent window. Subclasses find their views in contentView.
 */
public class CommonDialogBase extends Dialog {
    protected View contentView;
    protected Context mContext;
    private boolean fullWidth;
    private boolean wrapWidth;

    public CommonDialogBase(Context context, @LayoutRes int layoutId) {
        super(context);
        mContext = context;
        // This must come before setContentView, because Android rejects feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(contentView);
        // A transparent window background, so only the layout's own drawables show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * The window spans the screen's width once shown.
     */
    public void setFullWidth(boolean fullWidth) {
        this.fullWidth = fullWidth;
    }

    /**
     * The window is as wide as its content once shown.
     */
    public void setWrapWidth(boolean wrapWidth) {
        this.wrapWidth = wrapWidth;
    }

    @Override
    public void show() {
        super.show();
        // If both flags are set, fullWidth wins. The height is always wrap_content, and with
        // neither flag set the window keeps its themed size.
        if (fullWidth || wrapWidth) {
            getWindow().setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
