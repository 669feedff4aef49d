/*
 * Binds AboutActivity's four view fields to views found by id in the given root. It wires one
 * further view's clicks to onViewClick through a debouncing listener. unbind undoes this once: it
 * nulls the fields and removes the listener, and a second call throws IllegalStateException.
 */
package cn.garbevel.kxkapp.me;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvabex.widget.navigation.NavigationBar;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View debugEntryView;

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or of another type, so the layout must
    // contain each of these ids.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, 2131230744, "field 'mNavigationBar'", NavigationBar.class);
    target.mVersionTv = Utils.findRequiredViewAsType(source, 2131230745, "field 'mVersionTv'", TextView.class);
    target.mBuildTv = Utils.findRequiredViewAsType(source, 2131230740, "field 'mBuildTv'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, 2131232144, "field 'mTvChannel'", TextView.class);
    view = Utils.findRequiredView(source, 2131230743, "method 'onViewClick'");
    // The clicked view is kept so unbind can detach its listener later.
    debugEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mVersionTv = null;
    target.mBuildTv = null;
    target.mTvChannel = null;

    debugEntryView.setOnClickListener(null);
    debugEntryView = null;
  }
}
