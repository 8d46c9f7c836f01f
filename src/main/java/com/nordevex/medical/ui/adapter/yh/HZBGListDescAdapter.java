/*
 * Binds lab result items into item_bg_listdesc rows: item name, value in an editable field,
 * reference range and unit. The value turns red only when it and both range bounds are plain
 * numbers and the value falls outside the range; any other case gets colorPrimaryDark. Edits are
 * passed, with the row's layout position, to the callback registered through SetEditTextCallBcak,
 * which must be set before the user types because the watcher calls it without a check.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoUploadBean;

import java.math.BigDecimal;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HZBGListDescAdapter extends BaseQuickAdapter<BaoGaoUploadBean.MembersInspectionInfoListBean, BaseViewHolder> {
    private EditTextCallBcak editTextCallBcak;
    private Context context;
    /**
     * Shared by every row's watcher. While one callback runs, any nested afterTextChanged it
     * triggers returns at once instead of calling back again.
     */
    private boolean flag = false;
    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> textadapter;

    public HZBGListDescAdapter(Context context) {
        super(R.layout.item_bg_listdesc);
        this.context = context;
    }

    public void SetEditTextCallBcak(EditTextCallBcak editTextCallBcak) {
        this.editTextCallBcak = editTextCallBcak;
    }

    @Override
    protected void convert(final BaseViewHolder helper, BaoGaoUploadBean.MembersInspectionInfoListBean item) {
        helper.setText(R.id.tv_name, item.getItemName());

        // Splits only on a hyphen that follows a non-hyphen character, so a leading minus
        // survives: "3.5-5.5" gives ["3.5", "5.5"], "-1-2" gives ["-1", "2"], and "1--2" gives
        // ["1", "-2"].
        String[] split1 = item.getReferenceRanges().split("(?<=[^-])-");
        // Hyphens but a leading minus sign are removed before splitting on ".". "-12.50" gives
        // ["-12", "50"], shown as "-12.50".
        String[] split2 = item.getValue().replaceAll("(?<!^)-", "").split("\\.");
        String strValue="";
        // Keeps only the first and last dot-separated parts, so "1.2.3" shows as "1.3"; a value
        // without a dot keeps its remaining text.
        strValue=split2.length>1?split2[0]+"."+split2[split2.length-1]:split2[0];
        helper.setText(R.id.tv_name1, "" + strValue);

        if(split1!=null&&split1.length>0){
            if(split1.length>=2){
                // A Chinese character or a Latin letter in the value or in either of the first two
                // bounds skips the comparison; parts after the second bound are never checked.
                if(isContainChinese(strValue)||judgeContainsStr(strValue)||isContainChinese(split1[0])||judgeContainsStr(split1[0])||isContainChinese(split1[1])||judgeContainsStr(split1[1])){
                    helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                }else{
                    // isNumber accepts only digits with an optional minus sign and fraction, so
                    // parseDouble on strValue cannot fail here.
                    if(isNumber(strValue)){
                        // All three numbers are rounded to three decimals first, and a value equal
                        // to a bound counts as in range. With range "3.5-5.5", "5.5004" rounds to
                        // 5.5 and stays neutral, while "5.6" turns red.
                        if (setDou(Double.parseDouble(strValue)) < setDou(Double.parseDouble(split1[0])) || setDou(Double.parseDouble(strValue)) > setDou(Double.parseDouble(split1[1]))) {
                            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.red));
                        } else {
                            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                        }
                    }else{
                        helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
                    }
                }
            }else{
                helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
            }
        }else{
            helper.setTextColor(R.id.tv_name1, context.getResources().getColor(R.color.colorPrimaryDark));
        }
        helper.setText(R.id.tv_name2, item.getReferenceRanges());
        helper.setText(R.id.tv_name3, item.getItemUnit());

        final EditText view = helper.getView(R.id.tv_name1);
        // The tag holds the watcher attached during this view's previous bind; removing it keeps
        // watchers from piling up on a recycled view, each of which would call back on every edit.
        if (view.getTag() instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) view.getTag());
        }

        // A new watcher is created on every bind. It reads the position through
        // helper.getLayoutPosition at edit time.
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (flag) {
                    return;
                }
                flag = true;
                // Passes the field's whole current text, not the change, and always an empty third
                // argument.
                editTextCallBcak.setedittext(view.getText().toString(), helper.getLayoutPosition(),"");
                flag = false;
            }
        };

        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The watcher is attached only when the field gains focus, so nothing is reported
                // for a row the user never focuses.
                if (hasFocus) {
                    view.addTextChangedListener(watcher);
                    view.setTag(watcher);
                }
            }
        });

    }
    /**
     * Rounds half up to three decimals through BigDecimal, so 1.23456 becomes 1.235. A NaN or
     * infinite input makes the BigDecimal constructor throw NumberFormatException.
     */
    private double setDou(double dou) {
        BigDecimal bd = new BigDecimal(dou);
        bd = bd.setScale(3, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
    /**
     * Empty or null gives false. A plus sign, exponents and a bare trailing "." do not match.
     */
    private boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String regex = "-?\\d+(\\.\\d+)?";//小数和整数正则，其中小数点需要转义
        return str.matches(regex);
    }
    public static boolean isContainChinese(String str) {// 判断输入框中是否包含中文
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
           return true;
        }
        return false;
    }
    public boolean judgeContainsStr(String str) {
        // Any ASCII letter counts, so a value such as "1e3" is treated as text and gets the
        // neutral colour.
        if(str.matches(".*[a-zA-Z]+.*")){
            return true;
        }else {
            return false;

        }
    }


}
