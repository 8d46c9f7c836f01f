/*
 * Renders each family member disease entry as a card with a title joining disease and real name, a
 * follow-up time, a status icon and a nested horizontal list of medicine times. The status icon
 * comes from img when the status is "异常" and from img2 otherwise. A tap on a nested time goes to
 * the CYCallBack given to setCallBack unless that time has status 1, so setCallBack has to be
 * called first. Taps on the title and the remove area are only registered as child clicks for the
 * outer adapter's listener.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;

public class HomeJBListAdapter2 extends BaseQuickAdapter<HZHomeListBean.FamilyMemberDiseaseListBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recycler;
    /**
     * Both entries of each array are the same image, so the position parity picked in convert
     * yields the same drawable either way.
     */
    int[] img = {R.mipmap.yp_er2, R.mipmap.yp_er2};
    int[] img2 = {R.mipmap.yp, R.mipmap.yp};
    public HomeJBListAdapter2(Context context) {
        super(R.layout.item_jb_list2);
        this.context = context;

    }




    public CYCallBack mCallBack;
    public void setCallBack(CYCallBack mCallBack) {
        this.mCallBack=mCallBack;
    }
    @Override
    protected void convert(@NonNull BaseViewHolder helper, HZHomeListBean.FamilyMemberDiseaseListBean item) {

        helper.setText(R.id.tv_title,item.getDisease()+"("+item.getRealName()+")");
        helper.setText(R.id.tv_time2,"复诊时间:"+item.getFollowTime());
        ImageView item_img_stutas = helper.getView(R.id.item_img_stutas);

        // Calling equals on the literal means a null status falls into the else branch instead of
        // throwing. Example: layout position 3 gives index 3 % 2 = 1.
        if("异常".equals(item.getStatus())){
            item_img_stutas.setImageResource(img[helper.getLayoutPosition() % 2]);

        }else {
            item_img_stutas.setImageResource(img2[helper.getLayoutPosition() % 2]);
        }


        // Overwritten on every bind, so the field refers only to the nested list of the row bound
        // most recently.
        recycler = helper.getView(R.id.recycler);

        // A new layout manager and inner adapter are built on each bind so a recycled row never
        // keeps the previous entry's times.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(linearLayoutManager);
        HZCYListAdapter2 hzcyListAdapter2 = new HZCYListAdapter2(context);
        recycler.setAdapter(hzcyListAdapter2);
        hzcyListAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list passed to setNewData below, which belongs to the entry
                // captured at bind time.
                HZHomeListBean.FamilyMemberDiseaseListBean.MedicineTimeListBean listBean = item.getMedicineTimeList().get(position);
                int status = listBean.getStatus();

                // Entries with status 1 are not clickable
                if (status == 1) {
                } else {
                    mCallBack.doSomeThing(item,position);

                }

            }
        });
        hzcyListAdapter2.setNewData(item.getMedicineTimeList());
        // These ids are only dispatched to the outer adapter's child click listener; nothing
        // handles them here.
        helper.addOnClickListener(R.id.tv_title).addOnClickListener(R.id.ll_remove);
    }

}
