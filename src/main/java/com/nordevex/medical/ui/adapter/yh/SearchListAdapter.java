/*
 * Renders item_search_list rows for a list of strings and, on each bind, draws the item_hb_yuanjia
 * text with a strike-through; the string itself is not written into the row.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class SearchListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private  Context context;

    public SearchListAdapter(Context context) {
        super(R.layout.item_search_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The flag is applied again on every bind; OR-ing it into a recycled row that already has
        // it changes nothing.
        TextView yuanjia = (helper.getView(R.id.item_hb_yuanjia));
        // Adds STRIKE_THRU_TEXT_FLAG to the paint's existing flags, keeping the others.
        yuanjia.getPaint().setFlags(yuanjia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
