/*
 * Shows a doctor's reservation records for one day and one service type. A seven-column strip of
 * upcoming dates and a row of service-name tabs set the two filters, and the matching records fill
 * a second list. initView builds the date strip from TimeUtils and asks getcountlist for the
 * service names, which become one tab each. Choosing a tab, choosing a day and updating a status
 * all end in getlist, which queries with the shared serviceName and servertime fields. Each
 * record's status button sends the next status value through updatelist and reloads the same day
 * when that succeeds.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean2;
import com.nordevex.medical.bean.HomeMenuBean;
import com.nordevex.medical.bean.YYDataBean;
import com.nordevex.medical.bean.YYHZListBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.http.request.YYCLBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.adapter.jtys.JTYSHomeYYList1Adapter;
import com.nordevex.medical.ui.adapter.jtys.JTYSHomeYYListAdapter;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public final class JTYSFragment3 extends MyLazyFragment<CopyActivity> {

    @BindView(R.id.recycler1)
    RecyclerView Recycler1;
    @BindView(R.id.recycler2)
    RecyclerView Recycler2;
    /**
     * Date strip entries in display order; the entry flagged with setIsxz(true) is the highlighted
     * day, and exactly one is flagged after initView or after a click.
     */
    private List<YYDataBean> list;
    List<HomeMenuBean> homeMenuBeanList = new ArrayList<>();
    private JTYSHomeYYList1Adapter homeYYList1Adapter;
    private JTYSHomeYYListAdapter homeJBListAdapter;
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Service filter sent with every list query; this initial value stands until a tab is
     * selected, after which it holds the name from titlelist at that tab's position.
     */
    private String serviceName = "卧位护理";
    /**
     * Day filter sent as serviceTime; it starts from TimeUtils.getDate1() and is overwritten with
     * a yyyy-MM-dd string when a date cell is clicked.
     */
    private String servertime="";
    private YYHZListBean data;
    /**
     * Page total rounded up from the response total, e.g. total 25 with pageSize 10 gives (25 + 9)
     * / 10 = 3.
     */
    private int pageCount;
    private List<YYHZListBean.RowsBean> beanlist;
    private TabLayout tab;
    /**
     * Service entries from getcountlist; tab i is created from element i, so onTabSelected can
     * index this list by tab position.
     */
    private List<HLXQListBean2.DataBean> titlelist = new ArrayList<>();

    public static JTYSFragment3 newInstance() {
        return new JTYSFragment3();
    }

    @Override
    protected void initView() {
        // Starts empty on each view build so that titlelist positions line up with the tabs
        // getcountlist adds afterwards.
        titlelist = new ArrayList<>();
        List<String> nextTitles = TimeUtils.getnextTitles();
        list = new ArrayList<>();
        servertime = TimeUtils.getDate1();
        tab = (TabLayout) findViewById(R.id.tab);

        // The listener has to exist before any tab is added, otherwise TabLayout's automatic
        // selection of the first tab would go unheard and no list would load.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position doubles as the index into titlelist; the day filter is left as
                // it is, so switching services re-queries the day already selected.
                serviceName = titlelist.get(tab.getPosition()).getServiceName();
                getlist(servertime);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        getcountlist();



        // One strip entry per title from TimeUtils.getnextTitles(): the cell label is the text
        // after the 月 separator, the weekday number is stored as a string, and only index 0 starts
        // highlighted.
        for (int i = 0; i < nextTitles.size(); i++) {
            YYDataBean yyDataBean=new YYDataBean();
            int dayofWeek = TimeUtils.getDayofWeek(nextTitles.get(i));
            yyDataBean.setRiqi(nextTitles.get(i).split("月")[1]);
            if (i==0){
                yyDataBean.setIsxz(true);
            }else {
                yyDataBean.setIsxz(false);
            }
            yyDataBean.setLibai(dayofWeek+"");
            list.add(yyDataBean);
        }
        beanlist = new ArrayList<>();

        // Seven columns lay the date entries out as rows of a week.
        Recycler1.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        homeYYList1Adapter = new JTYSHomeYYList1Adapter(getActivity());
        Recycler1.setAdapter(homeYYList1Adapter);


        homeYYList1Adapter.setNewData(list);
        homeYYList1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Every highlight is cleared before the clicked one is set, so only one day stays
                // selected; notifyDataSetChanged then redraws all cells.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setIsxz(false);
                }
                list.get(position).setIsxz(true);
                homeYYList1Adapter.notifyDataSetChanged();
                // The strip starts today, one day per cell (it may run into the next month).
                // servertime keeps this value, so tab switches and status updates query the same day.
                Calendar day = Calendar.getInstance();
                // Example: a click at position 2 adds two days to today, so the query is for the
                // day after tomorrow.
                day.add(Calendar.DAY_OF_MONTH, position);
                servertime = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
                getlist(servertime);
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        Recycler2.setLayoutManager(manager);
        homeJBListAdapter = new JTYSHomeYYListAdapter(getActivity());
        Recycler2.setAdapter(homeJBListAdapter);
        homeJBListAdapter.setNewData(beanlist);

        // Only tv_text5 acts; clicks on other child views fall to the default branch and are
        // ignored.
        homeJBListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_text5:
                        // This loading state is ended by showComplete, either at the start of
                        // getlist after a successful update or inside updatelist on failure.
                        showLoading();
                        updatelist(beanlist.get(position).getServiceStatus(),beanlist.get(position).getId(),servertime);
                        break;
                    default:
                        break;
                }
            }
        });
        // The day's list is loaded when getcountlist selects the first service tab.
    }

    /**
     * Advances a record's status by one (e.g. status 1 is sent as "2") with a PUT built from
     * YYCLBeanApi. A 200 code reloads the given day's list; any other code shows the reply's
     * message and ends loading, and a failed request also ends loading.
     */
    private void updatelist(int serviceStatus, String id,String servertime) {
        EasyHttp.put(this)
                .api(new YYCLBeanApi().setId(id).setServiceStatus((serviceStatus + 1) + ""))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode()==200){
                            getlist(servertime);
                        }else {showComplete();toast(data.getMsg());}

                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                        showComplete();
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_jtys3;
    }

    @Override
    protected void initData() {

    }

    /**
     * Fetches the service types counted for this doctor. A reply that GsonUtils cannot parse
     * returns early, which leaves no tabs and therefore no list load. Otherwise the entries are
     * appended to titlelist and one tab is added for each, in the same order.
     */
    private void getcountlist() {
        OkHttpUtils
                .get()
                .url(ServerUrl.HTTP + "/app/doctor/getDoctorReservationRecordCountByType")
                .addParams("doctorId", userBean().getUserId() + "")
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        L.e("Https", "Successful = " + response);
                        HLXQListBean2 person = GsonUtils.getPerson(response, HLXQListBean2.class);
                        if (person == null) {
                            return;
                        }
                        titlelist.addAll(person.getData());
                        for (int i = 0; i < titlelist.size(); i++) {
                            tab.addTab(tab.newTab().setText(titlelist.get(i).getServiceName()));
                        }


                    }
                });
    }

    /**
     * Inverts the base class setting for this screen.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }


    /**
     * Queries page pageNum of the doctor's records for the given day and the current serviceName,
     * sorted by serviceTime descending. An error or an empty page clears the list. A 200 reply
     * with rows replaces beanlist on page 1 and appends to it on later pages. A non-200 reply
     * shows its message and leaves the list unchanged, and an unparseable reply shows a fixed
     * failure toast.
     */
    private void getlist(String servertime) {
        // Ends any loading state left over from updatelist before the request goes out.
        showComplete();
        OkHttpUtils.get().url(ServerUrl.HTTP + "/app/doctor/getDoctorReservationRecordList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("doctorId", userBean().getUserId() + "")
                .addParams("orderByColumn", "serviceTime")
                .addParams("isAsc", "desc")
                .addParams("serviceTime", servertime+"")
                .addParams("serviceName", serviceName)
                .tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                L.e("Https", "onError = " + e.toString());
                beanlist.clear();
                homeJBListAdapter.setNewData(beanlist);
            }

            @Override
            public void onResponse(String response, int id) {
                data = GsonUtils.getPerson(response, YYHZListBean.class);
                if (data != null) {
                    // This runs before the code check, so a non-200 reply still updates pageCount
                    // from its total.
                    pageCount = (data.getTotal()+pageSize - 1)/pageSize;
                    if (data.getCode() == 200) {
                        // A null rows field leaves beanlist as it was.
                        if (data.getRows() != null) {
                            if (data.getRows().size() == 0) {
                                beanlist.clear();
                                homeJBListAdapter.setNewData(beanlist);
                            } else {
                                if (pageNum==1){
                                    beanlist.clear();
                                }
                                beanlist.addAll(data.getRows());
                                homeJBListAdapter.setNewData(beanlist);
                            }
                        }
                    } else {
                        ToastUtils.show(data.getMsg());
                    }
                } else {
                    ToastUtils.show("数据请求失败");
                }


                L.e("Https", "Successful = " + response);
            }
        });
    }
}
