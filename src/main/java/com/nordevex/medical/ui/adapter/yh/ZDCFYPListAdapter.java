/*
 * Binds CKCFListBean.RowsBean entries to item_zdcf_yplist rows, writing the drug name, function,
 * number and cycle into four text views, and registers tv_title as a child-click target.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;
import com.nordevex.medical.http.response.CKCFListBean;

import java.util.List;

public class ZDCFYPListAdapter extends BaseQuickAdapter<CKCFListBean.RowsBean,BaseViewHolder> {
    private List<YYHZListBean.RowsBean> listInfo;
    private  Context context;
    private String who;
    public ZDCFYPListAdapter(Context context) {
        super(R.layout.item_zdcf_yplist);
        this.context = context;
        this.who = who;
    }

    @Override
    protected void convert(BaseViewHolder helper, CKCFListBean.RowsBean item) {
        // Prefixing an empty string converts each value as String.valueOf would, so a number or
        // null shows as text such as "3" or "null".
        helper.setText(R.id.tv_text1,""+item.getDrugName());
        helper.setText(R.id.tv_text2,""+item.getDrugFunction());
        helper.setText(R.id.tv_text3,""+item.getDrugNum());
        helper.setText(R.id.tv_text4,""+item.getDrugCycle());
        // Taps on tv_title reach the item-child click listener that the owner sets on this
        // adapter.
        helper.addOnClickListener(R.id.tv_title);
    }
}
