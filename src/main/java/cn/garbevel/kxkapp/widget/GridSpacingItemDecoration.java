/*
 * The same Rect is applied to every item, edges included. With left and right both 8, neighbouring
 * items sit 16 apart but only 8 from the list's sides.
 */
package cn.garbevel.kxkapp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same offsets: (left, top, right, bottom), or only a bottom gap between rows.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    /**
     * Only a bottom gap, and the last row gets it too.
     */
    public GridSpacingItemDecoration(int spacing) {
        this(0, 0, 0, spacing);
    }

    public GridSpacingItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
