/*
 * Attaches the six views of WithDrawRecordAdapter.ViewHolder for one record row and clears them on
 * unbind; the holder's constructor runs it through ButterKnife.bind. The title is resolved through
 * R.id.tv_title while the other ids are inline numbers.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;

public class WithDrawRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WithDrawRecordAdapter.ViewHolder target;

    @UiThread
    public WithDrawRecordAdapter$ViewHolder_ViewBinding(WithDrawRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, 2131232202, "field 'tvTime'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, 2131232151, "field 'tvDes'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'tvMoney'", TextView.class);
        target.tvStatusDes = Utils.findRequiredViewAsType(source, 2131232205, "field 'tvStatusDes'", TextView.class);
        // viewLine uses findRequiredView without a type check because the holder field is a plain
        // View; it still throws when the id is absent.
        target.viewLine = Utils.findRequiredView(source, 2131232230, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawRecordAdapter.ViewHolder target = this.target;
        // Stops a second unbind; nulling the fields afterwards releases the row views the holder
        // was keeping.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvDes = null;
        target.tvMoney = null;
        target.tvStatusDes = null;
        target.viewLine = null;
    }
}
