/*
 * Holds two free-form strings, testPeriod and testType, with one getter and one setter each and no
 * checks, so both read as null until set.
 */
package com.nordevex.medical.bean;

public class BGinfoBean {

    private String testPeriod;

    public String getTestPeriod() {
        return testPeriod;
    }

    public void setTestPeriod(String testPeriod) {
        this.testPeriod = testPeriod;
    }

    public String getTestType() {
        return testType;
    }

    public void setTestType(String testType) {
        this.testType = testType;
    }

    private String testType;


}
