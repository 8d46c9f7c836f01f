/*
 * Paged response shape: an int code, msg and total, plus a list of rows with an exam id and name,
 * a doctor id and a score.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class JKSCJBListBean {

    private int code;
    private String msg;
    /**
     * code and total are ints, so unset values read as 0; total is not checked against
     * rows.size().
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

    public static class RowsBean {

        private String examId;
        private String examName;
        private String doctorId;
        /**
         * score is a String here, unlike the int score in FZListBean, so parse it before
         * comparing.
         */
        private String score;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public String getScore() {
            return score;
        }
    }
}
