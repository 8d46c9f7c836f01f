/*
 * Holds only a list of entries with the same fifteen string fields as the entry type in
 * ZZYSBJBean, but without the two counts, without setters and without Serializable. Entries here
 * can therefore only be filled reflectively, and this bean cannot be written with Java
 * serialization.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSBJBean2 {

    private List<WeichuliListBean> weichuliList;

    public List<WeichuliListBean> getWeichuliList() {
        return weichuliList;
    }

    /**
     * A separate type from ZZYSBJBean.WeichuliListBean despite the same fields; moving data
     * between the two means copying each field.
     */
    public static class WeichuliListBean {

        private String answerId;
        private String answerTime;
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

        public String getAnswerId() {
            return answerId;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public String getCount() {
            return count;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getDisease() {
            return disease;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getExamId() {
            return examId;
        }

        public String getExaminationType() {
            return examinationType;
        }

        public String getExamName() {
            return examName;
        }

        public String getId() {
            return id;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getMemberId() {
            return memberId;
        }

        public String getQuestionId() {
            return questionId;
        }

        public String getRealName() {
            return realName;
        }

        public String getReference() {
            return reference;
        }
    }
}
