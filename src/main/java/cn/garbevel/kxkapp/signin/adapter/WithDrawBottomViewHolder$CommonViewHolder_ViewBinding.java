/*
 * Fills the three description text views of WithDrawBottomViewHolder.CommonViewHolder from its
 * item view and releases them on unbind; ButterKnife.bind in the holder's constructor finds this
 * class through its name.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawBottomViewHolder$CommonViewHolder_ViewBinding implements Unbinder {
    private WithDrawBottomViewHolder.CommonViewHolder target;

    @UiThread
    public WithDrawBottomViewHolder$CommonViewHolder_ViewBinding(WithDrawBottomViewHolder.CommonViewHolder target, View source) {
        this.target = target;

        target.tv_des1 = Utils.findRequiredViewAsType(source, 2131232152, "field 'tv_des1'", TextView.class);
        target.tv_des2 = Utils.findRequiredViewAsType(source, 2131232153, "field 'tv_des2'", TextView.class);
        target.tv_des3 = Utils.findRequiredViewAsType(source, 2131232154, "field 'tv_des3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawBottomViewHolder.CommonViewHolder target = this.target;
        // Clearing target before the fields makes a second unbind throw here instead of silently
        // repeating, and nulling the fields stops the holder keeping the views alive.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.tv_des1 = null;
        target.tv_des2 = null;
        target.tv_des3 = null;
    }
}
