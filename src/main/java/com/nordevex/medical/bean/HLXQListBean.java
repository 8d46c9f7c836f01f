/*
 * Serializable page of hospital entries: a total count plus a list of entries with hospital name,
 * needs, provice, city, address, attribute and nature strings.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class HLXQListBean implements Serializable {

    /**
     * total is stored separately from hospitalList; nothing here checks that it equals the list
     * size, and an unset total reads as 0.
     */
    private int total;
    private List<HospitalListBean> hospitalList;

    public int getTotal() {
        return total;
    }

    public List<HospitalListBean> getHospitalList() {
        return hospitalList;
    }

    /**
     * Must stay Serializable along with the outer class, or serializing a filled HLXQListBean
     * throws NotSerializableException.
     */
    public static class HospitalListBean implements Serializable {

        private String hospital;
        private String hospitalNeeds;
        private String provice;
        private String city;
        private String address;
        private String hospitalAttribute;
        private String hospitalNature;

        public String getHospital() {
            return hospital;
        }

        public String getHospitalNeeds() {
            return hospitalNeeds;
        }

        public String getProvice() {
            return provice;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }

        public String getHospitalAttribute() {
            return hospitalAttribute;
        }

        public String getHospitalNature() {
            return hospitalNature;
        }
    }
}
