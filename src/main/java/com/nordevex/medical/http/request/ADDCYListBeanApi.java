/*
 * Adds a medicine record for a member's disease. The request library sends the fields below, under
 * their own names, as parameters to the path that getApi returns.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class ADDCYListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/addMemberMedicineRecord";
    }

    private String memerDiseaseId;
    private String medicineName;
    /**
     * A primitive, so it stays 0 when setEatDays is never called.
     */
    private int eatDays;
    /**
     * Dates are plain strings, and nothing here sets or checks their format.
     */
    private String startDate;
    private String endDate;
    private String eatTimes;
    private String eatTimsInfo;

    /**
     * Each setter returns this so calls chain, e.g. new
     * ADDCYListBeanApi().setMedicineName(name).setEatDays(7).
     */
    public ADDCYListBeanApi setMemerDiseaseId(String memerDiseaseId) {
        this.memerDiseaseId = memerDiseaseId;
        return this;
    }

    public ADDCYListBeanApi setMedicineName(String medicineName) {
        this.medicineName = medicineName;
        return this;
    }

    public ADDCYListBeanApi setEatDays(int eatDays) {
        this.eatDays = eatDays;
        return this;
    }

    public ADDCYListBeanApi setStartDate(String startDate) {
        this.startDate = startDate;
        return this;
    }

    public ADDCYListBeanApi setEndDate(String endDate) {
        this.endDate = endDate;
        return this;
    }

    public ADDCYListBeanApi setEatTimes(String eatTimes) {
        this.eatTimes = eatTimes;
        return this;
    }

    public ADDCYListBeanApi setEatTimsInfo(String eatTimsInfo) {
        this.eatTimsInfo = eatTimsInfo;
        return this;
    }
}
