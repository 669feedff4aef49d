/*
 * Serves an upgrade answer marked as forced, plus a small body as the package file, then starts
 * the main screen and follows the update dialog. The close button leaves the dialog up. The update
 * button dismisses it, downloads the file into the cache and starts the package installer on it.
 * The server is the static one shared through Screens.
 */
package cn.garbevel.kxkapp;

import static cn.garbevel.kxkapp.Screens.await;
import static cn.garbevel.kxkapp.Screens.server;
import static cn.garbevel.kxkapp.Screens.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.garbevel.kxkapp.main.MainActivity;
import cn.garbevel.kxkapp.widget.dialog.UpdateDialog;

/** An upgrade answer at start: the update dialog, the download into the cache, the installer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = XngApplication.class)
public class AppUpdateTest {

    @BeforeClass public static void up() throws Exception { Screens.startServer(); }

    @AfterClass public static void down() { server.stop(); }

    @Rule public final ExternalResource device = Screens.device();

    @Test public void forcedUpgradeDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        // Both answers must be in place before startMain, because the upgrade check is awaited
        // right after the start.
        server.answer("/kxk/app-1.0.2.apk", "APK-BYTES");
        server.answer("/kxk/sys/upgrade", "{\"ret\":1,\"data\":{\"upgrade\":true,\"forceUpgrade\":true,\"url\":\""
                + server.url() + "/kxk/app-1.0.2.apk\",\"title\":\"发现新版本\",\"detail\":\"修复问题\"}}");
        // Patches the app's own package info to 102, which the upgrade request is then asserted to
        // carry as version_code.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 102;
        MainActivity main = Screens.startMain();
        await(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("发现新版本", Screens.text(dialog.getWindow().getDecorView(), R.id.tv_update_title));
        assertEquals("102", server.requests("/kxk/sys/upgrade").get(0).params.get("version_code"));
        // forceUpgrade is true, so this tap does not close the dialog.
        tap(dialog.findViewById(R.id.iv_update_close));
        assertTrue(dialog.isShowing());

        tap(dialog.findViewById(R.id.btn_update));
        assertFalse(dialog.isShowing());
        // The expected path is the cache dir, then an apk folder, then the last path segment of
        // the download url, here app-1.0.2.apk.
        File apk = new File(new File(RuntimeEnvironment.getApplication().getCacheDir(), "apk"), "app-1.0.2.apk");
        // The download finishes only after some looper rounds, so the test waits. peek leaves the
        // intent queued for the next line to take.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        assertEquals("APK-BYTES", Files.readString(apk.toPath()));
    }
}
