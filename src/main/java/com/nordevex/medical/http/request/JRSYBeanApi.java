/*
 * Updates a family member's useInfo string, chosen by id, at /app/user/updateFamilyMembersUseInfo.
 * Both fields stay null until their chained setters run.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JRSYBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/updateFamilyMembersUseInfo";
    }

    private String id;
    private String useInfo;

    public JRSYBeanApi setId(String id) {
        this.id = id;
        return this;
    }

    public JRSYBeanApi setUseInfo(String useInfo) {
        this.useInfo = useInfo;
        return this;
    }
}
