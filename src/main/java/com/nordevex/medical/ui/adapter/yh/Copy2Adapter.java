/*
 * Inflates item_copy once per string item and binds nothing, so each row shows the layout as
 * designed and the item values are never read.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class Copy2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public Copy2Adapter(Context context) {
        super(R.layout.item_copy );
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
