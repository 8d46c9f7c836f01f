/*
 * Holds two int counts, weichuli and yichuli, and a list of entries whose fifteen string fields
 * cover answer, exam, disease, doctor and member identifiers. The outer counts and list are
 * read-only, while each entry has a public no-argument constructor and a setter for every field,
 * so entries can be built or edited in code as well as filled reflectively. Both levels implement
 * Serializable so the whole object can be written with Java serialization.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * any member here or in the entry changes it and makes earlier serialized data unreadable.
 */
public class ZZYSBJBean implements Serializable {

    /**
     * weichuli and yichuli are stored apart from weichuliList; nothing keeps weichuli equal to the
     * list's size, so e.g. weichuli 3 may come with an empty or null list.
     */
    private int weichuli;
    private int yichuli;
    /**
     * getWeichuliList returns this list itself, so edits made through it change the bean.
     */
    private List<WeichuliListBean> weichuliList;

    public int getWeichuli() {
        return weichuli;
    }

    public int getYichuli() {
        return yichuli;
    }

    public List<WeichuliListBean> getWeichuliList() {
        return weichuliList;
    }

    /**
     * Must stay Serializable with the outer class, or serializing a bean with a non-empty list
     * throws NotSerializableException.
     */
    public static class WeichuliListBean implements Serializable {

        private String answerId;
        private String answerTime;
        /**
         * count, dateTime and answerTime are strings; callers parse them before comparing or
         * sorting, since as text "9" sorts after "10".
         */
        private String count;
        private String dateTime;
        private String disease;
        private String doctorId;
        private String examId;
        private String examinationType;
        private String examName;
        private String id;
        private String idCard;
        private String memberId;
        private String questionId;
        private String realName;
        private String reference;

        /**
         * Public no-argument constructor lets an entry be created empty and then filled through
         * the setters below.
         */
        public WeichuliListBean() {
        }

        public String getAnswerId() {
            return answerId;
        }

        /**
         * Each setter only assigns its argument; none validate or trim, so null or empty strings
         * are stored as given.
         */
        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public void setAnswerTime(String answerTime) {
            this.answerTime = answerTime;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getDisease() {
            return disease;
        }

        public void setDisease(String disease) {
            this.disease = disease;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExaminationType() {
            return examinationType;
        }

        public void setExaminationType(String examinationType) {
            this.examinationType = examinationType;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReference() {
            return reference;
        }

        public void setReference(String reference) {
            this.reference = reference;
        }
    }
}
