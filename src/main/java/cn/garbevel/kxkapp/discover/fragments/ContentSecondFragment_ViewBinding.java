/*
 * Binds ContentSecondFragment's tab layout, pager and status view from the inflated layout and
 * clears them again in unbind. Each lookup throws if its id is missing from the layout or the view
 * has the wrong type.
 */
package cn.garbevel.kxkapp.discover.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;

import com.androidkun.xtablayout.XTabLayout;

public class ContentSecondFragment_ViewBinding implements Unbinder {
  private ContentSecondFragment target;

  @UiThread
  public ContentSecondFragment_ViewBinding(ContentSecondFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ContentSecondFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.viewStatus = null;
  }
}
