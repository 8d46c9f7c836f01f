/*
 * Adds a keyword setting at /app/doctor/addKeyWordsSet, made of a keyword name, its value and the
 * createBy value.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class GJZAddBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addKeyWordsSet";
    }

    private String keywordsName;
    private String setValue;
    private String createBy;

    public GJZAddBeanApi setKeywordsName(String keywordsName) {
        this.keywordsName = keywordsName;
        return this;
    }

    /**
     * Named setSetValue because the field itself is setValue, and the value is a plain string.
     */
    public GJZAddBeanApi setSetValue(String setValue) {
        this.setValue = setValue;
        return this;
    }

    public GJZAddBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }
}
