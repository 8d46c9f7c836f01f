/*
 * Builds the request to the prescription update endpoint, carrying only the prescription id, which
 * is set through a chainable setter.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class UpdateCFListStateBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/updatePrescription";
    }

    /**
     * 处方id
     */
    private String id;

    public UpdateCFListStateBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
