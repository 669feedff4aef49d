/*
 * xLog must drop lines logged before initXlog. After init it writes them to a single file under
 * filesDir/xlog, with the level as [I] and the tag in brackets before the message.
 */
package cn.talmevo.third.xlog;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.talmevo.common.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (other instrumented packages), so no earlier start-up has opened xLog yet.
@Config(application = BaseApplication.class, instrumentedPackages = "cn.talmevo.third.xlog")
public class XLogTest {
    @Test public void linesAfterInitGoToTheLogDirectory() throws Exception {
        xLog.i("XLogTest", "before init");
        xLog.initXlog(RuntimeEnvironment.getApplication(), false);
        xLog.i("XLogTest", "after init");

        // listFiles gives null if the directory was never made, so a missing directory fails here,
        // not at the assertion.
        File[] files = new File(RuntimeEnvironment.getApplication().getFilesDir(), "xlog").listFiles();
        assertEquals(1, files.length);
        String text = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        // The file text is the failure message, so a failed match shows what was written.
        assertTrue(text, text.contains("[I]") && text.contains("[XLogTest] after init"));
        assertFalse(text.contains("before init"));
    }
}
