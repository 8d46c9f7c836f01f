/*
 * Sends one id to /app/user/deleteUserTalkDoctor, and setId returns this so the request chains.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class LTDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/deleteUserTalkDoctor";
    }

    private String id;

    public LTDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
