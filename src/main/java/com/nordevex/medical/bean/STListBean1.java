/*
 * Describes one page of exam items: total, pageNo and pageSize plus an examInfoList. Each
 * ExamInfoListBean has a name, id, isImportant flag, a referenceStart/referenceEnd pair, a score
 * and a list of ExamChooseListBean options. Each option records its own id, text, score and two
 * separate checked markers. The outer class and both nested classes implement Serializable, so the
 * whole tree can be serialized together.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class STListBean1 implements Serializable {

    /**
     * The three paging ints are stored as given. Nothing here checks that pageSize is positive or
     * that pageNo times pageSize stays within total.
     */
    private int total;
    private int pageNo;
    private int pageSize;
    private List<ExamInfoListBean> examInfoList;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ExamInfoListBean> getExamInfoList() {
        return examInfoList;
    }

    public void setExamInfoList(List<ExamInfoListBean> examInfoList) {
        this.examInfoList = examInfoList;
    }

    /**
     * This class must stay Serializable because STListBean1 holds a List of it. Java serialization
     * throws NotSerializableException when it reaches a non-serializable element.
     */
    public static class ExamInfoListBean implements Serializable {

        private int isImportant;
        private String examName;
        private String examId;
        /**
         * referenceStart and referenceEnd are independent ints, and the code does not require
         * start to be less than or equal to end.
         */
        private int referenceStart;
        private int referenceEnd;
        private List<ExamChooseListBean> examChooseList;
        private int isChecked;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        private int score;


        public String getExamId() {
            return examId;
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public int getIsImportant() {
            return isImportant;
        }

        public void setIsImportant(int isImportant) {
            this.isImportant = isImportant;
        }

        public int getReferenceEnd() {
            return referenceEnd;
        }

        public void setReferenceEnd(int referenceEnd) {
            this.referenceEnd = referenceEnd;
        }

        public int getReferenceStart() {
            return referenceStart;
        }

        public void setReferenceStart(int referenceStart) {
            this.referenceStart = referenceStart;
        }

        public List<ExamChooseListBean> getExamChooseList() {
            return examChooseList;
        }

        public void setExamChooseList(List<ExamChooseListBean> examChooseList) {
            this.examChooseList = examChooseList;
        }

        /**
         * ischeck (boolean) and isChecked (int) are separate fields, so setting one leaves the
         * other unchanged. For example, after setIscheck(true), getIsChecked() still returns 0
         * until it is set as well.
         */
        public static class ExamChooseListBean implements Serializable {

            private boolean ischeck;
            private String examChooseId;
            private String examChoose;
            private int isChecked;

            public boolean isIscheck() {
                return ischeck;
            }

            public void setIscheck(boolean ischeck) {
                this.ischeck = ischeck;
            }

            public int getIsChecked() {
                return isChecked;
            }

            public void setIsChecked(int isChecked) {
                this.isChecked = isChecked;
            }

            public String getExamChoose() {
                return examChoose;
            }

            public void setExamChoose(String examChoose) {
                this.examChoose = examChoose;
            }

            public String getExamChooseId() {
                return examChooseId;
            }

            public void setExamChooseId(String examChooseId) {
                this.examChooseId = examChooseId;
            }

            /**
             * Each option's score is kept apart from the item-level score on ExamInfoListBean.
             * Nothing here sums the option scores into the item score.
             */
            private int score;

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

        }
    }
}
