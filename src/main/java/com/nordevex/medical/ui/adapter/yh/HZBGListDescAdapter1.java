/*
 * Binds one inspection result per row: the item name, a cleaned value, the raw reference range and
 * the unit. convert splits the range into low and high bounds. It paints the value red only when
 * the value and both bounds are plain numbers and the value, rounded to three places by setDou,
 * lies outside them. Text found by isContainChinese or judgeContainsStr, or a value failing
 * isNumber, leaves the colorPrimaryDark colour.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGListBean;
import com.nordevex.medical.bean.BaoGaoUploadBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HZBGListDescAdapter1 extends BaseQuickAdapter<BGListBean.MembersInspectionInfoListBeanX.MembersInspectionInfoListBean, BaseViewHolder> {

    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;
    private Context context;
    private boolean flag = false;


    public HZBGListDescAdapter1(Context context) {
        super(R.layout.item_bg_listdesc);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, BGListBean.MembersInspectionInfoListBeanX.MembersInspectionInfoListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());
        // Splits on a hyphen that follows a character other than a hyphen, so a leading minus
        // stays with the low bound: "-1.5-2.0" gives "-1.5" and "2.0".
        String[] split = item.getReferenceRanges().split("(?<=[^-])-");
        // Every hyphen but a leading minus sign is removed.
        String value = item.getValue().replaceAll("(?<!^)-", "");

        String[] split1 = value.split("\\.");
        // Keeps only the first and last dot-separated parts, so "12.3.4" shows as "12.4", while
        // "5.6" and "7" stay as they are.
        String shujue = split1.length > 1 ? split1[0] + "." + split1[split1.length - 1] : split1[0];

        helper.setText(R.id.tv_name1, "" + shujue);
        if (split != null && split.length > 0) {
            if (split.length >= 2) {
                // Any Chinese character or ASCII letter in the value or either bound marks a text
                // result, which keeps the default colour.
                if (isContainChinese(shujue) || judgeContainsStr(shujue) || isContainChinese(split[0]) || judgeContainsStr(split[0])
                        || isContainChinese(split[1]) || judgeContainsStr(split[1])) {
                    helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                } else {
                    if (isNumber(shujue)) {
                        // Both sides pass through setDou before comparing; with the range
                        // "3.5-5.5", a value of 6.1 turns red and 4.0 does not.
                        if (setDou(Double.parseDouble(shujue)) < setDou(Double.parseDouble(split[0]))
                                || setDou(Double.parseDouble(shujue)) > setDou(Double.parseDouble(split[1]))) {
                            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.red));
                        } else {
                            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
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
        helper.setText(R.id.tv_name2, item.getReferenceRanges());
        helper.setText(R.id.tv_name3, item.getItemUnit());
    }

    /**
     * Rounds half up to three decimal places through BigDecimal, so 1.23456 becomes 1.235.
     */
    private double setDou(double i) {
        BigDecimal b = new BigDecimal(i);
        double f1 = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * Accepts an optional minus, digits and an optional fraction: "-3.5" passes, while ".5", "3."
     * and empty or null do not.
     */
    private boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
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
        String regex = ".*[a-zA-Z]+.*";
        Matcher m = Pattern.compile(regex).matcher(str);
        return m.matches();
    }
}
