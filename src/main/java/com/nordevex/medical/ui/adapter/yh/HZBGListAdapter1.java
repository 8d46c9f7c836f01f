/*
 * Lists a member's inspection entries in item_hzbg_list rows, each showing only its upload time.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGListBean;

public class HZBGListAdapter1 extends BaseQuickAdapter<BGListBean.MembersInspectionInfoListBeanX, BaseViewHolder> {
    private Context context;

    public HZBGListAdapter1(Context context) {
        super(R.layout.item_hzbg_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BGListBean.MembersInspectionInfoListBeanX item) {
        // tv_name1 is the only view set per row, so every other view keeps its layout content.
        helper.setText(R.id.tv_name1, item.getUploadTime());
    }
}
