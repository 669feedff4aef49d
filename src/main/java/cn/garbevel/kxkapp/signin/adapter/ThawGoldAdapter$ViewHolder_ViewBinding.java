/*
 * Binds the row views of ThawGoldAdapter$ViewHolder: the constructor looks up each required child
 * of the source view by id and stores it in the holder, and unbind clears them again. Build one
 * binding per holder and call unbind at most once.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThawGoldAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ThawGoldAdapter$ViewHolder target;

    @UiThread
    public ThawGoldAdapter$ViewHolder_ViewBinding(ThawGoldAdapter$ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException naming the quoted field if the id is missing
        // from source or the view there is of another type.
        target.tvTime = Utils.findRequiredViewAsType(source, 2131232201, "field 'tvTime'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, 2131232088, "field 'tvTitle'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, 2131232087, "field 'tvDes'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, 2131231952, "field 'relativeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThawGoldAdapter$ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.tvTime = null;
        target.tvTitle = null;
        target.tvDes = null;
        target.relativeLayout = null;
    }
}
