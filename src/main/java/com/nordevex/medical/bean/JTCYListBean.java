/*
 * Serializable list of family members. Each member has ids, a name, identity and contact details,
 * a reference, a disease, a hospital, and a list of disease entries with an id and a follow time.
 * Some fields have setters and can be changed after loading; idCard, sex, birthDate, hospital and
 * diseaseInfo can only be read.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class JTCYListBean implements Serializable {

    private List<FamilyMembersListBean> familyMembersList;

    public List<FamilyMembersListBean> getFamilyMembersList() {
        return familyMembersList;
    }

    public static class FamilyMembersListBean implements Serializable {

        private String id;
        private String memberId;
        private String userId;
        private String realName;
        private String idCard;
        private String sex;
        private String birthDate;
        private String mobile;
        private String reference;
        /**
         * disease is a single String held alongside the diseaseInfo list; nothing here keeps the
         * two in step, so a setter change to one leaves the other as it was.
         */
        private String disease;
        private String hospital;
        private List<DiseaseInfoBean> diseaseInfo;

        /**
         * Explicit no-arg constructor; since no other constructor exists, it behaves like Java's
         * default one, and the object starts with every field null.
         */
        public FamilyMembersListBean() {
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthDate() {
            return birthDate;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getHospital() {
            return hospital;
        }

        /**
         * Returns the stored list itself, or null when never set, so additions through it change
         * this member directly.
         */
        public List<DiseaseInfoBean> getDiseaseInfo() {
            return diseaseInfo;
        }

        /**
         * Both nested levels implement Serializable, so a whole member with its disease entries
         * can be serialized; no serialVersionUID is declared, so field changes alter the computed
         * one.
         */
        public static class DiseaseInfoBean implements Serializable {

            private String id;
            private String disease;
            private String followTime;

            public DiseaseInfoBean() {
            }

            public String getId() {
                return id;
            }

            public String getDisease() {
                return disease;
            }

            public void setDisease(String disease) {
                this.disease = disease;
            }

            public String getFollowTime() {
                return followTime;
            }

            public void setFollowTime(String followTime) {
                this.followTime = followTime;
            }
        }
    }
}
