/*
 * List of entries with a serviceName and a count; count is a String, so callers parse it before
 * doing arithmetic.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class HLXQListBean2 {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Inside this file, DataBean means this nested class, not com.nordevex.medical.bean.DataBean.
     */
    public static class DataBean {

        private String serviceName;
        private String count;

        public String getServiceName() {
            return serviceName;
        }

        public String getCount() {
            return count;
        }
    }
}
