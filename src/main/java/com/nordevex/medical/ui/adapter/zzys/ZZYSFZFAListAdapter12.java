/*
 * Innermost level of the follow-up plan display. Each string, such as a test item handed down by
 * ZZYSFZFAListAdapter11, goes unchanged into tv_name1 of item_wdyh_desc.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZZYSFZFAListAdapter12 extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;

    public ZZYSFZFAListAdapter12(Context context) {
        super(R.layout.item_wdyh_desc);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name1, item);
    }
}
