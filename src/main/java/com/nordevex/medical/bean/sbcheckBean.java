/*
 * A mutable holder for a position, an id string and a checked flag. It is created empty and filled
 * through its setters, and getIscheck reads the flag back.
 */
package com.nordevex.medical.bean;

public class sbcheckBean {

    private int pos;
    private String id;
    private boolean ischeck;

    public sbcheckBean() {
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
