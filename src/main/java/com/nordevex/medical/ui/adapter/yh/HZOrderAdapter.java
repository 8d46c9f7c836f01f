/*
 * Shows item_hzorder rows that ignore their String item. Each row only routes taps on tv_ztqj to
 * the item-child click listener.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZOrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HZOrderAdapter(Context activity){
        super(R.layout.item_hzorder);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering the click here is the only per-row work, so every row looks the same.
        helper.addOnClickListener(R.id.tv_ztqj);
    }
}
