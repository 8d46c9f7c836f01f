/*
 * Holds a list of rows, each a medicine name, a text about when to take it and an expired flag;
 * with only getters, every value comes from whatever fills the fields.
 */
package com.nordevex.medical.http.response;

import java.util.List;

public class QBTXListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String medicineName;
        private String eatTimsInfo;
        private boolean expired;

        public String getMedicineName() {
            return medicineName;
        }

        public String getEatTimsInfo() {
            return eatTimsInfo;
        }

        public boolean isExpired() {
            return expired;
        }
    }
}
