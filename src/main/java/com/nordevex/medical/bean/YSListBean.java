/*
 * Wraps a list of doctor entries with identifiers, names, job, hospital, address, department,
 * major, reference and image strings plus an int patientStatus. Both levels implement Serializable
 * so the list can be written out in one piece; no member sets the fields, which stay null or 0
 * until filled reflectively.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class YSListBean implements Serializable {

    private List<DoctorListBean> doctorList;

    public List<DoctorListBean> getDoctorList() {
        return doctorList;
    }

    /**
     * Must stay Serializable with the outer class, or serializing a non-empty YSListBean throws
     * NotSerializableException.
     */
    public static class DoctorListBean implements Serializable {

        /**
         * id, userId and doctorId are three separate strings; nothing here links or checks them
         * against each other.
         */
        private String id;
        private String userId;
        private String doctorId;
        private String authenName;
        private String job;
        private String authenHospital;
        private String authenAddress;
        private String department;
        private String major;
        private String memberName;
        private String reference;
        /**
         * patientStatus is an int, so a missing value reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int patientStatus;
        private String userImage;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getAuthenName() {
            return authenName;
        }

        public String getJob() {
            return job;
        }

        public String getAuthenHospital() {
            return authenHospital;
        }

        public String getAuthenAddress() {
            return authenAddress;
        }

        public String getDepartment() {
            return department;
        }

        public String getMajor() {
            return major;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getReference() {
            return reference;
        }

        public int getPatientStatus() {
            return patientStatus;
        }

        public String getUserImage() {
            return userImage;
        }
    }
}
