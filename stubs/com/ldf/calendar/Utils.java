/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar;

import android.content.Context;

public final class Utils {

    private Utils() {
    }

    /** Converts dp to whole pixels for this screen, e.g. 225 dp at density 3 gives 675. */
    public static int dpi2px(Context context, float dpi) {
        return (int) (dpi * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
