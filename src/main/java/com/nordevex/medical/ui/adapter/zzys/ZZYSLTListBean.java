/*
 * Plain data holder with one nested group object that carries a discussion's name, token and id.
 * It has accessors only and no validation, so each field stays null until set.
 */
package com.nordevex.medical.ui.adapter.zzys;

public class ZZYSLTListBean {

    private DiscussionGroupBean discussionGroup;

    public DiscussionGroupBean getDiscussionGroup() {
        return discussionGroup;
    }

    public void setDiscussionGroup(DiscussionGroupBean discussionGroup) {
        this.discussionGroup = discussionGroup;
    }

    /**
     * Static nested class, so it can be created without an instance of ZZYSLTListBean.
     */
    public static class DiscussionGroupBean {

        private String discussionName;
        private String discussionToken;
        private String id;

        public String getDiscussionName() {
            return discussionName;
        }

        public void setDiscussionName(String discussionName) {
            this.discussionName = discussionName;
        }

        public String getDiscussionToken() {
            return discussionToken;
        }

        public void setDiscussionToken(String discussionToken) {
            this.discussionToken = discussionToken;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
