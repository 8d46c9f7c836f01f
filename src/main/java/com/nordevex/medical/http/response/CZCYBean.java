/*
 * A response made of a code, a message and a single string of data, with getters only.
 */
package com.nordevex.medical.http.response;

public class CZCYBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
