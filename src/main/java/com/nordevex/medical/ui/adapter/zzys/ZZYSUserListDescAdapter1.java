/*
 * Loads each string as an image path into the row's picture view. The path is prefixed with
 * ServerUrl.HTTP, and a fixed drawable is shown while loading and if loading fails.
 */
package com.nordevex.medical.ui.adapter.zzys;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.network.ServerUrl;

public class ZZYSUserListDescAdapter1 extends BaseQuickAdapter<String, BaseViewHolder> {
   private Context context;

    public ZZYSUserListDescAdapter1(Context context) {
        super(R.layout.item_wdyh_desc_pic);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv=helper.getView(R.id.iv_pic);
        // The item is appended to the server prefix unchanged, so items must be paths relative to
        // that prefix; for example, an item a.png loads ServerUrl.HTTP followed by a.png.
        ImageLoader.with(context).load(ServerUrl.HTTP+item)        // 加载图片
                .placeholder(context.getResources().getDrawable(R.mipmap.img_err_defoult)) // 占位图
                .error(context.getResources().getDrawable(R.mipmap.img_err_defoult))       // 错误图
                .into(iv);

    }


}
