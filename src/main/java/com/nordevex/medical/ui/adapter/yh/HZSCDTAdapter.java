/*
 * Renders exam questions as rows with a five-box scale, in one of two modes picked by the where
 * string given at construction. In "dt" mode, taps on the boxes go to the adapter's child click
 * listener, so the hosting screen decides what gets checked. Any other mode shows a read-only
 * result: the boxes are disabled and reset, and the item's score alone ticks one box. The first
 * two choices label the two ends of the scale.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.STListBean1;

public class HZSCDTAdapter extends BaseQuickAdapter<STListBean1.ExamInfoListBean, BaseViewHolder> {
    private Context context;
    /**
     * Mode flag: "dt" allows answering, and any other value shows a read-only result. It must not
     * be null, since convert calls equals on it.
     */
    private String where;
    public HZSCDTAdapter( Context context,String where) {
        super(R.layout.item_sctm_list);
        this.context = context;
        this.where=where;
    }

    @Override
    protected void convert(BaseViewHolder helper, STListBean1.ExamInfoListBean dataBean) {
        helper.setText(R.id.tv_title,"题目："+dataBean.getExamName());
        CheckBox cb_check1 = (CheckBox) helper.getView(R.id.cb_check1);
        CheckBox cb_check2 = (CheckBox) helper.getView(R.id.cb_check2);
        CheckBox cb_check3 = (CheckBox) helper.getView(R.id.cb_check3);
        CheckBox cb_check4 = (CheckBox) helper.getView(R.id.cb_check4);
        CheckBox cb_check5 = (CheckBox) helper.getView(R.id.cb_check5);
        if (dataBean.getExamChooseList().size()>0){
            // The higher-scoring of the first two choices goes on tv_title3 and the other on
            // tv_title2. For example, scores 5 and 1 put choice 0 on tv_title3, while equal scores
            // fall to the else branch.
            if (dataBean.getExamChooseList().get(0).getScore()>dataBean.getExamChooseList().get(1).getScore()){
                helper.setText(R.id.tv_title3, dataBean.getExamChooseList().get(0).getExamChoose()+"");
                helper.setText(R.id.tv_title2, dataBean.getExamChooseList().get(1).getExamChoose()+"");
            }else {
                helper.setText(R.id.tv_title2, dataBean.getExamChooseList().get(0).getExamChoose()+"");
                helper.setText(R.id.tv_title3, dataBean.getExamChooseList().get(1).getExamChoose()+"");
            }
        }
        helper.setVisible(R.id.item_rome,false);
          if (where.equals("dt")){
              helper.addOnClickListener(R.id.cb_check5).
                      addOnClickListener(R.id.cb_check4).
                      addOnClickListener(R.id.cb_check3).
                      addOnClickListener(R.id.cb_check2).
                      addOnClickListener(R.id.cb_check1);
          }else {
              // Rows are recycled, so every box is disabled and unchecked first; otherwise a row
              // could keep a tick left from an earlier question.
              cb_check1.setEnabled(false);
              cb_check2.setEnabled(false);
              cb_check3.setEnabled(false);
              cb_check4.setEnabled(false);
              cb_check5.setEnabled(false);
              cb_check1.setChecked(false);
              cb_check2.setChecked(false);
              cb_check3.setChecked(false);
              cb_check4.setChecked(false);
              cb_check5.setChecked(false);
              // A score from 1 to 5 ticks the matching box, and any other score leaves all five
              // unchecked.
              if (dataBean.getScore()==1){
                  helper.setChecked(R.id.cb_check1,true);
              }else if (dataBean.getScore()==2){
                  helper.setChecked(R.id.cb_check2,true);
              }else if (dataBean.getScore()==3){
                  helper.setChecked(R.id.cb_check3,true);
              }else if (dataBean.getScore()==4){
                  helper.setChecked(R.id.cb_check4,true);
              }else if (dataBean.getScore()==5){
                  helper.setChecked(R.id.cb_check5,true);
              }
          }

    }
}
