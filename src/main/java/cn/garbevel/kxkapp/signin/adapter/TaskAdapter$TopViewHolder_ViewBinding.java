/*
 * Fills the five view fields of a TaskAdapter.TopViewHolder from the top row view and clears them
 * on unbind. The constructor assigns the receive button, title, progress bar and the two count
 * labels by id, and unbind releases the holder before nulling each field.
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

public class TaskAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private TaskAdapter.TopViewHolder target;

  @UiThread
  public TaskAdapter$TopViewHolder_ViewBinding(TaskAdapter.TopViewHolder target, View source) {
    this.target = target;

    // A missing view or one of the wrong type makes this required lookup fail, with the given text
    // naming the field.
    target.tvGo = Utils.findRequiredViewAsType(source, 2131230877, "field 'tvGo'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, 2131231903, "field 'mProgress'", ProgressBar.class);
    target.tvFreeTimes = Utils.findRequiredViewAsType(source, 2131232157, "field 'tvFreeTimes'", TextView.class);
    target.tvCountTimes = Utils.findRequiredViewAsType(source, 2131232149, "field 'tvCountTimes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAdapter.TopViewHolder target = this.target;
    // unbind works once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the top row's views be released even while the holder object lives
    // on.
    target.tvGo = null;
    target.tvTitle = null;
    target.mProgress = null;
    target.tvFreeTimes = null;
    target.tvCountTimes = null;
  }
}
