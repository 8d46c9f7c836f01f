/*
 * Binds appointment rows to item_jb_list3 with the patient's name, sex, time and service, a fixed
 * default avatar loaded by Glide, and an action label driven by serviceStatus.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;

public class JTYSHomeYYListAdapter extends BaseQuickAdapter<YYHZListBean.RowsBean, BaseViewHolder> {
    private Context context;

    public JTYSHomeYYListAdapter(Context context) {
        super(R.layout.item_jb_list3);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYHZListBean.RowsBean item) {
        helper.setText(R.id.tv_text1, "" + item.getRealName());
        helper.setText(R.id.tv_text2, "" + item.getSex());
        helper.setText(R.id.tv_text3, "" + item.getServiceTime());
        helper.setText(R.id.tv_text4, "" + item.getServiceName());
        ImageView imageView = helper.getView(R.id.iv_pic);

        // The same resource is given as both the load image and the error image, so the avatar
        // shows that picture however the load ends.
        Glide.with(context).load(R.mipmap.img_defoult1).error(R.mipmap.img_defoult1).into(imageView);

        // Status 0 reads 接诊 and status 1 reads 完成. Any other status hides tv_text5, which still
        // keeps its click listener.
        if (item.getServiceStatus() == 0) {
            helper.setVisible(R.id.tv_text5, true);
            helper.setText(R.id.tv_text5, "接诊");
        } else  if (item.getServiceStatus() == 1) {
            helper.setVisible(R.id.tv_text5, true);
            helper.setText(R.id.tv_text5, "完成");
        }else{
            helper.setVisible(R.id.tv_text5, false);
        }

        helper.addOnClickListener(R.id.tv_text5);

    }
}
