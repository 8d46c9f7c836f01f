/*
 * Binds MedicalListBean entries to item_yd rows with name, sales volume, area, a distance in km
 * and a Glide-loaded image. The types field picks which secondary text views are shown. setTypes
 * affects only later binds, so the owner refreshes the rows after calling it. setList keeps the
 * list and passes it to setNewData, which replaces the adapter's data and redraws.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YDListBean;

import java.util.List;

public class YDSCAdapter1 extends BaseQuickAdapter<YDListBean.MedicalListBean,BaseViewHolder> {
    private  Context context;
    private List<YDListBean.MedicalListBean> listInfo;
    private int types;
    public YDSCAdapter1(Context context, int types) {
        super(R.layout.item_yd);
        this.context = context;
        this.types = types;
    }

    @Override
    protected void convert(BaseViewHolder helper, YDListBean.MedicalListBean item) {
        ImageView img = helper.getView(R.id.iv_pic);
        // The local names are crossed: name3 refers to tv_name2, which shows the address, and
        // name2 refers to tv_name3.
        TextView name3 = helper.getView(R.id.tv_name2);
        TextView name2 = helper.getView(R.id.tv_name3);
        TextView name5 = helper.getView(R.id.tv_name5);
        // With types 1 only tv_name2 is visible; any other value hides tv_name2, tv_name3 and
        // tv_name5, so tv_name5 is hidden in both cases.
        if(types == 1){
            name2.setVisibility(View.GONE);
            name5.setVisibility(View.GONE);
            name3.setVisibility(View.VISIBLE);
        }else {
            name3.setVisibility(View.GONE);
            name2.setVisibility(View.GONE);
            name5.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_name1,item.getUserName());
        helper.setText(R.id.tv_name4,""+item.getSalesVolume());
        helper.setText(R.id.tv_name2,"地址:"+item.getArea());
        double distance = item.getDistance();
        // The division is done in double, e.g. 1500 becomes "1.5km"; the prefix reads "distance
        // from you".
        helper.setText(R.id.tv_name5,"距离您"+distance/1000+"km");
        Glide.with(context).load(item.getUserImage()).into(img);
        helper.addOnClickListener(R.id.tv_name5);

    }
    public void setList(List<YDListBean.MedicalListBean> listInfo) {
        this.listInfo = listInfo;
        setNewData(listInfo);

    }

    public void setTypes(int types) {
        this.types = types;
    }
}
