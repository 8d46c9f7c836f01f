/*
 * Shows a list of strings as rows inflated from item_wlgz; convert writes no values into the row,
 * so each row looks exactly as the layout defines it.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZWLGZAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public HZWLGZAdapter(Context context) {
        super(R.layout.item_wlgz);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String auAdvId) {

    }
}
