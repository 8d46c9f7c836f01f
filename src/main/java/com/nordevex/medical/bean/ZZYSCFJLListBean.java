/*
 * Wraps a list of prescription entries, each holding only a drug name string, read-only here.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSCFJLListBean {

    private List<PrescriptionInfoListBean> prescriptionInfoList;

    public List<PrescriptionInfoListBean> getPrescriptionInfoList() {
        return prescriptionInfoList;
    }

    public static class PrescriptionInfoListBean {

        private String drugName;

        public String getDrugName() {
            return drugName;
        }
    }
}
