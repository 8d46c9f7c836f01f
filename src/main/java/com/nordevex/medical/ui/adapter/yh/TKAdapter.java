/*
 * Binds STListBean.ExamListBean entries to item_tk rows: Glide loads the exam image, three text
 * views get the exam, disease and creator names, and tv_next is registered as a child-click
 * target. Taps on tv_next reach the item-child click listener that the owner sets on this adapter.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;

public class TKAdapter extends BaseQuickAdapter<STListBean.ExamListBean,BaseViewHolder> {
    private Context context;

    public TKAdapter(Context context) {
        super(R.layout.item_tk);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, STListBean.ExamListBean item) {
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        // If the image fails to load, Glide shows fangan_pic in its place.
        Glide.with(context)
                .load(item.getExamImage())
                .error(R.mipmap.fangan_pic)
                .into(iv_pic);
        helper.setText(R.id.tv_name1,""+item.getExamName());
        helper.setText(R.id.tv_name2,""+item.getDiseaseName());
        // The prefix means "Creator:".
        helper.setText(R.id.tv_name3,"创建者："+item.getDoctorName());
        TextView ll_upload = helper.getView(R.id.tv_next);
        helper.addOnClickListener(R.id.tv_next);

    }
}
