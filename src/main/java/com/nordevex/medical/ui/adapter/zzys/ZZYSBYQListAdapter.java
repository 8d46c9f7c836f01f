/*
 * List adapter over plain strings that inflates item_zzys_byq for each row. convert fills in
 * nothing, so each row shows only what the layout itself defines.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZZYSBYQListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ZZYSBYQListAdapter(Context context) {
        super(R.layout.item_zzys_byq);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
