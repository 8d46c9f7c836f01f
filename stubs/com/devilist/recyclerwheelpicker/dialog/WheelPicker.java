/* Stand-in for the dialog wheel picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.devilist.recyclerwheelpicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog with one or more side-by-side wheels, a title, and cancel / confirm buttons. Confirm
 * hands the picked item of every wheel (without its unit) to the listener, tagged with the tag
 * the dialog was shown with, and closes the dialog. Subclasses supply the wheels' items.
 * Configure through a Builder (see the subclasses' instance()).
 */
public abstract class WheelPicker extends DialogFragment {

    public interface OnPickerListener {
        /** tag is the fragment tag passed to show (null when shown without one). */
        void onPickResult(String tag, String... result);
    }

    /** Collects the settings, then build() returns the configured picker. */
    public static class Builder {
        private final WheelPicker picker;

        public Builder(WheelPicker picker) {
            this.picker = picker;
        }

        /** Where the dialog sits on screen, e.g. Gravity.CENTER or Gravity.BOTTOM. */
        public Builder setGravity(int gravity) {
            picker.gravity = gravity;
            return this;
        }

        /** Initial item index per wheel, used when the wheel's default value is not found. */
        public Builder setDefPosition(int... positions) {
            picker.defPositions = positions;
            return this;
        }

        /** Initial item per wheel, matched against the item text. */
        public Builder setDefValues(String... values) {
            picker.defValues = values;
            return this;
        }

        /** Unit text per wheel, e.g. "天"; shown with the items but not returned. */
        public Builder setUnits(String... units) {
            picker.units = units;
            return this;
        }

        public Builder setTitle(String title) {
            picker.title = title;
            return this;
        }

        /** true: every item carries its unit; false: the unit stands once beside the wheel. */
        public Builder showAllItem(boolean showAll) {
            picker.showAllItem = showAll;
            return this;
        }

        /** Raw resource with the items; format in the subclass that reads it. */
        public Builder setResource(int rawResId) {
            picker.resource = rawResId;
            return this;
        }

        /** Time picker only: true leaves out the seconds wheel. */
        public Builder setNoSecond(boolean noSecond) {
            picker.noSecond = noSecond;
            return this;
        }

        public Builder setPickerListener(OnPickerListener listener) {
            picker.listener = listener;
            return this;
        }

        public WheelPicker build() {
            return picker;
        }
    }

    protected int resource;
    protected boolean noSecond;
    private int gravity = Gravity.CENTER;
    private int[] defPositions = new int[0];
    private String[] defValues = new String[0];
    private String[] units = new String[0];
    private String title = "";
    private boolean showAllItem;
    private OnPickerListener listener;
    private final List<NumberPicker> wheelViews = new ArrayList<>();
    private List<List<String>> wheels;

    /** The items of each wheel, left to right. */
    protected abstract List<List<String>> loadWheels(Context context);

    /**
     * Reads the raw resource: UTF-8 text, one wheel per non-blank line, items separated by
     * commas (spaces around an item are dropped).
     */
    protected List<List<String>> readRawLines(Context context) {
        List<List<String>> lines = new ArrayList<>();
        InputStream in = context.getResources().openRawResource(resource);
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, Charset.forName("UTF-8")));
            String line;
            while ((line = reader.readLine()) != null) {
                List<String> items = new ArrayList<>();
                for (String item : line.split(",")) {
                    if (!item.trim().isEmpty()) {
                        items.add(item.trim());
                    }
                }
                if (!items.isEmpty()) {
                    lines.add(items);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read picker resource", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing left to release
            }
        }
        return lines;
    }

    public void show(FragmentManager manager) {
        show(manager, null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (listener == null) {
            // Recreated by the system after a configuration change: the settings are gone.
            dismissAllowingStateLoss();
            return null;
        }
        Context context = inflater.getContext();
        wheels = loadWheels(context);
        wheelViews.clear();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, android.R.string.cancel, Color.GRAY);
        TextView confirm = button(context, android.R.string.ok, Color.parseColor("#3A8DFF"));
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setText(title);
        header.addView(cancel);
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        header.addView(confirm);
        root.addView(header);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.size(); i++) {
            List<String> items = wheels.get(i);
            String unit = i < units.length && units[i] != null ? units[i] : "";
            String[] labels = new String[items.size()];
            for (int j = 0; j < labels.length; j++) {
                labels[j] = showAllItem ? items.get(j) + unit : items.get(j);
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setMinValue(0);
            wheel.setMaxValue(Math.max(0, labels.length - 1));
            wheel.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
            wheel.setValue(defaultIndex(i, items));
            wheelViews.add(wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (!showAllItem && !TextUtils.isEmpty(unit)) {
                TextView unitView = new TextView(context);
                unitView.setTextColor(Color.BLACK);
                unitView.setText(unit);
                row.addView(unitView);
            }
        }
        root.addView(row);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] result = new String[wheels.size()];
                for (int i = 0; i < result.length; i++) {
                    List<String> items = wheels.get(i);
                    result[i] = items.isEmpty() ? "" : items.get(wheelViews.get(i).getValue());
                }
                dismiss();
                listener.onPickResult(getTag(), result);
            }
        });
        return root;
    }

    private int defaultIndex(int wheel, List<String> items) {
        if (wheel < defValues.length) {
            int index = items.indexOf(defValues[wheel]);
            if (index >= 0) {
                return index;
            }
        }
        int position = wheel < defPositions.length ? defPositions[wheel] : 0;
        return Math.max(0, Math.min(items.size() - 1, position));
    }

    private static TextView button(Context context, int text, int color) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(color);
        view.setText(text);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
