/*
 * Result of an upload: an int code, a message and a url, all read-only; an unset code reads as 0.
 */
package com.nordevex.medical.bean;

public class FileUploadBean {

    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
