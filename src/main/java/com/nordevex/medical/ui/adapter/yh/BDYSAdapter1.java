/*
 * Binds doctors into item_bdys1 rows with name, job, hospital and department, specialty, a
 * member-name/reference line and an ImageLoader avatar. tv_next shows the unbind text when type is
 * "ybd" or the doctor's patient status is 1, and in every case its tap reaches the owner through
 * addOnClickListener.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;

/**
 * Same as BDYSAdapter but uses item_bdys1 and adds a member/reference line.
 */
public class BDYSAdapter1 extends BaseQuickAdapter<YSListBean.DoctorListBean, BaseViewHolder> {
    private Context context;
    private String type;

    public BDYSAdapter1(Context context,String type) {
        super(R.layout.item_bdys1);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YSListBean.DoctorListBean item) {
        helper.setText(R.id.tv_name1, item.getAuthenName());
        helper.setText(R.id.tv_name2, item.getJob());
        helper.setText(R.id.tv_name3, item.getAuthenHospital()+"|"+item.getDepartment());
        helper.setText(R.id.tv_name4, "擅长:"+item.getMajor());
        // String concatenation shows a null member name or reference as "null".
        helper.setText(R.id.tv_name5, item.getMemberName()+"/"+item.getReference());
        // type must not be null, since equals is called on it.
        if (type.equals("ybd")) {
            helper.setText(R.id.tv_next,"解绑");
            helper.addOnClickListener(R.id.tv_next);//根据ID点击
        } else {
            if(item.getPatientStatus()==1){
                helper.setText(R.id.tv_next,"解绑");
                helper.addOnClickListener(R.id.tv_next);//根据ID点击
            }else {
                // Only the click is registered here; this method leaves tv_next's text as whatever
                // the view already holds.
                helper.addOnClickListener(R.id.tv_next);//根据ID点击
            }
        }
        ImageView echoImg = helper.getView(R.id.item_img);
        ImageLoader.with(context)
                .load(item.getUserImage())
                .placeholder(context.getResources().getDrawable(R.mipmap.img_defoult))
                .error(context.getResources().getDrawable(R.mipmap.img_defoult))
                .into(echoImg);
    }
}
