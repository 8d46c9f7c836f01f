/*
 * Sends one id to /app/doctor/deleteBasicDrug, and the id is null until setId is called.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JCYYDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteBasicDrug";
    }

    private String id;

    public JCYYDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
