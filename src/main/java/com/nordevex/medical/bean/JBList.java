/*
 * Wraps one list of diseaseInfo strings, null when never set.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class JBList {

    private List<String> diseaseInfo;

    public List<String> getDiseaseInfo() {
        return diseaseInfo;
    }
}
