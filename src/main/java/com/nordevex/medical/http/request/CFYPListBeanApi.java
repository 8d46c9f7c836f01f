/*
 * Fetches a page of drug entries for one autoPrescription value from
 * /app/doctor/getAutoDrugInfoList.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class CFYPListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/getAutoDrugInfoList";
    }

    private String autoPrescription;
    /**
     * Page number and size are strings, so the caller converts them, e.g. with
     * String.valueOf(page).
     */
    private String pageNum;
    private String pageSize;

    /**
     * Returns this, like every setter here, so all three values can be set in one chain.
     */
    public CFYPListBeanApi setAutoPrescription(String autoPrescription) {
        this.autoPrescription = autoPrescription;
        return this;
    }

    public CFYPListBeanApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public CFYPListBeanApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }
}
