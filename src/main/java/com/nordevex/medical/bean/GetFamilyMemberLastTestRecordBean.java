/*
 * Holds avg, max and min as doubles beside a list of records, each a value string and an upload
 * time.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class GetFamilyMemberLastTestRecordBean {

    /**
     * Stored as given, not computed from familyTestRecord; nothing here keeps them in step with
     * the list, and unset ones read as 0.0.
     */
    private double avg;
    private double max;
    private double min;
    private List<FamilyTestRecordBean> familyTestRecord;

    public double getAvg() {
        return avg;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public List<FamilyTestRecordBean> getFamilyTestRecord() {
        return familyTestRecord;
    }

    public static class FamilyTestRecordBean {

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
