/* Stand-in for the dialog wheel picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.devilist.recyclerwheelpicker;

import android.content.Context;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Hour, minute and (unless setNoSecond(true)) second wheels with two-digit items "00".."23" and
 * "00".."59", so an index equals its value. Needs no raw resource.
 */
public class TimeWheelPicker extends WheelPicker {

    public static Builder instance() {
        return new Builder(new TimeWheelPicker());
    }

    @Override
    protected List<List<String>> loadWheels(Context context) {
        List<List<String>> wheels = new ArrayList<>();
        wheels.add(twoDigits(24));
        wheels.add(twoDigits(60));
        if (!noSecond) {
            wheels.add(twoDigits(60));
        }
        return wheels;
    }

    private static List<String> twoDigits(int count) {
        List<String> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(i < 10 ? "0" + i : String.valueOf(i));
        }
        return items;
    }
}
