/*
 * A paged list response made of a code, a message, a total count and rows of drugs. Each row holds
 * an id, a name, a function, an int quantity, a time and a cycle. Unlike CKCFListBean, the rows
 * here have no setters or link to a prescription, and the classes are Serializable.
 */
package com.nordevex.medical.http.response;

import java.io.Serializable;
import java.util.List;

public class JCYYListBean implements Serializable {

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

    public static class RowsBean implements Serializable {

        private String id;
        private String drugName;
        private String drugFunction;
        private int drugNum;
        private String drugTime;
        private String drugCycle;

        public String getId() {
            return id;
        }

        public String getDrugName() {
            return drugName;
        }

        public String getDrugFunction() {
            return drugFunction;
        }

        /**
         * Returns drugNum under the name getDruhNum; there is no getDrugNum here, so callers must
         * use this name.
         */
        public int getDruhNum() {
            return drugNum;
        }

        public String getDrugTime() {
            return drugTime;
        }

        public String getDrugCycle() {
            return drugCycle;
        }
    }
}
