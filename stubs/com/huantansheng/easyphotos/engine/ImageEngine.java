/* Stand-in for the photo picker library (not served by any registry): only the members this app calls, written from its callers. */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** Image loading supplied by the app for the picker's thumbnails. */
public interface ImageEngine {

    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
