/*
 * Binds one inspection result per row of item_bg_listdesc_new, showing the item name with its
 * value and unit on one line and the low and high bounds in their own views. convert splits the
 * range on every hyphen and screens out text results with isContainChinese and judgeContainsStr. A
 * plain numeric value is then compared with the bounds after setDou rounds all three to three
 * places. A low value puts the piandi_pic image behind tv_name4 and a high one puts piangao_pic
 * there, instead of changing the text colour.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HZBGNewListDescAdapter extends BaseQuickAdapter<BaoGaoUploadBean.MembersInspectionInfoListBean, BaseViewHolder> {

    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;
    private Context context;
    private boolean flag = false;

    private EditTextCallBcak editTextCallBcak;


    public HZBGNewListDescAdapter(Context context) {
        super(R.layout.item_bg_listdesc_new);
        this.context = context;
    }

    /**
     * Stores the callback, replacing any one set earlier.
     */
    public void SetEditTextCallBcak(EditTextCallBcak editTextCallBcak) {
        this.editTextCallBcak = editTextCallBcak;

    }

    @Override
    protected void convert(BaseViewHolder helper, BaoGaoUploadBean.MembersInspectionInfoListBean item) {
        // Every hyphen splits, so "3.5-5.5" yields "3.5" and "5.5", the bounds shown later in
        // tv_name2 and tv_name3.
        String[] split = item.getReferenceRanges().split("-");
        String value = item.getValue().replaceAll("(?<!^)-", "");

        String[] split1 = value.split("\\.");
        // Keeps the first and last dot-separated parts, so "12.3.4" becomes "12.4".
        String shujue = split1.length > 1 ? split1[0] + "." + split1[split1.length - 1] : split1[0];

        helper.setText(R.id.tv_name1, "" + shujue);
        if (split != null && split.length > 0) {
            if (split.length >= 2) {
                if (isContainChinese(shujue) || judgeContainsStr(shujue) || isContainChinese(split[0]) || judgeContainsStr(split[0])
                        || isContainChinese(split[1]) || judgeContainsStr(split[1])) {
                    helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    if (isNumber(shujue)) {
                        // With the range "3.5-5.5", a value of 3.0 gets the low image and 6.0 the
                        // high image; a value inside the range sets no background here.
                        if (setDou(Double.parseDouble(shujue)) < setDou(Double.parseDouble(split[0]))) {
                            helper.setBackgroundRes(R.id.tv_name4, R.mipmap.piandi_pic);
                        } else if (setDou(Double.parseDouble(shujue)) > setDou(Double.parseDouble(split[1]))) {
                            helper.setBackgroundRes(R.id.tv_name4, R.mipmap.piangao_pic);
                        }
                    } else {
                        helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }
            } else {
                helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
            }
        } else {
            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
        }
        // Replaces the text set earlier. The row shows the item name, the label, the raw value
        // with its hyphens and extra dots, and the unit, while any colour set above stays.
        helper.setText(R.id.tv_name1, item.getItemName()+"数值："+ item.getValue()+item.getItemUnit());
        helper.setText(R.id.tv_name2, split[0]);
        helper.setText(R.id.tv_name3, split[1]);
    }

    private double setDou(double i) {
        BigDecimal b = new BigDecimal(i);
        double f1 = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    private boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional minus, digits and an optional fraction; empty or null input returns
        // false.
        String reg = "-?\\d+(\\.\\d+)?";
        return str.matches(reg);
    }

    //判断字符串中是否包含有中文
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //判断字符串是否包含有英文
    public boolean judgeContainsStr(String str) {
        // True when the whole string holds at least one ASCII letter.
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }
}
