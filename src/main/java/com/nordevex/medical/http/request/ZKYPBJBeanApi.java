/*
 * Builds the update request for automatic drug prescription data. It has the same two string
 * fields and chainable setters as the add request, and it has no separate id field.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class ZKYPBJBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateAutoDrugInfo";
    }


    /**
     * 自动拟方明细
     */
    private String autoPrescription;

    /**
     * 医生自动拟方表方法明细
     */
    private String doctorDrugInfoList;



    public ZKYPBJBeanApi setAutoPrescription(String autoPrescription) {
        this.autoPrescription = autoPrescription;
        return this;
    }

    public ZKYPBJBeanApi setDoctorDrugInfoList(String doctorDrugInfoList) {
        this.doctorDrugInfoList = doctorDrugInfoList;
        return this;
    }
}
