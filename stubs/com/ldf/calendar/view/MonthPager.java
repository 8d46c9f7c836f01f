/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Pager of month pages (adapter: CalendarViewAdapter). Page CURRENT_DAY_INDEX shows the adapter's
 * starting month; each page to the right is one month later. Listeners are plain
 * ViewPager.OnPageChangeListener (also reachable as MonthPager.OnPageChangeListener).
 */
public class MonthPager extends ViewPager {
    public static final int CURRENT_DAY_INDEX = 1000;

    private int viewHeight;

    public MonthPager(Context context) {
        this(context, null);
    }

    public MonthPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MonthPager(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    /** Fixed height in pixels for the pager (and so for each month grid). */
    public void setViewHeight(int height) {
        viewHeight = height;
        requestLayout();
    }

    public int getCurrentPosition() {
        return getCurrentItem();
    }

    /** Scrolls by offset months, e.g. -1 to the previous month. */
    public void selectOtherMonth(int offset) {
        setCurrentItem(getCurrentItem() + offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (viewHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
