/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

/** Fills the left and right menus of a row; called once per row view. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}
