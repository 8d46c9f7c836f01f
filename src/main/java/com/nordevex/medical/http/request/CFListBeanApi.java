/*
 * Fetches a page of prescriptions for a createBy value from /app/doctor/getAutoPrescriptionList.
 * Its paging and sorting fields are all sent as strings.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class CFListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/getAutoPrescriptionList";
    }

    private String createBy;
    /**
     * Paging values are strings, so the caller converts numbers, e.g.
     * setPageNum("1").setPageSize("10").
     */
    private String pageNum;
    private String pageSize;
    /**
     * The column name and the isAsc flag pass through unchanged, and nothing here checks them.
     */
    private String orderByColumn;
    private String isAsc;

    public CFListBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public CFListBeanApi setPageNum(String pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public CFListBeanApi setPageSize(String pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public CFListBeanApi setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
        return this;
    }

    public CFListBeanApi setIsAsc(String isAsc) {
        this.isAsc = isAsc;
        return this;
    }
}
