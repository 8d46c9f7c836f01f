/*
 * Describes a page of exam items: total, pageNo and pageSize plus an examInfoList. Each
 * ExamInfoListBean carries a name, id, isImportant flag, a referenceStart/referenceEnd pair and a
 * list of ExamChooseListBean options, each holding an id, text and score. The layout matches
 * STListBean1 without the item score, the checked markers and Serializable. As written, Java
 * serialization of it throws NotSerializableException.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class TKBean {

    private int total;
    private int pageNo;
    private int pageSize;
    /**
     * examInfoList is null until setExamInfoList is called. The getter returns the stored list
     * itself, so adding to it changes this object's contents.
     */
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

    public static class ExamInfoListBean {

        private String examName;
        private String examId;
        /**
         * referenceStart and referenceEnd are plain ints with no ordering check. Both read as 0
         * when unset, which gives a 0 to 0 pair.
         */
        private int referenceStart;
        private int isImportant;
        private int referenceEnd;
        private List<ExamChooseListBean> examChooseList;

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

        public static class ExamChooseListBean {

            /**
             * score is an int per option, so an option whose score was never set reads as 0, the
             * same as one scored 0.
             */
            private int score;
            private String examChooseId;
            private String examChoose;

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

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }
    }
}
