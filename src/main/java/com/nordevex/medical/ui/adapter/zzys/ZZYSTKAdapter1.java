/*
 * Selectable exam rows in item_tk5 that show the same image and texts as ZZYSTKAdapter plus a
 * checkbox mirroring getIscheck. Taps on R.id.view go to the owner's child-click listener, which
 * decides how selection changes.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean;

public class ZZYSTKAdapter1 extends BaseQuickAdapter<STListBean.ExamListBean, BaseViewHolder> {
    private Context context;
    private String s;


    public ZZYSTKAdapter1(Context context,String s) {
        super(R.layout.item_tk5);
        this.context = context;
        this.s=s;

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

        helper.setText(R.id.tv_name2,  bean.getDiseaseName() + "(" + bean.getExamTypeName() + ")");
        helper.setText(R.id.tv_name3, "创建者：" +bean.getDoctorName());


        // The checkbox only mirrors the bean and is set both ways, because recycled row views keep
        // their earlier checked state.
        CheckBox checkBox = helper.getView(R.id.cb_check);
        if (bean.getIscheck()){
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }


        helper.addOnClickListener(R.id.view);

    }

}
