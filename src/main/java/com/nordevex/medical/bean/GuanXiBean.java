/*
 * Read-only list of entries that each hold one dictLabel string; a null list means nothing was
 * set.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class GuanXiBean {

    private List<DictListBean> dictList;

    public List<DictListBean> getDictList() {
        return dictList;
    }

    public static class DictListBean {

        private String dictLabel;

        public String getDictLabel() {
            return dictLabel;
        }
    }
}
