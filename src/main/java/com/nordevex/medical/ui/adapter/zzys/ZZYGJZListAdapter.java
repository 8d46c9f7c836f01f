/*
 * Binds dictionary entries from GJCListBean.DictListBean to rows of item_zzys_xzxg and shows each
 * entry's label in tv_title.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GJCListBean;

public class ZZYGJZListAdapter extends BaseQuickAdapter<GJCListBean.DictListBean, BaseViewHolder> {

    private Context context;

    public ZZYGJZListAdapter(Context context) {
        super(R.layout.item_zzys_xzxg);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GJCListBean.DictListBean item) {
        // Appending "" gives setText a String even when the label is null; a null label shows as
        // the text "null".
        helper.setText(R.id.tv_title, item.getDictLabel() + "");
    }
}
