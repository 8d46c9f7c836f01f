/*
 * Lists medicine records for one memerDiseaseId from /app/user/getMemberMedicineRecordList. The
 * eatDate and isEat values are sent as strings alongside it.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JRTXListBeanApi implements IRequestApi {

    @Override
    public String getApi() {
        return "/app/user/getMemberMedicineRecordList";
    }

    private String memerDiseaseId;
    /**
     * The date and the eaten flag are passed through as given, and no format or value is checked
     * here.
     */
    private String eatDate;
    private String isEat;

    public JRTXListBeanApi setMemerDiseaseId(String memerDiseaseId) {
        this.memerDiseaseId = memerDiseaseId;
        return this;
    }

    public JRTXListBeanApi setEatDate(String eatDate) {
        this.eatDate = eatDate;
        return this;
    }

    public JRTXListBeanApi setIsEat(String isEat) {
        this.isEat = isEat;
        return this;
    }
}
