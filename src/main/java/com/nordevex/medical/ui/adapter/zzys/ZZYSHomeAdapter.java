/*
 * Fills each item_homemenu row with a HomeMenuBean. Its image id is loaded through ImageLoader
 * into menu_img, and its text goes into menu_txt.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HomeMenuBean;

public class ZZYSHomeAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {

    private Context context;

    public ZZYSHomeAdapter(Context context) {
        super(R.layout.item_homemenu);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMenuBean item) {
        ImageView imageView = helper.getView(R.id.menu_img);
        // Uses the Context given to the constructor to start the image load.
        ImageLoader.with(context).load(item.getImgid()).into(imageView);
        // Appending "" converts the text value to a String for setText.
        helper.setText(R.id.menu_txt, item.getText() + "");
    }
}
