/*
 * Wraps a list of hospital entries, each with name, province, city and address strings and a
 * select flag, all read-only here.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YYListBean {

    private List<HospitalListBean> hospitalList;

    public List<HospitalListBean> getHospitalList() {
        return hospitalList;
    }

    public static class HospitalListBean {

        private String hospital;
        private String provice;
        private String city;
        private String address;
        /**
         * select has a getter but no setter, so it keeps its false default unless filled
         * reflectively.
         */
        private boolean select;

        public String getHospital() {
            return hospital;
        }

        public String getProvice() {
            return provice;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
