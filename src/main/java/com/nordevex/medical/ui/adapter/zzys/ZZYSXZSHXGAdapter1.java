/*
 * Lists SHGJZListBean rows by keyword name, each with a delete icon. Taps on the icon go to the
 * adapter's child-click listener, which is left to do any removal.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.SHGJZListBean;

public class ZZYSXZSHXGAdapter1 extends BaseQuickAdapter<SHGJZListBean.RowsBean, BaseViewHolder> {
   private Context context;

    public ZZYSXZSHXGAdapter1(Context context) {
        super(R.layout.item_zzys_xzxg2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHGJZListBean.RowsBean item) {
        // Appending "" makes a null name show as the text null instead of passing null to setText.
        helper.setText(R.id.tv_title,item.getKeywordsName()+"");
        helper.addOnClickListener(R.id.iv_del);
    }


}
