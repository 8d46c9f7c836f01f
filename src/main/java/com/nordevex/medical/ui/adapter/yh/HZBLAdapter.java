/*
 * Binds the item_bltp layout for a list of strings, but convert sets no views, so each row shows
 * only what that layout holds by default.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZBLAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;


    public HZBLAdapter(Context context) {
        super(R.layout.item_bltp);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
