/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.model.Day;

/**
 * Draws one day cell of the month grid. One renderer draws every cell of every page, one after
 * the other. Extend com.ldf.calendar.view.DayView rather than implementing this directly.
 */
public interface IDayRenderer {

    /** canvas is already translated so the cell's top-left corner is (0, 0). */
    void drawDay(Canvas canvas, Day day, int width, int height);
}
