/*
 * Binds JRSYListBean entries into item_jrsy grid cells, writing each name to tv_grid1 and loading
 * an image into tv_grid. The image is picked by matching the name against fixed labels, each
 * mapped to one index of imgid.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.JRSYListBean;

public class JRSYAdapter extends BaseQuickAdapter<JRSYListBean, BaseViewHolder> {
    private Context context;

    public JRSYAdapter(Context context) {
        super(R.layout.item_jrsy);
        this.context = context;

    }
    /**
     * convert picks from this array by fixed index per name, and index 4 serves both "联系医生" and
     * "健康服务".
     */
    private int[] imgid = {
            R.mipmap.fzfa_pic1,
            R.mipmap.fzfa_pic2,
            R.mipmap.fzfa_pic3,
            R.mipmap.fzfa_pic4,
            R.mipmap.fzfa_pic5,
            R.mipmap.fzfa_pic6,
            R.mipmap.fzfa_pic7,
            R.mipmap.fzfa_pic8,
    };

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JRSYListBean item) {

        helper.setText(R.id.tv_grid1,item.getName());
        ImageView tv_grid = helper.getView(R.id.tv_grid);
        // equals is called on the name, so a null name throws. A name that matches no branch loads
        // nothing, leaving the image view as it was, which on a recycled cell is the previous
        // entry's image.
        if (item.getName().equals("健康筛查")) {
            ImageLoader.with(context).load(imgid[1]).into(tv_grid);
        } else if (item.getName().equals("处方记录")) {
            ImageLoader.with(context).load(imgid[0]).into(tv_grid);
        } else if (item.getName().equals("用药计划")) {
            ImageLoader.with(context).load(imgid[3]).into(tv_grid);
        } else if (item.getName().equals("生化检测")) {
            ImageLoader.with(context).load(imgid[7]).into(tv_grid);
        } else if (item.getName().equals("护理需求")) {
            ImageLoader.with(context).load(imgid[2]).into(tv_grid);
        } else if (item.getName().equals("病例信息")) {
            ImageLoader.with(context).load(imgid[5]).into(tv_grid);
        } else if (item.getName().equals("联系医生")) {
            ImageLoader.with(context).load(imgid[4]).into(tv_grid);
        } else if (item.getName().equals("健康服务")) {
            ImageLoader.with(context).load(imgid[4]).into(tv_grid);
        }



    }
}
