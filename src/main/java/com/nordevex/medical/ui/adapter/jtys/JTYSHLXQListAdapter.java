/*
 * Binds appointment rows to item_wdyy_list cards. It picks a status image from serviceStatus and
 * fills labelled lines for doctor, hospital, address, service and time. Taps on ll_dh reach the
 * host as child clicks.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;

import java.util.List;

public class JTYSHLXQListAdapter extends BaseQuickAdapter<YYHZListBean.RowsBean, BaseViewHolder> {
    private List<YYHZListBean.RowsBean> listInfo;
    private Context context;
    private String who;
    public JTYSHLXQListAdapter(Context context,String who) {
        super(R.layout.item_wdyy_list);
        this.context = context;
        this.who = who;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, then asks the adapter to redraw
     * every row.
     */
    public void setList(List<YYHZListBean.RowsBean> listInfo) {
        this.listInfo = listInfo;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(BaseViewHolder helper, YYHZListBean.RowsBean item) {
       ImageView imageView = helper.getView(R.id.iv_pic);

        // Status 0 and status 1 each get their own image. Every other value, including negatives,
        // falls through to the third image.
        if (item.getServiceStatus() == 0) {
            ImageLoader.with(context)
                    .load(R.mipmap.jzjxz)
                    .into(imageView);
        } else if(item.getServiceStatus() == 1) {
            ImageLoader.with(context)
                    .load(R.mipmap.jzwc)
                    .into(imageView);
        }else{
            ImageLoader.with(context)
                    .load(R.mipmap.yjz)
                    .into(imageView);
        }


        helper.setText(R.id.tv_text1, "预约医生："+item.getDoctorName());
        helper.setText(R.id.tv_text4, "医院名称："+item.getHospital());
        // These three views are set to empty on every bind, so a recycled view never keeps text
        // from an earlier row.
        helper.setText(R.id.tv_text2,"");
        helper.setText(R.id.tv_text3,"");
        helper.setText(R.id.tv_text5, "");
        helper.setText(R.id.tv_text6,"医院地址："+item.getHospitalAddress());
        helper.setText(R.id.tv_text7,"预约项目："+item.getServiceName());
        helper.setText(R.id.tv_text8,"预约时间："+item.getServiceTime());
        helper.addOnClickListener(R.id.ll_dh);

    }

}
