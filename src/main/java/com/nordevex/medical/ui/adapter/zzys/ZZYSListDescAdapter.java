/*
 * Checklist of test items: each row shows the item name and a checkbox that mirrors the bean's
 * getIscheck flag. Taps on R.id.view go to the owner's child-click listener; the checkbox state is
 * not written back here.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.bean.LXBean;

import java.util.List;

public class ZZYSListDescAdapter extends BaseQuickAdapter<LXBean.TestItemListBean, BaseViewHolder> {
    private Context context;
    private boolean flag = false;

    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;

    public ZZYSListDescAdapter(Context context) {
        super(R.layout.item_bg_listdesc1);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LXBean.TestItemListBean bean) {
        helper.setText(R.id.tv_name, bean.getItemName());

        CheckBox checkBox = helper.getView(R.id.cb_check);
        // Both branches set the state because a recycled row view keeps the checked state of
        // whatever item it showed before.
        if (bean.getIscheck()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // The tap target is R.id.view, not the checkbox, so changing the selection is left to the
        // owner.
        helper.addOnClickListener(R.id.view);
    }


}
