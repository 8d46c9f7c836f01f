/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

/** Tells a menu click listener which button of which row was tapped. */
public class SwipeMenuBridge {

    private final SwipeMenuRecyclerView.SwipeRow row;
    private final int direction;
    private final int adapterPosition;
    private final int position;

    SwipeMenuBridge(SwipeMenuRecyclerView.SwipeRow row, int direction, int adapterPosition, int position) {
        this.row = row;
        this.direction = direction;
        this.adapterPosition = adapterPosition;
        this.position = position;
    }

    /** Slides the row's menu shut. */
    public void closeMenu() {
        row.close();
    }

    /** {@link SwipeMenuRecyclerView#RIGHT_DIRECTION} (-1) or {@link SwipeMenuRecyclerView#LEFT_DIRECTION} (1). */
    public int getDirection() {
        return direction;
    }

    /** Position of the row in the adapter. */
    public int getAdapterPosition() {
        return adapterPosition;
    }

    /** Index of the button within its menu. */
    public int getPosition() {
        return position;
    }
}
