/*
 * Runs a patient's home screen: a four-item menu grid, a month calendar with marked schedule
 * dates, today's and the next to-do labels, one tab per distinct family-member reference, and a
 * swipeable list of the selected member's diseases. Each onResume requests authentication info
 * (1014), the member list (1011) and a daily list whose success fetches the month marks. The 1011
 * reply builds the tabs, stores the chosen reference under "jtcyid" in SPUtils and then calls
 * getlistDate to load diseases (1068). The action code passed to getPostRequest is also the key
 * that getMap and onPublicInterfaceSuccess switch on. getMap reads pos, cyid, cyjb and cysj at
 * request time, so callers set those fields before they send.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.calendarlibrary.CollapseCalendarView;
import com.android.calendarlibrary.manager.CalendarManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.Interface.CYCallBack;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.bean.HZJBXQBean;
import com.nordevex.medical.bean.HomeMenuBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.caldender.CustomDayView;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.http.request.DTRCListBeanApi;
import com.nordevex.medical.http.request.QBRCListBeanApi;
import com.nordevex.medical.http.response.DTRCListBean;
import com.nordevex.medical.http.response.QBRCListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZBDYSActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZNewJBXQActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZRCActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSMRZActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSTXXSJActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZTKActivity;
import com.nordevex.medical.ui.activity.ui.HZ.MessageActivity;
import com.nordevex.medical.ui.activity.ui.SearchActivity;
import com.nordevex.medical.ui.adapter.yh.HomeBomAdapter;
import com.nordevex.medical.ui.adapter.yh.HomeHongbaoAdapter;
import com.nordevex.medical.ui.adapter.yh.HomeMenuAdapter;
import com.nordevex.medical.ui.adapter.yh.HomePintuanAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TabEntity;
import com.nordevex.medical.utils.TimeUtils;
import com.nordevex.medical.widget.HomeListSwipeMenuAdapter;
import com.ldf.calendar.Utils;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves three roles at once: view for the presenter (it supplies request parameters and receives
 * replies by action code), row-click listener for the disease list, and CYCallBack target that the
 * list adapter calls when a dose time is tapped.
 */
