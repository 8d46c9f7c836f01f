/*
 * Read-only, Serializable list of prescription summaries, each holding an id, zhenduan and
 * createTime, all strings.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class HZCFListBean implements Serializable {

    private List<PrescriptionListBean> prescriptionList;

    public List<PrescriptionListBean> getPrescriptionList() {
        return prescriptionList;
    }

    public static class PrescriptionListBean implements Serializable {

        private String id;
        private String zhenduan;
        /**
         * createTime is kept as a String, so any date ordering needs parsing first.
         */
        private String createTime;

        public String getId() {
            return id;
        }

        public String getZhenduan() {
            return zhenduan;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
