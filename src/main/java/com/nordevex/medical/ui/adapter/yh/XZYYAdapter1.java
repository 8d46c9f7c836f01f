/*
 * Uses the same item_xzyy layout for YYListBean1 dictionary entries: tv_name shows the dict label,
 * and item_select is visible only when the entry's select flag is true.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYListBean1;

public class XZYYAdapter1 extends BaseQuickAdapter<YYListBean1.DictListBean,BaseViewHolder> {
    private Context context;

    public XZYYAdapter1(Context context) {
        super(R.layout.item_xzyy);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, YYListBean1.DictListBean item) {
        ImageView select = (ImageView) holder.getView(R.id.item_select);
        holder.setText(R.id.tv_name,item.getDictLabel());
        // Setting GONE as well as VISIBLE clears a mark left on a recycled row by an earlier
        // selected entry.
        if(item.isSelect()){
            select.setVisibility(View.VISIBLE);
        }else {
            select.setVisibility(View.GONE);
        }

    }
}
