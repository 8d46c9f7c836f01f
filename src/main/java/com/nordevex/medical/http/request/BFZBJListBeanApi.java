/*
 * Updates a prescription through /app/doctor/updatePrescription. It carries the same fields as
 * BFZAddListBeanApi1, plus id.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class BFZBJListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updatePrescription";
    }
    private String diseaseName;
    private String createBy;
    private String autoComplicationList;
    /**
     * The only field the add request lacks, and it is sent alongside the others.
     */
    private String id;

    public BFZBJListBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public BFZBJListBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    /**
     * As in the add request, the complication list is passed already turned into one string.
     */
    public BFZBJListBeanApi setAutoComplicationList(String autoComplicationList) {
        this.autoComplicationList = autoComplicationList;
        return this;
    }

    public BFZBJListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
