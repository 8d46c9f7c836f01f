/*
 * Updates the isEat status of one record, chosen by id, at /app/user/updateEatStatus. isEat is a
 * string, and no allowed values are checked here.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class CYItemBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/updateEatStatus";
    }

    private String isEat;
    private String id;

    public CYItemBeanApi setIsEat(String isEat) {
        this.isEat = isEat;
        return this;
    }

    public CYItemBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
