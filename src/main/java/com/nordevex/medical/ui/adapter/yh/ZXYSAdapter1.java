/*
 * Supplies item_zxys1 as the row layout for a list of strings; convert writes nothing, so each row
 * shows the layout as inflated.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZXYSAdapter1 extends BaseQuickAdapter<String,BaseViewHolder> {
    private  Context context;

    public ZXYSAdapter1(Context context) {
        super(R.layout.item_zxys1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
