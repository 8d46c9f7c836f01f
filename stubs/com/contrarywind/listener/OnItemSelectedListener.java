/* Stand-in for the wheel picker view library (not served by any registry): only the members this app calls, written from its callers. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {

    /** index is the item now in the middle of the wheel, 0-based. */
    void onItemSelected(int index);
}
