/*
 * Builds the request that deletes one user schedule entry, chosen by the id given to the chainable
 * setter.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class RCDELBeanApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/user/deleteUserSchedule";
    }

    private String id;

    public RCDELBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
