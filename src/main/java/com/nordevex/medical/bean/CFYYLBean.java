/*
 * Carries a list of MemberPrescriptionListBean rows, each a prescription string with an int count.
 * The list is null until setMemberPrescriptionList runs, so code that iterates it must check for
 * null first.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class CFYYLBean {

    private List<MemberPrescriptionListBean> memberPrescriptionList;



    public List<MemberPrescriptionListBean> getMemberPrescriptionList() {
        return memberPrescriptionList;
    }

    public void setMemberPrescriptionList(List<MemberPrescriptionListBean> memberPrescriptionList) {
        this.memberPrescriptionList = memberPrescriptionList;
    }

    /**
     * count is a primitive int, so a row whose count was never set reads as 0 rather than null.
     */
    public static class MemberPrescriptionListBean {

        private int count;
        private String prescription;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }
    }
}
