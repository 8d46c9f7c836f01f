/* Stand-in for the wheel picker view library (not served by any registry): only the members this app calls, written from its callers. */
package com.contrarywind.adapter;

/** Items of a WheelView; each item is shown with String.valueOf. */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);
}
