/*
 * Read-only list of users, each with a name and an image string; the list and both fields are null
 * when never set.
 */
package com.nordevex.medical.bean;

import java.util.List;

public class GetGroupInfoByIdBean {

    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    public static class UserListBean {

        private String userName;
        private String userImage;

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }
    }
}
