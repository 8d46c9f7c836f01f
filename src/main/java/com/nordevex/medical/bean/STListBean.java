/*
 * Wraps a list of exam entries, each carrying identifiers, names, an image string, type, disease,
 * doctor and hospital strings, an int isShow and a boolean ischeck. Only ischeck can be changed
 * through code here; every other field is read-only and stays null or 0 until filled reflectively,
 * for example by deserialization.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both this class and its entry type implement Serializable, so a whole list can be written with
 * Java serialization. No serialVersionUID is declared, so the JVM derives one from the class
 * shape, and adding or removing a field makes previously serialized data unreadable.
 */
public class STListBean implements Serializable {

    private List<ExamListBean> examList;

    public List<ExamListBean> getExamList() {
        return examList;
    }

    /**
     * Must stay Serializable together with the outer class: serializing an STListBean writes every
     * list element, and a non-serializable element would make that throw NotSerializableException.
     */
    public static class ExamListBean implements Serializable {

        private String examId;
        private String examName;
        private String examImage;
        private String examType;
        private String examTypeName;
        private String diseaseName;
        private String doctorName;
        private String doctorId;
        private String bindingDoctor;
        /**
         * follow_period is a string, so any period value must be parsed by the caller.
         */
        private String follow_period;
        private String hospital;
        private String quoteStatus;
        private int isShow;
        /**
         * ischeck is the one writable field, starting as false, so a caller can mark or unmark an
         * entry without touching the data that was read in.
         */
        private boolean ischeck;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamImage() {
            return examImage;
        }

        public String getExamType() {
            return examType;
        }

        public String getExamTypeName() {
            return examTypeName;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getBindingDoctor() {
            return bindingDoctor;
        }

        public String getFollow_period() {
            return follow_period;
        }

        public String getHospital() {
            return hospital;
        }

        public String getQuoteStatus() {
            return quoteStatus;
        }

        public int getIsShow() {
            return isShow;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
