/* Stand-in for the quick RecyclerView adapter library (not served by any registry): only the members this app calls, written from its callers. */
package com.chad.library.adapter.base.listener;

/** The app only uses the log tag. */
public abstract class SimpleClickListener {

    public static String TAG = "SimpleClickListener";
}
