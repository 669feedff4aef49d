/*
 * Fills the four view fields of a SignInAdapter.GameViewHolder from a row view and clears them
 * again on unbind. The constructor stores the holder, then looks up each view by id with a
 * required lookup, and unbind releases the holder before nulling the fields.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;

public class SignInAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.GameViewHolder target;

  @UiThread
  public SignInAdapter$GameViewHolder_ViewBinding(SignInAdapter.GameViewHolder target,
      View source) {
    this.target = target;

    // A view that is absent or of another type makes the lookup fail, and the field text passed
    // here names the field in that failure.
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, 2131232203, "field 'tvTimes'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, 2131231903, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInAdapter.GameViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released even while the holder itself is still
    // referenced.
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvTimes = null;
    target.mProgress = null;
  }
}
