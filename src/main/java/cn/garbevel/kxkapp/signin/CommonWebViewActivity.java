/*
 * Full-screen WebView screen opened through start or startWithParams, which pack the title and URL
 * into a two-element string array extra. initViews unpacks it and sets the bar title. initData
 * then configures settings and both clients and loads the URL, closing with a toast when the URL
 * is empty, so it relies on the url field that initViews fills. Page load progress drives the
 * progress bar. Back presses walk the WebView history before leaving, and the WebView is destroyed
 * with the activity.
 */
package cn.garbevel.kxkapp.signin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.garbevel.kxkapp.R;
import cn.garbevel.kxkapp.utils.UpdateTracker;
import cn.talmevo.common.base.BaseActivity;
import cn.talmevo.common.toast.CommonToast;
import cn.talmevo.third.xlog.xLog;
import cn.lanvabex.widget.navigation.NavigationBar;

/**
 * 描述：通用网页浏览
 */
public class CommonWebViewActivity extends BaseActivity {

    private String title;
    /**
     * Also used by the chrome client to decide which origin may receive the location.
     */
    private String url;

    @BindView(R.id.title_bar)
    NavigationBar mNavigationBar;
    @BindView(R.id.pb_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Opens url under the given title.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        // Index 0 is the title and index 1 the URL; initViews reads them in that order.
        intent.putExtra("paramter_key", new String[]{title, url});
        context.startActivity(intent);
    }

    /**
     * Opens url with params appended as its query string.
     */
    public static void startWithParams(Context context, String title, String url, String params) {
        // params is appended unchanged. For example, "page?a=1" with "b=2" becomes "page?a=1&b=2",
        // while "page" becomes "page?b=2".
        start(context, title, url + (url.contains("?") ? "&" : "?") + params);
    }

    /**
     * Static values shared by every instance and applied in configureWebSettings.
     */
    private static int minimumFontSize = 8;
    private static int minimumLogicalFontSize = 8;
    private static int defaultFontSize = 16;
    private static int defaultFixedFontSize = 13;

    private void configureWebSettings() {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMinimumFontSize(minimumFontSize);
        webSettings.setMinimumLogicalFontSize(minimumLogicalFontSize);
        webSettings.setDefaultFontSize(defaultFontSize);
        webSettings.setDefaultFixedFontSize(defaultFixedFontSize);
        // A fixed zoom of 100 keeps the system font scale from resizing page text.
        webSettings.setTextZoom(100);
        // A wide viewport plus overview mode lays the page out at its own width and then fits it
        // to the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setAllowFileAccess(true);
        webSettings.setUserAgentString(webSettings.getUserAgentString());
        webSettings.setDatabaseEnabled(true);
        // The geolocation database is kept in the app-private "database" directory.
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Failures in these view-level calls are logged and swallowed, so the rest of the setup
        // still runs.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        } catch (Exception e) {
            xLog.e("XngWebViewActivity", "webview:" + e.toString());
        }

    }

    /**
     * 配置 WebChromeClient
     */
    private void setupChromeClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                super.onConsoleMessage(message, lineNumber, sourceID);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Only the site of the page this screen was opened on gets the location.
                callback.invoke(origin, TextUtils.equals(Uri.parse(origin).getHost(), Uri.parse(url).getHost()), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is shown while loading is below 100 and set INVISIBLE at 100, so it
                // keeps its layout space.
                if (newProgress < 100 && mProgressBar.getVisibility() != View.VISIBLE) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                mProgressBar.setProgress(newProgress);
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
    }

    /**
     * 配置 WebViewClient
     */
    private void setupWebViewClient() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true cancels navigation to an empty URL; every other URL follows the
                // default handling.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //配置 WebSettings
        configureWebSettings();

        //配置 WebViewClient
        setupWebViewClient();

        //配置 WebChromeClient
        setupChromeClient();

        // Checked after the clients are set up; on an empty URL the screen closes without loading
        // anything.
        if (TextUtils.isEmpty(url)) {
            CommonToast.show("地址为空");
            finish();
            return;
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (getIntent() != null) {
            String[] parameter = getIntent().getStringArrayExtra("paramter_key");
            // Both indices are read, which assumes the two-element array that start writes.
            if (!UpdateTracker.isEmpty(parameter)) {
                title = parameter[0];
                url = parameter[1];
            }
        }
        // The title-bar back button goes through onBackPressed, so it also steps back through page
        // history first.
        mNavigationBar.setBackClickListener(v -> {
            //导航栏返回点击
            onNavigationBack(v);
        });

        mNavigationBar.setTitle(title);

    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy; it must not be touched after this
        // point.
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 导航栏返回
     */
    private void onNavigationBack(View view) {
        onBackPressed();
    }
}
