/*
 * Stores five string fields describing one measure and its screenPlanId, and implements
 * Serializable. Because every field is a String, an instance can be written with Java
 * serialization without extra work.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;

public class FZCSBean implements Serializable {

    private String id;
    private String measuresInfo;
    private String measuresName;
    private String measuresRange;
    private String screenPlanId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeasuresInfo() {
        return measuresInfo;
    }

    public void setMeasuresInfo(String measuresInfo) {
        this.measuresInfo = measuresInfo;
    }

    public String getMeasuresName() {
        return measuresName;
    }

    public void setMeasuresName(String measuresName) {
        this.measuresName = measuresName;
    }

    public String getMeasuresRange() {
        return measuresRange;
    }

    public void setMeasuresRange(String measuresRange) {
        this.measuresRange = measuresRange;
    }

    public String getScreenPlanId() {
        return screenPlanId;
    }

    public void setScreenPlanId(String screenPlanId) {
        this.screenPlanId = screenPlanId;
    }

    /**
     * Builds a one-line text form that lists each field in declaration order with its value in
     * single quotes. A null field prints as the text null inside the quotes, for example
     * measuresName='null'.
     */
    @Override
    public String toString() {
        return "FZCSBean{" +
                "id='" + id + '\'' +
                ", measuresInfo='" + measuresInfo + '\'' +
                ", measuresName='" + measuresName + '\'' +
                ", measuresRange='" + measuresRange + '\'' +
                ", screenPlanId='" + screenPlanId + '\'' +
                '}';
    }
}
