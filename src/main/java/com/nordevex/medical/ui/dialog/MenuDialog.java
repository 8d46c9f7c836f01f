/*
 * Shows a list of strings through the private MenuAdapter inside a dialog built by Builder.
 * setList swaps the adapter's data and refreshes it; a row tap dismisses the dialog and reports
 * the row's position and text, and a cancel tap dismisses and reports cancel. The package-private
 * constructor lets MenuDialog1 reuse the same logic with a centred layout.
 */
package com.nordevex.medical.ui.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one row per text and a cancel button underneath.
 */
public final class MenuDialog {

    public interface OnListener<T> {

        void onSelected(BaseDialog dialog, int position, T item);

        void onCancel(BaseDialog dialog);
    }

    /**
     * Left non-final so MenuDialog1 can extend it and reach the two-argument constructor.
     */
    public static class Builder
            extends MyDialogFragment.Builder<Builder>
            implements View.OnClickListener, AdapterView.OnItemClickListener {

        private final MenuAdapter mAdapter = new MenuAdapter();
        private final TextView mCancelView;

        private OnListener<String> mListener;

        public Builder(FragmentActivity activity) {
            this(activity, true);
        }

        /** At the bottom, full width, or centred (MenuDialog1). */
        Builder(FragmentActivity activity, boolean bottom) {
            super(activity);
            // The centred variant keeps the base dialog's default gravity, width and animation.
            setContentView(bottom ? R.layout.dialog_menu : R.layout.dialog_menu1);
            if (bottom) {
                setGravity(Gravity.BOTTOM);
                setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                setAnimStyle(R.style.BottomDialog_Animation);
            }
            ListView listView = findViewById(R.id.lv_menu_list);
            listView.setAdapter(mAdapter);
            listView.setOnItemClickListener(this);
            mCancelView = findViewById(R.id.tv_menu_cancel);
            mCancelView.setOnClickListener(this);
        }

        /** A null list shows no rows. */
        public Builder setList(List<String> list) {
            // The given list is stored by reference, so later changes to it reach the rows only
            // once the adapter is notified again.
            mAdapter.mData = list == null ? new ArrayList<String>() : list;
            mAdapter.notifyDataSetChanged();
            return this;
        }

        public Builder setListener(OnListener<String> listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dismiss();
            if (mListener != null) {
                // position indexes mData directly, so the reported text is the one the row showed.
                mListener.onSelected(getDialog(), position, mAdapter.mData.get(position));
            }
        }

        @Override
        public void onClick(View v) {
            // Only the cancel view is registered for clicks, so every click here is a cancel.
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    private static final class MenuAdapter extends BaseAdapter {

        /**
         * Starts empty, so a dialog shown before setList has no rows.
         */
        private List<String> mData = new ArrayList<>();

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is offered; the text is set every time so a
            // reused row shows its new item.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_menu_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_menu_text)).setText(mData.get(position));
            return convertView;
        }
    }
}
