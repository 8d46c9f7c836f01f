/*
 * Binds group members to item_user_list rows: an avatar loaded through ImageLoader, the name, and
 * click listeners on item_jb and item_lh that reach the host through the adapter's child-click
 * callback.
 */
package com.nordevex.medical.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GetGroupInfoByIdBean;

public class UserListAdapter extends BaseQuickAdapter<GetGroupInfoByIdBean.UserListBean, BaseViewHolder> {

    private Context context;

    public UserListAdapter(Context context) {
        super(R.layout.item_user_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGroupInfoByIdBean.UserListBean item) {
        ImageView imageView = helper.getView(R.id.item_img);
        // The same default image is shown while the avatar loads and when the load fails.
        ImageLoader.with(context)
                .load(item.getUserImage())
                .placeholder(context.getResources().getDrawable(R.mipmap.img_defoult))
                .error(context.getResources().getDrawable(R.mipmap.img_defoult))
                .into(imageView);
        // Concatenating with an empty string turns the name into a String, so a null name shows as
        // null.
        helper.setText(R.id.item_name, "" + item.getUserName());
        helper.addOnClickListener(R.id.item_jb).addOnClickListener(R.id.item_lh);
    }
}
