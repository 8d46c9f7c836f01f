/*
 * Lists test groups, each a list of LXBean.TestItemListBean entries. The group's type name and
 * test period are read from its first entry only.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.LXBean;

import java.util.List;

public class ZZYSFZFAListAdapter3 extends BaseQuickAdapter<List<LXBean.TestItemListBean>, BaseViewHolder> {

    private Context context;

    public ZZYSFZFAListAdapter3(Context context) {
        super(R.layout.item_fzfa_item1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<LXBean.TestItemListBean> item) {
        helper.setText(R.id.tv_name1, item.get(0).getTypeName());
        // A non-empty period such as "30" shows as "30天". A null or empty period shows the prompt
        // "请选择周期天".
        if (!TextUtils.isEmpty(item.get(0).getTestPeriod())) {
            helper.setText(R.id.tv_name2, item.get(0).getTestPeriod() + "天");
        } else {
            helper.setText(R.id.tv_name2, "请选择周期天");
        }
        // tv_name2 reports child clicks in every row, whether or not a period is set.
        helper.addOnClickListener(R.id.tv_name2);
    }
}
