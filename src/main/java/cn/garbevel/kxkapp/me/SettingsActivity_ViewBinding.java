/*
 * Connects SettingsActivity's fields to views found by id in the root view and sends clicks on
 * eight views to the single onViewClick, which picks the action by id. Four of the clicked views
 * are also stored in activity fields; the other four are only listened to. Each clicked view is
 * also kept in this binding so unbind can remove its listener. Every listener is a
 * DebouncingOnClickListener, which drops a tap arriving too soon after another. unbind works once
 * and throws IllegalStateException on a second call.
 */
package cn.garbevel.kxkapp.me;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanvabex.widget.CircleImageView;
import cn.lanvabex.widget.navigation.NavigationBar;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * Each of these fields holds one clicked view whose listener unbind must clear.
   */
  private View feedbackView;

  private View contactView;

  private View loginOutView;

  private View logOffView;

  private View aboutView;

  private View userAgreementView;

  private View privacyView;

  private View checkUpdateView;

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if this id is absent or the view is not a NavigationBar.
    target.mNavigationBar = Utils.findRequiredViewAsType(source, 2131231996, "field 'mNavigationBar'", NavigationBar.class);
    // The feedback row is both a field, whose visibility initViews sets, and a click target.
    view = Utils.findRequiredView(source, 2131231991, "field 'feedbackRel' and method 'onViewClick'");
    target.feedbackRel = Utils.castView(view, 2131231991, "field 'feedbackRel'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231990, "field 'contaceRel' and method 'onViewClick'");
    target.contaceRel = Utils.castView(view, 2131231990, "field 'contaceRel'", RelativeLayout.class);
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The log-out view gets its listener regardless of sign-in state; initViews hides it with GONE
    // when no one is signed in, so it cannot be tapped then.
    view = Utils.findRequiredView(source, 2131231993, "field 'tvLoginOut' and method 'onViewClick'");
    target.tvLoginOut = Utils.castView(view, 2131231993, "field 'tvLoginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Display-only views have no listener, so unbind only nulls their fields.
    target.tvMid = Utils.findRequiredViewAsType(source, 2131232165, "field 'tvMid'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, 2131232179, "field 'tvNick'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, 2131231065, "field 'ivHead'", CircleImageView.class);
    // Taps on this row make onViewClick start LogOffActivity with request code 1000.
    view = Utils.findRequiredView(source, 2131231994, "field 'loginOut2' and method 'onViewClick'");
    target.loginOut2 = Utils.castView(view, 2131231994, "field 'loginOut2'", RelativeLayout.class);
    logOffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The views from here on are click targets only, with no activity field.
    view = Utils.findRequiredView(source, 2131231988, "method 'onViewClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231998, "method 'onViewClick'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231999, "method 'onViewClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131231989, "method 'onViewClick'");
    checkUpdateView = view;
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
    SettingsActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.feedbackRel = null;
    target.contaceRel = null;
    target.tvLoginOut = null;
    target.tvMid = null;
    target.tvNick = null;
    target.ivHead = null;
    target.loginOut2 = null;

    // Each anonymous listener captures the activity, so detaching it drops that reference from the
    // view.
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    logOffView.setOnClickListener(null);
    logOffView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
  }
}
