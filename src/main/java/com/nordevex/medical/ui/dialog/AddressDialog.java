/*
 * Builds a bottom sheet of three wheels whose lists are cut from one parsed JSON array: the
 * province wheel is filled once, and every province or city change rebuilds the wheels to its
 * right from the current wheel positions. Nothing is cached between steps; cities() and
 * refreshAreas index the JSON anew each time, so wheel position i must be array index i. On
 * confirm the three names are read from the JSON at the current positions and handed to the
 * listener after the dialog is dismissed.
 */
package com.nordevex.medical.ui.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Bottom region picker with province, city and area wheels. The regions come from res/raw/address
 * (a JSON array of {name, city: [{name, area: [names]}]}).
 */
public final class AddressDialog {

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }

    public static final class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener {

        private final TextView mTitleView;
        private final TextView mCancelView;
        private final TextView mConfirmView;
        private final WheelView mProvinceView;
        private final WheelView mCityView;
        private final WheelView mAreaView;

        /**
         * The whole region tree, kept for the dialog's life; every wheel list is derived from it
         * by index.
         */
        private final JSONArray mProvinces;

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity);
            setContentView(R.layout.dialog_wheel3);
            setGravity(Gravity.BOTTOM);
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setAnimStyle(R.style.BottomDialog_Animation);
            mTitleView = findViewById(R.id.tv_wheel_title);
            mCancelView = findViewById(R.id.tv_wheel_cancel);
            mConfirmView = findViewById(R.id.tv_wheel_confirm);
            mProvinceView = findViewById(R.id.wv_wheel1);
            mCityView = findViewById(R.id.wv_wheel2);
            mAreaView = findViewById(R.id.wv_wheel3);
            mCancelView.setOnClickListener(this);
            mConfirmView.setOnClickListener(this);

            mProvinces = readRegions(activity);
            mProvinceView.setAdapter(new ArrayWheelAdapter<>(names(mProvinces)));
            // Called after the province adapter is set, so the city and area wheels start with the
            // lists of whichever province the wheel shows.
            refreshCities();
            mProvinceView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Resets the city first because refreshAreas reads the city position: if city
                    // 5 was chosen and the new province has 3 cities, optJSONObject(5) would give
                    // null and the area lookup would throw.
                    mCityView.setCurrentItem(0);
                    refreshCities();
                }
            });
            mCityView.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Resets the area so confirm does not read an index past the new area list,
                    // where optString would give an empty name.
                    mAreaView.setCurrentItem(0);
                    refreshAreas();
                }
            });
        }

        /**
         * Reads the raw resource in 4096-byte chunks, decodes it as UTF-8 and parses it; an I/O or
         * JSON failure becomes an IllegalStateException, so the builder cannot be made without
         * region data.
         */
        private static JSONArray readRegions(FragmentActivity activity) {
            try (InputStream in = activity.getResources().openRawResource(R.raw.address)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return new JSONArray(out.toString("UTF-8"));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("res/raw/address is unreadable", e);
            }
        }

        /** The "name" of each object in the array. */
        private static List<String> names(JSONArray array) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, which throws here;
                // a missing name becomes an empty string.
                list.add(array.optJSONObject(i).optString("name"));
            }
            return list;
        }

        private JSONArray cities() {
            // Each province must carry a city array; a null here would throw in names() or
            // refreshAreas.
            return mProvinces.optJSONObject(mProvinceView.getCurrentItem()).optJSONArray("city");
        }

        private void refreshCities() {
            mCityView.setAdapter(new ArrayWheelAdapter<>(names(cities())));
            refreshAreas();
        }

        private void refreshAreas() {
            // Area entries are plain strings, not objects, so they are copied with optString
            // rather than through names().
            JSONArray areas = cities().optJSONObject(mCityView.getCurrentItem()).optJSONArray("area");
            List<String> list = new ArrayList<>();
            for (int i = 0; i < areas.length(); i++) {
                list.add(areas.optString(i));
            }
            mAreaView.setAdapter(new ArrayWheelAdapter<>(list));
        }

        public Builder setTitle(CharSequence text) {
            mTitleView.setText(text);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onClick(View v) {
            // Dismisses before reporting; with no listener the click only closes the dialog.
            dismiss();
            if (mListener == null) {
                return;
            }
            if (v == mConfirmView) {
                JSONObject city = cities().optJSONObject(mCityView.getCurrentItem());
                mListener.onSelected(getDialog(),
                        mProvinces.optJSONObject(mProvinceView.getCurrentItem()).optString("name"),
                        city.optString("name"),
                        city.optJSONArray("area").optString(mAreaView.getCurrentItem()));
            } else if (v == mCancelView) {
                mListener.onCancel(getDialog());
            }
        }
    }
}
