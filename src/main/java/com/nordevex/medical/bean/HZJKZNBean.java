/*
 * Wraps one object holding a disease type, name, info and diseaseBatter, all strings and
 * read-only.
 */
package com.nordevex.medical.bean;

public class HZJKZNBean {

    /**
     * Null when never set, so check getDiseaseBatterInfo() before reading any of its fields.
     */
    private DiseaseBatterInfoBean diseaseBatterInfo;

    public DiseaseBatterInfoBean getDiseaseBatterInfo() {
        return diseaseBatterInfo;
    }

    public static class DiseaseBatterInfoBean {

        private String diseaseType;
        private String diseaseName;
        private String diseaseInfo;
        private String diseaseBatter;

        public String getDiseaseType() {
            return diseaseType;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDiseaseInfo() {
            return diseaseInfo;
        }

        public String getDiseaseBatter() {
            return diseaseBatter;
        }
    }
}
