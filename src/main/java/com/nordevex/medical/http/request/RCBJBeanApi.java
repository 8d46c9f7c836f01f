/*
 * Builds the request that updates an existing user schedule entry. The id field picks the entry to
 * change, and the other fields carry its new name, date, start time and end time. Each chainable
 * setter stores one string and returns this. Unlike the add request, it has no symptom or member
 * id field.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class RCBJBeanApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/user/updateUserSchedule";
    }



    private  String id;




    private String userId;
    /**
     * 日程名称
     */
    private String scheduleName;
    /**
     * 日程日期
     */
    private String scheduleDate;
    /**
     * 日程开始时间
     */
    private String startTime;
    /**
     * 日程结束时间
     */
    private String endTime;


    public RCBJBeanApi setuserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RCBJBeanApi setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
        return this;
    }

    public RCBJBeanApi setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
        return this;
    }

    public RCBJBeanApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public RCBJBeanApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public RCBJBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
