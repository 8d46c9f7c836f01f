/*
 * Builds the request that adds a user schedule entry. getApi supplies the endpoint path, and the
 * private fields hold the values sent with it. Each setter stores one string and returns the same
 * object, so callers can chain every value before handing the request to the HTTP client. Dates
 * and times are plain strings, so their format is whatever text the caller passes in.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class RCAddBeanApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/user/addUserSchedule";
    }



    /**
     * 用户id
     */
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
    /**
     * 症状表现
     */
    private String diseaseName;
    /**
     * 成员id
     */
    private String memberId;



    public RCAddBeanApi setuserId(String userId) {
        this.userId = userId;
        return this;
    }

    public RCAddBeanApi setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
        return this;
    }

    public RCAddBeanApi setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
        return this;
    }

    public RCAddBeanApi setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public RCAddBeanApi setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }


    /**
     * The only getter here; returns the symptom text last set, or null if setDiseaseName was never
     * called.
     */
    public String getDiseaseName() {
        return diseaseName;
    }

    public RCAddBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public RCAddBeanApi setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }
}
