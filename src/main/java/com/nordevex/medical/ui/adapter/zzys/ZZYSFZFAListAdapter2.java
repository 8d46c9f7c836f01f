/*
 * List adapter over plain strings that inflates item_tk2 for each row. convert fills in nothing,
 * so rows show only what the layout defines.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZZYSFZFAListAdapter2 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ZZYSFZFAListAdapter2(Context context) {
        super(R.layout.item_tk2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
