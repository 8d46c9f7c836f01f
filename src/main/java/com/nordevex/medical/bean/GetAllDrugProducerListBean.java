/*
 * Three-level, read-only, Serializable tree: a producer holder whose list contains entries with
 * one drugProducer string.
 */
package com.nordevex.medical.bean;

import java.io.Serializable;
import java.util.List;

public class GetAllDrugProducerListBean implements Serializable {

    /**
     * Reaching a name takes getDrugProducerList().getList().get(i).getDrugProducer(), and either
     * of the first two steps can return null.
     */
    private DrugProducerListBean drugProducerList;

    public GetAllDrugProducerListBean() {
    }

    public DrugProducerListBean getDrugProducerList() {
        return drugProducerList;
    }

    public static class DrugProducerListBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String drugProducer;

            public String getDrugProducer() {
                return drugProducer;
            }
        }
    }
}
