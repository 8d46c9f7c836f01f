/*
 * Shows each MemberDrugListBean as a diagnosis heading above a nested list of its drugs, which
 * uses a ZZYSYPKListAdapter2 for each bound row. A tap on a drug's tv_next child is passed to
 * mCallBack together with that drug. setCallBack must therefore be called before any such tap can
 * happen.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.KYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSlsyyListBean;

public class ZZYSYPKListAdapter1 extends BaseQuickAdapter<ZZYSlsyyListBean.MemberDrugListBean, BaseViewHolder> {
   private Context context;
    /**
     * Refers only to the nested list of the most recently bound row; each convert overwrites it.
     */
    private RecyclerView recycler;
    public KYCallBack mCallBack;
    public ZZYSYPKListAdapter1(Context context) {
        super(R.layout.item_zzys_yyqk);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSlsyyListBean.MemberDrugListBean item) {

        helper.setText(R.id.tv_name,"诊断："+item.getZhenduan());
        // A new layout manager and a new inner adapter are created every time a row binds, so a
        // recycled row shows the current item's drugs rather than earlier data.
        recycler = helper.getView(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        ZZYSYPKListAdapter2    adapter = new ZZYSYPKListAdapter2(context);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() ==R.id.tv_next){
                    // position is an index into the inner adapter, whose data is this item's drug
                    // list, so get(position) returns the drug whose button was tapped.
                    mCallBack.doSomeThing(item.getDrugList().get(position));
                }

            }
        });
        adapter.setNewData(item.getDrugList());

    }


    public void setCallBack(KYCallBack callBack) {
        mCallBack = callBack;
    }
}
