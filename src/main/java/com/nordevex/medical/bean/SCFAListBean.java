/*
 * Serializable paged response with an int code, msg and total, plus rows describing a disease and
 * an exam with sex, age, habits, testItem and doctorScreenMeasuresList, all strings and read-only.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class SCFAListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * total is kept apart from rows and is not checked against rows.size(); unset ints read as 0.
     */
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Serializable like the outer class, so a filled response can be serialized whole; without it,
     * serialization throws NotSerializableException.
     */
    public static class RowsBean implements Serializable {

        private String id;
        private String diseaseName;
        private String examName;
        private String examId;
        private String sex;
        private String age;
        private String habits;
        private String testItem;
        /**
         * A single String, so any separate entries in it must be split out by the caller.
         */
        private String doctorScreenMeasuresList;

        public String getId() {
            return id;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getExamName() {
            return examName;
        }

        public String getExamId() {
            return examId;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHabits() {
            return habits;
        }

        public String getTestItem() {
            return testItem;
        }

        public String getDoctorScreenMeasuresList() {
            return doctorScreenMeasuresList;
        }
    }
}
