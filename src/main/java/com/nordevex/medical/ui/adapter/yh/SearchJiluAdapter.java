/*
 * Shows each string of a list as the text of one item_search_jilu row; BaseQuickAdapter inflates
 * the row and calls convert for each position.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class SearchJiluAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private  Context context;

    public SearchJiluAdapter(Context context) {
        super(R.layout.item_search_jilu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Joining with an empty string turns a null item into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.item_search_julu_txt,""+item);
    }



}
