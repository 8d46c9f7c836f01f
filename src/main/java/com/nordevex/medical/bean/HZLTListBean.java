/*
 * Holds a list of DiscussionGroupListBean entries, each with an id, a discussionName and a
 * discussionToken string. The list getter returns the stored list itself, so a caller's changes
 * show up in this object.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class HZLTListBean {


    private List<DiscussionGroupListBean> discussionGroupList;

    public List<DiscussionGroupListBean> getDiscussionGroupList() {
        return discussionGroupList;
    }

    public void setDiscussionGroupList(List<DiscussionGroupListBean> discussionGroupList) {
        this.discussionGroupList = discussionGroupList;
    }

    /**
     * The three fields start as null and are set independently, so an entry can carry a name with
     * no token or id.
     */
    public static class DiscussionGroupListBean {

        private String id;
        private String discussionName;
        private String discussionToken;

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
