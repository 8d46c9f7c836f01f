/*
 * Mutable pair of a complication name and a status string, built empty through the no-arg
 * constructor and filled with setters.
 */
package com.nordevex.medical.bean;

public class CJBFZbean {

    private String complicationName;
    private String status;

    public CJBFZbean() {
    }

    public String getComplicationName() {
        return complicationName;
    }

    public void setComplicationName(String complicationName) {
        this.complicationName = complicationName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
