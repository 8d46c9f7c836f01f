/*
 * Shows hospitals as rows, with the name, needs, attribute and nature each on its own text view.
 * The address line joins province, city and street address with no separator, so values such as A,
 * B and C appear as ABC.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean;

public class HZhlxqListAdapter extends BaseQuickAdapter<HLXQListBean.HospitalListBean, BaseViewHolder> {
    private Context context;
    public HZhlxqListAdapter(Context context) {
        super(R.layout.adapter_hz_hlxqlist);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HLXQListBean.HospitalListBean dataBean) {
        helper.setText(R.id.tv_name1,dataBean.getHospital());
        helper.setText(R.id.tv_name2,dataBean.getHospitalNeeds());
        helper.setText(R.id.tv_name3,dataBean.getProvice()+dataBean.getCity()+dataBean.getAddress());
        helper.setText(R.id.tv_name4,dataBean.getHospitalAttribute());
        helper.setText(R.id.tv_name5,dataBean.getHospitalNature());
    }
}
