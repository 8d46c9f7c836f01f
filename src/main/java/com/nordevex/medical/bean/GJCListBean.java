/*
 * List of dictionary labels, each with an isxz flag that can be toggled after loading through
 * setIsxz.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class GJCListBean {

    private List<DictListBean> dictList;

    public List<DictListBean> getDictList() {
        return dictList;
    }

    public static class DictListBean {

        private String dictLabel;
        /**
         * Defaults to false, so every item starts with isxz false unless something sets it.
         */
        private boolean isxz;

        public DictListBean() {
        }

        public String getDictLabel() {
            return dictLabel;
        }

        public void setDictLabel(String dictLabel) {
            this.dictLabel = dictLabel;
        }

        public boolean getIsxz() {
            return isxz;
        }

        public void setIsxz(boolean isxz) {
            this.isxz = isxz;
        }
    }
}
