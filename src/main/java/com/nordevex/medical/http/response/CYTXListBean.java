/*
 * A list response with no code or message: just rows of medication reminders, each holding an id,
 * a medicine name, a date, a time and an int isEat value. It is read-only, with no setters.
 */
package com.nordevex.medical.http.response;

import java.util.List;

public class CYTXListBean {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        private String id;
        private String medicineName;
        /**
         * The date and the time are kept as separate strings and are not parsed here.
         */
        private String eatDate;
        private String eatTime;
        private int isEat;

        public String getId() {
            return id;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public String getEatDate() {
            return eatDate;
        }

        public String getEatTime() {
            return eatTime;
        }

        public int getIsEat() {
            return isEat;
        }
    }
}
