/*
 * Sends one id to /app/doctor/deleteKeyWordsSet, and setId returns this so the request can be
 * built in one expression.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class GJZDelListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/deleteKeyWordsSet";
    }

    private String id;

    public GJZDelListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
