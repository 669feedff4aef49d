/*
 * Inflates its layout into itself, then looks up the title and back views that the setters change
 * later.
 */
package cn.lanvabex.widget.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.garbevel.kxkapp.R;

/**
 * A title bar: a back button on the left and a centred title.
 */
public class NavigationBar extends FrameLayout {
    private final TextView titleView;
    private final View backView;

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become this FrameLayout's children.
        LayoutInflater.from(context).inflate(R.layout.widget_navigation_bar, this, true);
        titleView = findViewById(R.id.navigation_title);
        backView = findViewById(R.id.navigation_back);
    }

    public void setBackClickListener(View.OnClickListener listener) {
        backView.setOnClickListener(listener);
    }

    /**
     * Takes a colour resource id, resolved through ContextCompat. A raw ARGB value is not a valid
     * id here.
     */
    public void setBarColor(@ColorRes int color) {
        setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
