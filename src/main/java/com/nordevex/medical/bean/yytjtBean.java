/*
 * Plain data holder for a total and a list of entries, each pairing a drug name with an integer
 * count. Fields are only set and read through getters and setters with no checks, so a null list
 * stays null.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class yytjtBean {
    private int total;
    private List<DrugStatisticsListBean> drugStatisticsList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DrugStatisticsListBean> getDrugStatisticsList() {
        return drugStatisticsList;
    }

    public void setDrugStatisticsList(List<DrugStatisticsListBean> drugStatisticsList) {
        this.drugStatisticsList = drugStatisticsList;
    }

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class DrugStatisticsListBean {
        private String drugName;
        private int num;

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
