/*
 * Holds a list of programme entries, each with disease, exam, follow-up, nursing and equipment
 * strings and a list of test info records, which hold a type, a period and a list of item strings.
 * All three levels implement Serializable so the whole tree can be written out at once. Only the
 * top-level list has a setter; everything below it is read-only and comes from outside.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class ZZYSFZFAListBean implements Serializable {

    private List<DoctorFunZhenProgrammeListBean> doctorFunZhenProgrammeList;

    /**
     * Public no-argument constructor, so an empty bean can be made and then given a list via the
     * setter.
     */
    public ZZYSFZFAListBean() {
    }

    public List<DoctorFunZhenProgrammeListBean> getDoctorFunZhenProgrammeList() {
        return doctorFunZhenProgrammeList;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getDoctorFunZhenProgrammeList.
     */
    public void setDoctorFunZhenProgrammeList(List<DoctorFunZhenProgrammeListBean> doctorFunZhenProgrammeList) {
        this.doctorFunZhenProgrammeList = doctorFunZhenProgrammeList;
    }

    public static class DoctorFunZhenProgrammeListBean implements Serializable {

        private String id;
        private String diseaseName;
        private String examName;
        private String examId;
        /**
         * follow_period is text; any period value must be parsed by the caller.
         */
        private String follow_period;
        private String nursing_needs;
        private String wear_equipment;
        private List<TestInfoBean> testInfo;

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

        public String getFollow_period() {
            return follow_period;
        }

        public String getNursing_needs() {
            return nursing_needs;
        }

        public String getWear_equipment() {
            return wear_equipment;
        }

        public List<TestInfoBean> getTestInfo() {
            return testInfo;
        }

        /**
         * Every nested level must stay Serializable, or serializing a bean with tests in it throws
         * NotSerializableException.
         */
        public static class TestInfoBean implements Serializable {

            private String testType;
            private String testPeriod;
            /**
             * testItem may be null when absent; callers iterating it check first.
             */
            private List<String> testItem;

            public String getTestType() {
                return testType;
            }

            public String getTestPeriod() {
                return testPeriod;
            }

            public List<String> getTestItem() {
                return testItem;
            }
        }
    }
}
