/*
 * Adds only the one-argument constructor, so it keeps the superclass default: vertical and not
 * reversed.
 */
package cn.garbevel.kxkapp.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout of the tab pages.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
