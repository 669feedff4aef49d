/*
 * Butter Knife binding for CommonWebViewActivity. The constructor looks up the title bar, progress
 * bar and WebView by id in source and assigns them to the activity's package-visible fields.
 * findRequiredViewAsType throws, naming the field, when an id is missing or has the wrong type.
 * unbind nulls the fields and the stored target.
 */
package cn.garbevel.kxkapp.signin;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.garbevel.kxkapp.R;
import cn.lanvabex.widget.navigation.NavigationBar;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  @UiThread
  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.mNavigationBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mNavigationBar'", NavigationBar.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationBar = null;
    target.mProgressBar = null;
    target.mWebView = null;
  }
}
