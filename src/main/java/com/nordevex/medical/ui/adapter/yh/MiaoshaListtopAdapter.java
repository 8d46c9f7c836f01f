/*
 * Inflates one item_miaosha3 row per string in the data list; convert binds nothing, so every row
 * shows the layout as defined and the strings are never displayed.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class MiaoshaListtopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public MiaoshaListtopAdapter(Context context) {
        super(R.layout.item_miaosha3);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {

    }
}
