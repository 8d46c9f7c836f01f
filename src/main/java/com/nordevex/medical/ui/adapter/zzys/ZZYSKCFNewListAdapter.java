/*
 * Binds prescription drug rows into item_zkyp. Name, function, quantity, time and cycle are shown
 * as text, and "" + turns numbers into strings and null values into "null". Clicks on the name,
 * time and cycle views go to the owner's child-click listener.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.http.response.CKCFListBean;

import java.util.List;

public class ZZYSKCFNewListAdapter extends BaseQuickAdapter<CKCFListBean.RowsBean, BaseViewHolder> {
    private Context context;
    private boolean flag = false;

    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;

    public ZZYSKCFNewListAdapter(Context context) {
        super(R.layout.item_zkyp);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CKCFListBean.RowsBean bean) {
        helper.setText(R.id.tv_tv1, "" + bean.getDrugName());
        helper.setText(R.id.tv_tv2, "" + bean.getDrugFunction());
        // The quantity is only written into the view here; edits typed into et_num are not copied
        // back into the bean.
        helper.setText(R.id.et_num, "" + bean.getDrugNum());
        helper.setText(R.id.tv_tv3, "" + bean.getDrugTime());

        helper.setText(R.id.tv_tv4, "" + bean.getDrugCycle());


        // Forwarding these three clicks lets the owning screen choose a drug, time or cycle for
        // this row.
        helper.addOnClickListener(R.id.tv_tv1);
        helper.addOnClickListener(R.id.tv_tv3);
        helper.addOnClickListener(R.id.tv_tv4);
    }
}
