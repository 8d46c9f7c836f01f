/*
 * Builds the request that adds a doctor screening plan. The fields hold the diagnosis name, test
 * item, creator, exam table id, sex, age and habits, all as strings. Each setter stores one value
 * and returns this, so the calls can be chained.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class SCFAAddBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/addDoctorScreenPlan";
    }



    //疾病名称/诊断名称
    private String diseaseName;
    //检测项目
    private String testItem;
    //创建人
    private String createBy;
    //检查表id
    private String examId;
    //性别
    private String sex;
    //年龄
    private String age;
    //习惯
    private String habits;

    /**
     * Holds the whole measures list as one string, not a collection, so the caller must serialize
     * the list before passing it to the setter.
     */
    private String doctorScreenMeasuresList;



    public SCFAAddBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }


    public SCFAAddBeanApi setExamId(String examId) {
        this.examId = examId;
        return this;
    }

    public SCFAAddBeanApi setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public SCFAAddBeanApi setAge(String age) {
        this.age = age;
        return this;
    }

    public SCFAAddBeanApi setTestItem(String testItem) {
        this.testItem = testItem;
        return this;
    }

    public SCFAAddBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public SCFAAddBeanApi setDoctorScreenMeasuresList(String doctorScreenMeasuresList) {
        this.doctorScreenMeasuresList = doctorScreenMeasuresList;
        return this;
    }

    public SCFAAddBeanApi setHabits(String habits) {
        this.habits = habits;
        return this;
    }
}
