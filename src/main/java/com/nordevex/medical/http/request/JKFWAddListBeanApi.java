/*
 * Adds a doctor health service entry for a disease at /app/doctor/addDoctorHealthService.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JKFWAddListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addDoctorHealthService";
    }

    private String diseaseName;
    private String createBy;
    /**
     * One string holds the whole service list, so the caller turns the list into text first.
     */
    private String doctorHealthServiceList;

    public JKFWAddListBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public JKFWAddListBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    /**
     * Stores its argument in doctorHealthServiceList, so the value goes out under that name.
     */
    public JKFWAddListBeanApi setAutoComplicationList(String autoComplicationList) {
        this.doctorHealthServiceList = autoComplicationList;
        return this;
    }
}
