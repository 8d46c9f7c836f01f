/*
 * Shows a month calendar with the schedule entries for one day listed beneath it, marks days that
 * have entries, and loads the list for the chosen day. initView finds the views, builds the
 * swipe-to-delete list, takes today as the current date, builds the MonthPager and its adapter,
 * then asks for the calendar permissions. getallmark fetches the user's marked dates, redraws the
 * marks and chains into getdataList, which replaces beanlist2 with the entries for a
 * YEAR-MONTH-DAY key. tvYear, tvMonth, currentDate, dtday and xzday are shared state: selecting a
 * date, paging and back-to-today rewrite them, and the request methods read them back. onResume
 * repeats the load, so entries changed in the add and edit screens show on return.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.caldender.CustomDayView;
import com.nordevex.medical.caldender.ThemeDayView;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.DTRCListBeanApi;
import com.nordevex.medical.http.request.QBRCListBeanApi;
import com.nordevex.medical.http.request.RCDELBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.DTRCListBean;
import com.nordevex.medical.http.response.QBRCListBean;
import com.nordevex.medical.ui.adapter.yh.HZDTRCListAdapter;
import com.nordevex.medical.ui.adapter.yh.HZQBRCListAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.widget.SwipeMenuAdapter;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：日历控件
 */
public final  class HZRCActivity extends MyActivity  implements SwipeItemClickListener {
    /**
     * Date handed to HZRCAddActivity as "day"; until a date is tapped its day part is unpadded
     * (YYYY-03-5), and after a tap it is padded (YYYY-03-05).
     */
    private String yearmonday;
    private Context context;
    //顶部工具栏
    private MonthPager monthPager;
    private TextView tvYear;
    private TextView tvMonth;
    private TextView backToday;//返回今天
    private TextView scrollSwitch;
    private TextView themeSwitch;
    private TextView nextMonthBtn;
    private TextView lastMonthBtn;

    private LinearLayout content;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarDate currentDate;
    /**
     * Updated on every page change, starting from the same index the pager is first set to.
     */
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;
    private boolean initiated = false;//是否已经全部初始化完成
    private SwipeMenuRecyclerView rvToDoList;
    private HZQBRCListAdapter listAdapter;
    private HZDTRCListAdapter listAdapter2;
    private List<QBRCListBean.DataBean.TodayBean> beanlist;
    /**
     * Responses from the mark requests; initMarkData takes its dates from the last element only.
     */
    private List<QBRCListBean.DataBean> beanlist1;
    /**
     * Backing list of mAdapter, refilled in place by each day load and indexed by swipe-delete and
     * row taps.
     */
    private List<DTRCListBean.DataBean> beanlist2;
    //mark数据
    private List<String> dateList;
    /**
     * Day of month of currentDate; getdataList rewrites it zero-padded, and getallmark's callback
     * sends it as the day part.
     */
    private String dtday;
    private String xyy;
    /**
     * Selected day, always two digits in every assignment, used for direct day loads and after
     * deletions.
     */
    private String xzday;
    private String month;
    private String month1;
    private String[] split;

    private SwipeMenuAdapter mAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzrc;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //顶部工具栏
        monthPager = (MonthPager) findViewById(R.id.calendar_view);
        // Converts 225 dp to pixels so the calendar's height scales with screen density.
        monthPager.setViewHeight( com.ldf.calendar.Utils.dpi2px(this,225) );

        tvYear = (TextView) findViewById(R.id.show_year_view);
		tvMonth = (TextView) findViewById(R.id.show_month_view);

        backToday = (TextView) findViewById(R.id.back_today_button);
        scrollSwitch = (TextView) findViewById(R.id.scroll_switch);
        themeSwitch = (TextView) findViewById(R.id.theme_switch);

