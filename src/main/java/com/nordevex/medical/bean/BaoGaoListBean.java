/*
 * Wraps a list of InspectionTypeListBean entries, each pairing an inspectionTypeId with a
 * typeName. The outer getter returns the stored list itself, so a caller's edits to it change this
 * object.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class BaoGaoListBean {


    private List<InspectionTypeListBean> inspectionTypeList;

    public List<InspectionTypeListBean> getInspectionTypeList() {
        return inspectionTypeList;
    }

    public void setInspectionTypeList(List<InspectionTypeListBean> inspectionTypeList) {
        this.inspectionTypeList = inspectionTypeList;
    }

    /**
     * Both strings start as null and are set independently, so an entry can hold a typeName with
     * no inspectionTypeId.
     */
    public static class InspectionTypeListBean {

        private String inspectionTypeId;
        private String typeName;

        public String getInspectionTypeId() {
            return inspectionTypeId;
        }

        public void setInspectionTypeId(String inspectionTypeId) {
            this.inspectionTypeId = inspectionTypeId;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
