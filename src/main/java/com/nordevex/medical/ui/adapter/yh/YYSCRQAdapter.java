/*
 * Shows one item_hz_yyrl row per YYDataBean, putting a single Chinese numeral or 日 into tv_text1
 * according to the bean's getLibai string.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYDataBean;

public class YYSCRQAdapter extends BaseQuickAdapter<YYDataBean,BaseViewHolder> {
    private  Context context;

    public YYSCRQAdapter(Context context) {
        super(R.layout.item_hz_yyrl);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YYDataBean item) {
        // "1" to "6" map to the Chinese numerals one to six, and every other value, "7" or "0"
        // included, falls through to 日. getLibai must not return null, since equals is called on
        // its result.
        if(item.getLibai().equals("1")){
            helper.setText(R.id.tv_text1,""+"一");
        }else if(item.getLibai().equals("2")){
            helper.setText(R.id.tv_text1,""+"二");
        }else if(item.getLibai().equals("3")){
            helper.setText(R.id.tv_text1,""+"三");
        }else if(item.getLibai().equals("4")){
            helper.setText(R.id.tv_text1,""+"四");
        }else if(item.getLibai().equals("5")){
            helper.setText(R.id.tv_text1,""+"五");
        }else if(item.getLibai().equals("6")){
            helper.setText(R.id.tv_text1,""+"六");
        }else {
            helper.setText(R.id.tv_text1,""+"日");
        }


    }
}
