/*
 * Posts an owner id and a refers id to /app/user/addUserTalkDoctor. Both stay null until their
 * chained setters are called.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class AddLTBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/addUserTalkDoctor";
    }

    private String ownerId;

    public AddLTBeanApi setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        return this;
    }

    public AddLTBeanApi setRefersId(String refersId) {
        this.refersId = refersId;
        return this;
    }

    private String refersId;
}
