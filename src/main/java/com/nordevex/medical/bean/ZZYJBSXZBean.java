/*
 * Holds a plain list of disease info strings, null until filled reflectively.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYJBSXZBean {

    private List<String> diseaseInfo;

    public List<String> getDiseaseInfo() {
        return diseaseInfo;
    }
}
