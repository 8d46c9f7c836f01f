/*
 * Supplies the item_pintuan2 row layout to BaseQuickAdapter for a list of strings; convert writes
 * nothing into the row, so the items only set how many rows appear.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class PintuanListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private  Context context;
    public PintuanListAdapter(Context context) {
        super(R.layout.item_pintuan2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
