/*
 * Carries a status code and a list of items with an id, name, value, reference range and unit.
 * After an item is filled, only its value can be changed, through setValue.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class BaoGaoUploadBean implements Serializable {

    /**
     * An int, so an unset status reads as 0 and cannot be told apart from a real 0.
     */
    private int status;
    private List<MembersInspectionInfoListBean> membersInspectionInfoList;

    public int getStatus() {
        return status;
    }

    public List<MembersInspectionInfoListBean> getMembersInspectionInfoList() {
        return membersInspectionInfoList;
    }

    public static class MembersInspectionInfoListBean implements Serializable {

        private String id;
        private String itemName;
        private String value;
        private String referenceRanges;
        private String itemUnit;

        public String getId() {
            return id;
        }

        public String getItemName() {
            return itemName;
        }

        public String getValue() {
            return value;
        }

        /**
         * Replaces value in place; getMembersInspectionInfoList returns the stored list, so edits
         * made through it stay in this object.
         */
        public void setValue(String value) {
            this.value = value;
        }

        public String getReferenceRanges() {
            return referenceRanges;
        }

        public String getItemUnit() {
            return itemUnit;
        }
    }
}
