/*
 * Wraps a list of purchase records, each with id, item, member, doctor, prescription, time, amount
 * and status strings, all read-only and filled only from outside.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSGYDDBean {

    private List<BuyRecordListBean> buyRecordList;

    public List<BuyRecordListBean> getBuyRecordList() {
        return buyRecordList;
    }

    public static class BuyRecordListBean {

        private String id;
        private String medicalName;
        private String memberName;
        private String doctorName;
        private String prescription;
        private String buyTime;
        /**
         * money is a string, so totals need each value parsed first.
         */
        private String money;
        /**
         * status is kept as text here, unlike the int status fields in other beans of this
         * package, so comparisons are string comparisons.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getMedicalName() {
            return medicalName;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getPrescription() {
            return prescription;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public String getMoney() {
            return money;
        }

        public String getStatus() {
            return status;
        }
    }
}
