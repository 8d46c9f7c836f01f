/*
 * Login result holding an int status, an error message, and a user with an id, name, phone, image,
 * int role and token. Only the user's name and image can change after loading, through setUserName
 * and setUserImage.
 */
package com.nordevex.medical.bean;

public class LoginBean {

    /**
     * An unset status reads as 0, the same as an explicit 0; user is null when not set, so check
     * it before calling its getters.
     */
    private int status;
    private String errorMessage;
    private UserBean user;

    public int getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {

        private String userId;
        private String userName;
        private String userPhone;
        private String userImage;
        private int userRole;
        private String token;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public int getUserRole() {
            return userRole;
        }

        public String getToken() {
            return token;
        }
    }
}
