/*
 * Inflates one item_pintuan row per string in the data list; convert binds nothing, so every row
 * shows the layout as defined and the strings are never displayed.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HomePintuanAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HomePintuanAdapter(Context context) {
        super(R.layout.item_pintuan);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
