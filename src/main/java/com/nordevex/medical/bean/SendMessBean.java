/*
 * Carries an int status and an error message together with several extra string values. No member
 * writes the fields, so each reads null or 0 unless filled reflectively, for example by
 * deserialization.
 */
package com.nordevex.medical.bean;

public class SendMessBean {

    private int status;
    private String errorMessage;
    /**
     * isPay, sumBalance and total are strings, so callers must parse them before any comparison or
     * arithmetic.
     */
    private String isPay;
    private String sumBalance;
    private String total;
    private String updateImage;
    private String yzm;

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getIsPay() {
        return isPay;
    }

    public String getSumBalance() {
        return sumBalance;
    }

    public String getTotal() {
        return total;
    }

    public String getUpdateImage() {
        return updateImage;
    }

    public String getYzm() {
        return yzm;
    }
}
