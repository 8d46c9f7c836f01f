/*
 * Inflates item_jtys_qxzl for each string item. convert writes nothing to the row, so every row
 * shows only the layout's own content.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class JTYSQxzlListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public JTYSQxzlListAdapter(Context context) {
        super(R.layout.item_jtys_qxzl);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
