/*
 * Binds family member disease entries into item_jb_list rows showing only the disease and the
 * follow-up time after a "复诊时间:" label. The nested list in that layout is left as the layout
 * defines it, and only the title is registered for child clicks.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;

public class HomeJBListAdapter1 extends BaseQuickAdapter<HZHomeListBean.FamilyMemberDiseaseListBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recycler;

    public HomeJBListAdapter1(Context context) {
        super(R.layout.item_jb_list);
        this.context = context;

    }



    public CYCallBack mCallBack;
    public void setCallBack(CYCallBack mCallBack) {
        this.mCallBack=mCallBack;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HZHomeListBean.FamilyMemberDiseaseListBean bean) {

        // The empty-string prefix turns a null disease into the text "null" rather than passing
        // null to setText.
        helper.setText(R.id.tv_title,""+bean.getDisease());
        helper.setText(R.id.tv_time2,"复诊时间:"+bean.getFollowTime());

        helper.addOnClickListener(R.id.tv_title);
    }

}
