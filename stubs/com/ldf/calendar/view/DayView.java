/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.Day;

/**
 * Base for day renderers built from a layout. The layout is inflated into this view once; for
 * each cell the calendar sets day, calls refreshContent (the subclass binds day to its child
 * views there), then this view is sized to the cell and drawn into it. The view is never attached
 * to a window, so only its drawing counts; taps are handled by the calendar.
 */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    /** The cell being drawn; set before refreshContent is called. */
    protected Day day;

    public DayView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Updates the child views from day (date number, selected / other-month look, mark). */
    public abstract void refreshContent();

    @Override
    public void drawDay(Canvas canvas, Day day, int width, int height) {
        this.day = day;
        refreshContent();
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout(0, 0, width, height);
        draw(canvas);
    }
}
