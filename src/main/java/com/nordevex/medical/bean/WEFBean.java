/*
 * Wraps a list of fee entries, each with an id, a numeric fee and a fee type, all set only from
 * outside.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class WEFBean {

    private List<DoctorFeeListBean> doctorFeeList;

    public List<DoctorFeeListBean> getDoctorFeeList() {
        return doctorFeeList;
    }

    public static class DoctorFeeListBean {

        private String id;
        /**
         * fee is a double, so it defaults to 0.0 when absent and carries binary rounding, e.g. 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        private double fee;
        private String feeType;

        public String getId() {
            return id;
        }

        public double getFee() {
            return fee;
        }

        public String getFeeType() {
            return feeType;
        }
    }
}
