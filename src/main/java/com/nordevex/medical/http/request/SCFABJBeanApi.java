/*
 * Builds the request that updates an existing doctor screening plan. It has the same diagnosis,
 * test, creator, exam, sex, age, habits and measures fields as the add-plan request, plus an id.
 * Each setter stores one string and returns this for chaining.
 */
package com.nordevex.medical.http.request;

import com.hjq.http.config.IRequestApi;

public final class SCFABJBeanApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/app/doctor/updateDoctorScreenPlan";
    }
    /**
     * Names the plan that the update applies to; it is set through setId.
     */
    private String id;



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
     * Like the other fields, the measures list travels as one preformatted string rather than a
     * collection, so the caller serializes it before calling the setter.
     */
    private String doctorScreenMeasuresList;



    public SCFABJBeanApi setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }


    public SCFABJBeanApi setExamId(String examId) {
        this.examId = examId;
        return this;
    }

    public SCFABJBeanApi setSex(String sex) {
        this.sex = sex;
        return this;
    }

    public SCFABJBeanApi setAge(String age) {
        this.age = age;
        return this;
    }

    public SCFABJBeanApi setTestItem(String testItem) {
        this.testItem = testItem;
        return this;
    }

    public SCFABJBeanApi setCreateBy(String createBy) {
        this.createBy = createBy;
        return this;
    }

    public SCFABJBeanApi setDoctorScreenMeasuresList(String doctorScreenMeasuresList) {
        this.doctorScreenMeasuresList = doctorScreenMeasuresList;
        return this;
    }

    public SCFABJBeanApi setHabits(String habits) {
        this.habits = habits;
        return this;
    }

    public SCFABJBeanApi setId(String id) {
        this.id = id;
        return this;
    }
}
