/*
 * Paged response with an int code, msg and total, plus rows that each link a doctor and a user by
 * name and image, with an id, refersId and addTime.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class LTListBean {

    /**
     * An unset code or total reads as 0; total is kept separately and is not checked against
     * rows.size().
     */
    private int code;
    private String msg;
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

    /**
     * Returns the stored list, or null when no rows were set, so check it before iterating.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String refersId;
        private String doctorName;
        private String doctorImage;
        private String userName;
        private String userImage;
        private String addTime;

        public String getId() {
            return id;
        }

        public String getRefersId() {
            return refersId;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getDoctorImage() {
            return doctorImage;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
