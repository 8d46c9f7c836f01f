/*
 * Adds a basic drug entry at /app/doctor/addBasicDrug from six string fields: drugName, drugNum,
 * drugTime, drugCycle, createBy and drugFunction.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JCYYAddListBeanApi  implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addBasicDrug";
    }

    private String drugName;
    /**
     * Number, time and cycle are all strings, so the caller chooses any number or time format and
     * it is passed on unchanged.
     */
    private String drugNum;
    private String drugTime;
    private String drugCycle;
    private String createBy;
    private String drugFunction;

    /**
     * Every setter returns this, so the whole entry can be built in one chain.
     */
    public JCYYAddListBeanApi setDrugName(String drugName) {
        this.drugName = drugName;
        return this;
    }

    public JCYYAddListBeanApi setDrugNum(String drugNum) {
        this.drugNum = drugNum;
        return this;
    }

    public JCYYAddListBeanApi setDrugTime(String drugTime) {
        this.drugTime = drugTime;
        return this;
    }

    public JCYYAddListBeanApi setDrugCycle(String drugCycle) {
        this.drugCycle = drugCycle;
        return this;
    }

    public JCYYAddListBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public JCYYAddListBeanApi setDrugFunction(String drugFunction) {
        this.drugFunction = drugFunction;
        return this;
    }
}