public final class NewHomeFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView, SwipeItemClickListener, CYCallBack {
    /**
     * Menu entries for the top grid; initView rebuilds them from imgid and str every time it runs.
     */
    List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_xx)
    ImageView ivXx;

    /**
     * Index of the last tapped disease row in hzHomeListBean's list; getMap reads it for 1074, and
     * the 1074 reply reads it again to pick the row it opens.
     */
    private int pos;
    /**
     * Reference of the selected member, mirrored into SPUtils under "jtcyid"; getMap reads the
     * stored copy, not this field, for 1068 and 1105.
     */
    private String jtcyid;
    /**
     * Dose time sent as medicineTime with 1069; set by doSomeThing just before the request.
     */
    private String cysj;
    /**
     * Index of the last tab the user picked; while it is still 0, each 1011 reply makes the first
     * reference the selection again.
     */
    private int tabselect = 0;
    /**
     * Member id sent with 1069 and 1093; set by doSomeThing or by the delete confirmation right
     * before the request.
     */
    private String cyid;
    /**
     * Shared by two requests with different meanings: doSomeThing stores the disease value for
     * 1069, while the delete confirmation stores the disease record id that 1093 sends as "id".
     */
    private String cyjb;
    private PublicInterfaceePresenetr presenetr;
    @BindView(R.id.top)
    LinearLayout top;

    @BindView(R.id.menu_recycler)
    RecyclerView menuRecycler;

    /**
     * Parallel to str; the menu loop runs over imgid.length and indexes str by the same position,
     * so str must be at least as long as this array.
     */
    private int[] imgid = {R.mipmap.home_grid_pic1, R.mipmap.home_grid_pic2, R.mipmap.home_grid_pic3, R.mipmap.home_grid_pic4};
    private String[] str = {"筛查方案", "随访方案", "咨询医生", "健康互联"};
    private HomeMenuAdapter homeMenuAdapter;

    @BindView(R.id.home_recycler2)
    SwipeMenuRecyclerView homeRecycler2;

    private HomeBomAdapter homeBomAdapter;
    private HomeHongbaoAdapter homeHongbaoAdapter;
    private HomePintuanAdapter homePintuanAdapter;
    private JSONObject json;
    private List<JTCYListBean.FamilyMembersListBean> cyrows;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private String[] titles = {"本人", "父亲", "母亲"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Distinct member references in first-seen order; a tab position indexes straight into it, so
     * it must stay in step with the tab data set in the 1011 reply.
     */
    private List<String> listWithoutDuplicatescyrows = new ArrayList<>();
    private List<String> refer;
    private CommonTabLayout tabLayout1;
    private SmrzInfoBean smrzInfoBean;
    private SendMessBean statusBean;
    private HZHomeListBean hzHomeListBean;
    private HomeListSwipeMenuAdapter homeJBListAdapter;
    /**
     * Starts empty and is handed to the adapter at construction; later replies pass new lists
     * through setList.
     */
    private List<HZHomeListBean.FamilyMemberDiseaseListBean> listBean;
    private TextView tv_jrdb1, tv_jrdb2, tv_wldb1, tv_wldb2;
    private List<String> dateList;

    @BindView(R.id.tv_tjbl)
    TextView tvTjbl;
    @BindView(R.id.ll_bd)
    LinearLayout llBd;

    public static NewHomeFragment newInstance() {
        return new NewHomeFragment();
    }

    /**
     * Gives every row one right-side delete item, 200 px wide and as tall as the row; the item's
     * background, text and colour are the same for every position.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);// 在右侧添加一个菜单。
        }
    };

    /**
     * Handles taps on a swipe-menu item: it closes the menu first, then asks for confirmation
     * before a delete is sent as 1093.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();

            // -1: the menu on the right side
            if (direction == -1) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Member id and record id are read when confirm is pressed, from
                                // hzHomeListBean as it stands then; getMap sends cyid as memberId
                                // and cyjb as id.
                                cyid = hzHomeListBean.getFamilyMemberDiseaseList().get(adapterPosition).getMemberId();
                                cyjb = hzHomeListBean.getFamilyMemberDiseaseList().get(adapterPosition).getId();
                                presenetr.getPostRequest(getActivity(), ServerUrl.deleteUserDisease, 1093);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            }

        }
    };
    private MonthPager monthPager;
    private CollapseCalendarView calendarView;
    private CalendarDate currentDate;
    private CalendarViewAdapter calendarAdapter;
    private OnSelectDateListener onSelectDateListener;

    private int mCurrentPage;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private CalendarManager mManager;
    private List<QBRCListBean.DataBean> marklist;

    @Override
    protected void initView() {
        // Created here and also in onResume when null, because setUserVisibleHint can call
        // onResume directly.
        presenetr = new PublicInterfaceePresenetr(this);
        monthPager = findViewById(R.id.calendar_view);
        // Fixes the pager height at 230 dp, converted to pixels for the current screen density.
        monthPager.setViewHeight(Utils.dpi2px(getContext(), 230));
        TextView tv_rl = findActivityViewById(R.id.tv_rl);
        // The four labels are filled by getallmark's reply: the first two with today's first
        // schedule, the last two with the next one.
        tv_jrdb1 = findActivityViewById(R.id.tv_jrdb1);
        tv_jrdb2 = findActivityViewById(R.id.tv_jrdb2);
        tv_wldb1 = findActivityViewById(R.id.tv_wldb1);
        tv_wldb2 = findActivityViewById(R.id.tv_wldb2);
        LinearLayout ll_addyh = (LinearLayout) findActivityViewById(R.id.ll_addyh);

        ll_addyh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No authentication yet, or a result other than 1, offers real-name authentication first.
                // Only a result of 1 opens the member list with an empty type.
                if (smrzInfoBean == null) return;
                if(smrzInfoBean.getAuthentication() == null || smrzInfoBean.getAuthentication().getAuthenResult()!=1){
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("您还未进行实名认证，是否前往实名认证？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent=new Intent(getContext(),HZSMRZActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }else {
                    Intent intent=new Intent(getContext(),HZJTCYActivity.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                }
            }
        });
        tv_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HZRCActivity.class);
            }
        });
        // Must exist before getallmark is called, because its reply appends to this list.
        marklist = new ArrayList<>();
        // Order matters: initCalendarView creates calendarAdapter, and getallmark's reply calls
        // initMarkData, which writes marks into that adapter.
        initCurrentDate();
        initCalendarView();
        getallmark(TimeUtils.getDate2());
        Log.e("rq", "rq: " + TimeUtils.getDate2());

        tabLayout1 = findViewById(R.id.tab_layout1);
        // A tab tap selects the reference at the same position in the distinct list, stores it in
        // SPUtils (where getMap reads it for 1068 and 1105) and reloads the disease list.
        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
                                              @Override
                                              public void onTabSelect(int position) {
                                                  jtcyid = listWithoutDuplicatescyrows.get(position);
                                                  tabselect = position;
                                                  SPUtils.putString("jtcyid", jtcyid);
                                                  getlistDate();


                                              }

                                              @Override
                                              public void onTabReselect(int position) {

                                              }
                                          }

        );

        cyrows = new ArrayList<>();

        // The field initializer already creates the list; clearing it keeps a second initView from
        // doubling the four entries.
        if (homeMenuBeanList == null) {
            homeMenuBeanList = new ArrayList<>();
        } else if (homeMenuBeanList.size() > 0) {
            homeMenuBeanList.clear();
        }

        for (int i = 0; i < imgid.length; i++) {
            HomeMenuBean homeMenuBean = new HomeMenuBean();
            homeMenuBean.setImgid(imgid[i]);
            homeMenuBean.setText(str[i]);
            homeMenuBeanList.add(homeMenuBean);
        }

        // Four columns, so the four menu entries fill exactly one row.
        menuRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        homeMenuAdapter = new HomeMenuAdapter(getActivity());
        menuRecycler.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setNewData(homeMenuBeanList);
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions 0, 1 and 2 open the same member screen with type "1", "4" and "7"; any
                // other position (only 3 is built) opens HZSTXXSJActivity.
                if (position == 0) {
                    Intent intent=new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }else if (position == 1) {
                    Intent intent=new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "4");
                    startActivity(intent);
                }else if (position == 2) {
                    Intent intent=new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "7");
                    startActivity(intent);
                } else {
                    startActivity(HZSTXXSJActivity.class);

                }
            }
        });
        // Swipe setup must happen before the adapter is attached below, so each row can get its
        // delete menu.
        homeRecycler2.setSwipeMenuCreator(swipeMenuCreator);
        homeRecycler2.setSwipeMenuItemClickListener(mMenuItemClickListener);

        listBean = new ArrayList<>();

        // Passing this as the callback routes dose-time taps from the rows to doSomeThing.
        homeJBListAdapter = new HomeListSwipeMenuAdapter(listBean, this);
        homeRecycler2.setLayoutManager(new LinearLayoutManager(getContext()));
        homeRecycler2.setAdapter(homeJBListAdapter);
        // Row taps arrive at onItemClick, which loads the details for that row (1074).
        homeRecycler2.setSwipeItemClickListener(this);
    }

    /**
     * Posts the month schedule query for the user and month string s, ordered by scheduleDate and
     * then startTime, ascending. The reply fills the to-do labels and then refreshes the calendar
     * marks.
     */
    private void getallmark(String s) {
        EasyHttp.post(this)
                .api(new QBRCListBeanApi()
                        .setOrderByColumn("scheduleDate,startTime")
                        .setIsAsc("asc")
                        .setuserId(userBean().getUserId())
                        .setmouth(s))
                .request(new HttpCallback<QBRCListBean>(this) {


                    @Override
                    public void onSucceed(QBRCListBean result) {
                        // Non-null response data is appended to marklist, and initMarkData runs
                        // in either case.
                        if (result.getData() != null) marklist.add(result.getData());
                        if (result.getData() != null) {

                            // Uses only the first entry of today's list. A name containing one of
                            // two keywords gets a fixed label, and any other name is shown as is.
                            // The second label is "start-end"; for example, a start of 08:00 and
                            // an end of 09:00 give "08:00-09:00".
                            if (result.getData().getToday().size() >= 1) {
                                if (result.getData().getToday().get(0).getScheduleName().contains("全血")) {
                                    tv_jrdb1.setText("血常规检测");
                                } else if (result.getData().getToday().get(0).getScheduleName().contains("血清")) {
                                    tv_jrdb1.setText("生化检测");
                                } else {
                                    tv_jrdb1.setText(result.getData().getToday().get(0).getScheduleName());
                                }
                                tv_jrdb2.setText(result.getData().getToday().get(0).getStartTime() + "-" + result.getData().getToday().get(0).getEndTime());
                            } else {
                                // An empty list shows the placeholder text and clears the time
                                // label, so times from an earlier reply do not remain.
                                tv_jrdb1.setText("暂无待办");
                                tv_jrdb2.setText("");
                            }
                            // Fills the next-schedule labels with the same rules as today's.
                            if (result.getData().getNext().size() >= 1) {
                                if (result.getData().getNext().get(0).getScheduleName().contains("全血")) {
                                    tv_wldb1.setText("血常规检测");
                                } else if (result.getData().getNext().get(0).getScheduleName().contains("血清")) {
                                    tv_wldb1.setText("生化检测");
                                } else {
                                    tv_wldb1.setText(result.getData().getNext().get(0).getScheduleName());
                                }
                                tv_wldb2.setText(result.getData().getNext().get(0).getStartTime() + "-" + result.getData().getNext().get(0).getEndTime());
                            } else {
                                tv_wldb1.setText("暂无待办");
                                tv_wldb2.setText("");
                            }
                        }
                        initMarkData();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    private void initCurrentDate() {
        currentDate = new CalendarDate();
    }

    /**
     * initListener must run first: the adapter takes onSelectDateListener when it is built, and it
     * would receive null if the listener were created afterwards.
     */
    private void initCalendarView() {
        // 初始化日历数据
        initListener();
        CustomDayView customDayView = new CustomDayView(getContext(), R.layout.custom_home_day);
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView);
        // Attaches calendarAdapter to the pager, so it runs only after the adapter exists.
        initMonthPager();
    }

    /**
     * Builds a date-to-"1" map from the dates of the latest schedule reply and passes it to the
     * calendar adapter as its marked days.
     */
    private void initMarkData() {
        HashMap<String, String> markData = new HashMap<>();
        // The loop overwrites dateList on every pass, so only the last entry of marklist (the
        // newest reply with data) provides the dates.
        for (int i = 0; i < marklist.size(); i++) {
            dateList = marklist.get(i).getDateList();
        }
        // dateList stays null until some reply has supplied a date list; in that case the adapter
        // is left untouched.
        if (dateList == null) return;
        for (int i = 0; i < dateList.size(); i++) {
            // Removes a zero that follows a dash, so "-05-07" becomes "-5-7", while "-10" and
            // "-12" are unchanged because they hold no "-0".
            markData.put(dateList.get(i).replaceAll("-0", "-"), "1");
            Log.e("TAG", "initMarkData: "+markData.get(dateList.get(i)) );
        }
        Log.e("TAG", "initMarkData: "+markData+dateList.size());
        // 设置打标日期数据
        calendarAdapter.setMarkData(markData);
        // 设置打标日期后，记得刷新下数据
        calendarAdapter.notifyDataChanged();
    }

    /**
     * Tapping a day only records it in currentDate; tapping a day of another month moves the pager
     * by the given offset.
     */
    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                refreshClickDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void refreshClickDate(CalendarDate date) {
        currentDate = date;
    }

    /**
     * Opens on the library's current-day page and fades pages while they move.
     */
    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Alpha is the square root of 1 - |position|: the centred page (0) is fully
                // opaque, a page at 0.75 gets sqrt(0.25) = 0.5, and a page fully off screen (1)
                // gets 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));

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
                // The adapter reuses a small set of calendar pagers, so the page index is reduced
                // modulo their count; with three pagers, page 1000 maps to index 1, whose seed
                // date becomes currentDate.
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    currentDate = date;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 是否进行沉浸式状态栏布局
     */
    @Override
    public boolean isStatusBarEnabled() {
        // Reverses whatever MyLazyFragment decides for the immersive status bar.
        return !super.isStatusBarEnabled();
    }

    /**
     * 状态栏字体深色主题
     *
     * @return 返回 false 表示白色字体，返回 true 表示黑色字体
     */
    @Override
    protected boolean statusBarDarkFont() {
        // Reverses the base class's font choice, so the result is dark font exactly when the base
        // would give light font.
        return !super.statusBarDarkFont();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible calls onResume directly, so the authentication, member and schedule
        // requests run again each time the fragment is shown.
        if (isVisibleToUser) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // Refreshes smrzInfoBean; until this reply arrives, the taps on ll_addyh, ll_bd and
        // tv_tjbl return without doing anything.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
        // The member-list reply chains on to getlistDate, so the disease list reloads after the
        // tabs are rebuilt.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersListByUserId, 1011);
        getdataList();
    }

    /**
     * Posts the daily schedule query for TimeUtils.getDate1(); on success it calls getallmark
     * again, and that reply appends one more entry to marklist.
     */
    private void getdataList() {
        String date1 = TimeUtils.getDate1();
        EasyHttp.post(this)
                .api(new DTRCListBeanApi().setuserId(userBean().getUserId()).setdate(date1))

                .request(new HttpCallback<DTRCListBean>(this) {


                    @Override
                    public void onSucceed(DTRCListBean result) {
                        result.getData();
                        getallmark(TimeUtils.getDate2());
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });

    }

    /**
     * Both requests take the member reference from SPUtils, so the "jtcyid" entry must already be
     * written when this runs.
     */
    private void getlistDate() {
        presenetr.getPostRequest(getActivity(), ServerUrl.getDiseaseListByUserId, 1068);
        presenetr.getPostRequest(getActivity(), ServerUrl.getMemberUse, 1105);
    }

    private void getBannerLists() {
        presenetr.getPostRequest(getActivity(), ServerUrl.getBannerList, 1008);
    }

    /**
     * getMap builds the 1069 body from cyid, cyjb and cysj, so those fields must be set before
     * this call.
     */
    private void postCY() {
        presenetr.getPostRequest(getActivity(), ServerUrl.addMemberMedicineRecord, 1069);
    }

    /** A dose time of a disease row was tapped: it is marked taken (1069). */
    @Override
    public void doSomeThing(HZHomeListBean.FamilyMemberDiseaseListBean bean, int postions) {
        // postions indexes the tapped row's medicine-time list; the three fields are set together
        // so that postCY sends a matching memberId, disease and time.
        cysj = bean.getMedicineTimeList().get(postions).getMedicineTime();
        cyid = bean.getMemberId();
        cyjb = bean.getDisease();
        postCY();
    }

    /**
     * Returns the default display's width in pixels, read from the WindowManager of the given
     * context.
     */
    public static int getScreenWidth(Context activity) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(dm);
        return dm.widthPixels;
    }

    @OnClick({R.id.iv_xx, R.id.et_search, R.id.ll_bd, R.id.tv_tjbl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_xx:

                startActivity(MessageActivity.class);

                break;
            case R.id.et_search:
                startActivity(SearchActivity.class);
                break;
            //去绑定，没认证 去认证&&认证 家庭成员列表
            case R.id.ll_bd:
                // Before the 1014 reply, smrzInfoBean is null and the tap is ignored.
                if (smrzInfoBean == null) break;
                // Any result other than 1, or no authentication record, offers real-name
                // authentication; otherwise the member screen opens with an empty type, as
                // ll_addyh does.
                if(smrzInfoBean.getAuthentication() == null || smrzInfoBean.getAuthentication().getAuthenResult()!=1){
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("您还未进行实名认证，是否前往实名认证？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent=new Intent(getContext(),HZSMRZActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }else {
                    Intent intent=new Intent(getContext(), HZJTCYActivity.class);
                    intent.putExtra("type", "");
                    startActivity(intent);
                }

                break;
            case R.id.tv_tjbl:
                if (smrzInfoBean == null) break;
                // Unlike ll_bd, this target has no branch for an authenticated user: a result of 1
                // leads to no action.
                if(smrzInfoBean.getAuthentication() == null || smrzInfoBean.getAuthentication().getAuthenResult()!=1){
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("您还未进行实名认证，是否前往实名认证？")
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    Intent intent=new Intent(getContext(),HZSMRZActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
                break;
        }
    }

    /**
     * Runs on the main thread, which it needs because it writes the received message into the
     * search field's hint.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageEventBus(EventBusBean messageEvent) {
        String message = messageEvent.getMessage();
        etSearch.setHint("接收到消息：-------" + message);
    }

    /**
     * Builds a fresh map for each request; getMap returns null for any action code it has no case
     * for.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int action) {
        Map<String, Object> map = new HashMap<>();
        return getMap(action, map);
    }

    /**
     * Reads the fields and SPUtils at call time, so the values that were set just before
     * getPostRequest decide the body.
     */
    private Map<String, Object> getMap(int action, Map<String, Object> map) {
        switch (action) {
            case 1008://首页获取轮播图
                break;
            case 1011://获取人员列表
                // Asks for page 1 of size 10; pageNo goes as an integer and pageSize as a string.
                map.put("pageNo", 1);
                map.put("pageSize", "10");
                map.put("userId", userBean().getUserId());
                break;
            case 1014://判断认证
                map.put("userId", userBean().getUserId());
                break;
            case 1068://获取个人疾病
                map.put("userId", userBean().getUserId());
                // Falls back to an empty string when no reference has been stored yet.
                map.put("reference", SPUtils.getString("jtcyid",""));
                break;
            case 1069://吃药成功
                map.put("memberId", cyid);
                map.put("disease", cyjb);
                map.put("medicineTime", cysj);
                break;
            case 1093://删除疾病
                map.put("memberId", cyid);
                map.put("id", cyjb);
                break;
            case 1074://进入疾病详情
                // Uses the row chosen in onItemClick; hzHomeListBean must already hold the 1068
                // reply, and pos must be within its list.
                map.put("memberId", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getMemberId());
                map.put("disease", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getDisease());
                break;
            case 1105://进入用药
                map.put("memberId", SPUtils.getString("jtcyid",""));
                // Sends the current time from TimeUtils as the schedule date.
                map.put("scheduleDate", TimeUtils.getNowDateTime1());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String s, int action) {
        switch (action) {
            case 1008://首页获取轮播图
                break;
            case 1011://获取人员列表
                // Rebuilds the member tabs from the reply, then loads the diseases of the selected
                // reference.
                showComplete();
                JTCYListBean jtcyListBean = GsonUtils.getPerson(s, JTCYListBean.class);
                if(jtcyListBean!=null){
                    // The list is cleared and refilled in place, so a member removed on the server
                    // also disappears here.
                    cyrows.clear();
                    cyrows.addAll(jtcyListBean.getFamilyMembersList());
                    if (cyrows != null && cyrows.size() > 0) {
                        mTabEntities.clear();
                        int currentsdk = Build.VERSION.SDK_INT;
                        // The tabs are rebuilt only on API 24 and above, where the Stream API
                        // exists; on older versions the tab data and listWithoutDuplicatescyrows
                        // keep their earlier values.
                        if (currentsdk >= Build.VERSION_CODES.N) {
                            refer = new ArrayList<>();
                            int cyrowsnumber = cyrows.size();
                            for (int i = 0; i < cyrowsnumber; i++) {
                                String reference = cyrows.get(i).getReference();
                                refer.add(reference);
                            }
                            // distinct() keeps the first occurrence and its order; references A,
                            // B, A give the list A, B and two tabs.
                            listWithoutDuplicatescyrows = refer.stream().distinct().collect(Collectors.toList());

                            int stringnumber = listWithoutDuplicatescyrows.size();
                            for (int i = 0; i < stringnumber; i++) {
                                mTabEntities.add(new TabEntity(listWithoutDuplicatescyrows.get(i)));
                            }

                            tabLayout1.setTabData(mTabEntities);
                            tabLayout1.setVisibility(View.VISIBLE);
                            getActivity().runOnUiThread(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Points the tab layout at its first tab and puts the
                                            // indicator at the bottom.
                                            tabLayout1.setCurrentTab(0);
                                            tabLayout1.setIndicatorGravity(Gravity.BOTTOM);

                                        }
                                    }
                            );
                        }
                    } else {
                        // The tab layout refuses an empty tab list: no members, no tabs.
                        mTabEntities.clear();
                        tabLayout1.setVisibility(View.GONE);
                    }

                    // Only while no other tab has been picked does the first reference become the
                    // selection; after the user picks tab 2, later replies keep jtcyid as it is.
                    if (tabselect == 0) {
                        if (listWithoutDuplicatescyrows.size() >= 1) {
                            SPUtils.putString("jtcyid", listWithoutDuplicatescyrows.get(0));
                            jtcyid = listWithoutDuplicatescyrows.get(0);
                        }

                    }
                    // jtcyid stays null until some reference has been selected; with none, no
                    // disease request is sent.
                    if (jtcyid != null) {
                        getlistDate();
                    }

                }
                break;

            case 1068://获取个人疾病
                 hzHomeListBean = GsonUtils.getPerson(s, HZHomeListBean.class);
                // Both branches hand the list to the adapter, but only a non-empty list makes the
                // recycler visible; an empty reply after a non-empty one leaves it visible and
                // empty.
                if (hzHomeListBean.getFamilyMemberDiseaseList() != null) {
                    if (hzHomeListBean.getFamilyMemberDiseaseList().size() >= 1) {
                        homeRecycler2.setVisibility(View.VISIBLE);
                        homeJBListAdapter.setList(hzHomeListBean.getFamilyMemberDiseaseList());
                        homeJBListAdapter.notifyDataSetChanged();
                    } else {
                        homeJBListAdapter.setList(hzHomeListBean.getFamilyMemberDiseaseList());
                        homeJBListAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1014://判断认证
                // Replaced on every resume; the three authentication checks read this object.
                smrzInfoBean = GsonUtils.getPerson(s, SmrzInfoBean.class);
                break;
            case 1069://吃药成功
                statusBean = GsonUtils.getPerson(s, SendMessBean.class);
                // Status 0 counts as success: it shows a toast and reloads the diseases so the
                // dose state refreshes. Any other status shows the server's error message.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("吃药成功");
                    getlistDate();
                } else {
                    ToastUtils.show(statusBean.getErrorMessage() + "");
                }
                break;
            case 1074://进入疾病详情
                // On status 0, the detail screen opens only when the disease has at least one test
                // item; it receives the tapped row as a Serializable, and the disease name is
                // saved under "jbmc".
                HZJBXQBean hzjbxqBean = GsonUtils.getPerson(s, HZJBXQBean.class);
                if (hzjbxqBean.getStatus() == 0) {
                    if (hzjbxqBean != null) {
                        if (hzjbxqBean.getDiseaseInfo().getTestItemList().size() > 0) {
                            Intent intent = new Intent(getContext(), HZNewJBXQActivity.class);
                            SPUtils.putString("jbmc", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getDisease());
                            intent.putExtra("list", (Serializable) hzHomeListBean.getFamilyMemberDiseaseList().get(pos));
                            startActivity(intent);
                        }
                    }
                } else {
                    // A failure status shows the server message. On confirm, a message containing
                    // 未绑定 opens HZBDYSActivity with the member id, record id and disease, one
                    // containing 未答题 opens HZTKActivity with type "fz", and any other message only
                    // closes the dialog.
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage(hzjbxqBean.getErrorMessage())
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {
                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    if (hzjbxqBean.getErrorMessage().contains("未绑定")) {
                                        Intent intent = new Intent(getActivity(), HZBDYSActivity.class);
                                        intent.putExtra("id", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getMemberId());
                                        intent.putExtra("memberRecordId", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getId());
                                        intent.putExtra("disease", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getDisease());
                                        startActivity(intent);
                                    } else if (hzjbxqBean.getErrorMessage().contains("未答题")) {
                                        Intent intent = new Intent(getActivity(), HZTKActivity.class);
                                        intent.putExtra("id", hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getMemberId());
                                        intent.putExtra("type", "fz");
                                        startActivity(intent);
                                    }
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();
                }
                break;
            case 1093://删除疾病
                // A local StatusBean, separate from the statusBean field that 1069 uses; on status
                // 0 the disease list reloads so the deleted row disappears.
                StatusBean statusBean = GsonUtils.getPerson(s, StatusBean.class);
                if (statusBean.getStatus() == 0) {
                    getlistDate();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String message, int action) {

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every view bound by @BindView and looked up in initView, or
        // those lookups find nothing.
        return R.layout.fragment_new_home;
    }

    @Override
    public void onItemClick(View view, int adapterPosition) {
        // Stores the row index that getMap (1074) and the 1074 reply both read.
        pos = adapterPosition;
        if (hzHomeListBean.getFamilyMemberDiseaseList().size() >= 1) {
            String testInfo = hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getTestInfo();
            String nursingNeeds = hzHomeListBean.getFamilyMemberDiseaseList().get(pos).getNursingNeeds();
            // SPUtils is written only for non-empty values, so an empty field on this row leaves
            // the value from an earlier row in place.
            if (!TextUtils.isEmpty(testInfo)) {
                SPUtils.putString("testnfo", testInfo);
            }
            if (!TextUtils.isEmpty(nursingNeeds)) {
                SPUtils.putString("hltype", nursingNeeds);
            }
        }
        // Requests the row's disease details; the reply either opens the detail screen or shows
        // the server message.
        presenetr.getPostRequest(getActivity(), ServerUrl.getFamilyMembersDiseaseInfo, 1074);
    }

    /**
     * Left empty: the views are set up in initView, and data loads from onResume.
     */
    @Override
    protected void initData() {

    }
}
