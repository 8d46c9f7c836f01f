/*
 * Fills item_jtys_homelist1 rows from appointment records with name, disease and service text, and
 * registers tv_title for child clicks.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;

public class JTYSHomeListAdapter extends BaseQuickAdapter<YYHZListBean.RowsBean, BaseViewHolder> {
    private Context context;

    public JTYSHomeListAdapter(Context context) {
        super(R.layout.item_jtys_homelist1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYHZListBean.RowsBean item) {

        helper.setText(R.id.tv_text1, "" + item.getRealName());
        helper.setText(R.id.tv_text2, "" + item.getDisease());
        // tv_text3 and tv_text4 also show the real name, so tv_text1, tv_text3 and tv_text4 all
        // carry the same value.
        helper.setText(R.id.tv_text3, "" + item.getRealName());
        helper.setText(R.id.tv_text4, "" + item.getRealName());
        helper.setText(R.id.tv_text5, "" + item.getServiceName());
        helper.addOnClickListener(R.id.tv_title);
    }
}
