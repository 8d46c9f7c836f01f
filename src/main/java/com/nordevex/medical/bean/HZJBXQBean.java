/*
 * Models a record with an int status, an errorMessage string and one nested DiseaseInfoBean, which
 * in turn holds a list of TestItemBean pairs. Each level is filled only through its setters.
 * Reading down the chain, from getDiseaseInfo to getTestItemList, meets null at whichever level
 * was never set. No field is checked against another, so a non-zero status with a null
 * errorMessage, or the reverse, is stored exactly as given.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class HZJBXQBean {


    private String errorMessage;
    private DiseaseInfoBean diseaseInfo;
    /**
     * status is a primitive int, so an unset status reads as 0. Nothing in this class gives
     * meaning to any particular value.
     */
    private int status;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }


    public DiseaseInfoBean getDiseaseInfo() {
        return diseaseInfo;
    }

    public void setDiseaseInfo(DiseaseInfoBean diseaseInfo) {
        this.diseaseInfo = diseaseInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Every field here is a String, including isWarn and fuzhenTime, so this class does no flag or
     * time parsing. Callers compare or parse the text themselves.
     */
    public static class DiseaseInfoBean {

        private String shaichaStatus;
        private String fuzhenStatus;
        private String fuzhenTime;
        private String hospital;
        private String diseaseName;
        private String isWarn;
        private String doctorName;
        private List<TestItemBean> testItemList;

        public String getShaichaStatus() {
            return shaichaStatus;
        }

        public void setShaichaStatus(String shaichaStatus) {
            this.shaichaStatus = shaichaStatus;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public void setDiseaseName(String diseaseName) {
            this.diseaseName = diseaseName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }


        public String getFuzhenStatus() {
            return fuzhenStatus;
        }

        public void setFuzhenStatus(String fuzhenStatus) {
            this.fuzhenStatus = fuzhenStatus;
        }

        public String getFuzhenTime() {
            return fuzhenTime;
        }

        public void setFuzhenTime(String fuzhenTime) {
            this.fuzhenTime = fuzhenTime;
        }

        public String getHospital() {
            return hospital;
        }

        public void setHospital(String hospital) {
            this.hospital = hospital;
        }


        public String getIsWarn() {
            return isWarn;
        }

        public void setIsWarn(String isWarn) {
            this.isWarn = isWarn;
        }

        public List<TestItemBean> getTestItemList() {
            return testItemList;
        }

        public void setTestItemList(List<TestItemBean> testItemList) {
            this.testItemList = testItemList;
        }

        /**
         * Holds one test entry as a testType string and a testItem string, both null until set.
         */
        public static class TestItemBean {

            private String testType;
            private String testItem;

            public String getTestType() {
                return testType;
            }

            public void setTestType(String testType) {
                this.testType = testType;
            }

            public String getTestItem() {
                return testItem;
            }

            public void setTestItem(String testItem) {
                this.testItem = testItem;
            }
        }
    }
}
