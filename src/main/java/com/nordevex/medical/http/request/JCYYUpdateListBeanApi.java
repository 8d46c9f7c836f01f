/*
 * Updates a basic drug entry at /app/doctor/updateBasicDrug. It carries the six fields of
 * JCYYAddListBeanApi plus id, all as strings.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class JCYYUpdateListBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateBasicDrug";
    }

    private String drugName;
    /**
     * As in the add request, number, time and cycle are strings that are passed on as given.
     */
    private String drugNum;
    private String drugTime;
    private String drugCycle;
    private String createBy;
    private String drugFunction;
    /**
     * Only this field goes beyond the add request, and the other six match it name for name.
     */
    private String id;

    /**
     * Setters return this, so an edit can be built in one chain that ends with setId(id).
     */
    public JCYYUpdateListBeanApi setDrugName(String drugName) {
        this.drugName = drugName;
        return this;
    }

    public JCYYUpdateListBeanApi setDrugNum(String drugNum) {
        this.drugNum = drugNum;
        return this;
    }

    public JCYYUpdateListBeanApi setDrugTime(String drugTime) {
        this.drugTime = drugTime;
        return this;
    }

    public JCYYUpdateListBeanApi setDrugCycle(String drugCycle) {
        this.drugCycle = drugCycle;
        return this;
    }

    public JCYYUpdateListBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public JCYYUpdateListBeanApi setDrugFunction(String drugFunction) {
        this.drugFunction = drugFunction;
        return this;
    }

    public JCYYUpdateListBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
