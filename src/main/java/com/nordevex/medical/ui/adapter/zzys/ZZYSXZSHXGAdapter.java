/*
 * Shows each SHGJZListBean row as a checkable item titled with its keyword name and set value.
 * Taps on the view child go to the adapter's child-click listener, which decides what a tap
 * changes.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.SHGJZListBean;

public class ZZYSXZSHXGAdapter extends BaseQuickAdapter<SHGJZListBean.RowsBean, BaseViewHolder> {
   private Context context;

    public ZZYSXZSHXGAdapter(Context context) {
        super(R.layout.item_zzys_xzxg1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SHGJZListBean.RowsBean item) {
        CheckBox cb=helper.getView(R.id.cb_check);

        // Example: keyword A with set value 5 shows as A(5分).
        helper.setText(R.id.tv_title,item.getKeywordsName()+"("+item.getSetValue()+"分)");
        // Both branches set the box because rows are recycled; setting only the true case would
        // leave a stale tick on a reused row.
        if (item.getIscheck() == true){
            cb.setChecked(true);
        }else {
            cb.setChecked(false);
        }

        helper.addOnClickListener(R.id.view);
    }


}
