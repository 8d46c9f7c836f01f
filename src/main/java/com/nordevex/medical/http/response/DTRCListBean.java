/*
 * A response holding a list of schedule entries, each with an id, a name, a date, and start and
 * end times. The times are kept as unparsed strings. Both classes are Serializable and have
 * getters only, so the fields are filled directly.
 */
package com.nordevex.medical.http.response;

import java.io.Serializable;
import java.util.List;

public class DTRCListBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String scheduleName;
        private String scheduleDate;
        private String startTime;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getScheduleName() {
            return scheduleName;
        }

        public String getScheduleDate() {
            return scheduleDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
