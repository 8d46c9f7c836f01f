/*
 * Shows item_copy rows through MyRecyclerViewAdapter without binding any data; each holder passes
 * only the layout id to the base ViewHolder.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyRecyclerViewAdapter;

/**
 *    desc   : RecyclerView 条目适配器
 */
public final class CopyAdapter extends MyRecyclerViewAdapter<String> {


    public CopyAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public int getItemCount() {
        // Fixed at ten, so the row count does not follow any data held by the base class.
        return 10;
    }

    final class ViewHolder extends MyRecyclerViewAdapter.ViewHolder {
        ViewHolder() {
            super(R.layout.item_copy);
        }

        @Override
        public void onBindView(int position) {

        }
    }
}
