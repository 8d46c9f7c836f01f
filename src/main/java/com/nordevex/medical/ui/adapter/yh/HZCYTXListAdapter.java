/*
 * Binds one medication reminder per row: time, medicine name and a status label.
 * TimeUtils.getTimeCompareSize compares the current time with the dose's date and time. A true
 * result shows the overdue label in red with ll_chaoshi visible; otherwise the row shows the
 * pending label in black. tv_name3 shows only when isEat is not 0, and taps on tv_chiyao reach the
 * host through the adapter's child click listener.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.CYTXListBean;
import com.nordevex.medical.utils.TimeUtils;

public class HZCYTXListAdapter extends BaseQuickAdapter<CYTXListBean.RowsBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;


    public HZCYTXListAdapter(Context context) {
        super(R.layout.item_cytx);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, CYTXListBean.RowsBean item) {

        helper.setText(R.id.tv_name1, "" + item.getEatTime());
        helper.setText(R.id.tv_name2, "" + item.getMedicineName());
        TextView tv_chiyao = (TextView) helper.getView(R.id.tv_chiyao);
        // The dose moment is built as eatDate, a space, then eatTime, and passed beside the
        // current time from getNowDateTime2.
        boolean timeCompareSize = TimeUtils.getTimeCompareSize(TimeUtils.getNowDateTime2(),item.getEatDate() + " " + item.getEatTime());
        Log.e(TAG, "convert: "+timeCompareSize+"-----------"+TimeUtils.getNowDateTime2()+"--------------"+item.getEatDate() + " " + item.getEatTime() );
        // Both branches set visibility, text and colour, so a reused row never keeps the other
        // state.
        if (timeCompareSize){
            helper.setVisible(R.id.ll_chaoshi, true);
            helper.setText(R.id.tv_name4, "已超时");
            helper.setTextColor(R.id.tv_name4, context.getResources().getColor(R.color.red));

        }else {
            helper.setText(R.id.tv_name4, "待服用");
            helper.setVisible(R.id.ll_chaoshi, false);
            helper.setTextColor(R.id.tv_name4, context.getResources().getColor(R.color.black));
        }

        if (item.getIsEat() == 0) {

            helper.setVisible(R.id.tv_name3, false);
        } else {
            helper.setVisible(R.id.tv_name3, true);

        }

        helper.addOnClickListener(R.id.tv_chiyao);


    }

}
