/*
 * Holds a response with an int code, a msg string, a total count and rows of disease entries. Both
 * levels implement Serializable, and the fields are set only from outside.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class ZZJSJKFWListBean implements Serializable {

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

        private String diseaseName;
        /**
         * Despite its name this is a single string, not a list; any structure inside it must be
         * parsed by the caller.
         */
        private String doctorHealthServiceList;

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDoctorHealthServiceList() {
            return doctorHealthServiceList;
        }
    }
}