        nextMonthBtn = (TextView) findViewById(R.id.next_month);
        lastMonthBtn = (TextView) findViewById(R.id.last_month);
        rvToDoList =  findViewById(R.id.list);
        TextView tv_add_rc = findViewById( R.id.tv_add_rc );
        tv_add_rc.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HZRCAddActivity.class);
                intent.putExtra( "day",yearmonday );
                startActivity( intent );
            }
        } );

        beanlist =new ArrayList<QBRCListBean.DataBean.TodayBean>();
        beanlist1 =new ArrayList<QBRCListBean.DataBean>();
        beanlist2 =new ArrayList<DTRCListBean.DataBean>();
        rvToDoList.setSwipeMenuCreator(swipeMenuCreator);
        rvToDoList.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // The adapter gets the same list instance that getdataList later clears and refills.
        mAdapter = new SwipeMenuAdapter(beanlist2);
        rvToDoList.setLayoutManager(new LinearLayoutManager(this));
        rvToDoList.setAdapter(mAdapter);
        rvToDoList.setSwipeItemClickListener(this);
        // Order matters here: initCurrentDate fills tvMonth before getallmark parses it as an int,
        // and initCalendarView creates calendarAdapter before any mark callback uses it.
        initCurrentDate();
        initCalendarView();
        initToolbarClickListener();
        getallmark();
        // initCurrentDate has just set dtday, so this loads the current day's list with the padded
        // xzday.
        if (dtday!=null){
            getdataList(tvYear.getText().toString(),tvMonth.getText().toString(),xzday);
        }
        // Request code 300; both result callbacks only defer to the library's defaults.
        EasyPermission.build().mRequestCode( 300 )
                .mPerms( Manifest.permission.WRITE_CALENDAR,
                        Manifest.permission.READ_CALENDAR)
                .mAlertInfo( new PermissionAlertInfo( "健康点需要申请日历权限",
                        "健康点需要申请添加日程到你的手机，提醒你需要复诊或者吃药。拒绝或取消授权将影响以上功能，不影响使用其他服务" ) )
                .mResult( new EasyPermissionResult() {

                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess( requestCode );
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss( requestCode, permissions );
                    }
                } ).requestPermission();
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick( view );
        // The title bar's right button opens the add screen with the same date as tv_add_rc.
        Intent intent = new Intent(getActivity(), HZRCAddActivity.class);
        intent.putExtra( "day",yearmonday );
        startActivity( intent );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up entries added in HZRCAddActivity or edited in
        // HZRCBJActivity.
        getallmark();
        if (dtday!=null){
            getdataList(tvYear.getText().toString(),tvMonth.getText().toString(),xzday);
        }

    }
    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // One right-side item per row, 150 px wide and as tall as the row.
            SwipeMenuItem mAddMenuItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(150)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(mAddMenuItem);
        }
    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 关闭一侧菜单。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Final so that the confirm callback, run later, deletes the row that was swiped,
            // using its id from beanlist2.
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if(direction == -1){ // 右侧菜单

                new MessageDialog.Builder( getActivity() )
                        .setTitle( "" )
                        .setMessage( "是否确定删除？" )
                        .setConfirm( getString( R.string.common_confirm ) )
                        .setCancel( getString( R.string.common_cancel) )
                        .setListener( new MessageDialog.OnListener() {

                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                postdel(beanlist2.get(adapterPosition).getId(),adapterPosition);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        } )
                        .show();

            }
        }
    };
    /**
     * Posts the user id with the key YEAR-MONTH-DAY built from the arguments ("YYYY", "03", "05"
     * gives YYYY-03-05), and on success shows that day's entries. As a side effect dtday is
     * recomputed from currentDate, whatever day was passed in.
     */
    private void getdataList(String YEAR, String MONTH,String DAY){
        // Zero-pads the day: 5 becomes "05", 12 stays "12".
        if (currentDate.getDay()<10){
            dtday="0"+currentDate.getDay();
        }else {
            dtday=""+currentDate.getDay();
        }
        DTRCListBeanApi dtrcListBeanApi =new DTRCListBeanApi();
        dtrcListBeanApi.setuserId( userBean().getUserId());
        dtrcListBeanApi.setdate(YEAR+"-"+MONTH+"-"+DAY);
        EasyHttp.post(this)
                .api(dtrcListBeanApi)
                .request(new HttpCallback<DTRCListBean>(this){
                    @Override
                    public void onSucceed(DTRCListBean dtrcListBean) {
                        // Clearing and refilling in place keeps mAdapter and beanlist2 on the same
                        // instance.
                        beanlist2.clear();
                        beanlist2.addAll( dtrcListBean.getData());
                        mAdapter.setList( beanlist2 );
                        mAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail( e );
                    }
                });
    }
    /**
     * tvMonth must hold digits, because Integer.valueOf throws on anything else; "03" parses to 3
     * and month1 becomes "03" again. The request carries only the user id, and its callback
     * redraws the marks before loading the day list.
     */
    private void getallmark(){
        int YEAR = Integer.valueOf(tvMonth.getText().toString());
        if(YEAR<10){
            month1="0"+YEAR;
        } else {
            month1=""+YEAR;
        }
        QBRCListBeanApi qbrcListBeanApi = new QBRCListBeanApi();
        qbrcListBeanApi.setuserId( userBean().getUserId() );
        EasyHttp.post(this)
                .api(qbrcListBeanApi)
                .request(new HttpCallback<QBRCListBean>(this){
                    @Override
                    public void onSucceed(QBRCListBean qbrcListBean) {
                        // Reset before adding, so the marks come only from this response.
                        beanlist1.clear();
                        beanlist1.add( qbrcListBean.getData());
                        initMarkData();                       //有data的日期做一个标记
                        // Chaining here means a mark refresh is always followed by a day-list load
                        // for tvYear, tvMonth and dtday.
                        getdataList(tvYear.getText().toString(),tvMonth.getText().toString(),dtday);
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail( e );
                    }
                });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        ButterKnife.bind( this );
    }
    /**
     * Wires four toolbar buttons: back to today, theme switch, and next or previous month.
     */
    private void initToolbarClickListener() {
        backToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBackToDayBtn();
            }
        });
        themeSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshSelectBackground();
            }
        });

        nextMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page fires onPageSelected, which updates the header and
                // currentDate.
                monthPager.setCurrentItem(monthPager.getCurrentPosition() + 1);
                Log.e("yue", "onClick: "+ monthPager.getCurrentPosition() +1);
            }
        });
        lastMonthBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthPager.setCurrentItem(monthPager.getCurrentPosition() - 1);
                Log.e("yue", "onClick: "+ (monthPager.getCurrentPosition() - 1));
            }
        });
    }
    /**
     * Pads the month ("3" gives "03") and asks for marks in tvYear's year and that month; the
     * response is appended to beanlist1, not swapped in, so initMarkData reads the newest one.
     */
    private void getdangyuemark(String month){
        int YEAR = Integer.valueOf(month);
        if(YEAR<10){
            xyy="0"+month;
        } else {
            xyy=""+month;
        }
        QBRCListBeanApi qbrcListBeanApi = new QBRCListBeanApi();
        qbrcListBeanApi.setuserId( userBean().getUserId() );
        qbrcListBeanApi.setmouth( tvYear.getText().toString() + "-" + xyy );
        EasyHttp.post(this)
                .api(qbrcListBeanApi)
                .request(new HttpCallback<QBRCListBean>(this){
                    @Override
                    public void onSucceed(QBRCListBean qbrcListBean) {
                        beanlist1.add( qbrcListBean.getData() );
                        initMarkData();                       //有data的日期做一个标记
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail( e );
                    }
                });
    }
    /**
     * tvMonth and xzday are padded here ("03", "05"), but dtday is not ("5") until getdataList
     * recomputes it.
     */
    private void initCurrentDate() {
        currentDate = new CalendarDate();
        tvYear.setText(currentDate.getYear()+"");
        dtday=currentDate.getDay()+"";
        xzday=currentDate.getDay()<10 ? "0"+currentDate.getDay() : currentDate.getDay()+"";
        if(currentDate.getMonth()<10){
            tvMonth.setText("0"+currentDate.getMonth());
        } else {
            tvMonth.setText(currentDate.getMonth()+"");
        }
        // Built with the unpadded day, giving YYYY-03-5 until a date is selected.
        yearmonday=currentDate.getYear()+"-"+tvMonth.getText().toString()+"-"+currentDate.getDay();
    }
    private void initCalendarView() {
        // Must run first, because the adapter receives onSelectDateListener at construction and
        // would otherwise get null.
        initListener();

        CustomDayView customDayView = new CustomDayView(this, R.layout.custom_day);
        calendarAdapter = new CalendarViewAdapter(
                this,
               onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        calendarAdapter.setOnCalendarTypeChangedListener(new CalendarViewAdapter.OnCalendarTypeChanged() {
            @Override
            public void onCalendarTypeChanged(CalendarAttr.CalendarType type) {

                // Switching between month and week layouts scrolls the schedule list back to its
                // top.
                rvToDoList.scrollToPosition(0);
            }
        });
        initMonthPager();

    }

    /**
     * Builds a map from each marked date to "1" and hands it to the calendar. The first loop
     * leaves dateList as the last response's list, and "-0" is stripped so that YYYY-03-05 becomes
     * YYYY-3-5.
     */
    private void initMarkData() {                 //有data的日期做一个标记
        HashMap<String, String> markData = new HashMap<>();
        //标记数据
        for(int i=0;i<beanlist1.size();i++){
            dateList = beanlist1.get(i).getDateList();
        }
        for (int j=0;j<dateList.size();j++){
            markData.put(dateList.get(j).replaceAll("-0","-"),"1");
        }

        Log.e("TAG", "initMarkData: "+markData+dateList.size());
        calendarAdapter.setMarkData(markData);
        // Redraws the calendar cells so that the new marks appear.
        calendarAdapter.notifyDataChanged();
    }
    private void initListener() {
        // A tap updates the header via refreshClickDate, pads month and day (month 3, day 5 give
        // "03", "05"), loads that day's list, then stores the padded date in yearmonday for the
        // add screen.
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
                if(date.getMonth()<10){
                    month="0"+date.getMonth();
                }else {
                    month="" + date.getMonth();
                }
                if(date.getDay()<10){
                    xzday="0"+date.getDay();
                }else {
                    xzday="" + date.getDay();
                }
                getdataList(""+date.getYear(),month,xzday);
                yearmonday= date.getYear()+"-"+month+"-"+xzday;
            }
            @Override
            public void onSelectOtherMonth(int offset) {
                // A tap on a neighbouring month's cell moves the pager by the given offset.
                monthPager.selectOtherMonth(offset);

            }
        };
    }
    private void refreshClickDate(CalendarDate date) {
        // Replacing currentDate matters because getdataList derives dtday from it.
        currentDate = date;
        if(currentDate.getMonth()<10){
            tvMonth.setText("0"+currentDate.getMonth());
        } else {
            tvMonth.setText(currentDate.getMonth()+"");
        }
        tvYear.setText(currentDate.getYear()+"");
    }
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by the square root of their remaining overlap: a centred page has
                // alpha 1, one halfway out about 0.71, one fully out 0.
                page.setAlpha((float) (Math.sqrt(1 - Math.abs(position))));
            }
        });
        monthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                currentCalendars = calendarAdapter.getPagers();
                // The modulo maps the pager position onto an index within getPagers(); with 3
                // pagers, position 1000 gives index 1.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    // Paging changes the header and currentDate but loads no entries; the list
                    // changes on the next tap, deletion or resume.
                    currentDate = date;
                    tvYear.setText(date.getYear()+"");
                    // The month is padded here ("03"), like initCurrentDate and
                    // refreshClickDate; xzday follows the seed date.
                    if(date.getMonth()<10){
                        tvMonth.setText("0"+date.getMonth());
                    } else {
                        tvMonth.setText(date.getMonth()+"");
                    }
                    xzday=date.getDay()<10 ? "0"+date.getDay() : ""+date.getDay();
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });
    }
    public void onClickBackToDayBtn() {
        refreshMonthPager();
    }
    private void refreshMonthPager() {
        // This local shadows the field, so the field keeps the last selected date while the header
        // shows today's year and month.
        CalendarDate currentDate = new CalendarDate();
        // Moves the calendar to today's page.
        calendarAdapter.notifyDataChanged(currentDate);
        tvYear.setText(currentDate.getYear()+"");
        tvMonth.setText(currentDate.getMonth()<10 ? "0"+currentDate.getMonth() : currentDate.getMonth()+"");
    }
    private void refreshSelectBackground() {
        // Swaps the day renderer to the focus layout, redraws, and re-centres the calendar on
        // today.
        ThemeDayView themeCellView = new ThemeDayView(this, R.layout.custom_day_focus);
        calendarAdapter.setCustomDayRenderer(themeCellView);
        calendarAdapter.notifyDataSetChanged();
        calendarAdapter.notifyDataChanged(new CalendarDate());
    }

    /**
     * Sends a DELETE request with the entry id. A 200 code shows the message and reloads the marks
     * and the day list; any other code only shows the message.
     */
    private void postdel(String id,int position) {
        RCDELBeanApi rcdelBeanApi=new RCDELBeanApi();
        rcdelBeanApi.setId(id);
        EasyHttp.delete(this)
                .api(rcdelBeanApi)
                .request(new HttpCallback<CZCYBean>(this){
                    @Override
                    public void onSucceed(CZCYBean czcyBean) {
                        if (czcyBean.getCode()==200){
                            toast(czcyBean.getMsg());
                            // getallmark also chains into a day load, so the list is requested
                            // twice after a deletion.
                            getallmark();
                            getdataList(tvYear.getText().toString(),tvMonth.getText().toString(),xzday);
                        }else {
                            toast(czcyBean.getMsg());
                        }
                    }
                    @Override
                    public void onFail(Exception e) {
                        super.onFail( e );

                    }
                });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(getActivity(), HZRCBJActivity.class);
        // Passes the tapped row's bean to the edit screen under "list"; the position indexes
        // beanlist2, the list the adapter shows.
        intent.putExtra( "list",beanlist2.get( position ) );
        startActivity( intent );
    }
}
