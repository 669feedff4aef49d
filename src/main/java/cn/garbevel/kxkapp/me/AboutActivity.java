/*
 * About screen that shows the channel, the installed version name and code, and a fixed build
 * label. Clicking one view more than ten times opens the debug config screen.
 * AboutActivity_ViewBinding fills the view fields and routes that view's clicks to onViewClick.
 */
package cn.garbevel.kxkapp.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.garbevel.kxkapp.config.DebugConfigActivity;
import cn.talmevo.common.base.BaseActivity;
import cn.talmevo.common.utils.SystemBarUtils;
import cn.lanvabex.widget.navigation.NavigationBar;

import cn.garbevel.kxkapp.R;

import framework.app.config.AppConfig;

public class AboutActivity extends BaseActivity {

    NavigationBar mNavigationBar;
    TextView mVersionTv;
    TextView mBuildTv;
    /**
     * Counts clicks on the hidden entry view; it is reset after the debug screen opens.
     */
    private int clickCount = 0;
    TextView mTvChannel;

    @Override
    protected int getLayoutId() {
        return 2131427356;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTvChannel.setText("Channel:" + AppConfig.getChannel());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        SystemBarUtils.setStatusBarColor(this, 2131034516, false);
        mNavigationBar.setBackClickListener(v -> onBackClick());
        mNavigationBar.setBarColor(R.color.white);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Name and code are joined with an underscore, so name 1.2 with code 12 shows 1.2_12;
            // if the package lookup fails, the text is left unchanged.
            mVersionTv.setText("当前版本：" + info.versionName + "_" + info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        mBuildTv.setText(String.format("build:%s-%s", "2022-08-05 14:25:45", "03a732905a9b3d3dd58c810d33681cfa485bacd2"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        clickCount = 0;
    }

    public void onViewClick(View view) {
        int vid = view.getId();
        if (vid == 2131230743) {
            //连续点击超过10次进入调试配置
            clickCount++;
            // The test is strictly greater than ten, so the eleventh click opens the debug screen;
            // the counter then restarts at zero, and eleven more clicks are needed next time.
            if (clickCount > 10) {
                DebugConfigActivity.start(this);
                clickCount = 0;
            }
        }
    }

    /**
     * Starts this screen from any context without extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private void onBackClick() {
        onBackPressed();
    }
}
