/*
 * List adapter over plain strings that writes each string unchanged into tv_name1 of
 * item_wdyh_desc, the same row layout that ZZYSFZFAListAdapter12 uses.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZZYSJBXZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ZZYSJBXZAdapter(Context context) {
        super(R.layout.item_wdyh_desc);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name1, item);
    }
}
