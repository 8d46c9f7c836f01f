/*
 * Wraps a list of entries, each with a medicine name, a start date string and an int day count,
 * all read-only.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YYSCListBean1 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String medicineName;
        private String startDate;
        /**
         * eatDays defaults to 0; start date and days are not combined here, so working out an end
         * date is left to the caller.
         */
        private int eatDays;

        public String getMedicineName() {
            return medicineName;
        }

        public String getStartDate() {
            return startDate;
        }

        public int getEatDays() {
            return eatDays;
        }
    }
}
