/*
 * Describes the request for the member medicine warning list, carrying the member consultation
 * record id set through a chainable setter.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class QBTXListBeanApi implements IRequestApi {


    @Override
    public String getApi() {
        return "/app/user/getMemberMedicineWarnList";
    }


    /**
     * 成员问诊记录id
     */
    private String memerDiseaseId;



    public QBTXListBeanApi setMemerDiseaseId(String memerDiseaseId) {
        this.memerDiseaseId = memerDiseaseId;
        return this;
    }
}
