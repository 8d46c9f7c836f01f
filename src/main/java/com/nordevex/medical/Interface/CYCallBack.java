/*
 * Callback that hands one HZHomeListBean.FamilyMemberDiseaseListBean item and its position to the
 * implementer.
 */
package com.nordevex.medical.Interface;

import com.nordevex.medical.bean.HZHomeListBean;

public interface CYCallBack {
    void doSomeThing(HZHomeListBean.FamilyMemberDiseaseListBean diseaseListBean,int position);
}
