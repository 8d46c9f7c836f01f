/*
 * Callback that hands one DrugListBean item to the implementer, with no position.
 */
package com.nordevex.medical.Interface;

import com.nordevex.medical.bean.ZZYSlsyyListBean;

public interface KYCallBack {
    void doSomeThing(ZZYSlsyyListBean.MemberDrugListBean.DrugListBean drugListBeans);
}
