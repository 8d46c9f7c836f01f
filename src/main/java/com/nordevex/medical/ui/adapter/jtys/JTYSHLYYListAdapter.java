/*
 * Binds appointment rows to item_jb_list3 with a fixed round avatar and the patient's name, sex,
 * time and service. An action label takes its text and visibility from serviceStatus, and taps on
 * it reach the host as child clicks.
 */
package com.nordevex.medical.ui.adapter.jtys;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYHZListBean;

import java.util.List;

public class JTYSHLYYListAdapter extends BaseQuickAdapter<YYHZListBean.RowsBean, BaseViewHolder> {
    private List<YYHZListBean.RowsBean> listInfo;
    private Context context;
    public JTYSHLYYListAdapter(Context context) {
        super(R.layout.item_jb_list3);
        this.context = context;
    }

    public void setList(List<YYHZListBean.RowsBean> listInfo) {
        this.listInfo = listInfo;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, YYHZListBean.RowsBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);;
        // The 20 dp value passed to circle is converted to pixels for the screen density. At
        // density 3.0 that gives 60 px.
        ImageLoader.with(context)
                .circle((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics()))
                .load(R.mipmap.img_defoult1).into(imageView);
        helper.setText(R.id.tv_text1, "" + item.getRealName());
        helper.setText(R.id.tv_text2, "" + item.getSex());
        helper.setText(R.id.tv_text3, "" + item.getServiceTime());
        helper.setText(R.id.tv_text4, "" + item.getServiceName());

        // Status 0 shows the label as 接诊 and status 1 as 完成; any other status hides it. The click
        // listener below is still registered in every case.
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
