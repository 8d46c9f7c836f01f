/*
 * Read-only, Serializable tree of prescription records. Each record holds patient and doctor
 * details, a read flag, zhenduan and the hospital, plus a list of drug lines with a name,
 * function, num, time and cycle. No member assigns a field, so the whole tree is filled by
 * deserialization and only read afterward.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class HZCFJLListBean implements Serializable {

    private List<PrescriptionListBean> prescriptionList;

    public List<PrescriptionListBean> getPrescriptionList() {
        return prescriptionList;
    }

    public static class PrescriptionListBean implements Serializable {

        private String id;
        /**
         * isRead, age and num are Strings, not booleans or numbers, so callers compare or parse
         * them themselves.
         */
        private String isRead;
        private String memberName;
        private String sex;
        private String age;
        private String zhenduan;
        private String doctorName;
        private String doctorId;
        private String hospital;
        /**
         * Null when the record has no drug lines set, so iterate only after a null check.
         */
        private List<PrescriptionInfoListBean> prescriptionInfoList;

        public String getId() {
            return id;
        }

        public String getIsRead() {
            return isRead;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getZhenduan() {
            return zhenduan;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getHospital() {
            return hospital;
        }

        public List<PrescriptionInfoListBean> getPrescriptionInfoList() {
            return prescriptionInfoList;
        }

        /**
         * Every nested level implements Serializable; if any did not, serializing the outer object
         * would throw NotSerializableException. No serialVersionUID is declared, so changing
         * fields changes the computed one and older serialized copies stop deserializing.
         */
        public static class PrescriptionInfoListBean implements Serializable {

            private String drugName;
            private String drugFunction;
            private String num;
            private String drugTime;
            private String drugCycle;

            public String getDrugName() {
                return drugName;
            }

            public String getDrugFunction() {
                return drugFunction;
            }

            public String getNum() {
                return num;
            }

            public String getDrugTime() {
                return drugTime;
            }

            public String getDrugCycle() {
                return drugCycle;
            }
        }
    }
}
