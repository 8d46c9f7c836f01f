/*
 * Supplies item_order as the row layout for each string in a list; convert writes nothing, so each
 * row shows the layout as inflated.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class XLXZKAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private  Context context;
    public XLXZKAdapter(Context context) {
        super(R.layout.item_order);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
