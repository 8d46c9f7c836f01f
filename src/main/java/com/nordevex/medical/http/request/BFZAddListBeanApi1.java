/*
 * Creates a prescription at /app/doctor/addPrescription from a disease name, the createBy value
 * and a complication list sent as one string.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class BFZAddListBeanApi1 implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addPrescription";
    }

    private String diseaseName;
    private String createBy;
    /**
     * The list travels as a single string, so callers turn it into text before calling
     * setAutoComplicationList.
     */
    private String autoComplicationList;

    public BFZAddListBeanApi1 setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public BFZAddListBeanApi1 setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public BFZAddListBeanApi1 setAutoComplicationList(String autoComplicationList) {
        this.autoComplicationList = autoComplicationList;
        return this;
    }
}
