/*
 * Wraps a list of drug statistics entries, each a drug name with num and count strings, read-only
 * here.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YYTJTBBean {

    private List<DrugStatisticsListBean> drugStatisticsList;

    public List<DrugStatisticsListBean> getDrugStatisticsList() {
        return drugStatisticsList;
    }

    public static class DrugStatisticsListBean {

        private String drugName;
        /**
         * num and count are strings, so charting or summing them needs parsing first.
         */
        private String num;
        private String count;

        public String getDrugName() {
            return drugName;
        }

        public String getNum() {
            return num;
        }

        public String getCount() {
            return count;
        }
    }
}
