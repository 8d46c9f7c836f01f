/*
 * Binds DoctorListBean entries to item_zxys2 rows with the doctor's name, job, hospital and
 * department, specialty and reference value, and registers tv_next for child clicks.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;

public class ZXYSAdapter2 extends BaseQuickAdapter<YSListBean.DoctorListBean,BaseViewHolder> {
    private  Context context;

    public ZXYSAdapter2(Context context) {
        super(R.layout.item_zxys2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YSListBean.DoctorListBean item) {
        ImageView imageView = helper.getView(R.id.item_img);
        helper.setText(R.id.tv_name1,item.getAuthenName());
        helper.setText(R.id.tv_name2,item.getJob());
        // Hospital and department are joined with a bar, e.g. "A|B"; a null part shows as "null".
        helper.setText(R.id.tv_name3,""+item.getAuthenHospital()+"|"+item.getDepartment());
        // The prefix means "Good at:"; a null major shows as "null" after it.
        helper.setText(R.id.tv_name4,"擅长:"+item.getMajor());
        helper.setText(R.id.item_guanxi,""+item.getReference());
        helper.addOnClickListener(R.id.tv_next);
    }
}
