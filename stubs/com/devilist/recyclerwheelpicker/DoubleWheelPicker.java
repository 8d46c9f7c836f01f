/* Stand-in for the dialog wheel picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.devilist.recyclerwheelpicker;

import android.content.Context;

import com.devilist.recyclerwheelpicker.dialog.WheelPicker;

import java.util.List;

/**
 * Two wheels, their items from the first two lines of the raw resource (see
 * WheelPicker.readRawLines). The result holds the left item, then the right one.
 */
public class DoubleWheelPicker extends WheelPicker {

    public static Builder instance() {
        return new Builder(new DoubleWheelPicker());
    }

    @Override
    protected List<List<String>> loadWheels(Context context) {
        return readRawLines(context).subList(0, 2);
    }
}
