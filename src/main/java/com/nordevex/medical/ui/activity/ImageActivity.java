/*
 * Full-screen picture viewer: start puts one URL, or a list plus a start index, into the intent,
 * initData reads them back, and a pager adapter builds a zoomable PhotoView per page that Glide
 * fills from that page's URL. The indicator text is set in onPageSelected, which initData also
 * calls once itself, because setCurrentItem reports no change when the index is 0, the page
 * already current.
 */
package com.nordevex.medical.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

import java.util.ArrayList;

/**
 *    desc   : 查看大图, one page per picture; a tap on a picture closes the screen
 */
public final class ImageActivity extends MyActivity implements ViewPager.OnPageChangeListener {

    private static final String INTENT_KEY_IN_IMAGE_LIST = "images";
    private static final String INTENT_KEY_IN_IMAGE_INDEX = "index";

    private ArrayList<String> mImages;
    private TextView mIndicatorView;

    public static void start(Context context, String url) {
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, images);
        // A context that is not an activity has no task to join, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The index is passed on unchecked; setCurrentItem in initData clamps it into the list, so 7
     * with three pictures opens the last one.
     */
    public static void start(Activity activity, ArrayList<String> urls, int index) {
        Intent intent = new Intent(activity, ImageActivity.class);
        intent.putStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST, urls);
        intent.putExtra(INTENT_KEY_IN_IMAGE_INDEX, index);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image;
    }

    @Override
    protected void initView() {
        mIndicatorView = findViewById(R.id.tv_image_indicator);
    }

    @Override
    protected void initData() {
        mImages = getIntent().getStringArrayListExtra(INTENT_KEY_IN_IMAGE_LIST);
        // Without the extra the list is empty, so the pager has no pages and the counter stays
        // blank.
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        ViewPager viewPager = findViewById(R.id.vp_image_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(this);
        int index = getIntent().getIntExtra(INTENT_KEY_IN_IMAGE_INDEX, 0);
        viewPager.setCurrentItem(index);
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is shown only when there is more than one picture, e.g. "2/5".
        if (mImages.size() > 1) {
            mIndicatorView.setText((position + 1) + "/" + mImages.size());
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Builds each page on demand from mImages; isViewFromObject can compare by identity because
     * instantiateItem returns the view itself as the page key.
     */
    private final class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(ImageActivity.this);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // If loading fails Glide shows the error image, so a bad URL leaves a placeholder
            // instead of a blank page.
            Glide.with(ImageActivity.this)
                    .load(mImages.get(position))
                    .error(R.mipmap.img_err_defoult)
                    .into(photoView);
            return photoView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page's view when the pager drops a page it no longer keeps.
            container.removeView((View) object);
        }
    }
}
