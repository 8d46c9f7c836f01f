/*
 * Sends only an id to /app/user/updateUserTalkDoctor, with no other field carried.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class LTZDBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/updateUserTalkDoctor";
    }

    private String id;

    public LTZDBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
