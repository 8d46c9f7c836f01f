/*
 * Lists each service with its head count on item_jtys_homelist2 rows, taking both values from
 * HLXQListBean2.DataBean.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean2;

public class JTYSHomeListAdapter2 extends BaseQuickAdapter<HLXQListBean2.DataBean, BaseViewHolder> {
    private Context context;
    public JTYSHomeListAdapter2(Context context) {
        super(R.layout.item_jtys_homelist2);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, HLXQListBean2.DataBean item) {
        helper.setText(R.id.tv_text1, ""+item.getServiceName());
        // The count is followed by a (人数) suffix, so a count of 5 reads 5(人数).
        helper.setText(R.id.tv_text2, item.getCount()+"(人数)");
    }
}
