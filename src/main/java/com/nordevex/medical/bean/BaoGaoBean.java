/*
 * Read-only tree of key/value results, where each value wraps a list of text strings.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class BaoGaoBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String key;
        private ValueBean value;

        public String getKey() {
            return key;
        }

        public ValueBean getValue() {
            return value;
        }

        public static class ValueBean {

            /**
             * Reading text needs null checks at three levels, because result, value and text can
             * each be null when never set.
             */
            private List<String> text;

            public List<String> getText() {
                return text;
            }
        }
    }
}
