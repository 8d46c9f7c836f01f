/*
 * Updates a keyword setting at /app/doctor/updateKeyWordsSet. It carries the same three fields as
 * GJZAddBeanApi, plus id.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class GJZBJBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateKeyWordsSet";
    }

    private String keywordsName;
    private String setValue;
    private String createBy;
    /**
     * The one field beyond the add request, and like the rest it is null until its setter runs.
     */
    private String id;

    public GJZBJBeanApi setKeywordsName(String keywordsName) {
        this.keywordsName = keywordsName;
        return this;
    }

    public GJZBJBeanApi setSetValue(String setValue) {
        this.setValue = setValue;
        return this;
    }

    public GJZBJBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public GJZBJBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
