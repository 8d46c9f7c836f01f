/*
 * Simplest health-service row: it only sets the disease name into item_jkfw, with no nested list
 * or click wiring.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZJSJKFWListBean;

public class ZZYSJKFWListAdapter2 extends BaseQuickAdapter<ZZJSJKFWListBean.RowsBean, BaseViewHolder> {
    private Context context;


    public ZZYSJKFWListAdapter2(Context context) {
        super(R.layout.item_jkfw);
        this.context = context;

    }


    @Override
    protected void convert(BaseViewHolder helper, ZZJSJKFWListBean.RowsBean item) {
        // With the "" + prefix, a null disease name shows as the text "null".
        helper.setText(R.id.tv_title, "" + item.getDiseaseName());
    }

}
