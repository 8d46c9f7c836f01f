/*
 * Lets the user pick either a single month or a start/end day range on three wheel pickers, and
 * returns the choice as "start" and "end" strings in the activity result. initData fills the year
 * wheel from 2004 to the current year, the month wheel with 1–12 and the day wheel with days up to
 * today, then preselects today. The year and month listeners rebuild the day wheel for the chosen
 * month. Those two listeners and the day listener copy the positions into xzyear, xzmonth and
 * xzday and refresh one label. The checkbox switches between month mode (tvTime1) and day mode,
 * where istv_time2, set by tapping tvTime2 or tvTime3, decides which label gets the date.
 * onRightClick reads those fields and labels to build the result.
 */
package com.nordevex.medical.utils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 类描述：日历选择控件Activity
 */
public class RLActivity2 extends MyActivity {


    @BindView(R.id.loopview1)
    WheelView loopview1;
    @BindView(R.id.loopview2)
    WheelView loopview2;
    @BindView(R.id.loopview3)
    WheelView loopview3;
    @BindView(R.id.cb_monthorday)
    CheckBox cbMonthorday;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.ll_day)
    LinearLayout llDay;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.ll_yue)
    LinearLayout llYue;
    /**
     * Index 0 is 2004, so a year wheel index maps back to a year by adding 2004.
     */
    private ArrayList<String> yearData;
    /**
     * Today's day of month.
     */
    private int days;
    private int day;
    /**
     * True while tvTime2 is the target of day-mode updates; onViewClicked sets it false when
     * tvTime3 is tapped.
     */
    private Boolean istv_time2 = true;
    /**
     * Current selection as calendar year, 1-based month and 1-based day. It is seeded with today
     * in initData and read by every label update and by onRightClick.
     */
    private int xzyear;
    private int xzmonth;
    private int xzday;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_rl2;
    }

    @Override
    protected void initView() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {
        // A missing or zero flag extra shows the month/day toggle; any other value hides it.
        int flag = getIntent().getIntExtra("flag", 0);
        if (flag == 0) {
            cbMonthorday.setVisibility(View.VISIBLE);
        } else {
            cbMonthorday.setVisibility(View.GONE);
        }
        Calendar calendar = Calendar.getInstance();
        //现在的年份
        final int year = calendar.get(Calendar.YEAR);
        //现在的月份
        final int month = calendar.get(Calendar.MONTH)+1;
        //今天是本月的第几天
        days = calendar.get(Calendar.DAY_OF_MONTH);
        //设置显示年份，最前面的年份2004
        yearData = new ArrayList<>(10);
        // With a current year of 2025 this gives 22 entries, 2004年 to 2025年; the 10 above is only
        // an initial capacity.
        for (int i = 2004; i <= year; i++) {
            yearData.add(i + "年");
        }
        ArrayList<String> monthData = new ArrayList<>(12);
        for (int i = 1; i <= 12; i++) {
            monthData.add(i + "月");
        }
        //本月截至今天的日期
        ArrayList<String> dayData = new ArrayList<>();
        // At first only days up to today are offered, e.g. 1日 to 15日 on the 15th; the year and
        // month listeners replace this list with the full month.
        for (int i = 1; i <= days; i++) {
            dayData.add(i + "日");
        }

        loopview3.setAdapter(new ArrayWheelAdapter<>(dayData));

        loopview1.setAdapter(new ArrayWheelAdapter<>(yearData));
        loopview2.setAdapter(new ArrayWheelAdapter<>(monthData));
        // A year change can change February's length, so the day wheel is rebuilt here as well as
        // in the month listener.
        loopview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                L.e("111 loopview1==" + loopview1.getCurrentItem() + "     loopview2==" + loopview2.getCurrentItem());
                calendar.set(loopview1.getCurrentItem() + 2004, loopview2.getCurrentItem(), 1);//注意：月份参数值为0-11

                // Day 1 is set above so that a current day such as 31 cannot roll the date into
                // the next month. For example, indexes 20 and 1 give February 2024, so day becomes
                // 29.
                day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                //所选月份的全部日期
                ArrayList<String> dayData = new ArrayList<>(day);
                for (int i = 1; i <= day; i++) {
                    dayData.add(i + "日");
                }
                loopview3.setAdapter(new ArrayWheelAdapter<>(dayData));
                xzyear = loopview1.getCurrentItem() + 2004;
                xzmonth = loopview2.getCurrentItem() + 1;
                // The day is read back after the adapter swap, so it is whatever position the day
                // wheel holds with the new list.
                xzday = loopview3.getCurrentItem() + 1;
                // Checked means day mode, where the yyyy-MM-dd date goes to tvTime2 or tvTime3 as
                // istv_time2 selects. Unchecked writes only yyyy-MM to tvTime1. Values are
                // zero-padded, e.g. 2024, 3, 5 gives 2024-03-05.
                if (cbMonthorday.isChecked()) {
                    if (istv_time2) {
                        tvTime2.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    } else {
                        tvTime3.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    }
                } else {
                    tvTime1.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "");
                }
            }
        });
        loopview2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                Calendar calendar = Calendar.getInstance(Locale.CHINA);
                L.e("2222 loopview1==" + loopview1.getCurrentItem() + "     loopview2==" + loopview2.getCurrentItem());
                calendar.set(loopview1.getCurrentItem() + 2004, loopview2.getCurrentItem(), 1);//注意：月份参数值为0-11

                day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                //所选月份的全部日期
                ArrayList<String> dayData = new ArrayList<>(day);
                for (int i = 1; i <= day; i++) {
                    dayData.add(i + "日");
                }
                loopview3.setAdapter(new ArrayWheelAdapter<>(dayData));
                xzyear = loopview1.getCurrentItem() + 2004;
                xzmonth = loopview2.getCurrentItem() + 1;
                xzday = loopview3.getCurrentItem() + 1;
                if (cbMonthorday.isChecked()) {
                    if (istv_time2) {
                        tvTime2.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    } else {
                        tvTime3.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    }
                } else {
                    tvTime1.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "");
                }
            }
        });

        loopview3.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                // Takes the day from the reported index and reuses the year and month from the
                // last year/month event or from the seed values; no wheel is rebuilt.
                xzday = index + 1;
                if (cbMonthorday.isChecked()) {
                    if (istv_time2) {
                        tvTime2.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    } else {
                        tvTime3.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    }
                } else {
                    tvTime1.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "");
                }
            }
        });

        // setDay clamps against the day wheel, which at this point holds days up to today, so
        // today is its last index.
        setYear(year);
        setMonth(month);
        setDay(days);
        // Seeds the selection so the day listener and onRightClick have a full date even if the
        // year and month wheels never move.
        xzyear = year;
        xzmonth = month;
        xzday = days;
        tvTime1.setText(year + "年" + month + "月");
        cbMonthorday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the day wheel and the start/end row (llYue) and hides the month
                // row (llDay). Unchecking reverses this and refreshes tvTime1.
                if (isChecked) {
                    // This uses the selected year, month and day.
                    tvTime2.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                    cbMonthorday.setText("按日选择");
                    loopview3.setVisibility(View.VISIBLE);
                    llYue.setVisibility(android.view.View.VISIBLE);
                    llDay.setVisibility(android.view.View.GONE);
                } else {
                    tvTime1.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "");
                    cbMonthorday.setText("按月选择");
                    loopview3.setVisibility(android.view.View.GONE);
                    llYue.setVisibility(android.view.View.GONE);
                    llDay.setVisibility(android.view.View.VISIBLE);
                }

            }
        });
    }


    /**
     * 设置年
     */
    public void setYear(int position) {

        // Turns a calendar year into a wheel index clamped to the list, e.g. 2010 becomes 6, 1999
        // becomes 0, and a year past the last entry becomes the last index.
        int year = position - 2004;
        if (year < 0) {
            year = 0;
        } else if (year > loopview1.getItemsCount() - 1) {
            year = loopview1.getItemsCount() - 1;
        }
        loopview1.setCurrentItem(year);

    }

    /**
     * 设置月
     */
    public void setMonth(int position) {
        // Turns a 1-based month into an index clamped to the wheel's length; 3 becomes 2.
        int month = position - 1;
        if (month < 0) {
            month = 0;
        } else if (month > loopview2.getItemsCount() - 1) {
            month = loopview2.getItemsCount() - 1;
        }
        loopview2.setCurrentItem(month);

    }

    /**
     * 设置日
     */
    public void setDay(int position) {
        // Turns a 1-based day into an index clamped to the day wheel's current length, so 31 on a
        // 30-entry list selects the last entry.
        int day = position - 1;
        if (day < 0) {
            day = 0;
        } else if (day > loopview3.getItemsCount() - 1) {
            day = loopview3.getItemsCount() - 1;
        }
        loopview3.setCurrentItem(day);
    }

    /**
     * The tapped field becomes the target of later day-mode updates. It is filled with the current
     * selection and coloured with textColor, while the other field gets color44.
     */
    @OnClick({R.id.tv_time2, R.id.tv_time3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time2:
                istv_time2 = true;
                tvTime2.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                tvTime2.setTextColor(getResources().getColor(R.color.textColor));
                tvTime3.setTextColor(getResources().getColor(R.color.color44));
                break;
            case R.id.tv_time3:
                istv_time2 = false;
                tvTime3.setText(xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + (xzday < 10 ? ("0" + xzday) : xzday) + "");
                tvTime3.setTextColor(getResources().getColor(R.color.textColor));
                tvTime2.setTextColor(getResources().getColor(R.color.color44));
                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // In day mode the end field must hold something other than this placeholder or blank text.
        // The start field is not checked.
        if (cbMonthorday.isChecked() && (tvTime3.getText().toString().trim().equals("结束时间") || TextUtils.isEmpty(tvTime3.getText().toString().trim()))) {
            Toast.makeText(RLActivity2.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent1 = new Intent();
        // Day mode returns both field texts as shown. Month mode returns the whole chosen month,
        // e.g. 2024-02-01 to 2024-02-29.
        if (cbMonthorday.isChecked()) {
            intent1.putExtra("start", tvTime2.getText().toString().trim());
            intent1.putExtra("end", tvTime3.getText().toString().trim());
        } else {
            // A Calendar set to day 1 of the chosen month gives the month's length. The end day
            // needs no padding because it is always 28 to 31.
            Calendar month = Calendar.getInstance();
            month.set(xzyear, xzmonth - 1, 1);
            intent1.putExtra("start", xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-01");
            intent1.putExtra("end", xzyear + "-" + (xzmonth < 10 ? ("0" + xzmonth) : xzmonth) + "-" + month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        setResult(RESULT_OK, intent1);
        finish();
    }
}
