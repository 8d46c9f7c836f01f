/*
 * Builds one medication schedule: the user enters a medicine name, picks doses per day, a cycle
 * length in days and a start date, and the code derives the end date and sends everything in one
 * POST. The dose-time slots live in csBeans, which initData seeds with three slots, which the
 * dose-count picker or a prescription returned from HZCFJLListActivity rebuilds, and whose times
 * tapping a slot edits. zhouqi and cishu hold the chosen cycle and count and are read by postdate,
 * so a picker or the returned prescription must set both before submit. End dates come from
 * TimeUtils.getTomorrow1, applied to the start-date text parsed as yyyy-MM-dd.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.devilist.recyclerwheelpicker.SingleWheelPicker;
import com.devilist.recyclerwheelpicker.dialog.WheelPicker;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.CSBean;
import com.nordevex.medical.bean.HZCFJLListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.ADDCYListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.ui.adapter.yh.HZCYSJListAdapter;
import com.nordevex.medical.ui.dialog.CYRLDialog;
import com.nordevex.medical.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Acts as the picker listener only for pickers that pass the activity itself (the dose-count
 * picker), and as the click listener for the prescription row and the submit button.
 */
public final class HZJCYYActivity extends MyActivity implements WheelPicker.OnPickerListener,View.OnClickListener {
    /**
     * hzid comes from the "id" extra and is sent as the disease id; memberid is forwarded to the
     * prescription list.
     */
    private String hzid, memberid;
    /**
     * Cycle length in days as a digit string, from the cycle picker or from the prescription cycle
     * with its last character cut; postdate parses it with Integer.valueOf.
     */
    private String zhouqi;
    /**
     * Doses per day; values 1 to 5 select a fixed slot set, and the count is sent as a string.
     */
    private int cishu;
    private List<CSBean> list;
    /**
     * Dose slots shown by listAdapter2; the same list instance is cleared, refilled and handed
     * back to the adapter each time.
     */
    private List<CSBean> csBeans;
    private HZCYSJListAdapter listAdapter2;
    private RecyclerView recycler;
    private String type;
    private TextView tv_cycs, tv_cyzq, tv_ksrq, tv_jsrq, tv_next;
    private LinearLayout ll_xzcf, ll_xzrq;
    private TextView et_ypmc;
    /**
     * Rebuilt on each submit as every slot time followed by a comma, e.g. "07:00,12:00,17:00,".
     */
    private String timeinfo = "";


    @Override
    protected void initView() {
        hzid = getIntent().getStringExtra("id");
        memberid = getIntent().getStringExtra("memberid");
        type = getIntent().getStringExtra("type");
        tv_cycs = findViewById(R.id.tv_cycs);
        tv_cyzq = findViewById(R.id.tv_cyzq);
        ll_xzrq = findViewById(R.id.ll_xzrq);
        tv_ksrq = findViewById(R.id.tv_ksrq);
        tv_jsrq = findViewById(R.id.tv_jsrq);
        ll_xzcf = findViewById(R.id.ll_xzcf);
        et_ypmc = findViewById(R.id.et_ypmc);
        tv_next = findViewById(R.id.tv_next);
        tv_next.setOnClickListener(this);
        ll_xzcf.setOnClickListener(this);
        // Tagged "cishusingle", so the result reaches this activity's onPickResult, which rebuilds
        // the slots.
        tv_cycs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER).setDefPosition(0)
                        .setDefValues("1").setUnits("次").setTitle("服用次数").showAllItem(true)
                        .setResource(R.raw.picker_cishu)
                        .setPickerListener(HZJCYYActivity.this)
                        .build()
                        .show(getSupportFragmentManager(), "cishusingle");

            }
        });

        // Unlike the count picker, the cycle picker has its own listener, which also recomputes
        // the end date.
        tv_cyzq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER).setDefPosition(0)
                        .setDefValues("1").setUnits("天").setTitle("用药周期").showAllItem(true)
                        .setResource(R.raw.picker_yongyaozhouqi)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String tag, String... value) {
                                zhouqi = value[0];
                                tv_cyzq.setText(zhouqi+"天");
                                // If the start label does not yet hold a yyyy-MM-dd date, parse
                                // throws ParseException; it is caught, so only the cycle label
                                // changes and the end date stays as it was.
                                String input = tv_ksrq.getText().toString();
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date = formatter.parse(input);
                                    // The day count is the picked cycle; the string returned by
                                    // getTomorrow1 becomes the end-date text.
                                    String tt = TimeUtils.getTomorrow1(date, Integer.valueOf(zhouqi));
                                    tv_jsrq.setText("" + tt);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());

            }
        });
        ll_xzrq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The end date needs a cycle, so the date dialog opens only once the cycle label
                // no longer contains 周期.
                if (tv_cyzq.getText().toString().contains("周期")){
                    toast("请选择吃药周期");
                    return;
                }
                // 年月日选择对话框
                new CYRLDialog.Builder(HZJCYYActivity.this)
                        .setListener(new CYRLDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String startTime) {
                                tv_ksrq.setText(startTime);
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                                try {
                                    Date date = formatter.parse(startTime);
                                    System.out.println(date);
                                    // Takes the cycle label minus its last character, e.g. "7天"
                                    // gives "7"; this works only while the label ends in exactly
                                    // one unit character, as the picker and prescription paths set
                                    // it.
                                    String cyzqdays = tv_cyzq.getText().toString().substring(0, tv_cyzq.getText().length() - 1);
                                    String tt = TimeUtils.getTomorrow1(date, Integer.valueOf(cyzqdays));
                                    plusDay2(date, Integer.valueOf(cyzqdays));
                                    tv_jsrq.setText("" + tt);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            }

        });
    }
