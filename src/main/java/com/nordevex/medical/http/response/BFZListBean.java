/*
 * A paged list response made of a code, a message, a total count and rows. Each row has an id, a
 * disease name, a creator and a complication list. Everything is Serializable, so it can be placed
 * in Intent extras. There are no setters, so the fields are filled directly.
 */
package com.nordevex.medical.http.response;

import java.io.Serializable;
import java.util.List;

public class BFZListBean implements Serializable {

    private int code;
    private String msg;
    private int total;
    private List<RowsBean> rows;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String id;
        private String diseaseName;
        /**
         * Kept as a single String rather than a list; no splitting happens here.
         */
        private String autoComplicationList;
        private String createBy;

        public RowsBean() {
        }

        public String getId() {
            return id;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getAutoComplicationList() {
            return autoComplicationList;
        }

        public String getCreateBy() {
            return createBy;
        }
    }
}
