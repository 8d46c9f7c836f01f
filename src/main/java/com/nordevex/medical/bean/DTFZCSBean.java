/*
 * Wraps one data object holding a measure name and measure info; data is null when never set, so
 * callers check it before reading.
 */
package com.nordevex.medical.bean;

public class DTFZCSBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String measuresName;
        private String measuresInfo;

        public String getMeasuresName() {
            return measuresName;
        }

        public String getMeasuresInfo() {
            return measuresInfo;
        }
    }
}
