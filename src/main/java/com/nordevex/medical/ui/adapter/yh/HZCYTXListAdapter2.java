/*
 * Lists medication reminders with the eating time and the medicine name, drawing the name struck
 * through on every row.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.CYTXListBean;

public class HZCYTXListAdapter2 extends BaseQuickAdapter<CYTXListBean.RowsBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;


    public HZCYTXListAdapter2(Context context) {
        super(R.layout.item_cytx2);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CYTXListBean.RowsBean item) {

        // Prefixing "" shows a null time as the text "null".
        helper.setText(R.id.tv_name1, "" + item.getEatTime());
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        // Set on every bind, so the name is struck through for every item. The paint's other
        // flags are kept.
        tv_name2.getPaint().setFlags(tv_name2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The flag set just above lives on the paint, so it still applies to the text set here.
        helper.setText(R.id.tv_name2, "" + item.getMedicineName());


    }

}
