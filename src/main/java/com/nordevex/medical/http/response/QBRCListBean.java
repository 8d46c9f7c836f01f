/*
 * Holds a parsed reply whose data object carries a list of date strings and two lists of schedule
 * entries, today and next, each entry with a name, a start time and an end time. There are only
 * getters, so nothing here sets a value; the fields stay null until whatever parses the reply
 * fills them.
 */
package com.nordevex.medical.http.response;

import java.util.List;

public class QBRCListBean {

    /**
     * Every getter returns its field as stored, so a null list or string reaches the caller
     * unchanged.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> dateList;
        private List<TodayBean> today;
        private List<NextBean> next;

        public List<String> getDateList() {
            return dateList;
        }

        public List<TodayBean> getToday() {
            return today;
        }

        public List<NextBean> getNext() {
            return next;
        }

        /**
         * TodayBean and NextBean have the same three string fields but are separate types, so code
         * written for one list does not take the other.
         */
        public static class TodayBean {

            private String scheduleName;
            private String startTime;
            private String endTime;

            public String getScheduleName() {
                return scheduleName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class NextBean {

            private String scheduleName;
            private String startTime;
            private String endTime;

            public String getScheduleName() {
                return scheduleName;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }
        }
    }
}
