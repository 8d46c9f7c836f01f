/*
 * Shows medicine-taking records, each row holding the drug name, the time, a status line, and the
 * planned and actual day counts with a 天 suffix.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYSCListBean2;

public class HZYYSCListAdapter2 extends BaseQuickAdapter<YYSCListBean2.DataBean, BaseViewHolder> {
    private Context context;
    public HZYYSCListAdapter2(Context context) {
        super(R.layout.item_ypxq2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYSCListBean2.DataBean item) {
        helper.setText(R.id.tv_text1,item.getDrugName());
        helper.setText(R.id.tv_text2,item.getTime());
        TextView tv3 = helper.getView(R.id.tv_text3);
        // The status text's original colors are saved in a view tag on first bind, so a recycled
        // row that was turned red can get them back when a later item is taken on time.
        if (tv3.getTag(R.id.tv_text3) == null){
            tv3.setTag(R.id.tv_text3, tv3.getTextColors());
        }
        // A status of 1 shows the abnormal-use text in red, and any other value shows the on-time
        // text in the saved colors.
        if (item.getUseStatus()==1){
            helper.setText(R.id.tv_text3,"服用异常");
            helper.setTextColor(R.id.tv_text3,context.getResources().getColor(R.color.red));
        }else {
            helper.setText(R.id.tv_text3,"按时服用");
            tv3.setTextColor((ColorStateList) tv3.getTag(R.id.tv_text3));
        }
            helper.setText(R.id.tv_text4,item.getUsage()+"天");
            helper.setText(R.id.tv_text5,item.getActual()+"天");

    }
}
