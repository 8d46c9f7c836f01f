/*
 * Lists medication reminders with the medicine name, the eating schedule text and a SwitchButton
 * that is checked exactly when the item is expired.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.widget.view.SwitchButton;
import com.nordevex.medical.R;
import com.nordevex.medical.http.response.QBTXListBean;

public class HZCYTXListAdapter3 extends BaseQuickAdapter<QBTXListBean.RowsBean, BaseViewHolder> {

    private RecyclerView recycler;
    private Context context;
    /**
     * Holds the switch of the row bound last; each bind reassigns it.
     */
    private SwitchButton sbTestSwitch;

    public HZCYTXListAdapter3(Context context) {
        super(R.layout.item_qbtx);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, QBTXListBean.RowsBean item) {

        helper.setText(R.id.tv_name1, "" + item.getMedicineName());

        helper.setText(R.id.tv_name4, "" + item.getEatTimsInfo());

        sbTestSwitch = helper.getView(R.id.sb_test_switch);


        // Both states are set because rows are reused; a switch left checked by an earlier item
        // would otherwise stay on.
        if (item.isExpired()){
            sbTestSwitch.setChecked(true);
        }else {
            sbTestSwitch.setChecked(false);
        }

    }
}
