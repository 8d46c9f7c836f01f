/*
 * Wraps a list of DrugInformationListBean rows. Each row pairs a user, by userId and userName,
 * with one drug's name, producer, function, specifications, a num count and useinfo text. Values
 * are stored as set, with no checks.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSCJListBean {


    /**
     * drugInformationList is null until setDrugInformationList runs. The getter returns this same
     * list, so a caller's edits change it.
     */
    private List<DrugInformationListBean> drugInformationList;

    public List<DrugInformationListBean> getDrugInformationList() {
        return drugInformationList;
    }

    public void setDrugInformationList(List<DrugInformationListBean> drugInformationList) {
        this.drugInformationList = drugInformationList;
    }

    /**
     * A row's id is separate from its userId. Several rows can share one userId, because nothing
     * here enforces uniqueness.
     */
    public static class DrugInformationListBean {

        private String id;
        private String userId;
        private String userName;
        private String drugName;
        private String drugProducer;
        private String drugFunction;
        private String drugSpecifications;
        /**
         * num is the only primitive in the row, so an unset num reads as 0. A row with no quantity
         * therefore looks the same as one with 0.
         */
        private int num;
        /**
         * useinfo is free text stored as given, and nothing here splits or validates it.
         */
        private String useinfo;

        public String getDrugFunction() {
            return drugFunction;
        }

        public void setDrugFunction(String drugFunction) {
            this.drugFunction = drugFunction;
        }

        public String getDrugName() {
            return drugName;
        }

        public void setDrugName(String drugName) {
            this.drugName = drugName;
        }

        public String getDrugProducer() {
            return drugProducer;
        }

        public void setDrugProducer(String drugProducer) {
            this.drugProducer = drugProducer;
        }

        public String getDrugSpecifications() {
            return drugSpecifications;
        }

        public void setDrugSpecifications(String drugSpecifications) {
            this.drugSpecifications = drugSpecifications;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUseinfo() {
            return useinfo;
        }

        public void setUseinfo(String useinfo) {
            this.useinfo = useinfo;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
