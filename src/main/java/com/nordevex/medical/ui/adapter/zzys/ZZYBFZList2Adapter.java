/*
 * Shows each CJBFZbean as a single read-only line of its complication name and status, joined by a
 * colon.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CJBFZbean;

public class ZZYBFZList2Adapter extends BaseQuickAdapter<CJBFZbean, BaseViewHolder> {
    private Context context;

    private int postiton;

    public ZZYBFZList2Adapter(Context context) {
        super(R.layout.item_cjbfz1);
        this.context = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           final CJBFZbean item) {

        // Built by string concatenation, so a null name or status appears as "null", and an empty
        // status leaves the text ending in ":".
        helper.setText(R.id.et_text1, item.getComplicationName() + ":" + item.getStatus());


    }



}
