/* Stand-in for the collapsible calendar library (not served by any registry): only the members this app calls, written from its callers. */
package com.android.calendarlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app only declares a field of this type and never shows it; no behaviour is needed. */
public class CollapseCalendarView extends LinearLayout {

    public CollapseCalendarView(Context context) {
        this(context, null);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapseCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
