/*
 * Starts the local server, then the app the normal way, and waits about two seconds of real time
 * for the start-up answers. It then prints every visible non-empty text to standard output and
 * writes a picture of the screen, with each showing dialog drawn over it, to a PNG. The native
 * graphics mode makes draw produce real pixels.
 */
package cn.garbevel.kxkapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.garbevel.kxkapp.main.MainActivity;
import server.LocalServer;

/**
 * The README's start command (not part of the normal test run): the server stand-in first, then the
 * app as a person starts it (XngApplication, then the launcher MainActivity). Prints the texts on the
 * screen and saves what it shows, dialogs included, to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = XngApplication.class, qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    /**
     * Unlike in Screens, no answer is overridden here.
     */
    private static LocalServer server;

    @BeforeClass public static void startServer() throws Exception {
        server = LocalServer.start();
        System.out.println("server stand-in at " + server.url());
    }

    @AfterClass public static void stopServer() { server.stop(); }

    @Test public void start() throws Exception {
        View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Runs 200 rounds of 10 ms sleep. idle runs only tasks already due and leaves the looper
        // clock where it is.
        for (int i = 0; i < 200; i++) { // the start-up requests' answers arrive
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Sized from the decor view, which the qualifiers make 360 by 640 dp at xhdpi, twice that
        // in pixels: 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        System.out.println("--- screen texts ---");
        printTexts(screen);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs already dismissed, and those are skipped here.
            if (!dialog.isShowing()) continue;
            View view = dialog.getWindow().getDecorView();
            // A dialog's decor is not laid out with the activity, so it is measured with the
            // screen size as the upper bound and laid out at the origin.
            view.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            // Alpha 0x99 is 153 of 255, about 60 percent black. With several dialogs the screen
            // darkens once per dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centers the dialog: one 600 px wide on the 720 px screen moves right by 60 px.
            canvas.translate((screen.getWidth() - view.getWidth()) / 2f, (screen.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
            canvas.restore();
            System.out.println("--- dialog " + dialog.getClass().getSimpleName() + " ---");
            printTexts(view);
        }
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("--- saved " + png.getAbsolutePath() + " ---");
    }

    private static void printTexts(View view) {
        // A hidden or gone view is skipped with its whole subtree. The walk is depth first, so
        // texts print in view order.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
