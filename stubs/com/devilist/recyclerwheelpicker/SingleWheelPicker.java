/* Stand-in for the dialog wheel picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.devilist.recyclerwheelpicker;

import android.content.Context;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;

import java.util.List;

/** One wheel, its items from the first line of the raw resource (see WheelPicker.readRawLines). */
public class SingleWheelPicker extends WheelPicker {

    public static Builder instance() {
        return new Builder(new SingleWheelPicker());
    }

    @Override
    protected List<List<String>> loadWheels(Context context) {
        return readRawLines(context).subList(0, 1);
    }
}
