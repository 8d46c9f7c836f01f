/*
 * Read-only, Serializable list of records, each holding exam and patient ids and names, a score, a
 * status, an answer time and a total count. No member assigns a field, so values come only from
 * deserialization.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class FZListBean implements Serializable {

    private List<FuZhenRecordBean> fuZhenRecord;

    public List<FuZhenRecordBean> getFuZhenRecord() {
        return fuZhenRecord;
    }

    public static class FuZhenRecordBean implements Serializable {

        private String examId;
        private String examName;
        private String patientId;
        private String patientName;
        /**
         * score, status and totalNum are ints, so an unset value reads as 0 and looks the same as
         * a real zero.
         */
        private int score;
        private int status;
        private String answerTime;
        private int totalNum;

        public String getExamId() {
            return examId;
        }

        public String getExamName() {
            return examName;
        }

        public String getPatientId() {
            return patientId;
        }

        public String getPatientName() {
            return patientName;
        }

        public int getScore() {
            return score;
        }

        public int getStatus() {
            return status;
        }

        public String getAnswerTime() {
            return answerTime;
        }

        public int getTotalNum() {
            return totalNum;
        }
    }
}
