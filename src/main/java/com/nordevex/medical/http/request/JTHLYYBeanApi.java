/*
 * Books a service with a doctor for a member at /app/user/addDoctorReservationRecord from four
 * strings: doctorId, memberId, serviceName and serviceTime.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JTHLYYBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/user/addDoctorReservationRecord";
    }

    private String doctorId;
    private String memberId;
    private String serviceName;
    /**
     * The time is a plain string, so its format is whatever the caller builds. Setters chain, e.g.
     * setDoctorId(d).setMemberId(m).
     */
    private String serviceTime;

    public JTHLYYBeanApi setDoctorId(String doctorId) {
        this.doctorId = doctorId;
        return this;
    }

    public JTHLYYBeanApi setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public JTHLYYBeanApi setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }

    public JTHLYYBeanApi setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
        return this;
    }
}
