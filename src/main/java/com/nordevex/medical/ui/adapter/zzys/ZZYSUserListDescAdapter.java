/*
 * Lists plain strings as numbered rows: each row shows the label 题 followed by its one-based
 * position, then the string itself.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class ZZYSUserListDescAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
   private Context context;

    public ZZYSUserListDescAdapter(Context context) {
        super(R.layout.item_zzys_user_list_desc_adapter);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // getLayoutPosition is zero-based, so the first row reads 题1. The number follows the row's
        // current layout position.
        helper.setText(R.id.tv_name,"题"+(helper.getLayoutPosition()+1));
        helper.setText(R.id.tv_name1,item);

    }


}
