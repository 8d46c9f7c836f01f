/*
 * Sends one id to /app/doctor/deleteAutoDrugInfo, and the id stays null unless setId is called.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class CFYPDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteAutoDrugInfo";
    }

    private String id;

    public CFYPDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
