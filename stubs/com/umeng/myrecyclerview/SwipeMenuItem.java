/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

import android.content.Context;
import android.view.ViewGroup;

/** One menu button: background resource (colour or drawable), text, text colour and size in px. */
public class SwipeMenuItem {

    final Context context;
    int background;
    String text;
    int textColor = 0xFF000000;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setBackground(int resId) {
        this.background = resId;
        return this;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
