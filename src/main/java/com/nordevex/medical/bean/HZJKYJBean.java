/*
 * Wraps one list of disease strings, null when never set.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class HZJKYJBean {

    private List<String> disease;

    public List<String> getDisease() {
        return disease;
    }
}
