/*
 * Lists one user's schedule entries for a date from /app/user/getUserScheduleList.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class DTRCListBeanApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/getUserScheduleList";
    }

    private String scheduleDate;
    private String userId;

    /**
     * Fills scheduleDate, which is the field name that is sent, not "date".
     */
    public DTRCListBeanApi setdate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
        return this;
    }

    /**
     * Fills userId and returns this, just like setdate.
     */
    public DTRCListBeanApi setuserId(String userId) {
        this.userId = userId;
        return this;
    }
}
