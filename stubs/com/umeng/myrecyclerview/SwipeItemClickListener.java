/* Stand-in for the swipe-menu RecyclerView library (not served by any registry): only the members this app calls, written from its callers. */
package com.umeng.myrecyclerview;

import android.view.View;

/** Called when a row (not one of its menu buttons) is tapped. */
public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
