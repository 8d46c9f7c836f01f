/*
 * Lists doctors with a photo, name plus job, majors, and a bind or unbind button whose taps go to
 * the adapter's child click listener. A row is highlighted when any of the doctor's
 * comma-separated majors contains any non-empty entry of the comma-separated types saved under
 * "hltype" in SPUtils. Glide loads the photo and falls back to img_defoult on error.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.utils.SPUtils;

public class HZhlxqListAdapter2 extends BaseQuickAdapter<YSListBean.DoctorListBean, BaseViewHolder> {
    private Context context;
    public HZhlxqListAdapter2(Context context) {
        super(R.layout.adapter_hz_hlxqlist2);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, YSListBean.DoctorListBean dataBean) {

               String hltype= SPUtils.getString("hltype","");
               String[] hltypes = hltype.split(",");
               // getMajor must not be null, since it is split here and shown as text below.
               String[] split = dataBean.getMajor().split(",");
               // The row starts white and is highlighted as soon as any major contains a
               // non-empty saved type.
               helper.setBackgroundColor(R.id.ll_view,context.getResources().getColor(R.color.white));
               outer:
               for (int i=0;i<split.length;i++){
                   for (int j=0;j<hltypes.length;j++){
                       // Empty entries are skipped because every string contains the empty string;
                       // an empty saved value would otherwise highlight every row.
                       if (!hltypes[j].isEmpty() && split[i].contains(hltypes[j])){
                           helper.setBackgroundColor(R.id.ll_view,context.getResources().getColor(R.color.colore1f));
                           break outer;
                       }
                   }
               }

        ImageView imageView = (ImageView)helper.getView(R.id.iv_pic);
        helper.setText(R.id.tv_name1,dataBean.getAuthenName()+dataBean.getJob());
        helper.setText(R.id.tv_name2,dataBean.getMajor());
        Glide.with(context).load(dataBean.getUserImage()).error(R.mipmap.img_defoult).into(imageView);
        // A status of 1 labels the button to unbind, and any other value labels it to bind.
        if (dataBean.getPatientStatus()==1){
            helper.setText(R.id.tv_bd,"解绑");
        }else {
            helper.setText(R.id.tv_bd,"绑定");
        }
        helper.addOnClickListener(R.id.tv_bd);
    }
}
