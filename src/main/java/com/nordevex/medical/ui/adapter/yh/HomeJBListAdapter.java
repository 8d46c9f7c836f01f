/*
 * Renders each family member disease entry as a card: a title that joins the disease and real
 * name, a "used today" label, and a nested horizontal list of that entry's medicine times. A tap
 * on a nested time goes to the CYCallBack given to setCallBack unless that time has status 1. Taps
 * on the title, the remove area and the second title are only registered as child clicks for the
 * outer adapter's listener. setCallBack has to be called before a nested time of another status
 * can be tapped.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;

public class HomeJBListAdapter extends BaseQuickAdapter<HZHomeListBean.FamilyMemberDiseaseListBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recycler;

    public HomeJBListAdapter(Context context) {
        super(R.layout.item_jb_list);
        this.context = context;

    }



    public CYCallBack mCallBack;
    public void setCallBack(CYCallBack mCallBack) {
        this.mCallBack=mCallBack;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HZHomeListBean.FamilyMemberDiseaseListBean item) {

        // Example: disease "A" for real name "B" gives the title "A(B)"; a null value appears as
        // the text "null".
        helper.setText(R.id.tv_title,item.getDisease()+"("+item.getRealName()+")");
        helper.setText(R.id.tv_time2,"今日使用:");
         // The field is overwritten on every bind, so it refers only to the nested list of the row
         // bound most recently.
         recycler = helper.getView(R.id.recycler);

        // A new layout manager and inner adapter are created on each bind, replacing whatever a
        // recycled row held, so nested state never carries over between entries.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        HZCYListAdapter2 hzcyListAdapter2 = new HZCYListAdapter2(context);
        recycler.setAdapter(hzcyListAdapter2);
        hzcyListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list passed to setNewData below, and item is the entry
                // captured when this row was bound.
                HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean listBean = item.getMedicineTimeList().get(position);
                int status = listBean.getStatus();

                // Entries with status 1 are not clickable
                if (status == 1) {
                } else {
                    // The callback gets the outer entry and the nested position, not the tapped
                    // MedicineTimeListBean.
                    mCallBack.doSomeThing(item,position);

                }

            }
        });
        hzcyListAdapter2.setNewData(item.getMedicineTimeList());
        helper.addOnClickListener(R.id.tv_title).addOnClickListener(R.id.ll_remove).addOnClickListener(R.id.tv_title2);
    }

}
