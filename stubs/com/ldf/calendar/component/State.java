/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.component;

/** How a day cell relates to the month its page shows. */
public enum State {
    /** A day of the page's month that is not selected. */
    CURRENT_MONTH,
    /** A trailing day of the previous month, filling the first row. */
    PAST_MONTH,
    /** A leading day of the next month, filling the last rows. */
    NEXT_MONTH,
    /** The selected day, when it lies in the page's month. */
    SELECT
}
