/*
 * Alternates two parts of item_community by row position; the string items themselves are never
 * read.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class CommunityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public CommunityAdapter(Context context) {
        super(R.layout.item_community );
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Even layout positions (0, 2, …) show item_benren and hide item_details, and odd ones do
        // the reverse; setGone hides a view when it is passed false.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setGone(R.id.item_benren,true);
            helper.setGone(R.id.item_details,false);
        }else {
            helper.setGone(R.id.item_benren,false);
            helper.setGone(R.id.item_details,true);
        }

    }
}
