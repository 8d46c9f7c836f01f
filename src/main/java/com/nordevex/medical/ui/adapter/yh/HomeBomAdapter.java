/*
 * Binds a list of strings to rows inflated from item_homebom. Each bind only strikes through the
 * text of the row's item_bom_yuanjia view and never reads the string item, so every row shows the
 * layout's own text.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HomeBomAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public HomeBomAdapter(Context context) {
        super(R.layout.item_homebom);
        this.context = context;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        // The flag is reapplied on every bind, including recycled rows; OR-ing a flag that is
        // already set leaves the value unchanged, so repeats are harmless.
        TextView viewById = helper.getView(R.id.item_bom_yuanjia);
        // The strike-through flag is added to the paint's existing flags, which are kept.
        viewById.getPaint().setFlags(viewById.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
