/*
 * Sends a single id to /app/doctor/deletePrescription, and setId returns this so the call can
 * chain.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class BFZDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deletePrescription";
    }

    private String id;

    public BFZDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
