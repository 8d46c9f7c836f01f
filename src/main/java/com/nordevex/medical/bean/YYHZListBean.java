/*
 * Holds a response with an int code, a msg string, a total count and a list of rows, each row
 * carrying patient, doctor, hospital and service strings plus an int serviceStatus. Both levels
 * implement Serializable so a whole result can be written with Java serialization; no member sets
 * the fields, which stay null or 0 until filled reflectively.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class YYHZListBean implements Serializable {

    private int code;
    private String msg;
    /**
     * total is stored apart from rows, so it need not equal rows.size(), e.g. total 25 may come
     * with 10 rows.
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

    public static class RowsBean implements Serializable {

        private String id;
        private String realName;
        private String sex;
        private String disease;
        private String doctorName;
        private String hospital;
        private String hospitalAddress;
        /**
         * hospitalLocation and hospitalAddress are separate strings; nothing here derives one from
         * the other.
         */
        private String hospitalLocation;
        private String serviceName;
        private String serviceTime;
        /**
         * serviceStatus defaults to 0 when absent, the same as an explicit 0.
         */
        private int serviceStatus;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getSex() {
            return sex;
        }

        public String getDisease() {
            return disease;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHospital() {
            return hospital;
        }

        public String getHospitalAddress() {
            return hospitalAddress;
        }

        public String getHospitalLocation() {
            return hospitalLocation;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTime() {
            return serviceTime;
        }

        public int getServiceStatus() {
            return serviceStatus;
        }
    }
}
