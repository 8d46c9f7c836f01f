/*
 * Wraps a list of drug-use entries, each with a name, a time, an int useStatus and usage and
 * actual strings, all read-only.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YYSCListBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String drugName;
        private String time;
        /**
         * useStatus defaults to 0 when absent, indistinguishable from an explicit 0.
         */
        private int useStatus;
        private String usage;
        /**
         * usage and actual are separate strings; comparing them requires the caller to parse both.
         */
        private String actual;

        public String getDrugName() {
            return drugName;
        }

        public String getTime() {
            return time;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public String getUsage() {
            return usage;
        }

        public String getActual() {
            return actual;
        }
    }
}
