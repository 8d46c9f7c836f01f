/*
 * Shows each QBRCListBean.DataBean.TodayBean as a schedule name and a start-end time in
 * item_cytx2, with that layout's second text always hidden.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.QBRCListBean;

public class HZQBRCListAdapter extends BaseQuickAdapter<QBRCListBean.DataBean.TodayBean, BaseViewHolder> {
    private Context context;
    private RecyclerView recycler;
    public HZQBRCListAdapter(Context activity){
        super(R.layout.item_cytx2);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, QBRCListBean.DataBean.TodayBean item) {
        helper.setText(R.id.tv_name1, "" + (item.getScheduleName()) );
        // item_cytx2 has a middle text view that this list never uses, so it is hidden on every
        // bind.
        helper.setVisible(R.id.tv_name2,false);
        // Example: start "10:00" and end "11:00" give "10:00-11:00".
        helper.setText(R.id.tv_name3, "" + (item.getStartTime()+"-"+item.getEndTime()));
    }
}
