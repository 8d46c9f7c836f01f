/*
 * Shows each disease entry of a ZZYSuserBean as a row with its name and a count. The constructor's
 * type decides which count: warnNum when type is 1, num otherwise.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.ZZYSuserBean;

public class ZZYSUserListAdapter extends BaseQuickAdapter<ZZYSuserBean.DiseaseListBean, BaseViewHolder> {
   private Context context;
    private String type;
    public ZZYSUserListAdapter(Context context, int type) {
        super(R.layout.item_wdyh_list);
        this.context = context;
        // The int is kept as a string and compared with "1" in convert. For example, 1 shows warn
        // counts, while 0 or 2 show num.
        this.type = type+"";
    }

    @Override
    protected void convert(BaseViewHolder helper, ZZYSuserBean.DiseaseListBean item) {
        helper.setText(R.id.tv_name1,item.getDiseaseName());
        if (type.equals("1")){
            helper.setText(R.id.tv_name2,item.getWarnNum()+"");
        }else {
            helper.setText(R.id.tv_name2,item.getNum()+"");
        }


    }


}
