/*
 * Shows answered exam questions as read-only rows with a five-box scale. Each row labels the scale
 * ends with the item's start and end values, hides item_rome, disables every box and ticks at most
 * one of them from the stored answer. No click listeners are registered, so the shown answer
 * cannot be changed from the row.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SCSTListBean;

public class HZSCDTAdapter1 extends BaseQuickAdapter<SCSTListBean.ExamInfoListBean, BaseViewHolder> {
    private Context context;
    public HZSCDTAdapter1( Context context) {
        super(R.layout.item_sctm_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SCSTListBean.ExamInfoListBean dataBean) {
        helper.setText(R.id.tv_title,"题目："+dataBean.getExamName());
        CheckBox cb_check1 = (CheckBox) helper.getView(R.id.cb_check1);
        CheckBox cb_check2 = (CheckBox) helper.getView(R.id.cb_check2);
        CheckBox cb_check3 = (CheckBox) helper.getView(R.id.cb_check3);
        CheckBox cb_check4 = (CheckBox) helper.getView(R.id.cb_check4);
        CheckBox cb_check5 = (CheckBox) helper.getView(R.id.cb_check5);
        // Appending the empty string turns whatever getStart and getEnd return into text, whatever
        // their type.
        helper.setText(R.id.tv_title2, dataBean.getStart()+"");
        helper.setText(R.id.tv_title3, dataBean.getEnd()+"");
        helper.setVisible(R.id.item_rome,false);
          // Disabling every box keeps the user from changing the shown answer, and the unchecking
          // that follows clears ticks left on a recycled row.
          cb_check1.setEnabled(false);
          cb_check2.setEnabled(false);
          cb_check3.setEnabled(false);
          cb_check4.setEnabled(false);
          cb_check5.setEnabled(false);
        // An answer from 1 to 5 checks the matching box. Other values leave every box unchecked.
        cb_check1.setChecked(false);
        cb_check2.setChecked(false);
        cb_check3.setChecked(false);
        cb_check4.setChecked(false);
        cb_check5.setChecked(false);
        if (dataBean.getAnswer()==1){
            helper.setChecked(R.id.cb_check1,true);
        }else if (dataBean.getAnswer()==2){
            helper.setChecked(R.id.cb_check2,true);
        }else if (dataBean.getAnswer()==3){
            helper.setChecked(R.id.cb_check3,true);
        }else if (dataBean.getAnswer()==4){
            helper.setChecked(R.id.cb_check4,true);
        }else if (dataBean.getAnswer()==5){
            helper.setChecked(R.id.cb_check5,true);
        }

    }
}
