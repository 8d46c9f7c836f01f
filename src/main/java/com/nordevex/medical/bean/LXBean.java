/*
 * Serializable list of test items, each with an item name, type name, test period and ischeck
 * flag; every field of an item has a setter, so items can be built or edited after loading.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class LXBean implements Serializable {

    private List<TestItemListBean> testItemList;

    public List<TestItemListBean> getTestItemList() {
        return testItemList;
    }

    public static class TestItemListBean implements Serializable {

        private String itemName;
        private String typeName;
        private String testPeriod;
        /**
         * Starts false unless set through setIscheck.
         */
        private boolean ischeck;

        /**
         * With no other constructor present, this matches Java's default, so new items begin with
         * null strings and ischeck false.
         */
        public TestItemListBean() {
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getTestPeriod() {
            return testPeriod;
        }

        public void setTestPeriod(String testPeriod) {
            this.testPeriod = testPeriod;
        }

        public boolean getIscheck() {
            return ischeck;
        }

        public void setIscheck(boolean ischeck) {
            this.ischeck = ischeck;
        }
    }
}
