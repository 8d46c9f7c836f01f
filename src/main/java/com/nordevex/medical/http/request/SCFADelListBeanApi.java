/*
 * Builds the request that deletes one doctor screening plan, chosen by the id passed to the
 * chainable setter.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class SCFADelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteDoctorScreenPlan";
    }

    private String id;

    public SCFADelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
