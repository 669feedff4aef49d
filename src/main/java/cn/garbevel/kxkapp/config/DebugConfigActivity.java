/*
 * Builds a page in code holding one checkbox that reflects a stored boolean. The checkbox starts
 * from the stored value, and every toggle is saved at once with no confirm step.
 */
package cn.garbevel.kxkapp.config;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;

import cn.talmevo.common.base.BaseActivity;

import lib.base.data.kv.KvHelper;

/**
 * Debug settings, reached from the about page. Its one switch stores "mk_is_show_log", which makes
 * xLog print to the console from the next start on.
 */
public class DebugConfigActivity extends BaseActivity {

    /**
     * Opens the page with an explicit intent that carries no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, DebugConfigActivity.class));
    }

    @Override
    protected int getLayoutId() {
        // The page is built in initViews.
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        CheckBox showLog = new CheckBox(this);
        showLog.setText("显示日志 (mk_is_show_log)");
        showLog.setChecked(KvHelper.getBoolean("mk_is_show_log"));
        showLog.setOnCheckedChangeListener((button, checked) -> KvHelper.put("mk_is_show_log", checked));
        setContentView(showLog);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
