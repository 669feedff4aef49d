/*
 * Builds the about screen on its own, without the local server, and checks its version and channel
 * lines. It then counts taps on the debug entry: ten start nothing and the eleventh starts the
 * debug config screen, whose first view is a log checkbox that writes its state to the key-value
 * store.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.tap;
import static cn.garbevel.kxkapp.Screens.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.garbevel.kxkapp.config.DebugConfigActivity;
import cn.garbevel.kxkapp.me.AboutActivity;
import framework.app.config.AppConfig;
import lib.base.data.kv.KvHelper;

/** About: version and channel; the eleventh tap on its title opens the debug switch. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    @Test public void showsVersionAndChannelAndEleventhTapOpensDebugSwitch() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View root = about.getWindow().getDecorView();
        assertEquals("当前版本：1.0.1_101", text(root, R.id.tv_version));
        assertEquals("Channel:" + AppConfig.getChannel(), text(root, R.id.tv_channel));

        // Every tap goes through Screens.tap, so the click guards cannot swallow these
        // back-to-back taps, and the count of ten is exact.
        for (int i = 0; i < 10; i++) tap(about.findViewById(R.id.debug_entry));
        assertNull(shadowOf(about).getNextStartedActivity());
        tap(about.findViewById(R.id.debug_entry));
        Intent debug = shadowOf(about).getNextStartedActivity();
        assertEquals(DebugConfigActivity.class.getName(), debug.getComponent().getClassName());

        DebugConfigActivity config = Robolectric.buildActivity(DebugConfigActivity.class, debug).setup().get();
        // The checkbox is found by position, as the first child of the content frame, so any view
        // placed before it there would break the cast.
        CheckBox showLog = (CheckBox) ((android.view.ViewGroup) config.findViewById(android.R.id.content)).getChildAt(0);
        assertFalse(showLog.isChecked());
        tap(showLog);
        assertTrue(KvHelper.getBoolean("mk_is_show_log"));
    }
}
