/*
 * Holds a paged reply: a code, a message, a total count and rows, each row an item with two ids, a
 * keyword name, a set value, a test item and a check flag. Both the outer type and RowsBean are
 * Serializable, so a whole reply or a single row can be put into an Intent extra or a Bundle. Only
 * keywordsName and ischeck have setters, so those are the two row values code can change after
 * parsing.
 */
package com.nordevex.medical.http.response;

import java.io.Serializable;
import java.util.List;

public class SHGJZListBean implements Serializable {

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

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String examId;
        private String keywordsName;
        private String setValue;
        private String testItem;
        /**
         * Defaults to false; getIscheck and setIscheck keep the name as it is stored instead of
         * the is-prefix form.
         */
        private boolean ischeck;

        public RowsBean() {
        }

        public String getId() {
            return id;
        }

        public String getExamId() {
            return examId;
        }

        public String getKeywordsName() {
            return keywordsName;
        }

        public void setKeywordsName(String keywordsName) {
            this.keywordsName = keywordsName;
        }

        public String getSetValue() {
            return setValue;
        }

        public String getTestItem() {
            return testItem;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
