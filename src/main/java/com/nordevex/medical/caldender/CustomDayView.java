package com.nordevex.medical.caldender;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.nordevex.medical.R;

/**
 * Day cell of the month calendars: the day number, filled in the main colour when selected,
 * outlined when it is today, grey outside the shown month, with a dot under days that have marks
 * (schedule entries). The layout must hold a TextView tv_day_date and a View v_day_mark.
 */
public class CustomDayView extends DayView {

    protected final TextView mDateView;
    protected final View mMarkView;
    private final CalendarDate mToday = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        mDateView = findViewById(R.id.tv_day_date);
        mMarkView = findViewById(R.id.v_day_mark);
    }

    @Override
    public void refreshContent() {
        mDateView.setText(String.valueOf(day.getDate().getDay()));
        State state = day.getState();
        if (state == State.SELECT) {
            showSelected();
        } else if (state == State.CURRENT_MONTH) {
            mDateView.setTextColor(color(R.color.textColor));
            if (mToday.equals(day.getDate())) {
                mDateView.setBackgroundResource(R.drawable.selected_background_custom);
            } else {
                mDateView.setBackground(null);
            }
        } else {
            mDateView.setTextColor(color(R.color.textColor999));
            mDateView.setBackground(null);
        }
        mMarkView.setVisibility(day.isMarked() ? View.VISIBLE : View.INVISIBLE);
    }

    /** The selected day: white number on the main colour. */
    protected void showSelected() {
        mDateView.setTextColor(color(R.color.white));
        mDateView.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
    }

    protected int color(int id) {
        return ContextCompat.getColor(getContext(), id);
    }
}
