/*
 * Shows each exam of an STListBean as a card: an image loaded with Glide, the doctor and exam
 * name, the hospital, and a quote button. The button's label shows whether the exam is already
 * quoted. Taps on the button go to the adapter's child-click listener.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;

public class ZZYSYYFZListAdapter extends BaseQuickAdapter<STListBean.ExamListBean, BaseViewHolder> {
   private Context context;

    public ZZYSYYFZListAdapter(Context context) {
        super(R.layout.item_tk3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, STListBean.ExamListBean item) {
        ImageView iv=helper.getView(R.id.iv_pic);

        // Glide loads into the recycled image view on each bind and shows fangan_pic if the load
        // fails.
        Glide.with(context).load(item.getExamImage()).error(R.mipmap.fangan_pic).into(iv);
        // Example: doctor D and exam E show as D||E.
        helper.setText(R.id.tv_name1,item.getDoctorName()+"||"+item.getExamName());
        helper.setText(R.id.tv_name2,item.getHospital());
        // Only the exact string "1" counts as quoted (已引用), and any other value shows 立即引用.
        // Because equals is called on the status, the status must not be null.
        if (item.getQuoteStatus().equals("1")){
            helper.setText(R.id.tv_next,"已引用");
        }else {
            helper.setText(R.id.tv_next,"立即引用");
        }
        helper.addOnClickListener(R.id.tv_next);
    }


}
