/*
 * Shows a list of strings, one row per item, each inflated from the item_qxzl_list layout; convert
 * writes no values into the row, so every row shows the layout exactly as defined.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZQXZLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public HZQXZLAdapter(Context context) {
        super(R.layout.item_qxzl_list);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String auAdvId) {

    }
}
