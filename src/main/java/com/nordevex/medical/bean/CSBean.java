/*
 * Mutable title and time pair; title is also public, so it can be written directly or through
 * setTitle.
 */
package com.nordevex.medical.bean;

public class CSBean {

    public String title;
    private String time;

    public CSBean() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
