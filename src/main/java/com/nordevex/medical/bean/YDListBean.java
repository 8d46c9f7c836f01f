/*
 * Wraps a list of location entries, each with a name, sales volume, area, distance, image,
 * coordinate and address strings; the fields are read-only and filled only from outside.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class YDListBean {

    private List<MedicalListBean> medicalList;

    public List<MedicalListBean> getMedicalList() {
        return medicalList;
    }

    public static class MedicalListBean {

        private String userName;
        /**
         * salesVolume is a string, so ordering entries by it needs parsing; as text, "9" sorts
         * after "10".
         */
        private String salesVolume;
        private String area;
        /**
         * distance is the only numeric field and defaults to 0.0, so an absent distance reads the
         * same as zero distance.
         */
        private double distance;
        private String userImage;
        /**
         * The coordinate is one string; splitting it into parts is left to the caller.
         */
        private String medicalCoordinate;
        private String addressUrl;

        public String getUserName() {
            return userName;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public String getArea() {
            return area;
        }

        public double getDistance() {
            return distance;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getMedicalCoordinate() {
            return medicalCoordinate;
        }

        public String getAddressUrl() {
            return addressUrl;
        }
    }
}
