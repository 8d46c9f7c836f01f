/*
 * Holds a two-level, read-only tree: an outer list of groups, each with an upload time and its own
 * list of items carrying a name, value, reference range and unit. No member assigns a field, so
 * values arrive only by reflection or deserialization, and every getter returns the stored
 * reference, or null when it was never set.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class BGListBean implements Serializable {

    private List<MembersInspectionInfoListBeanX> membersInspectionInfoList;

    public List<MembersInspectionInfoListBeanX> getMembersInspectionInfoList() {
        return membersInspectionInfoList;
    }

    /**
     * Implements Serializable like the outer class; if it did not, serializing a filled outer
     * object would throw NotSerializableException.
     */
    public static class MembersInspectionInfoListBeanX implements Serializable {

        private String uploadTime;
        private List<MembersInspectionInfoListBean> membersInspectionInfoList;

        public String getUploadTime() {
            return uploadTime;
        }

        public List<MembersInspectionInfoListBean> getMembersInspectionInfoList() {
            return membersInspectionInfoList;
        }

        public static class MembersInspectionInfoListBean implements Serializable {

            private String itemName;
            private String value;
            private String referenceRanges;
            private String itemUnit;

            public String getItemName() {
                return itemName;
            }

            public String getValue() {
                return value;
            }

            public String getReferenceRanges() {
                return referenceRanges;
            }

            public String getItemUnit() {
                return itemUnit;
            }
        }
    }
}
