/*
 * Lists exam questions from STListBean1, each with its title and a nested RecyclerView showing
 * every choice through CJTMAdapter2. Taps on item_click and item_rome are passed on as child-click
 * events.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

public class CJTMAdapter1 extends BaseQuickAdapter<STListBean1.ExamInfoListBean, BaseViewHolder> {
    private Context context;

    public CJTMAdapter1(Context context) {
        super(R.layout.item_tm_list3);
        this.context = context;


    }

    @Override
    protected void convert(final BaseViewHolder helper,
                           final STListBean1.ExamInfoListBean item) {
        helper.setText(R.id.tv_title, "题目：" + item.getExamName());
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        // Every bind creates a new layout manager and CJTMAdapter2, so a recycled row never keeps
        // the previous question's nested adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        CJTMAdapter2 devicesAdapter2 = new CJTMAdapter2(context);
        recyclerView.setAdapter(devicesAdapter2);
        // The nested list is filled from this question's choice list.
        devicesAdapter2.setNewData(item.getExamChooseList());


        helper.addOnClickListener(R.id.item_click).addOnClickListener(R.id.item_rome);

    }
}
