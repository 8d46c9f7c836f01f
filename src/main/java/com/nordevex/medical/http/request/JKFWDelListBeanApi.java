/*
 * Sends one id to /app/doctor/deleteDoctorHealthServiceById, whereas JKFWDelList2BeanApi deletes
 * by disease name.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public  final class JKFWDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteDoctorHealthServiceById";
    }

    private String id;

    public JKFWDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
