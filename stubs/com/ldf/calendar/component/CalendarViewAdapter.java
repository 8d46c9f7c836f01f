/* Stand-in for the month calendar view library (not served by any registry): only the members this app calls, written from its callers. */
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for MonthPager. Three Calendar views are reused: page position p uses
 * getPagers().get(p % 3). Page MonthPager.CURRENT_DAY_INDEX starts on today's month. The selected
 * date starts as today and follows taps on any page.
 */
public class CalendarViewAdapter extends PagerAdapter {

    public interface OnCalendarTypeChanged {
        void onCalendarTypeChanged(CalendarAttr.CalendarType type);
    }

    private static final int PAGES = 3;

    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final int[] positions = new int[PAGES];
    private final OnSelectDateListener listener;
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate selectedDate = new CalendarDate();
    /** Page basePosition shows the month of baseDate. */
    private CalendarDate baseDate = selectedDate;
    private int basePosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        listener = onSelectDateListener;
        OnSelectDateListener pageListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                for (Calendar calendar : calendars) {
                    calendar.setSelectedDate(date);
                }
                if (listener != null) {
                    listener.onSelectDate(date);
                }
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                if (listener != null) {
                    listener.onSelectOtherMonth(offset);
                }
            }
        };
        for (int i = 0; i < PAGES; i++) {
            Calendar calendar = new Calendar(context, pageListener, weekArrayType, dayRenderer);
            calendar.setSelectedDate(selectedDate);
            calendar.setMarkData(markData);
            calendars.add(calendar);
            positions[i] = -1;
        }
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Only the month layout exists here, so the type never changes and the listener is not kept. */
    public void setOnCalendarTypeChangedListener(OnCalendarTypeChanged onCalendarTypeChanged) {
    }

    /** Keys are unpadded "year-month-day" dates (CalendarDate.toString()); values are not read. */
    public void setMarkData(HashMap<String, String> data) {
        markData = data;
        for (Calendar calendar : calendars) {
            calendar.setMarkData(data);
        }
    }

    public void setCustomDayRenderer(IDayRenderer dayRenderer) {
        for (Calendar calendar : calendars) {
            calendar.setDayRenderer(dayRenderer);
        }
    }

    /** Redraws every page, e.g. after setMarkData. */
    public void notifyDataChanged() {
        for (Calendar calendar : calendars) {
            calendar.invalidate();
        }
    }

    /** Selects date and shows its month on the current page (the pager stays where it is). */
    public void notifyDataChanged(CalendarDate date) {
        selectedDate = date;
        baseDate = date;
        basePosition = currentPosition;
        for (int i = 0; i < PAGES; i++) {
            Calendar calendar = calendars.get(i);
            calendar.setSelectedDate(date);
            if (positions[i] >= 0) {
                calendar.showMonth(seedFor(positions[i]));
            }
        }
    }

    private CalendarDate seedFor(int position) {
        return baseDate.modifyMonth(position - basePosition);
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % PAGES);
        if (calendar.getParent() instanceof ViewGroup) {
            ((ViewGroup) calendar.getParent()).removeView(calendar);
        }
        positions[position % PAGES] = position;
        calendar.showMonth(seedFor(position));
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
