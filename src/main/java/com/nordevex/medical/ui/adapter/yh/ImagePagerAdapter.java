/*
 * Pages through a list of image URLs, building a zoomable PhotoView for each page when the pager
 * asks for it and removing it when the pager discards it. Each page view is also its own key
 * object, which is why isViewFromObject compares by identity. A tap on any page finishes the
 * activity given to the constructor.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.hjq.image.ImageLoader;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter implements View.OnClickListener {
    private final Activity mActivity;
    private final List<String> mData;

    /**
     * 构造函数
     *
     * @param activity  界面对象
     * @param list      图片的 url 地址
     */
    public ImagePagerAdapter(Activity activity, List<String> list) {
        mActivity = activity;
        // The list is kept by reference, so getCount follows the caller's later changes to it.
        mData = list;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        PhotoView photoView = new PhotoView(mActivity);

        // The adapter is the one click listener for every page, so a single tap on any image
        // closes the activity.
        photoView.setOnClickListener(this);

        // 加载图片
        ImageLoader.with(container.getContext()).load(mData.get(position)).gif().into(photoView);

        // The pager expects instantiateItem to attach the page itself before returning it.
        container.addView(photoView);

        return photoView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the PhotoView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public void onClick(View v) {
        // The check skips finish when a tap arrives while the activity is already closing.
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }
}
