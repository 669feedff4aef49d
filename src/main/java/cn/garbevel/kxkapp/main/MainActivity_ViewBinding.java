/*
 * Binds MainActivity's view fields to views found under the inflated layout and sends taps on the
 * bottom tabs, tips, box, balance areas and new-user panel to MainActivity.onBottomClick, using
 * ButterKnife's Unbinder contract. The constructor looks up each id under source and narrows it to
 * the field's type where needed. It also keeps a private reference to every view it gives a click
 * listener. unbind later nulls the activity's fields and detaches those listeners. unbind must
 * follow construction and may run only once.
 */
package cn.garbevel.kxkapp.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.widget.BarrageView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind relies on it being null to detect a second
   * call.
   */
  private MainActivity target;

  /**
   * Each viewXxx field holds a view that received a click listener, so unbind can still detach
   * that listener after the activity's own field has been nulled.
   */
  private View viewFindBtn;

  private View viewTaskBtn;

  private View viewSignInBtn;

  private View viewWithdrawBtn;

  private View viewTvTips;

  private View viewIvBox;

  private View viewTvRedTips;

  private View viewTvGoldTips;

  private View viewRelWithdraw;

  private View viewRelGold;

  private View viewNewConl;

  private View viewRelRed;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is not under source, so every id bound here must exist in
    // the layout. The description string names the field in that error.
    target.mStateView = Utils.findRequiredView(source, R.id.stateview, "field 'mStateView'");
    View view;
    // The view is fetched first as a plain View so it can take the listener. castView then narrows
    // it for the field, and a view of a different class fails in castView rather than later.
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'mFindBtn' and method 'onBottomClick'");
    target.mFindBtn = Utils.castView(view, R.id.ll_find, "field 'mFindBtn'", TextView.class);
    viewFindBtn = view;
    // DebouncingOnClickListener ignores a further click that arrives before it re-enables itself
    // on the main thread, so a quick double tap runs onBottomClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view here shares onBottomClick. It receives the tapped view, so it can
        // branch on that view's id.
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task, "field 'mTaskBtn' and method 'onBottomClick'");
    target.mTaskBtn = Utils.castView(view, R.id.ll_task, "field 'mTaskBtn'", TextView.class);
    viewTaskBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_signin, "field 'mSignInBtn' and method 'onBottomClick'");
    target.mSignInBtn = Utils.castView(view, R.id.ll_signin, "field 'mSignInBtn'", TextView.class);
    viewSignInBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw, "field 'mWithdrawBtn' and method 'onBottomClick'");
    target.mWithdrawBtn = Utils.castView(view, R.id.ll_withdraw, "field 'mWithdrawBtn'", TextView.class);
    viewWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    // These are display-only views. findRequiredViewAsType combines the lookup and the cast, and
    // since no listener is attached, no private reference is needed for unbind.
    target.mTvTaskPopRed = Utils.findRequiredViewAsType(source, R.id.item_task_pop_red, "field 'mTvTaskPopRed'", TextView.class);
    target.mTvWithRed = Utils.findRequiredViewAsType(source, R.id.item_with_red, "field 'mTvWithRed'", TextView.class);
    target.viewTaskRed = Utils.findRequiredView(source, R.id.item_img_task_red, "field 'viewTaskRed'");
    target.viewWithRed = Utils.findRequiredView(source, R.id.item_img_withd_red, "field 'viewWithRed'");
    // The tab indicator lines are plain View fields, so they need no cast.
    target.homeLine = Utils.findRequiredView(source, R.id.ll_home_line, "field 'homeLine'");
    target.taskLine = Utils.findRequiredView(source, R.id.ll_task_line, "field 'taskLine'");
    target.signInLine = Utils.findRequiredView(source, R.id.ll_signin_line, "field 'signInLine'");
    target.withdrawLine = Utils.findRequiredView(source, R.id.ll_withdraw_line, "field 'withdrawLine'");
    view = Utils.findRequiredView(source, R.id.tvTips, "field 'tvTips' and method 'onBottomClick'");
    target.tvTips = Utils.castView(view, R.id.tvTips, "field 'tvTips'", TextView.class);
    viewTvTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    // The barrage checkbox is bound without a listener, so unbind has nothing to detach for it.
    target.mCheckBarrage = Utils.findRequiredViewAsType(source, R.id.check_barrage, "field 'mCheckBarrage'", CheckBox.class);
    // The box image is both a field and a click target, routed to the same onBottomClick as the
    // tabs.
    view = Utils.findRequiredView(source, R.id.iv_box, "field 'mIvBox' and method 'onBottomClick'");
    target.mIvBox = Utils.castView(view, R.id.iv_box, "field 'mIvBox'", ImageView.class);
    viewIvBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.item_tv_time, "field 'mTvTime'", TextView.class);
    target.ivTopRed = Utils.findRequiredViewAsType(source, R.id.ivTopRed, "field 'ivTopRed'", ImageView.class);
    target.ivTopGold = Utils.findRequiredViewAsType(source, R.id.ivTopGold, "field 'ivTopGold'", ImageView.class);
    target.tvRedWith = Utils.findRequiredViewAsType(source, R.id.tvRedWith, "field 'tvRedWith'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRedTips, "field 'tvRedTips' and method 'onBottomClick'");
    target.tvRedTips = Utils.castView(view, R.id.tvRedTips, "field 'tvRedTips'", TextView.class);
    viewTvRedTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvGoldTips, "field 'tvGoldTips' and method 'onBottomClick'");
    target.tvGoldTips = Utils.castView(view, R.id.tvGoldTips, "field 'tvGoldTips'", TextView.class);
    viewTvGoldTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    target.tvGoldWith = Utils.findRequiredViewAsType(source, R.id.tvGoldWith, "field 'tvGoldWith'", TextView.class);
    // A tap anywhere on this RelativeLayout container reaches onBottomClick, not only taps on its
    // child views.
    view = Utils.findRequiredView(source, R.id.relWithdraw, "field 'relWithdraw' and method 'onBottomClick'");
    target.relWithdraw = Utils.castView(view, R.id.relWithdraw, "field 'relWithdraw'", RelativeLayout.class);
    viewRelWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relGold, "field 'relGold' and method 'onBottomClick'");
    target.relGold = Utils.castView(view, R.id.relGold, "field 'relGold'", RelativeLayout.class);
    viewRelGold = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    // The layout must declare this id as a BarrageView or a subclass, otherwise the typed lookup
    // throws.
    target.mBarrView = Utils.findRequiredViewAsType(source, R.id.barrageView, "field 'mBarrView'", BarrageView.class);
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relTop, "field 'relTop'", ConstraintLayout.class);
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tvGoldNum, "field 'tvGoldNum'", TextView.class);
    target.tvRedNum = Utils.findRequiredViewAsType(source, R.id.tvRedNum, "field 'tvRedNum'", TextView.class);
    target.bannerLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout_bottom, "field 'bannerLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.conl_new, "field 'newConl' and method 'onBottomClick'");
    target.newConl = Utils.castView(view, R.id.conl_new, "field 'newConl'", ConstraintLayout.class);
    viewNewConl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
    // The field named newStatView is bound from relTopBg; the name and the id differ, so search
    // for this id when editing the layout.
    target.newStatView = Utils.findRequiredView(source, R.id.relTopBg, "field 'newStatView'");
    target.newTvRed = Utils.findRequiredViewAsType(source, R.id.tvRed, "field 'newTvRed'", TextView.class);
    // This view is only a click target. No MainActivity field receives it, so viewRelRed is its
    // only reference and is what unbind uses to remove the listener.
    view = Utils.findRequiredView(source, R.id.relRed, "method 'onBottomClick'");
    viewRelRed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the first call has already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before anything else, so even a call made while this one is running
    // fails at the check above.
    this.target = null;

    // The local copy still refers to the activity, so its fields can be cleared after this.target
    // is null.
    target.mStateView = null;
    target.mFindBtn = null;
    target.mTaskBtn = null;
    target.mSignInBtn = null;
    target.mWithdrawBtn = null;
    target.mTvTaskPopRed = null;
    target.mTvWithRed = null;
    target.viewTaskRed = null;
    target.viewWithRed = null;
    target.homeLine = null;
    target.taskLine = null;
    target.signInLine = null;
    target.withdrawLine = null;
    target.tvTips = null;
    target.mCheckBarrage = null;
    target.mIvBox = null;
    target.mTvTime = null;
    target.ivTopRed = null;
    target.ivTopGold = null;
    target.tvRedWith = null;
    target.tvRedTips = null;
    target.tvGoldTips = null;
    target.tvGoldWith = null;
    target.relWithdraw = null;
    target.relGold = null;
    target.mBarrView = null;
    target.relTop = null;
    target.tvGoldNum = null;
    target.tvRedNum = null;
    target.bannerLayout = null;
    target.newConl = null;
    target.newStatView = null;
    target.newTvRed = null;

    // Each anonymous listener captures target. Setting the listeners to null lets the views drop
    // them, and with them the activity reference.
    viewFindBtn.setOnClickListener(null);
    viewFindBtn = null;
    viewTaskBtn.setOnClickListener(null);
    viewTaskBtn = null;
    viewSignInBtn.setOnClickListener(null);
    viewSignInBtn = null;
    viewWithdrawBtn.setOnClickListener(null);
    viewWithdrawBtn = null;
    viewTvTips.setOnClickListener(null);
    viewTvTips = null;
    viewIvBox.setOnClickListener(null);
    viewIvBox = null;
    viewTvRedTips.setOnClickListener(null);
    viewTvRedTips = null;
    viewTvGoldTips.setOnClickListener(null);
    viewTvGoldTips = null;
    viewRelWithdraw.setOnClickListener(null);
    viewRelWithdraw = null;
    viewRelGold.setOnClickListener(null);
    viewRelGold = null;
    viewNewConl.setOnClickListener(null);
    viewNewConl = null;
    viewRelRed.setOnClickListener(null);
    viewRelRed = null;
  }
}
