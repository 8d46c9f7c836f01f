/*
 * Shows one medicine time per row and strikes it through when its status is 1.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;

public class HZCYListAdapter2 extends BaseQuickAdapter<HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;


    public HZCYListAdapter2(Context context) {
        super(R.layout.item_wdyh_desc4);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean item) {


        TextView tv_name1 = helper.getView(R.id.tv_name1);

        tv_name1.setText(item.getMedicineTime());

        // Only status 1 gets the line; every other status, including 0, shows plain text.
        if (item.getStatus() == 1) {
            // Adds the strike-through to the paint's existing flags, keeping the others.
            tv_name1.getPaint().setFlags(tv_name1.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // Clearing the flag matters because row views are reused: a view last bound to a
            // status-1 item would otherwise keep the line.
            tv_name1.getPaint().setFlags(tv_name1.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

    }
}
