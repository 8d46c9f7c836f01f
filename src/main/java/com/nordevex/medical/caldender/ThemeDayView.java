package com.nordevex.medical.caldender;

import android.content.Context;

import com.nordevex.medical.R;

/**
 * Day cell of the schedule calendar after a change: like CustomDayView, but the selected day is
 * only outlined, with its number in the main colour.
 */
public class ThemeDayView extends CustomDayView {

    public ThemeDayView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    protected void showSelected() {
        mDateView.setTextColor(color(R.color.HomeColor));
        mDateView.setBackgroundResource(R.drawable.selected_background_custom);
    }
}
