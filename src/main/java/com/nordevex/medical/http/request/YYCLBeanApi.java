/*
 * Builds the request that updates a doctor reservation record. It carries the record id and the
 * new service status, both plain strings set through chainable setters.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class YYCLBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateDoctorReservationRecord";
    }

    /**
     * 预约记录id
     */
    private String id;
    /**
     * 预约状态
     */
    private String serviceStatus;

    public YYCLBeanApi setId(String id) {
        this.id = id;
        return this;
    }

    public YYCLBeanApi setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
        return this;
    }
}
