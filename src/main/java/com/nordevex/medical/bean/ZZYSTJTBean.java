/*
 * Wraps a list of test records, each with a value and an upload time, both strings and read-only.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSTJTBean {

    private List<FamilyTestRecordListBean> familyTestRecordList;

    public List<FamilyTestRecordListBean> getFamilyTestRecordList() {
        return familyTestRecordList;
    }

    public static class FamilyTestRecordListBean {

        /**
         * value is text; numeric use or charting needs parsing by the caller.
         */
        private String value;
        private String uploadTime;

        public String getValue() {
            return value;
        }

        public String getUploadTime() {
            return uploadTime;
        }
    }
}
