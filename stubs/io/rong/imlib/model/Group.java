/* Stand-in for the RongCloud IM library 2.x (not served by any registry): only the members this app calls, written from its callers. */
package io.rong.imlib.model;

import android.net.Uri;

/** A chat group: id, name and picture. */
public class Group {
    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }
}
