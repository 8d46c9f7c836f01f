/*
 * Lets the user pick a follow-up date and a set of times for the condition passed in, then returns
 * the condition and the date to the caller. initView reads the ks and jb extras and shows jb, and
 * initData attaches a StringAdapter to the list. A tap on tv_name3 opens a date dialog whose
 * choice is written into tvName3. A tap on tv_name4 opens a time dialog whose choices pile up in
 * time1 and are shown in the list. tv_next sends back disease and followTime as an OK result and
 * closes; the returned date is read back from tvName3's text, so that view holds the chosen state.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.StringAdapter;
import com.nordevex.medical.ui.dialog.DateTimeDialog1;
import com.nordevex.medical.ui.dialog.TimeDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HospitalListActivity3 extends MyActivity {

    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private String ks,jb;
    private StringAdapter adapter;
    /**
     * Running record of every time picked, each followed by a comma, for example "9:05,14:30,". It
     * only grows, so picking the same time twice keeps both copies.
     */
    private String time1 = "";
    /**
     * Replaced with a fresh list on every time pick, then handed to the adapter.
     */
    private List<String> list1 = new ArrayList<>();
    private JsonArray jsonArray;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hospital_list3;
    }

    @Override
    protected void initView() {
        ks= getIntent().getStringExtra("ks");
        jb= getIntent().getStringExtra("jb");
        tvName1.setText(jb);
        jsonArray = new JsonArray();

    }

    @Override
    protected void initData() {
        setTitle("添加复诊时间");
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringAdapter(this);
        recycle.setAdapter(adapter);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_name3, R.id.tv_next,R.id.tv_name4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_name3:
                new DateTimeDialog1.Builder(getActivity())
                        .setTitle(getString(R.string.date_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new DateTimeDialog1.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog,int year, int month, int day) {
                                // Pads month and day to two digits, so month 3 and day 7 become
                                // "03" and "07"; the year is written unpadded. tv_next later
                                // returns this text as followTime.
                                tvName3.setText(year + "-" + (month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)));
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.tv_name4:
                new TimeDialog.Builder(HospitalListActivity3.this)
                        .setTitle(getString(R.string.time_title))
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new TimeDialog.OnListener() {

                            @Override
                            public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                                Calendar instance = Calendar.getInstance();
                                instance.set(Calendar.HOUR_OF_DAY, hour);
                                instance.set(Calendar.MINUTE, minute);
                                // Only the minute is padded: hour 9 and minute 5 give "9:05",
                                // while hour 14 and minute 30 give "14:30".
                                String time = hour + ":" + (minute < 10 ? "0" + minute : minute) ;
                                time1 = time1 + time+ ",";
                                // Drops the trailing comma left by the append: after picking 9:05
                                // and then 14:30, time1 is "9:05,14:30," and substring is
                                // "9:05,14:30".
                                String substring = time1.substring(0, time1.length() - 1);
                                boolean empty = TextUtils.isEmpty(substring);
                                if (!empty) {
                                    if (substring.length() > 0) {
                                        String[] split = substring.split(",");
                                        // The whole list is rebuilt from the split each time, so
                                        // the display shows every time picked so far, in pick
                                        // order.
                                        list1 = new ArrayList<>();
                                        for (int i = 0; i < split.length; i++) {
                                            list1.add(split[i]);
                                        }
                                        adapter.setNewData(list1);
                                    }
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;

            case R.id.tv_next:
                // The date is mandatory. If tvName3 is still empty, the screen shows a toast and
                // stays open.
                if(TextUtils.isEmpty(tvName3.getText().toString().trim())) {
                    ToastUtils.show("请选择复诊时间");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("disease",jb);
                intent.putExtra("followTime",tvName3.getText().toString().trim());
                // The OK result carries disease and followTime back to the caller.
                // HospitalListActivity4 starts this screen with request code 10099 and forwards
                // these extras.
                setResult(RESULT_OK,intent);
                finish();


                break;
        }
    }

}
