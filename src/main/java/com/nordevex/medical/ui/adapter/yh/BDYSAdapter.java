/*
 * Binds doctors into item_bdys rows with name, job, hospital and department joined by "|",
 * specialty, and an avatar loaded through ImageLoader. The tv_next text is chosen from the
 * constructor's type and each doctor's patient status. In every branch the tap is registered with
 * addOnClickListener, so the owner's item-child click handling receives it. The layout's own
 * tv_next label is saved on the view the first time that view is bound, so it can be put back
 * later.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.image.ImageLoader;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;

public class BDYSAdapter extends BaseQuickAdapter<YSListBean.DoctorListBean, BaseViewHolder> {
    private Context context;
    /**
     * "ybd" makes every row show the unbind text; any other value decides per doctor. Must not be
     * null, since equals is called on it.
     */
    private String type;

    public BDYSAdapter(Context context, String type) {
        super(R.layout.item_bdys);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, YSListBean.DoctorListBean item) {
        helper.setText(R.id.tv_name1, item.getAuthenName());
        helper.setText(R.id.tv_name2, item.getJob());
        helper.setText(R.id.tv_name3, item.getAuthenHospital()+"|"+item.getDepartment());
        helper.setText(R.id.tv_name4, "擅长:"+item.getMajor());
        TextView tvNext = helper.getView(R.id.tv_next);
        if (tvNext.getTag(R.id.tv_next) == null) {
            // Remember the layout's own label, taken before this holder's first bind changes it.
            tvNext.setTag(R.id.tv_next, tvNext.getText());
        }
        if (type.equals("ybd")) {
            helper.setText(R.id.tv_next,"解绑");
            helper.addOnClickListener(R.id.tv_next);//根据ID点击
        } else {
            if(item.getPatientStatus()==1){
                helper.setText(R.id.tv_next,"解绑");
                helper.addOnClickListener(R.id.tv_next);//根据ID点击
            }else {
                // Puts back the saved layout label. A recycled holder that showed the unbind text
                // for a status-1 doctor therefore does not keep it when rebound to a doctor with
                // another status.
                helper.setText(R.id.tv_next, (CharSequence) tvNext.getTag(R.id.tv_next));
                helper.addOnClickListener(R.id.tv_next);//根据ID点击
            }
        }
        ImageView echoImg = helper.getView(R.id.item_img);
        ImageLoader.with(context)
                .load(item.getUserImage())
                .placeholder(context.getResources().getDrawable(R.mipmap.img_defoult))
                .error(context.getResources().getDrawable(R.mipmap.img_defoult))
                .into(echoImg);
    }
}
