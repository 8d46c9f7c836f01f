/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.imlib.model;

import android.net.Uri;

/** A chat user as shown in conversations: id, display name and avatar. */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
