/* Stand-in for the app template's image module (not served by any registry): only the members this app calls, written from its callers. */
package com.hjq.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/** {@code ImageLoader.with(context).load(url|resId)...into(imageView)}, handed to Glide. */
public final class ImageLoader {

    private final Context mContext;
    private Object mModel;
    private Drawable mPlaceholder;
    private Drawable mError;
    private int mRadius;

    private ImageLoader(Context context) {
        mContext = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        mModel = url;
        return this;
    }

    public ImageLoader load(int id) {
        mModel = id;
        return this;
    }

    public ImageLoader placeholder(Drawable drawable) {
        mPlaceholder = drawable;
        return this;
    }

    public ImageLoader error(Drawable drawable) {
        mError = drawable;
        return this;
    }

    /** Rounds the corners with this radius in pixels. */
    public ImageLoader circle(int radius) {
        mRadius = radius;
        return this;
    }

    /** Animated images play anyway: Glide decodes a GIF source to an animated drawable. */
    public ImageLoader gif() {
        return this;
    }

    public void into(ImageView view) {
        RequestBuilder<Drawable> request = Glide.with(mContext).load(mModel);
        if (mPlaceholder != null) {
            request = request.placeholder(mPlaceholder);
        }
        if (mError != null) {
            request = request.error(mError);
        }
        if (mRadius > 0) {
            if (view.getScaleType() == ImageView.ScaleType.CENTER_CROP) {
                request = request.transform(new CenterCrop(), new RoundedCorners(mRadius));
            } else {
                request = request.transform(new RoundedCorners(mRadius));
            }
        }
        request.into(view);
    }
}
