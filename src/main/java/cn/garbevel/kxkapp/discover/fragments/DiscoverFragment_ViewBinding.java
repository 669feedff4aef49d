/*
 * Looks up DiscoverFragment's views by id in the source view, stores them in the fragment's
 * fields, and routes clicks on attach_rel to the fragment's onClick. unbind reverses this: it
 * nulls every field and detaches the click listener, and it can run only once per binder. The
 * required lookups throw if an id is missing or the view has the wrong type, so the layout must
 * contain all nine ids.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.signin.CircleTimer2View;
import cn.garbevel.kxkapp.widget.AttachLayout;

import com.androidkun.xtablayout.XTabLayout;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Kept here as well as in target.attachRel so unbind can still remove the listener after the
   * fragment's field has been set to null.
   */
  private View attachRelView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    target.tlTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_tab_layout, "field 'tlTabLayout'", XTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.redIv = Utils.findRequiredViewAsType(source, R.id.red_iv, "field 'redIv'", ImageView.class);
    target.tvInGold = Utils.findRequiredViewAsType(source, R.id.tv_in_gold, "field 'tvInGold'", TextView.class);
    target.tvTaskNum = Utils.findRequiredViewAsType(source, R.id.tv_task_num, "field 'tvTaskNum'", TextView.class);
    target.mTimerView2 = Utils.findRequiredViewAsType(source, R.id.timer_view2, "field 'mTimerView2'", CircleTimer2View.class);
    target.mTimerRel = Utils.findRequiredViewAsType(source, R.id.timer_rel, "field 'mTimerRel'", RelativeLayout.class);
    attachRelView = Utils.findRequiredView(source, R.id.attach_rel, "field 'attachRel' and method 'onClick'");
    // castView reuses the view found above and checks that it is an AttachLayout, so one view
    // serves as both the field and the click source.
    target.attachRel = Utils.castView(attachRelView, R.id.attach_rel, "field 'attachRel'", AttachLayout.class);
    // The debouncing listener drops a rapid repeat click before it reaches target.onClick.
    attachRelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabLayout = null;
    target.viewpager = null;
    target.viewStatus = null;
    target.redIv = null;
    target.tvInGold = null;
    target.tvTaskNum = null;
    target.mTimerView2 = null;
    target.mTimerRel = null;
    target.attachRel = null;

    attachRelView.setOnClickListener(null);
    attachRelView = null;
  }
}
