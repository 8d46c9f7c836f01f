/*
 * Mutable pair of an int image id and a text label, set after construction through setters; imgid
 * defaults to 0.
 */
package com.nordevex.medical.bean;

public class HomeMenuBean {

    private int imgid;
    private String text;

    public int getImgid() {
        return imgid;
    }

    public void setImgid(int imgid) {
        this.imgid = imgid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
