/*
 * Binds the four views of one withdrawal tile into a WithDrawRedAdapter.ViewHolder by resource id,
 * then clears them on unbind. The constructor must run first, and unbind may run only once.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawRedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WithDrawRedAdapter.ViewHolder target;

  @UiThread
  public WithDrawRedAdapter$ViewHolder_ViewBinding(WithDrawRedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or its view has another
    // type, and names the quoted field in that error.
    target.tvTopDes = Utils.findRequiredViewAsType(source, 2131232205, "field 'tvTopDes'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'tvMoney'", TextView.class);
    target.tvMoneyDes = Utils.findRequiredViewAsType(source, 2131232176, "field 'tvMoneyDes'", TextView.class);
    target.itemRel = Utils.findRequiredViewAsType(source, 2131231034, "field 'itemRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRedAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopDes = null;
    target.tvMoney = null;
    target.tvMoneyDes = null;
    target.itemRel = null;
  }
}
