/*
 * Lists CSBean entries, one title and one time per row, in the item_hycjsj_desc layout.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CSBean;

public class HZCYSJListAdapter extends BaseQuickAdapter<CSBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;


    public HZCYSJListAdapter(Context context) {
        super(R.layout.item_hycjsj_desc);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CSBean item) {


        // Prefixing "" makes a null title or time show as the text "null" rather than passing
        // null.
        helper.setText(R.id.tv_name1, ""+item.getTitle());
        helper.setText(R.id.tv_name2, ""+item.getTime());

    }
}
