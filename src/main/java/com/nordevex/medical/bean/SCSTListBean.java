/*
 * Holds a total count and a list of exam entries, each with a name, start and end strings and an
 * int answer. Nothing here assigns the fields, so they stay null or 0 unless filled reflectively,
 * for example by deserialization.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class SCSTListBean {

    /**
     * total is stored apart from examInfoList, so it need not match the list's size.
     */
    private int total;
    private List<ExamInfoListBean> examInfoList;

    public int getTotal() {
        return total;
    }

    public List<ExamInfoListBean> getExamInfoList() {
        return examInfoList;
    }

    public static class ExamInfoListBean {

        private String examName;
        private String start;
        private String end;
        private int answer;

        public String getExamName() {
            return examName;
        }

        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public int getAnswer() {
            return answer;
        }
    }
}
