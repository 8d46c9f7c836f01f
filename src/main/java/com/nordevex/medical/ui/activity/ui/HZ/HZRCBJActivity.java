/*
 * Edits an existing schedule entry using the same form layout as the add screen. The entry arrives
 * as a serialized object under the "list" intent extra. Its date is kept as the schedule day, its
 * name and times fill the form, and a matching preset label is highlighted. Type labels, time
 * pickers and the check-then-submit flow work as on the add screen, but submission is an HTTP PUT
 * that carries the entry's id. Server code 200 shows the message and closes the screen.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.devilist.recyclerwheelpicker.TimeWheelPicker;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.RCBJBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.DTRCListBean;

public final class HZRCBJActivity extends MyActivity implements View.OnClickListener {
    private String day;
    private TextView tv_type1;
    private TextView tv_type2;
    private TextView tv_type3;
    private EditText et_text;
    private LinearLayout ll_ksrq;
    private LinearLayout ll_jsrq;
    private TextView tv_ksrq;
    private TextView tv_jsrq;
    private TextView tv_next;
    /**
     * Entry being edited, read once in initView. Its id identifies the record in the update, and
     * its date is sent back unchanged because this form has no date picker.
     */
    private DTRCListBean.DataBean dataBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzrc_add;
    }

    @Override
    protected void initView() {
        // The caller must put a DTRCListBean.DataBean under "list", because the next line calls it
        // directly.
        dataBean = (DTRCListBean.DataBean) getIntent().getSerializableExtra("list");
        day = dataBean.getScheduleDate();
        this.tv_type1 = (TextView) findViewById(R.id.tv_type1);
        this.tv_type2 = (TextView) findViewById(R.id.tv_type2);
        this.tv_type3 = (TextView) findViewById(R.id.tv_type3);
        this.et_text = (EditText) findViewById(R.id.et_text);
        this.ll_ksrq = (LinearLayout) findViewById(R.id.ll_ksrq);
        this.ll_jsrq = (LinearLayout) findViewById(R.id.ll_jsrq);
        this.tv_ksrq = (TextView) findViewById(R.id.tv_ksrq);
        this.tv_jsrq = (TextView) findViewById(R.id.tv_jsrq);
        this.tv_next = (TextView) findViewById(R.id.tv_next);

        // Stored values prefill the form, the times without their seconds as the pickers show
        // them, so submitting without touching anything resends them as they are.
        this.et_text.setText(dataBean.getScheduleName());
        // Strips a trailing seconds part: "14:30:00" becomes "14:30". A value with no seconds,
        // such as "14:30", does not match and is kept as it is; only a match at the very end is
        // replaced.
        this.tv_ksrq.setText(dataBean.getStartTime().replaceFirst("(\\d+:\\d+):\\d+$", "$1"));
        this.tv_jsrq.setText(dataBean.getEndTime().replaceFirst("(\\d+:\\d+):\\d+$", "$1"));
        // The shared layout's submit label is changed to 修改 (modify) to mark this as an edit.
        this.tv_next.setText("修改");
        this.tv_type1.setOnClickListener(this);
        this.tv_type2.setOnClickListener(this);
        this.tv_type3.setOnClickListener(this);
        this.ll_ksrq.setOnClickListener(this);
        this.ll_jsrq.setOnClickListener(this);
        this.tv_next.setOnClickListener(this);
        // Exact, case-sensitive comparison of the stored name with each label's text, and the
        // first match is highlighted. A custom name that matches no label leaves every label at
        // its layout default and keeps the name in the field.
        if (dataBean.getScheduleName().equals(this.tv_type1.getText().toString())) {
            this.tv_type1.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
            this.tv_type1.setTextColor(getResources().getColor(R.color.white));
            // Writes the same text the field already holds, since this label equals the stored
            // name.
            this.et_text.setText(this.tv_type1.getText().toString());
        } else if (dataBean.getScheduleName().equals(this.tv_type2.getText().toString())) {
            this.tv_type2.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
            this.tv_type2.setTextColor(getResources().getColor(R.color.white));
            this.et_text.setText(this.tv_type2.getText().toString());
        } else if (dataBean.getScheduleName().equals(this.tv_type3.getText().toString())) {
            this.tv_type3.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
            this.tv_type3.setTextColor(getResources().getColor(R.color.white));
            this.et_text.setText(this.tv_type3.getText().toString());
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Same single-selection behaviour as the add screen: the tapped label is highlighted,
            // the other two are reset, and the tapped label's text replaces the field content.
            case R.id.tv_type1:
                this.tv_type1.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
                this.tv_type2.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type3.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type1.setTextColor(getResources().getColor(R.color.white));
                this.tv_type2.setTextColor(getResources().getColor(R.color.textColor));
                this.tv_type3.setTextColor(getResources().getColor(R.color.textColor));
                this.et_text.setText(this.tv_type1.getText().toString());
                break;
            case R.id.tv_type2:
                this.tv_type2.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
                this.tv_type1.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type3.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type2.setTextColor(getResources().getColor(R.color.white));
                this.tv_type1.setTextColor(getResources().getColor(R.color.textColor));
                this.tv_type3.setTextColor(getResources().getColor(R.color.textColor));
                this.et_text.setText(this.tv_type2.getText().toString());
                break;
            case R.id.tv_type3:
                this.tv_type3.setBackgroundResource(R.drawable.shape_homecolor_yuanjiao);
                this.tv_type2.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type1.setBackgroundResource(R.drawable.shape_hui_yuanjiao1);
                this.tv_type3.setTextColor(getResources().getColor(R.color.white));
                this.tv_type2.setTextColor(getResources().getColor(R.color.textColor));
                this.tv_type1.setTextColor(getResources().getColor(R.color.textColor));
                this.et_text.setText(this.tv_type3.getText().toString());
                break;
            // A pick replaces the prefilled start time; without a pick the trimmed stored value
            // stays and is resubmitted.
            case R.id.ll_ksrq:
                TimeWheelPicker.instance().setNoSecond(true).showAllItem(true)//显示所有单位
                        .setUnits("时", "分")//设置单位
                        .setDefPosition(13, 30)//设置默认位置
                        .setGravity(Gravity.BOTTOM)//设置底部显示
                        .setPickerListener((s, timeItems) -> {
                            Log.e("dsads", "onPickResult: " + timeItems[0]);
                            this.tv_ksrq.setText(timeItems[0] + ":" + timeItems[1]);
                        })
                        .build().show(getSupportFragmentManager());
                break;
            case R.id.ll_jsrq:
                TimeWheelPicker.instance().setNoSecond(true).showAllItem(true)//显示所有单位
                        .setUnits("时", "分")//设置单位
                        .setDefPosition(13, 30)//设置默认位置
                        .setGravity(Gravity.BOTTOM)//设置底部显示
                        .setPickerListener((s, timeItems) -> {
                            Log.e("dsads", "onPickResult: " + timeItems[0]);
                            // Overwrites the prefilled end time with the picked hour:minute, in
                            // the same format as the start label.
                            this.tv_jsrq.setText(timeItems[0] + ":" + timeItems[1]);
                        })
                        .build().show(getSupportFragmentManager());
                break;
            case R.id.tv_next:
                // Same ordered checks as the add screen. With prefilled fields they fail only when
                // a stored value was empty or the user cleared the text.
                if (TextUtils.isEmpty(this.et_text.getText().toString().trim())) {
                    toast("内容不能为空！");
                } else if (TextUtils.isEmpty(this.tv_ksrq.getText().toString().trim())) {
                    toast("请选择开始时间");
                } else if (TextUtils.isEmpty(this.tv_jsrq.getText().toString().trim())) {
                    toast("请选择结束时间");
                } else {
                    postdate();
                }
                break;
            default:
                break;
        }
    }

    //日程修改
    private void postdate() {
        // Sends the same fields as the add request plus dataBean's id, by PUT. The times get ":00"
        // appended, so a prefilled "14:30" goes back as "14:30:00", the form the prefill trimmed.
        EasyHttp.put(this).api(new RCBJBeanApi().setuserId(userBean().getUserId()).setScheduleName(this.et_text.getText().toString().trim()).setScheduleDate(day).setStartTime(this.tv_ksrq.getText().toString() + ":00").setEndTime(this.tv_jsrq.getText().toString() + ":00").setId(dataBean.getId())).request(new HttpCallback<CZCYBean>(this) {

            @Override
            public void onSucceed(CZCYBean result) {
                // Only code 200 closes the screen; any other code leaves the edited values in
                // place so they can be changed and resent, with the server message shown either
                // way.
                if (result.getCode() == 200) {
                    toast(result.getMsg());
                    finish();
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Failures are left to the base callback's handling, and the form keeps its
                // values.
                super.onFail(e);
            }
        });
    }
}
