/*
 * Shows inspection report types as item_bg_list rows with a name, an icon picked from keywords in
 * the type name, and a text colour. For the three known keywords the colour is textColor when
 * HZJBXQActivity.tyn, a static string read at bind time, also contains the keyword, and
 * textColor999 otherwise. tyn must be set before rows are bound.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoListBean;
import com.nordevex.medical.ui.activity.ui.HZ.HZJBXQActivity;

public class HZBGListAdapter extends BaseQuickAdapter<BaoGaoListBean.InspectionTypeListBean, BaseViewHolder> {
    private Context context;

    /**
     * Icons in the order the keyword checks run: "全血", "血清", "尿".
     */
    int[] img = new int[]{
            R.mipmap.scqx_pic, R.mipmap.scxq_pic, R.mipmap.scny_pic,
    };

    public HZBGListAdapter(Context context) {
        super(R.layout.item_bg_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaoGaoListBean.InspectionTypeListBean item) {
        helper.setText(R.id.tv_item1, item.getTypeName());

        // The first matching keyword wins: a name containing both "全血" and "尿" gets img[0] and is
        // coloured only by whether tyn contains "全血".
        if (item.getTypeName().contains("全血")) {
            if(HZJBXQActivity.tyn.contains("全血")){
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor));
            }else {
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor999));
            }
            helper.setImageResource(R.id.iv_pic, img[0]);
        } else if (item.getTypeName().contains("血清")) {
            if(HZJBXQActivity.tyn.contains("血清")){
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor));
            }else {
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor999));
            }
            helper.setImageResource(R.id.iv_pic, img[1]);
        }else if (item.getTypeName().contains("尿")) {
            if(HZJBXQActivity.tyn.contains("尿")){
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor));
            }else {
                helper.setTextColor(R.id.tv_item1, context.getResources().getColor(R.color.textColor999));
            }
            helper.setImageResource(R.id.iv_pic, img[2]);
        }else{
            // Other types get scqt_pic, and their text colour is not set here.
            helper.setImageResource(R.id.iv_pic, R.mipmap.scqt_pic);
        }
    }
}
