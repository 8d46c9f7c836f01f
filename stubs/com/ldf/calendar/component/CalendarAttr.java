/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.component;

public final class CalendarAttr {

    private CalendarAttr() {
    }

    /** The weekday in the first column. */
    public enum WeekArrayType {
        Sunday, Monday
    }

    /** Month grid or single-week strip. */
    public enum CalendarType {
        WEEK, MONTH
    }
}
