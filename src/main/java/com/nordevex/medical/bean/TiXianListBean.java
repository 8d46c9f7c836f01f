/*
 * Wraps a list of bill records, each with a decp string, a creation time and an amount, all
 * strings and set only from outside, for example by deserialization.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class TiXianListBean {

    private List<UserBillListBean> userBillList;

    public List<UserBillListBean> getUserBillList() {
        return userBillList;
    }

    public static class UserBillListBean {

        private String decp;
        private String createTime;
        /**
         * money is text; a caller totalling records parses each value first.
         */
        private String money;

        public String getDecp() {
            return decp;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }
    }
}
