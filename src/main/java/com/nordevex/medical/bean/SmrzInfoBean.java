/*
 * Holds a single AuthenticationBean that groups one user's authentication record in nineteen
 * fields: three ints and sixteen Strings. The outer class only stores and returns the nested
 * object. That object is null until setAuthentication is called, so callers must check it before
 * reading any field. No field is validated or derived from another, so every getter returns
 * exactly what its setter last stored.
 */
package com.nordevex.medical.bean;

public class SmrzInfoBean {

    private AuthenticationBean authentication;

    public AuthenticationBean getAuthentication() {
        return authentication;
    }

    public void setAuthentication(AuthenticationBean authentication) {
        this.authentication = authentication;
    }

    /**
     * authRole, patientStatus and authenResult are the only primitive ints. When the source never
     * set them they read as 0, which cannot be told apart from an explicit 0. The other sixteen
     * fields are Strings that read as null when unset.
     */
    public static class AuthenticationBean {

        private int authRole;
        private String job;
        /**
         * authenTime is stored as text, and this class does no date or time parsing.
         */
        private String authenTime;
        private String shopAddress;
        private String department;
        private String major;
        private String authenHospital;
        private String authenNumber;
        private String authenAddress;
        /**
         * id and userId are distinct fields, and nothing here ties one to the other or requires
         * either to be present.
         */
        private String id;
        /**
         * idCardBack, idCardNormal and authenPicture are plain Strings with no format check, so
         * whatever text is set is returned unchanged.
         */
        private String idCardBack;
        private String authenPicture;
        private int patientStatus;
        private String idCardNormal;
        private String authenName;
        /**
         * reason does not depend on authenResult. Setting one does not clear or fill the other, so
         * an earlier reason stays on the same object after authenResult changes.
         */
        private String reason;
        private int authenResult;
        private String userId;
        private String shopLogo;

        public int getAuthRole() {
            return authRole;
        }

        public void setAuthRole(int authRole) {
            this.authRole = authRole;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getAuthenTime() {
            return authenTime;
        }

        public void setAuthenTime(String authenTime) {
            this.authenTime = authenTime;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getMajor() {
            return major;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public String getAuthenHospital() {
            return authenHospital;
        }

        public void setAuthenHospital(String authenHospital) {
            this.authenHospital = authenHospital;
        }

        public String getAuthenNumber() {
            return authenNumber;
        }

        public void setAuthenNumber(String authenNumber) {
            this.authenNumber = authenNumber;
        }

        public String getAuthenAddress() {
            return authenAddress;
        }

        public void setAuthenAddress(String authenAddress) {
            this.authenAddress = authenAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public String getAuthenPicture() {
            return authenPicture;
        }

        public void setAuthenPicture(String authenPicture) {
            this.authenPicture = authenPicture;
        }

        public int getPatientStatus() {
            return patientStatus;
        }

        public void setPatientStatus(int patientStatus) {
            this.patientStatus = patientStatus;
        }

        public String getIdCardNormal() {
            return idCardNormal;
        }

        public void setIdCardNormal(String idCardNormal) {
            this.idCardNormal = idCardNormal;
        }

        public String getAuthenName() {
            return authenName;
        }

        public void setAuthenName(String authenName) {
            this.authenName = authenName;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getAuthenResult() {
            return authenResult;
        }

        public void setAuthenResult(int authenResult) {
            this.authenResult = authenResult;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }
    }
}
