/*
 * Serializable list of per-member disease records. Each record carries member, doctor and contact
 * details, a follow time, a status, test and nursing info, useInfo, and a list of medicine times
 * with an int status. Only useInfo can change after loading, through setUseInfo; every other field
 * is read-only.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class HZHomeListBean implements Serializable {

    private List<FamilyMemberDiseaseListBean> familyMemberDiseaseList;

    /**
     * Explicit no-arg constructor; with no other constructor present, it matches the default one
     * Java would add.
     */
    public HZHomeListBean() {
    }

    public List<FamilyMemberDiseaseListBean> getFamilyMemberDiseaseList() {
        return familyMemberDiseaseList;
    }

    public static class FamilyMemberDiseaseListBean implements Serializable {

        private String id;
        private String memberId;
        private String doctorId;
        private String disease;
        private String realName;
        private String reference;
        private String mobile;
        private String followTime;
        /**
         * The record status is a String, while MedicineTimeListBean.status is an int, so compare
         * each with the right type.
         */
        private String status;
        private String testInfo;
        private String nursingNeeds;
        private String useInfo;
        private List<MedicineTimeListBean> medicineTimeList;

        public String getId() {
            return id;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getDisease() {
            return disease;
        }

        public String getRealName() {
            return realName;
        }

        public String getReference() {
            return reference;
        }

        public String getMobile() {
            return mobile;
        }

        public String getFollowTime() {
            return followTime;
        }

        public String getStatus() {
            return status;
        }

        public String getTestInfo() {
            return testInfo;
        }

        public String getNursingNeeds() {
            return nursingNeeds;
        }

        public String getUseInfo() {
            return useInfo;
        }

        /**
         * Changes this object in place; the record is shared with anyone holding the list returned
         * by getFamilyMemberDiseaseList.
         */
        public void setUseInfo(String useInfo) {
            this.useInfo = useInfo;
        }

        public List<MedicineTimeListBean> getMedicineTimeList() {
            return medicineTimeList;
        }

        public static class MedicineTimeListBean implements Serializable {

            private String medicineTime;
            /**
             * An unset status reads as 0, the same as an explicit 0.
             */
            private int status;

            public String getMedicineTime() {
                return medicineTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
