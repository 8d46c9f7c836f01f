/*
 * Binds dictionary entries into jksc_item3 cells by writing each entry's label to item_text;
 * unlike JKSCAdapter it adds no isxz styling, so every cell keeps the layout's look.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GJCListBean;

public class JKSCAdapter3 extends BaseQuickAdapter<GJCListBean.DictListBean, BaseViewHolder> {
    private Context context;

    public JKSCAdapter3(Context context) {
        super(R.layout.jksc_item3);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GJCListBean.DictListBean item) {
        helper.setText(R.id.item_text,item.getDictLabel());




    }
}
