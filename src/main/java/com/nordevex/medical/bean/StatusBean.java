/*
 * Holds only a status code and error message, read-only, defaulting to 0 and null.
 */
package com.nordevex.medical.bean;

public class StatusBean {

    private int status;
    private String errorMessage;

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
