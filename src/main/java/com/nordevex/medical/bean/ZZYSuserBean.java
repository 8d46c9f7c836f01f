/*
 * Holds a list of disease entries, each with a name, a count and a warning count. No setters
 * exist, so the private fields can only be filled by something that writes them directly.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class ZZYSuserBean {

    private List<DiseaseListBean> diseaseList;

    public List<DiseaseListBean> getDiseaseList() {
        return diseaseList;
    }

    public static class DiseaseListBean {

        private String diseaseName;
        private int num;
        private int warnNum;

        public String getDiseaseName() {
            return diseaseName;
        }

        public int getNum() {
            return num;
        }

        public int getWarnNum() {
            return warnNum;
        }
    }
}
