/*
 * Fills the five view fields of a TaskAdapter.GameViewHolder from a row view and clears them on
 * unbind. The constructor looks up each view by id, including the Button held in tvGo, and unbind
 * drops the holder reference first and then each field.
 */
package cn.garbevel.kxkapp.signin.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;

public class TaskAdapter$GameViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.GameViewHolder target;

  @UiThread
  public TaskAdapter$GameViewHolder_ViewBinding(TaskAdapter.GameViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a row layout without this view, or with a view of another type,
    // fails with an exception naming the field.
    target.tvGo = Utils.findRequiredViewAsType(source, 2131230877, "field 'tvGo'", Button.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, 2131232175, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, 2131231903, "field 'mProgress'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, 2131232187, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.GameViewHolder target = this.target;
    // A repeated unbind throws since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the holder no longer keeps the row's views reachable.
    target.tvGo = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.mProgress = null;
    target.tvProgress = null;
  }
}
