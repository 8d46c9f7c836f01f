/*
 * Binds HomeMenuBean entries into item_homemenu cells, loading each entry's image id into menu_img
 * through ImageLoader and writing its text into menu_txt.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HomeMenuBean;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeMenuBean, BaseViewHolder> {
    private Context context;

    public HomeMenuAdapter(Context context) {
        super(R.layout.item_homemenu);
        this.context = context;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, HomeMenuBean item) {
  ImageView imageView = helper.getView(R.id.menu_img);
        // The loader is tied to the context given at construction, not to the view's own context.
        ImageLoader.with(context).load(item.getImgid()).into(imageView);
        // The empty-string prefix makes a null text show as "null".
        helper.setText(R.id.menu_txt,""+item.getText());
    }
}
