/*
 * Read-only list of statistics rows, each with sorce, status and date strings.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class HZTJTBean {

    private List<DiseaseStatisticsListBean> diseaseStatisticsList;

    public List<DiseaseStatisticsListBean> getDiseaseStatisticsList() {
        return diseaseStatisticsList;
    }

    public static class DiseaseStatisticsListBean {

        /**
         * All three are Strings, so numeric use or date ordering requires parsing them first.
         */
        private String sorce;
        private String status;
        private String date;

        public String getSorce() {
            return sorce;
        }

        public String getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }
}
