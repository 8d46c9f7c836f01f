/*
 * Renders dictionary entries as tags in jksc_item rows, styled by each entry's isxz flag. The
 * entry labelled "新增" acts as a toggle: it gets the jc_add icon on its left and the shxg_drawable
 * background with HomeColor text, and reads "关闭" when isxz is set and "新增" otherwise. Every other
 * entry shows its own label with shxg_drawable2 and white text when isxz is set, and shxg_drawable
 * with HomeColor text when not.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.GJCListBean;

public class JKSCAdapter extends BaseQuickAdapter<GJCListBean.DictListBean, BaseViewHolder> {
    private Context context;

    public JKSCAdapter(Context context) {
        super(R.layout.jksc_item);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GJCListBean.DictListBean item) {

        TextView item_text = helper.getView(R.id.item_text);
        // equals is called on the label, so a null label throws here.
        if (item.getDictLabel().equals("新增")) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.jc_add);
            // setCompoundDrawables draws nothing useful without bounds, so they are set to the
            // drawable's minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            item_text.setCompoundDrawables(drawable, null, null, null);
            helper.setBackgroundRes(R.id.item_text, R.drawable.shxg_drawable);
            helper.setTextColor(R.id.item_text,context.getResources().getColor(R.color.HomeColor));
            if (item.getIsxz()) {
                helper.setText(R.id.item_text, "关闭");
            } else {
                helper.setText(R.id.item_text, "新增");
            }

        } else {
            // The icon is cleared because rows are recycled; a row that last showed the toggle
            // entry would otherwise keep its icon.
            item_text.setCompoundDrawables(null, null, null, null);
            if (item.getIsxz()) {
                helper.setBackgroundRes(R.id.item_text, R.drawable.shxg_drawable2);
                helper.setTextColor(R.id.item_text,context.getResources().getColor(R.color.white));
            } else {
                helper.setBackgroundRes(R.id.item_text, R.drawable.shxg_drawable);
                helper.setTextColor(R.id.item_text,context.getResources().getColor(R.color.HomeColor));
            }
            helper.setText(R.id.item_text, item.getDictLabel());

        }


    }
}
