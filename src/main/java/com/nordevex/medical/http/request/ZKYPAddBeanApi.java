/*
 * Builds the request that adds automatic drug prescription data. Both fields, the prescription
 * details and the doctor drug info list, are single strings. Any structured data must therefore be
 * serialized by the caller before it is set.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class ZKYPAddBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addAutoDrugInfo";
    }
    /**
     * 自动拟方明细
     */
    private String autoPrescription;
    /**
     * 医生自动拟方表方法明细
     */
    private String doctorDrugInfoList;
    public ZKYPAddBeanApi setAutoPrescription(String autoPrescription) {
        this.autoPrescription = autoPrescription;
        return this;
    }

    public ZKYPAddBeanApi setDoctorDrugInfoList(String doctorDrugInfoList) {
        this.doctorDrugInfoList = doctorDrugInfoList;
        return this;
    }
}
