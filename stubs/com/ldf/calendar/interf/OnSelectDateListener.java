/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {

    /** A day was tapped; it is now the selected date. */
    void onSelectDate(CalendarDate date);

    /**
     * The tapped day belongs to the previous (-1) or next (+1) month; called after onSelectDate.
     * The usual answer is MonthPager.selectOtherMonth(offset).
     */
    void onSelectOtherMonth(int offset);
}
