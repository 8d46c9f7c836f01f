/*
 * Nests one user record, holding a name and an image string, inside an outer wrapper; getUserInfo
 * returns null until the wrapper is filled reflectively.
 */
package com.nordevex.medical.bean;

public class UserinfoBean {

    private UserInfoBean userInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {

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
