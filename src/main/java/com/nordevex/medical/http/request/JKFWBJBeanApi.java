/*
 * Sends a disease name, the createBy value and a service list string to
 * /app/doctor/updateDoctorHealthService. These are the same three fields as in JKFWAddListBeanApi.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JKFWBJBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateDoctorHealthService";
    }

    private String diseaseName;
    private String createBy;
    private String doctorHealthServiceList;

    public JKFWBJBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public JKFWBJBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    /**
     * As in the add request, the argument lands in doctorHealthServiceList.
     */
    public JKFWBJBeanApi setAutoComplicationList(String autoComplicationList) {
        this.doctorHealthServiceList = autoComplicationList;
        return this;
    }

}
