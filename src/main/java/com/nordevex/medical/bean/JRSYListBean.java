/*
 * Mutable holder for one name string, built empty and set through setName.
 */
package com.nordevex.medical.bean;

public class JRSYListBean {

    private String name;

    public JRSYListBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
