/*
 * Holds a status code and one nested prescription record, which holds a patient name, department,
 * creation time and a list of drug entries. Reaching a drug goes through getMemberPrescriptionInfo
 * and then getDrugInfo, and either call returns null when that level was never filled, since no
 * code here sets the fields.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YDCFXQBean {

    /**
     * Nothing here ties status to whether memberPrescriptionInfo is present; a record may be null
     * under any status value.
     */
    private int status;
    private MemberPrescriptionInfoBean memberPrescriptionInfo;

    public int getStatus() {
        return status;
    }

    public MemberPrescriptionInfoBean getMemberPrescriptionInfo() {
        return memberPrescriptionInfo;
    }

    public static class MemberPrescriptionInfoBean {

        private String prescriptionId;
        private String patientName;
        private String depart;
        private String createTime;
        /**
         * getDrugInfo returns this list itself, so changes made through it change the record.
         */
        private List<DrugInfoBean> drugInfo;

        public String getPrescriptionId() {
            return prescriptionId;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getDepart() {
            return depart;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<DrugInfoBean> getDrugInfo() {
            return drugInfo;
        }

        public static class DrugInfoBean {

            private String drugName;
            private String drugFunction;
            /**
             * num, drugTime and drugCycle are kept as strings, so any count or period must be
             * parsed by the caller.
             */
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
