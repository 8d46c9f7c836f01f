/*
 * Wraps a list of statistics entries, each a date string with a count string, read-only and filled
 * from outside.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSFZTJTBean {

    private List<FuzhenRecordStatisticsListBean> fuzhenRecordStatisticsList;

    public List<FuzhenRecordStatisticsListBean> getFuzhenRecordStatisticsList() {
        return fuzhenRecordStatisticsList;
    }

    public static class FuzhenRecordStatisticsListBean {

        private String date;
        /**
         * count is text, so it must be parsed before plotting or summing.
         */
        private String count;

        public String getDate() {
            return date;
        }

        public String getCount() {
            return count;
        }
    }
}
