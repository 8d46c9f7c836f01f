/*
 * Supplies item_ydsc2 as the row layout for each string in a list; convert writes nothing, so each
 * row shows the layout as inflated.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class YDSCAdapter2 extends BaseQuickAdapter<String,BaseViewHolder> {
    private  Context context;

    public YDSCAdapter2(Context context) {
        super(R.layout.item_ydsc2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
