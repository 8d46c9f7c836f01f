/*
 * Feeds a banner carousel from a list of DataBean items. Each page is a full-size, center-cropped
 * ImageView built in code, and Glide loads the item's imageRes into it.
 */
package com.nordevex.medical.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.nordevex.medical.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<DataBean, ImageHolder> {
    /**
     * Taken from the parent in onCreateHolder, so onBindView depends on at least one holder having
     * been created before any bind.
     */
    private Context contextsss;

    public ImageAdapter(List<DataBean> mDatas) {
        super(mDatas);
    }

    //更新数据（直接替换数据）
    public void updateData(List<DataBean> mDatas) {
        // Clears and refills the adapter's own list in place. Passing that same list object would
        // empty it first, leaving nothing to add back.
        this.mDatas.clear();//清除原有数据
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }

    //创建ViewHolder
    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        contextsss = parent.getContext();
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new ImageHolder(imageView);
    }

    //绑定数据到holder里面去
    @Override
    public void onBindView(ImageHolder holder, DataBean data, int position, int size) {
        Glide.with(contextsss)
                .load(data.imageRes)
                .skipMemoryCache(false)
                .dontAnimate()
                .into(holder.imageView);

    }


}
