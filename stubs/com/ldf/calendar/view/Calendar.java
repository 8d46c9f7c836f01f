/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.model.Day;

import java.util.Collections;
import java.util.Map;

/**
 * One month page: a 7 x 6 grid of day cells starting on the week's first day, with the
 * neighbouring months' days filling the first and last rows. Each cell is drawn by the day
 * renderer. A tap on a cell reports its date; a tap on another month's day also reports that
 * month's offset. Pages are created and fed by CalendarViewAdapter.
 */
public class Calendar extends View {
    private static final int COLUMNS = 7;
    private static final int ROWS = 6;

    private final OnSelectDateListener listener;
    private final CalendarAttr.WeekArrayType weekArrayType;
    private IDayRenderer renderer;
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = seedDate;
    private Map<String, String> markData = Collections.emptyMap();

    public Calendar(Context context, OnSelectDateListener listener,
                    CalendarAttr.WeekArrayType weekArrayType, IDayRenderer renderer) {
        super(context);
        this.listener = listener;
        this.weekArrayType = weekArrayType;
        this.renderer = renderer;
    }

    /** A date in the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of seed. */
    public void showMonth(CalendarDate seed) {
        seedDate = seed;
        invalidate();
    }

    public void setSelectedDate(CalendarDate date) {
        selectedDate = date;
        invalidate();
    }

    public void setMarkData(Map<String, String> data) {
        markData = data;
        invalidate();
    }

    public void setDayRenderer(IDayRenderer dayRenderer) {
        renderer = dayRenderer;
        invalidate();
    }

    /** Grid position of the month's first day, 0..6. */
    private int firstCellOffset() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        int firstDayOfWeek = weekArrayType == CalendarAttr.WeekArrayType.Monday
                ? java.util.Calendar.MONDAY : java.util.Calendar.SUNDAY;
        return (c.get(java.util.Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
    }

    private Day dayAt(int cell, int offset) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, cell - offset);
        CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        State state;
        if (cell < offset) {
            state = State.PAST_MONTH;
        } else if (date.getMonth() != seedDate.getMonth()) {
            state = State.NEXT_MONTH;
        } else if (date.equals(selectedDate)) {
            state = State.SELECT;
        } else {
            state = State.CURRENT_MONTH;
        }
        return new Day(state, date, markData.containsKey(date.toString()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (renderer == null) {
            return;
        }
        int cellWidth = getWidth() / COLUMNS;
        int cellHeight = getHeight() / ROWS;
        if (cellWidth <= 0 || cellHeight <= 0) {
            return;
        }
        int offset = firstCellOffset();
        for (int cell = 0; cell < COLUMNS * ROWS; cell++) {
            int save = canvas.save();
            canvas.translate(cell % COLUMNS * cellWidth, cell / COLUMNS * cellHeight);
            canvas.clipRect(0, 0, cellWidth, cellHeight);
            renderer.drawDay(canvas, dayAt(cell, offset), cellWidth, cellHeight);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Claims the gesture so the tap can be seen; the pager still takes over swipes.
                return true;
            case MotionEvent.ACTION_UP:
                int cellWidth = getWidth() / COLUMNS;
                int cellHeight = getHeight() / ROWS;
                if (cellWidth <= 0 || cellHeight <= 0) {
                    return true;
                }
                int column = Math.min(COLUMNS - 1, Math.max(0, (int) event.getX() / cellWidth));
                int row = Math.min(ROWS - 1, Math.max(0, (int) event.getY() / cellHeight));
                Day day = dayAt(row * COLUMNS + column, firstCellOffset());
                if (listener != null) {
                    listener.onSelectDate(day.getDate());
                    if (day.getState() == State.PAST_MONTH) {
                        listener.onSelectOtherMonth(-1);
                    } else if (day.getState() == State.NEXT_MONTH) {
                        listener.onSelectOtherMonth(1);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
