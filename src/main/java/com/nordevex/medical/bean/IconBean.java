/*
 * Holds one iconUrl string, read-only and null when never set.
 */
package com.nordevex.medical.bean;

public class IconBean {

    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }
}
