package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.bean.ZZYSUserDescBean;
import com.nordevex.medical.utils.L;

import java.math.BigDecimal;
import java.util.List;

/**
 * Same row layout as HZBGListDescAdapter1 for another item type, but compares the value with the
 * range without any text or format checks.
 */
public class HZBGListDescAdapter2 extends BaseQuickAdapter<ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea, BaseViewHolder> {

    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;
    private Context context;
    private boolean flag = false;


    public HZBGListDescAdapter2(Context context) {
        super(R.layout.item_bg_listdesc);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ZZYSUserDescBean.MembersInspectionInfoListBean.MemberDisea item) {
        helper.setText(R.id.tv_name, item.getItemName());
        // The range is read as "low-high".
        String[] split = item.getReferenceRanges().split("(?<=[^-])-");
        // Reads getValueStr rather than getValue, and hyphens but a leading minus sign are removed
        // as in the other adapters.
        String value = item.getValueStr().replaceAll("(?<!^)-", "");

        String[] split1 = value.split("\\.");
        String shujue = split1.length > 1 ? split1[0] + "." + split1[split1.length - 1] : split1[0];

        helper.setText(R.id.tv_name1, "" + shujue);
        L.e("Https", "convert: "+shujue+"----"+item.getValueStr()+"----"+item.getReferenceRanges());
        // Both sides are rounded to three places. Red means below the low bound or above the high
        // bound; a text result or a range without two numeric bounds keeps the default colour.
        String number = "-?\\d+(\\.\\d+)?";
        if (split.length >= 2 && shujue.matches(number) && split[0].matches(number) && split[1].matches(number)
                && (setDou(Double.parseDouble(shujue)) < setDou(Double.parseDouble(split[0]))
                ||
                setDou(Double.parseDouble(shujue)) > setDou(Double.parseDouble(split[1])))) {
            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.red));
        } else {
            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
        }
        helper.setText(R.id.tv_name2, item.getReferenceRanges());
        helper.setText(R.id.tv_name3, item.getItemUnit());
    }

    private double setDou(double i) {
        BigDecimal b = new BigDecimal(i);
        double f1 = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }
}
