/*
 * Wraps a list of DoctorExamListBean rows. Each row links a user to an exam by userId, userName
 * and examId, and adds quote details: source, source name, time, status and isQuote. All values
 * are stored exactly as set, with no parsing or cross-checks.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class MessageListBean {

    private List<DoctorExamListBean> doctorExamList;


    public List<DoctorExamListBean> getDoctorExamList() {
        return doctorExamList;
    }

    public void setDoctorExamList(List<DoctorExamListBean> doctorExamList) {
        this.doctorExamList = doctorExamList;
    }

    /**
     * quoteStatus and isQuote are primitive ints and read as 0 when unset, which looks the same as
     * an explicit 0. Every other field is a String that reads as null.
     */
    public static class DoctorExamListBean {

        private String id;
        private String userId;
        private String userName;
        private String examId;
        private String quoteSource;
        private int quoteStatus;
        private int isQuote;
        /**
         * quoteTime is kept as plain text with no date parsing or format check. Comparing two rows
         * by this value compares strings unless the caller parses them first.
         */
        private String quoteTime;
        private String quoteSourceName;

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIsQuote() {
            return isQuote;
        }

        public void setIsQuote(int isQuote) {
            this.isQuote = isQuote;
        }

        public String getQuoteSource() {
            return quoteSource;
        }

        public void setQuoteSource(String quoteSource) {
            this.quoteSource = quoteSource;
        }

        public String getQuoteSourceName() {
            return quoteSourceName;
        }

        public void setQuoteSourceName(String quoteSourceName) {
            this.quoteSourceName = quoteSourceName;
        }

        public int getQuoteStatus() {
            return quoteStatus;
        }

        public void setQuoteStatus(int quoteStatus) {
            this.quoteStatus = quoteStatus;
        }

        public String getQuoteTime() {
            return quoteTime;
        }

        public void setQuoteTime(String quoteTime) {
            this.quoteTime = quoteTime;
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
