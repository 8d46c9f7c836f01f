package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

/**
 * Lists drug info under autoPrescription, paged by pageNum and pageSize.
 */
public final class CFYPListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/getAutoDrugInfoList";
    }

    private String autoPrescription;
    private String pageNum;
    private String pageSize;
}
