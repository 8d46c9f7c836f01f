/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

import java.util.ArrayList;
import java.util.List;

/** The buttons of one side of a row. */
public class SwipeMenu {

    final int direction;
    final List<SwipeMenuItem> items = new ArrayList<>();

    SwipeMenu(int direction) {
        this.direction = direction;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
