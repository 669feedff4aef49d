/*
 * Binds the six views of the withdrawal card into a WithDrawRedViewHolder.CommonViewHolder by
 * resource id, then clears them on unbind. These are the tile grid, the bottom panel and its
 * progress text, balance, description and progress bar. The constructor fills every field, unbind
 * nulls every one, and unbind can succeed only once.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class WithDrawRedViewHolder$CommonViewHolder_ViewBinding implements Unbinder {
  private WithDrawRedViewHolder.CommonViewHolder target;

  @UiThread
  public WithDrawRedViewHolder$CommonViewHolder_ViewBinding(
      WithDrawRedViewHolder.CommonViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is absent from source or its view has
    // another type, naming the quoted field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, 2131232248, "field 'mRecyclerView'", RecyclerView.class);
    target.mRelBottom = Utils.findRequiredViewAsType(source, 2131231923, "field 'mRelBottom'", RelativeLayout.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, 2131232187, "field 'mTvProgress'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'mTvMoney'", TextView.class);
    target.mTvDes = Utils.findRequiredViewAsType(source, 2131232209, "field 'mTvDes'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, 2131231903, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawRedViewHolder.CommonViewHolder target = this.target;
    // Calling unbind twice throws here, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRelBottom = null;
    target.mTvProgress = null;
    target.mTvMoney = null;
    target.mTvDes = null;
    target.mProgress = null;
  }
}
