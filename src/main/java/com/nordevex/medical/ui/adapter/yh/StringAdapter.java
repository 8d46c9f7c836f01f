/*
 * Shows each string of a list as the tv_time text of one item_string row; BaseQuickAdapter
 * inflates the row and calls convert for each position.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class StringAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private  Context context;
    public StringAdapter(Context context) {
        super(R.layout.item_string);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
       helper.setText(R.id.tv_time,""+item);
    }
}
