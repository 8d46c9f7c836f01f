/*
 * Shows one item_qxgg row per String as laid out, since convert binds nothing. The strings only
 * set how many rows appear.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZQXGGAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HZQXGGAdapter(Context activity){
        super(R.layout.item_qxgg);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
