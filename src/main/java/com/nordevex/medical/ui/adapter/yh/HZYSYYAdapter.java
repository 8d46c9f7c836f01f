/*
 * Lists strings as item_ysyy rows without showing the string itself, and registers tv_swyy and
 * tv_xwyy with the adapter's child click listener so the host screen handles taps on them.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZYSYYAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public HZYSYYAdapter(Context context) {
        super(R.layout.item_ysyy);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String dataBean) {

        helper.addOnClickListener(R.id.tv_swyy);
        helper.addOnClickListener(R.id.tv_xwyy);

    }
}
