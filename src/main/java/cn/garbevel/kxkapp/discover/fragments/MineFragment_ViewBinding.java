/*
 * Binds MineFragment's status view, avatar and three text views, and routes clicks on six rows to
 * the single onViewClick, which switches on the clicked view's id. Each clickable view is kept in
 * its own field so unbind can detach its listener after the fragment's fields are cleared. unbind
 * throws if called a second time.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import cn.lanvabex.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Six click sources, one per row; each view is held only until unbind.
   */
  private View contractView;

  private View privacyTermsView;

  private View accountLogoutView;

  private View aboutView;

  private View companyView;

  private View logoutView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.ivUserHeader = Utils.findRequiredViewAsType(source, R.id.iv_user_header, "field 'ivUserHeader'", CircleImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // These rows are looked up by id only, because the fragment needs their clicks and not a
    // field; a missing id throws.
    contractView = Utils.findRequiredView(source, R.id.ll_contract, "method 'onViewClick'");
    // Each listener drops rapid repeat clicks before they reach onViewClick, which may also apply
    // its own double-click check.
    contractView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    privacyTermsView = Utils.findRequiredView(source, R.id.ll_privacy_terms, "method 'onViewClick'");
    privacyTermsView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    accountLogoutView = Utils.findRequiredView(source, R.id.ll_account_logout, "method 'onViewClick'");
    accountLogoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    aboutView = Utils.findRequiredView(source, R.id.ll_about, "method 'onViewClick'");
    aboutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    companyView = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClick'");
    companyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    logoutView = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClick'");
    logoutView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Throws when an earlier unbind has already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first; the binder's own view fields still hold the rows for
    // the listener removal below.
    target.viewStatus = null;
    target.ivUserHeader = null;
    target.tvNick = null;
    target.tvMid = null;
    target.tvService = null;

    // Listeners are removed before the views are dropped, so the rows stop calling into the
    // fragment after unbind.
    contractView.setOnClickListener(null);
    contractView = null;
    privacyTermsView.setOnClickListener(null);
    privacyTermsView = null;
    accountLogoutView.setOnClickListener(null);
    accountLogoutView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    companyView.setOnClickListener(null);
    companyView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
