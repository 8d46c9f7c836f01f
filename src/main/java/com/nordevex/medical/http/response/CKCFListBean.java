/*
 * A paged list response made of a code, a message, a total count and rows, where each row
 * describes one drug: its name, function, quantity, time and cycle, linked to a prescription
 * through autoPrescription. The outer class is read-only and the rows are fully mutable. All of it
 * is Serializable, so instances can travel in Intent extras or Bundles.
 */
package com.nordevex.medical.http.response;

import java.io.Serializable;
import java.util.List;

public class CKCFListBean implements Serializable {

    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Unlike the outer class, every row field has a setter, so callers can build or edit rows by
     * hand. Starting from the public no-arg constructor, all String fields are null and drugNum is
     * 0 until they are set.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String autoPrescription;
        private String drugName;
        private String drugFunction;
        /**
         * Stored as an int, so a quantity is always a whole number.
         */
        private int drugNum;
        private String drugTime;
        private String drugCycle;

        public RowsBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAutoPrescription() {
            return autoPrescription;
        }

        public void setAutoPrescription(String autoPrescription) {
            this.autoPrescription = autoPrescription;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugFunction() {
            return drugFunction;
        }

        public void setDrugFunction(String drugFunction) {
            this.drugFunction = drugFunction;
        }

        public int getDrugNum() {
            return drugNum;
        }

        public void setDrugNum(int drugNum) {
            this.drugNum = drugNum;
        }

        public String getDrugTime() {
            return drugTime;
        }

        public void setDrugTime(String drugTime) {
            this.drugTime = drugTime;
        }

        public String getDrugCycle() {
            return drugCycle;
        }

        public void setDrugCycle(String drugCycle) {
            this.drugCycle = drugCycle;
        }
    }
}
