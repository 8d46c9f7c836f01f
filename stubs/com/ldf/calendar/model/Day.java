/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.model;

import com.ldf.calendar.component.State;

/** What a day renderer needs to draw one cell. */
public class Day {
    private final State state;
    private final CalendarDate date;
    private final boolean marked;

    public Day(State state, CalendarDate date, boolean marked) {
        this.state = state;
        this.date = date;
        this.marked = marked;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    /** True when the mark data set on the adapter has a key equal to getDate().toString(). */
    public boolean isMarked() {
        return marked;
    }
}
