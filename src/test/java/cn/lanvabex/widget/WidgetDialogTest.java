/*
 * ToastProgressDialog keeps one shared dialog, so a dismiss from any caller closes the one another
 * caller showed. In single-button mode CommonDialog shows only the button that was set: cancel
 * visible and confirm gone, or the reverse, with the confirm listener closing the dialog.
 */
package cn.lanvabex.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.garbevel.kxkapp.R;
import cn.lanvabex.widget.dialog.CommonDialog;
import cn.lanvabex.widget.progress.ToastProgressDialog;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WidgetDialogTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own started activity to
     * attach dialogs to.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void sharedProgressDialogShownByOneIsDismissedByAnother() {
        ToastProgressDialog.show(activity, "正在获取最新版本", true);
        // getLatestDialog returns the dialog most recently shown, which is the one
        // ToastProgressDialog created.
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // a second caller, knowing nothing of the first, closes the same dialog
        ToastProgressDialog.dismiss();
        assertFalse(shown.isShowing());
    }

    @Test
    public void singleButtonModeShowsTheOneButtonSet() {
        CommonDialog cancelOnly = new CommonDialog(activity, "提示", "地址");
        cancelOnly.setSingleButtonMode(true);
        cancelOnly.setCancelButton("确定", v -> cancelOnly.dismiss());
        cancelOnly.show();
        assertEquals(View.VISIBLE, cancelOnly.findViewById(R.id.common_dialog_cancel).getVisibility());
        assertEquals(View.GONE, cancelOnly.findViewById(R.id.common_dialog_confirm).getVisibility());

        CommonDialog confirmOnly = new CommonDialog(activity, "提示", "地址");
        confirmOnly.setSingleButtonMode(true);
        confirmOnly.setConfirmButton("确定", v -> confirmOnly.dismiss());
        confirmOnly.show();
        assertEquals(View.GONE, confirmOnly.findViewById(R.id.common_dialog_cancel).getVisibility());
        // The click runs the listener passed to setConfirmButton, which dismisses the dialog.
        confirmOnly.findViewById(R.id.common_dialog_confirm).performClick();
        assertFalse(confirmOnly.isShowing());
    }
}
