/*
 * Draws day cells from YYDataBean items. Each item supplies a weekday code, a date and a selected
 * flag, and the flag switches the date view's background and text color.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYDataBean;

public class JTYSHomeYYList1Adapter extends BaseQuickAdapter<YYDataBean, BaseViewHolder> {
    private Context context;

    public JTYSHomeYYList1Adapter(Context context) {
        super(R.layout.item_jtys_yyrl);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYDataBean item) {

        // Both branches set the background and the color, so a recycled cell never keeps the
        // selected look from another item.
        if (item.getIsxz()) {
            helper.setBackgroundRes(R.id.tv_text2, R.drawable.selected_background_custom);
            helper.setTextColor(R.id.tv_text2, context.getResources().getColor(R.color.HomeColor));
        } else {
            helper.setBackgroundRes(R.id.tv_text2, R.drawable.shape_homecolor_yuanjiao);
            helper.setTextColor(R.id.tv_text2, context.getResources().getColor(R.color.white));
        }

        // Codes 1 to 6 map to the weekday characters 一 to 六, and any other string, such as 7 or 0,
        // shows 日. A null code throws, because equals is called on it.
        if (item.getLibai().equals("1")) {
            helper.setText(R.id.tv_text1, "一");
        } else if (item.getLibai().equals("2")) {
            helper.setText(R.id.tv_text1, "二");
        } else if (item.getLibai().equals("3")) {
            helper.setText(R.id.tv_text1, "三");
        } else if (item.getLibai().equals("4")) {
            helper.setText(R.id.tv_text1, "四");
        } else if (item.getLibai().equals("5")) {
            helper.setText(R.id.tv_text1, "五");
        } else if (item.getLibai().equals("6")) {
            helper.setText(R.id.tv_text1, "六");
        } else {
            helper.setText(R.id.tv_text1, "日");
        }


        helper.setText(R.id.tv_text2, "" + item.getRiqi());
    }
}
