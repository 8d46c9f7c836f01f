/*
 * Shows each string as the tv_name1 text of an adapter_hz_hlyy row and registers tv_bd with the
 * adapter's child click listener, so the host screen handles taps on it.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;

public class HZhlyyListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;
    public HZhlyyListAdapter(Context context) {
        super(R.layout.adapter_hz_hlyy);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper,String dataBean) {

        ImageView imageView = (ImageView)helper.getView(R.id.iv_pic);
          helper.setText(R.id.tv_name1,dataBean);
          helper.addOnClickListener(R.id.tv_bd);
    }
}
