/*
 * Holds a list of member drug groups, each with a zhenduan string and a list of drug entries with
 * id, name, specification, function, producer, num, sl and yl strings. Within a drug entry only
 * drugProducer, sl and yl have setters, so those three can be changed in code while the rest come
 * only from outside. All levels implement Serializable.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class ZZYSlsyyListBean implements Serializable {

    private List<MemberDrugListBean> memberDrugList;

    public List<MemberDrugListBean> getMemberDrugList() {
        return memberDrugList;
    }

    /**
     * Must stay Serializable with the outer class and DrugListBean, or serializing a non-empty
     * list throws NotSerializableException.
     */
    public static class MemberDrugListBean implements Serializable {

        private String zhenduan;
        /**
         * getDrugList returns this list itself; it is null when the group has no drug list.
         */
        private List<DrugListBean> drugList;

        public String getZhenduan() {
            return zhenduan;
        }

        public List<DrugListBean> getDrugList() {
            return drugList;
        }

        public static class DrugListBean implements Serializable {

            private String id;
            private String drugName;
            private String drugSpecifications;
            private String drugFunction;
            private String drugProducer;
            /**
             * num is a string, so any quantity math parses it first.
             */
            private String num;
            private String sl;
            private String yl;

            public String getId() {
                return id;
            }

            public String getDrugName() {
                return drugName;
            }

            public String getDrugSpecifications() {
                return drugSpecifications;
            }

            public String getDrugFunction() {
                return drugFunction;
            }

            public String getDrugProducer() {
                return drugProducer;
            }

            /**
             * Only assigns; the value is not checked, so null or empty text is stored as given, as
             * in setSl and setYl below.
             */
            public void setDrugProducer(String drugProducer) {
                this.drugProducer = drugProducer;
            }

            public String getNum() {
                return num;
            }

            public String getSl() {
                return sl;
            }

            public void setSl(String sl) {
                this.sl = sl;
            }

            public String getYl() {
                return yl;
            }

            public void setYl(String yl) {
                this.yl = yl;
            }
        }
    }
}
