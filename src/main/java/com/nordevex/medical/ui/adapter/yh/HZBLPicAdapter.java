/*
 * Shows one picture per item in item_bltp, loading it through ImageLoader from ServerUrl.HTTP
 * followed by the stored path.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.network.ServerUrl;

public class HZBLPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;


    public HZBLPicAdapter(Context context) {
        super(R.layout.item_bltp);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView iv_pic =(ImageView)helper.getView(R.id.iv_pic);

        // The item holds a path only; the server prefix is added here, the same address
        // HZBLAdapter1 hands to ImageActivity.
        ImageLoader.with(context).load(ServerUrl.HTTP+item).into(iv_pic);
    }
}
