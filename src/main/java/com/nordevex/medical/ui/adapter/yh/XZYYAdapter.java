/*
 * Lists HospitalListBean entries as item_xzyy rows showing the hospital name, with item_select
 * visible only when the entry's select flag is true. The selection lives in the beans, so the
 * owner flips the flag and notifies the adapter to redraw.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYListBean;

public class XZYYAdapter extends BaseQuickAdapter<YYListBean.HospitalListBean,BaseViewHolder> {
    private Context context;

    public XZYYAdapter(Context context) {
        super(R.layout.item_xzyy);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, YYListBean.HospitalListBean item) {
        holder.setText(R.id.tv_name,item.getHospital());

        ImageView imageView = (ImageView) holder.getView(R.id.item_select);
        // Both branches set visibility because rows are recycled: a row reused from a selected
        // entry must hide its mark again.
        if(item.isSelect()){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }

    }
}
