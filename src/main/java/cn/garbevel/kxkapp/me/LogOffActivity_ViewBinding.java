/*
 * Binds LogOffActivity's navigation bar and two text views, and routes clicks on both text views
 * to onViewClick, which tells them apart by id. Each listener is a DebouncingOnClickListener,
 * which drops a click arriving too soon after another. unbind may run once; it clears the fields
 * and listeners, and a second call throws IllegalStateException.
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

public class LogOffActivity_ViewBinding implements Unbinder {
  private LogOffActivity target;

  private View continueView;

  private View loginOffView;

  @UiThread
  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    target.mNavigationBar = Utils.findRequiredViewAsType(source, 2131230744, "field 'mNavigationBar'", NavigationBar.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a TextView.
    view = Utils.findRequiredView(source, 2131232147, "field 'tvContinue' and method 'onViewClick'");
    target.tvContinue = Utils.castView(view, 2131232147, "field 'tvContinue'", TextView.class);
    continueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131232173, "field 'tvLoginOff' and method 'onViewClick'");
    target.tvLoginOff = Utils.castView(view, 2131232173, "field 'tvLoginOff'", TextView.class);
    loginOffView = view;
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
    LogOffActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.tvContinue = null;
    target.tvLoginOff = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    continueView.setOnClickListener(null);
    continueView = null;
    loginOffView.setOnClickListener(null);
    loginOffView = null;
  }
}