/**
 * 在当前日期的基础上，+bindDays（oldDate 未使用）
 */
    public static Date plusDay2(Date oldDate, int bindDays) {
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Calendar.add carries into the next month or year, e.g. day 30 plus 3 in a 31-day month
        // gives day 2 of the next month.
        calendar.add(Calendar.DATE, bindDays);// 整数往后推,负数往前移动
        Date newDate = calendar.getTime(); // 这个时间就是日期往后推天数的结果
        String nowTime = dateformat1.format(newDate);
        return newDate;
    }
    /**
     * 功能描述:返回 date 往后推 iPreNumDate 天的日期
     */
    public static Date getDateBefore(Date date, int iPreNumDate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // The lenient Calendar normalizes an out-of-range day, e.g. day 30 plus 5 in a 31-day
        // month becomes day 4 of the next month; a negative count moves back.
        cal.set(Calendar.DATE, cal.get(Calendar.DATE) + iPreNumDate);
        return cal.getTime();
    }
    @Override
    protected void initData() {
        list = new ArrayList<>();
        csBeans = new ArrayList<>();
        // These three defaults match the three-dose set, but cishu is not set here and stays 0
        // until a count is picked or a prescription returns.
        CSBean bean = new CSBean();
        CSBean bean2 = new CSBean();
        CSBean bean3 = new CSBean();
        bean.setTitle("第一次");
        bean.setTime("07:00");
        bean2.setTitle("第二次");
        bean2.setTime("12:00");
        bean3.setTitle("第三次");
        bean3.setTime("17:00");
        csBeans.add(bean);
        csBeans.add(bean2);
        csBeans.add(bean3);

        recycler = findViewById(R.id.recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        // Slots are shown as one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(layoutManager);
        listAdapter2 = new HZCYSJListAdapter(getBaseContext());
        recycler.setAdapter(listAdapter2);
        listAdapter2.setNewData(csBeans);


        // Tapping a slot opens a picker titled with that slot's title; the chosen value replaces
        // that slot's time as given.
        listAdapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SingleWheelPicker.instance()
                        .setGravity(Gravity.CENTER).setDefPosition(0)
                        .setDefValues("0").setUnits("").setTitle(csBeans.get(position).title).showAllItem(true)
                        .setResource(R.raw.picker_zhouqi)
                        .setPickerListener(new WheelPicker.OnPickerListener() {
                            @Override
                            public void onPickResult(String tag, String... value) {
                                String yaoxiang = value[0];
                                csBeans.get(position).setTime(yaoxiang);
                                // Passing the same list back refreshes the row with the edited
                                // time.
                                listAdapter2.setNewData(csBeans);
                            }
                        })
                        .build()
                        .show(getSupportFragmentManager());
            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onPickResult(String tag, String... values) {
        // In this file only the dose-count picker reports here; the single-value tags toast the
        // first value, and the other listed tags do nothing.
        switch (tag) {
            case "password": {
                String tip = " ";
                for (int i = 0; i < values.length; i++) {
                    tip += values[i] + " ";
                }
                break;
            }
            case "single":
            case "number_range_single": {
                toast(values[0]);
                break;
            }
            case "double":
            case "number_range_double": {
                break;
            }
            case "triple_date":
            case "triple_time_2": {
                break;
            }

            case "cishusingle":
                // Clearing first means any slot times edited by hand are dropped when the count
                // changes.
                cishu = Integer.valueOf(values[0]);
                csBeans.clear();
                // E.g. a pick of 3 shows "3次 >".
                tv_cycs.setText(cishu + "次 >");
                CSBean bean = new CSBean();
                CSBean bean2 = new CSBean();
                CSBean bean3 = new CSBean();
                CSBean bean4 = new CSBean();
                CSBean bean5 = new CSBean();
                // Each count gets fixed times, e.g. 2 gives 07:00 and 13:00, and 4 gives 07:00,
                // 11:00, 15:00 and 19:00; a count outside 1 to 5 leaves csBeans empty.
                switch (cishu) {
                    case 1:
                        bean.setTitle("第一次");
                        bean.setTime("07:00");
                        csBeans.add(bean);
                        break;
                    case 2:
                        bean.setTitle("第一次");
                        bean.setTime("07:00");
                        bean2.setTitle("第二次");
                        bean2.setTime("13:00");
                        csBeans.add(bean);
                        csBeans.add(bean2);
                        break;
                    case 3:
                        bean.setTitle("第一次");
                        bean.setTime("07:00");
                        bean2.setTitle("第二次");
                        bean2.setTime("12:00");
                        bean3.setTitle("第三次");
                        bean3.setTime("17:00");
                        csBeans.add(bean);
                        csBeans.add(bean2);
                        csBeans.add(bean3);
                        break;
                    case 4:
                        bean.setTitle("第一次");
                        bean.setTime("07:00");
                        bean2.setTitle("第二次");
                        bean2.setTime("11:00");
                        bean3.setTitle("第三次");
                        bean3.setTime("15:00");
                        bean4.setTitle("第四次");
                        bean4.setTime("19:00");
                        csBeans.add(bean);
                        csBeans.add(bean2);
                        csBeans.add(bean3);
                        csBeans.add(bean4);
                        break;
                    case 5:
                        bean.setTitle("第一次");
                        bean.setTime("07:00");
                        bean2.setTitle("第二次");
                        bean2.setTime("10:00");
                        bean3.setTitle("第三次");
                        bean3.setTime("11:00");
                        bean4.setTitle("第四次");
                        bean4.setTime("16:00");
                        bean5.setTitle("第五次");
                        bean5.setTime("19:00");
                        csBeans.add(bean);
                        csBeans.add(bean2);
                        csBeans.add(bean3);
                        csBeans.add(bean4);
                        csBeans.add(bean5);
                        break;
                }
                listAdapter2.setNewData(csBeans);
                break;
            case "shijiansingle":
                break;

            case "triple_city":
                break;

            case "triple_time_3":
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xzcf:
                // Opens the prescription list in "xz" mode with request code 10097; the chosen
                // item comes back in onActivityResult.
                Intent intent = new Intent(this, HZCFJLListActivity.class);
                intent.putExtra("type", "xz");
                intent.putExtra("memberid", memberid);
                startActivityForResult(intent, 10097);
                break;
            case R.id.tv_next:
                // Checks run in order: name, count label, start label; the cycle is not checked
                // here, since the start-date row itself will not open until the cycle label is
                // set.
                if (et_ypmc.getText().toString().trim().equals("")) {
                    toast("请输入药品名称");
                    return;
                }
                if (tv_cycs.getText().toString().contains("服用次数")) {
                    toast("请选择服用次数");
                    return;
                }
                if (tv_ksrq.getText().toString().contains("开始时间")) {
                    toast("请选择服用周期");
                    return;
                }
                postdate();
                break;

        }
    }

    private void postdate() {
        // Reset first so repeated submits do not append to the previous string.
        timeinfo = "";
        for (int i = 0; i < csBeans.size(); i++) {
            timeinfo += (csBeans.get(i).getTime() + ",");
        }
        // Dates are sent as the label texts, the cycle as an int parsed from zhouqi, and the slot
        // times as the comma string.
        PostRequest post = EasyHttp.post(this)
                .api(new ADDCYListBeanApi()
                        .setEatDays(Integer.valueOf(zhouqi))
                        .setEatTimes("" + cishu)
                        .setEatTimsInfo(timeinfo)
                        .setEndDate(tv_jsrq.getText().toString())
                        .setMedicineName(et_ypmc.getText().toString())
                        .setMemerDiseaseId(hzid)
                        .setStartDate(tv_ksrq.getText().toString()));
        post.request(new HttpCallback<CZCYBean>(this) {
            @Override
            public void onSucceed(CZCYBean result) {
                // Both outcomes show the server message, but only code 200 closes the screen;
                // otherwise the form stays for another try.
                if (result.getCode() == 200) {
                    toast(result.getMsg());
                    finish();
                } else {
                    toast(result.getMsg());

                }
            }

            @Override
            public void onFail(Exception e) {
                // Failures get only HttpCallback's default handling; the form is left unchanged.
                super.onFail(e);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 10099 and 10098 only return on missing data; only 10097, from the prescription
        // row, fills the form.
        if (requestCode == 10099) {
            if (data == null || data.getExtras() == null) {
                return;
            }
        }else if (requestCode == 10098) {
            if (data == null || data.getExtras() == null) {
                return;
            }
        }else if (requestCode == 10097) {
            if (data == null || data.getExtras() == null) {
                return;
            }

            // The "list" extra holds one prescription item, not a list.
            HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean data_bean2 = (HZCFJLListBean.PrescriptionListBean.PrescriptionInfoListBean) data.getExtras().getSerializable("list");
            String cishuNAME = data_bean2.getDrugTime();
            // Expects 天 before the count and one unit character after it, e.g. "每天3次" splits into
            // "每" and "3次", giving cishu 3.
            String[] split = cishuNAME.split("天");
            cishu = Integer.valueOf(split[1].substring(0, split[1].length() - 1));
            et_ypmc.setText(data_bean2.getDrugName());
            tv_cycs.setText(data_bean2.getDrugTime());
            tv_cyzq.setText(data_bean2.getDrugCycle());
            // Cycle text minus its last character, e.g. "7天" gives zhouqi "7".
            zhouqi=tv_cyzq.getText().toString().substring(0,tv_cyzq.getText().toString().length()-1);
            CSBean bean = new CSBean();
            CSBean bean2 = new CSBean();
            CSBean bean3 = new CSBean();
            CSBean bean4 = new CSBean();
            CSBean bean5 = new CSBean();
            // Slots are rebuilt with the same fixed sets the count picker uses.
            csBeans.clear();
            switch (cishu) {
                case 1:
                    bean.setTitle("第一次");
                    bean.setTime("07:00");
                    csBeans.add(bean);
                    break;
                case 2:
                    bean.setTitle("第一次");
                    bean.setTime("07:00");
                    bean2.setTitle("第二次");
                    bean2.setTime("13:00");
                    csBeans.add(bean);
                    csBeans.add(bean2);
                    break;
                case 3:
                    bean.setTitle("第一次");
                    bean.setTime("07:00");
                    bean2.setTitle("第二次");
                    bean2.setTime("12:00");
                    bean3.setTitle("第三次");
                    bean3.setTime("17:00");
                    csBeans.add(bean);
                    csBeans.add(bean2);
                    csBeans.add(bean3);
                    break;
                case 4:
                    bean.setTitle("第一次");
                    bean.setTime("07:00");
                    bean2.setTitle("第二次");
                    bean2.setTime("11:00");
                    bean3.setTitle("第三次");
                    bean3.setTime("15:00");
                    bean4.setTitle("第四次");
                    bean4.setTime("19:00");
                    csBeans.add(bean);
                    csBeans.add(bean2);
                    csBeans.add(bean3);
                    csBeans.add(bean4);
                    break;
                case 5:
                    bean.setTitle("第一次");
                    bean.setTime("07:00");
                    bean2.setTitle("第二次");
                    bean2.setTime("10:00");
                    bean3.setTitle("第三次");
                    bean3.setTime("11:00");
                    bean4.setTitle("第四次");
                    bean4.setTime("16:00");
                    bean5.setTitle("第五次");
                    bean5.setTime("19:00");
                    csBeans.add(bean);
                    csBeans.add(bean2);
                    csBeans.add(bean3);
                    csBeans.add(bean4);
                    csBeans.add(bean5);
                    break;
            }
            listAdapter2.setNewData(csBeans);
            // The start date becomes today, and the end date is derived from it and the
            // prescription cycle; if getNowDate does not return yyyy-MM-dd, the ParseException
            // leaves the end date unchanged.
            tv_ksrq.setText(TimeUtils.getNowDate());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatter.parse(TimeUtils.getNowDate());
                System.out.println(date);
                String cyzqdays = tv_cyzq.getText().toString().substring(0, tv_cyzq.getText().length() - 1);
                String tt = TimeUtils.getTomorrow1(date, Integer.valueOf(cyzqdays));
                plusDay2(date, Integer.valueOf(cyzqdays));
                tv_jsrq.setText("" + tt);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_jcyy;
    }

}
