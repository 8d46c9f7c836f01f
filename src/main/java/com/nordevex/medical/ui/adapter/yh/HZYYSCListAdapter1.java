/*
 * Shows each medicine as a row with a percentage and a progress bar for how far its course has
 * run. convert counts whole days from the item's start date to today's date from
 * TimeUtils.getDate1, divides that by the planned eat days, and writes the result both as text and
 * as the bar's count out of 100. The bar's width is a multiple of one seventh of the screen width,
 * read through the activity passed in, so that activity must have a window when rows bind. setList
 * keeps the list and hands it to setNewData.
 */
package com.nordevex.medical.ui.adapter.yh;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYSCListBean1;
import com.nordevex.medical.ui.activity.ui.HZ.HZYYSCActivity;
import com.nordevex.medical.utils.TimeUtils;
import com.nordevex.medical.widget.HorizontalProgressView;
import com.nordevex.medical.widget.ProgressViewTest;

import java.util.Calendar;
import java.util.List;

public class HZYYSCListAdapter1 extends BaseQuickAdapter<YYSCListBean1.DataBean, BaseViewHolder> {
    private Context context;
    private List<YYSCListBean1.DataBean> dataBeans;
    private  Double progress;
    private HZYYSCActivity activity;
    public HZYYSCListAdapter1(Context context, HZYYSCActivity activity) {
        super(R.layout.item_ypxq_type6);
        this.context = context;
        this.activity = activity;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public void setList(List<YYSCListBean1.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
        setNewData(dataBeans);

    }

    @Override
    protected void convert(BaseViewHolder helper, YYSCListBean1.DataBean item) {
          HorizontalProgressView   progressView =(HorizontalProgressView)helper.getView(R.id.item_horizontalProgressBar);
          ProgressViewTest progressView1 = (ProgressViewTest) helper.getView(R.id.item_horizontalProgressBar2);
              progressView1.setMaxCount(100);

        String sta = item.getStartDate();
        String end = TimeUtils.getDate1();
        // Both dates must be dash-separated year, month and day text; the month is 1-based in the
        // text and is shifted to Calendar's 0-based month when set below.
        String stharr[] =sta.split("-");
        String endarr[]=end.split("-");
        String sthar1 = stharr[0];
        String sthar2= stharr[1];
        String sthar3 = stharr[2];
        String endar1 = endarr[0];
        String endar2 = endarr[1];
        String endar3 = endarr[2];
        // getInstance starts each calendar at the current time, and set replaces only the year,
        // month and day, so both keep nearly the same time of day and the integer division below
        // drops the small remainder.
        Calendar cal1= Calendar.getInstance();
        Calendar cal2= Calendar.getInstance();
        cal1.set(Integer.valueOf(sthar1), Integer.valueOf(sthar2) - 1, Integer.valueOf(sthar3));
        cal2.set(Integer.valueOf(endar1), Integer.valueOf(endar2) - 1, Integer.valueOf(endar3));
        long ms_start = cal1.getTimeInMillis();
        long ms_end   = cal2.getTimeInMillis();
        long day      = (ms_end - ms_start) /  (24 * 60 * 60 * 1000);
        // A start date of today gives zero days, which is raised to one so that the first day
        // already counts as progress.
        if (day==0){
            day=1;
        }
        double differ = day *1.0 ;
        double a= item.getEatDays() *1.0;
        // Example: 3 days since the start over 7 eat days gives about 42.9, which intValue shows
        // as 42%. Days past the plan give more than 100, and zero eat days gives infinity, whose
        // intValue is Integer.MAX_VALUE.
        double progress1 =differ/(a)*100;
        Log.e("dsadsadsew432432", "convert: "+progress1+"------"+day+"---"+item.getEatDays());

        helper.setText(R.id.tv_name,item.getMedicineName());
        helper.setText(R.id.tv_name1,  new Double(progress1).intValue()+"%");

        LinearLayout lliner_parent = helper.getView(R.id.ll_parent);
        // A zero size with UNSPECIFIED mode lets ll_parent measure itself at the size it wants,
        // with no limit from a parent.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        //重新计算控件的宽高
        lliner_parent.measure(w, h);

        int width = lliner_parent.getMeasuredWidth();
        int width1 = lliner_parent.getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        //获取屏幕的长和宽
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
            // One seventh of the screen width is the width per day, so a seven-day plan spans
            // about the whole screen.
            int i = widthPixels / 7;
            // 按服药天数设置进度条宽度
            ViewGroup.LayoutParams params = progressView1.getLayoutParams();
            // Widths for one to six eat days take 60 pixels off the day multiple; for example, on
            // a 1080-pixel screen i is 154, and three eat days give 154*3-60 = 402.
            int left=60;
              if (item.getEatDays()==1){
                  params.width = i-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else if (item.getEatDays()==2){
                  params.width = i * 2-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else if (item.getEatDays()==3){
                  params.width = i * 3-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else if (item.getEatDays()==4){
                  params.width = i * 4-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else if (item.getEatDays()==5){
                  params.width = i * 5-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else if (item.getEatDays()==6){
                  params.width = i * 6-left;
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else  if ( item.getEatDays()==7){
                  // Seven or more eat days all get the same width of six day units plus 30 pixels,
                  // for example 154*6+30 = 954 on a 1080-pixel screen.
                  params.width = i * 6+left-30;
                  progressView1.setLayoutParams(params);
                  Log.e("宽度7", "convert: ----" + params.width);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }else {
                  params.width = i * 6+left-30;
                  progressView1.setLayoutParams(params);
                  Log.e("宽度8", "convert: ----" + params.width);
                  progressView1.setLayoutParams(params);
                  progressView1.setCurrentCount(new Double(progress1).intValue());
              }

    }
}
