/*
 * Wraps a list of dictionary entries with code, label, value and remark strings plus a select
 * flag. The label and flag are writable, so a caller can relabel entries and track a selection on
 * loaded data; the other fields come only from outside.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YYListBean1 {

    private List<DictListBean> dictList;

    public List<DictListBean> getDictList() {
        return dictList;
    }

    public static class DictListBean {

        private String dictCode;
        private String dictLabel;
        private String dictValue;
        private String remark;
        /**
         * select starts false for every entry; nothing here keeps only one entry selected.
         */
        private boolean select;

        /**
         * Public no-argument constructor, so entries can be created empty by callers or by
         * reflection-based readers.
         */
        public DictListBean() {
        }

        public String getDictCode() {
            return dictCode;
        }

        public String getDictLabel() {
            return dictLabel;
        }

        /**
         * Only assigns; the new label is not checked, so null or empty text is stored as given.
         */
        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
