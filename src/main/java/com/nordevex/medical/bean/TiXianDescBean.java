/*
 * Wraps a list of cash records, each with a status, a creation time and an amount, all kept as
 * strings and set only from outside, for example by deserialization.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class TiXianDescBean {

    private List<CashListBean> cashList;

    public List<CashListBean> getCashList() {
        return cashList;
    }

    public static class CashListBean {

        private String cashStatus;
        private String createTime;
        /**
         * money is text, so it must be parsed before summing or comparing.
         */
        private String money;

        public String getCashStatus() {
            return cashStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMoney() {
            return money;
        }
    }
}
