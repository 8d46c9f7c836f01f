/*
 * Exam rows in item_tk2 showing an image, the exam name, disease and exam type, and the creator.
 * When type is "xt", tv_name4 is hidden. Clicks on tv_next and tv_name4 go to the owner's
 * child-click listener.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;

public class ZZYSTKAdapter extends BaseQuickAdapter<STListBean.ExamListBean, BaseViewHolder> {
    private Context context;
    private String type;


    public ZZYSTKAdapter(Context context,String type) {
        super(R.layout.item_tk2);
        this.context = context;
        this.type=type;

    }


    @Override
    protected void convert(BaseViewHolder helper, STListBean.ExamListBean bean) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // If the image fails to load or is missing, fangan_pic is shown instead.
        Glide.with(context)
                .load(bean.getExamImage())
                .error(R.mipmap.fangan_pic)
                .into(iv_pic);



        helper.setText(R.id.tv_name1, "" +bean.getExamName());

        // Example: disease "A" with exam type "B" shows "A(B)"; a null part shows as "null".
        helper.setText(R.id.tv_name2,  bean.getDiseaseName() + "(" + bean.getExamTypeName() + ")");
        helper.setText(R.id.tv_name3, "创建者：" +bean.getDoctorName());

        // type must not be null because equals is called on it. Both branches set visibility,
        // since recycled rows keep their earlier state.
        if (type.equals("xt")){
            helper.setVisible(R.id.tv_name4, false);
        }else {
            helper.setVisible(R.id.tv_name4, true);
        }


        TextView tv_next = helper.getView(R.id.tv_next);
        helper.addOnClickListener(R.id.tv_next);
        helper.addOnClickListener(R.id.tv_name4);
    }

}
