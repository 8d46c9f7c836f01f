/*
 * Deletes doctor health services at /app/doctor/deleteDoctorHealthServiceByDisease. The entries
 * are picked by disease name and createBy, rather than by id as in JKFWDelListBeanApi.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public  final class JKFWDelList2BeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteDoctorHealthServiceByDisease";
    }

    private String diseaseName;
    private String createBy;

    public JKFWDelList2BeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public JKFWDelList2BeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

}
