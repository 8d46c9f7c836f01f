/* Stand-in for the runtime-permission helper library (not served by any registry): only the members this app calls, written from its callers. */
package com.zyq.easypermission.bean;

/** Title and text of the explanation shown before the system permission prompt. */
public class PermissionAlertInfo {

    private final String mTitle;
    private final String mMessage;

    public PermissionAlertInfo(String title, String message) {
        mTitle = title;
        mMessage = message;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }
}
