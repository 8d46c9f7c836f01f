/*
 * Read-only list of records, each with a create time, a disease name and an otherPics string; no
 * member assigns a field, and an unset list reads as null.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class BLListBean {

    private List<PatientEmrListBean> patientEmrList;

    public List<PatientEmrListBean> getPatientEmrList() {
        return patientEmrList;
    }

    /**
     * Not Serializable, so instances cannot go through Java object serialization.
     */
    public static class PatientEmrListBean {

        private String createTime;
        private String diseaseName;
        private String otherPics;

        public String getCreateTime() {
            return createTime;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getOtherPics() {
            return otherPics;
        }
    }
}
