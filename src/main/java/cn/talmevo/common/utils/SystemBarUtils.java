/*
 * Switches an activity's status bar between styles by combining window flags with decor-view
 * system UI visibility flags. The transparent and color methods set the whole visibility value
 * rather than adding to it, so calling one after the other replaces the earlier icon and layout
 * choice. setStatusHeight pairs with the transparent style: it sizes a spacer view to the bar's
 * height so content below is not covered.
 */
package cn.talmevo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

public class SystemBarUtils {
    /**
     * The theme's own status bar, drawn by the window and not overlapping the content.
     */
    public static void setStatusBarDefault(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag is cleared because while it is set the window ignores its status
        // bar color and lays content under the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // This flag makes the window paint the bar itself, in its status bar color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    /**
     * A transparent status bar over the content; light icons when lightIcons, dark ones otherwise.
     */
    public static void setStatusBarTransparent(Activity activity, boolean lightIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN lets content extend under the bar; LAYOUT_STABLE keeps the insets
        // fixed when bars show or hide.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // LIGHT_STATUS_BAR asks for dark icons, so it is added only when lightIcons is false.
        window.getDecorView().setSystemUiVisibility(lightIcons ? flags : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Sizes the view to the status bar's height, to hold the space the bar covers.
     */
    public static void setStatusHeight(Context context, View view) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params, e.g. from XML inflation, or this line fails;
        // without the system dimen the spacer gets height 0.
        params.height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }

    /**
     * A status bar of that color; dark icons when darkIcons, light ones otherwise.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int color, boolean darkIcons) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, color));
        // Passing 0 also clears any fullscreen layout flags left by setStatusBarTransparent.
        window.getDecorView().setSystemUiVisibility(darkIcons ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : 0);
    }
}
