/*
 * Shows the drug rows of one prescription, whose id arrives as the "id" extra, in a paged swipe
 * list. The screen works in one of two modes, chosen by the "who" extra. When it is "hz", the
 * button submits every loaded row as a new prescription. Otherwise the button opens
 * ZZYSKCFNewActivity to add a row, a tap on a row opens it for editing, and a right swipe offers
 * delete. postlistdate fills beanlist, and the click, delete and submit handlers all read from
 * that same list by position.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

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

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.CFYPDelListBeanApi;
import com.nordevex.medical.http.response.CKCFListBean;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.JCYYListBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.TimeUtils;
import com.nordevex.medical.widget.CFListSwipeMenuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public final class ZZYSCKCFActivity extends MyActivity implements SwipeItemClickListener {
    private SwipeMenuRecyclerView recycler;
    private LinearLayout tv_addyp;
    private TextView tv_text;
    private CFListSwipeMenuAdapter mAdapter;
    /**
     * The one list instance given to the adapter and kept across pages, so row positions in the
     * view match indexes here; handlers use it through get(position).
     */
    private List<CKCFListBean.RowsBean> beanlist;
    /**
     * One-based page number for the next postlistdate call; refresh, onResume and a successful
     * delete set it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Holds the "id" extra; it goes out as the autoPrescription query parameter and is passed on
     * to the editor screen.
     */
    private String autoPrescription = "";
    private String memberid = "";
    private String doctorid = "";
    private JsonObject jsonObject;
    private JsonArray jsonArray;
    private JCYYListBean jcyyListBean;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Total page count worked out from the last response; load-more stops advancing once pageNum
     * reaches it.
     */
    private int pageCount;
    private CKCFListBean data;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the "who" extra; the value "hz" selects submit mode in initView and in the button
     * handler.
     */
    private String who;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_cflist;
    }

    @Override
    protected void initView() {
        autoPrescription = getIntent().getStringExtra("id");
        memberid = getIntent().getStringExtra("memberid");
        doctorid = getIntent().getStringExtra("doctorid");
        who= getIntent().getStringExtra("who");
        Log.e("TAG", "initView: "+autoPrescription );
        tv_addyp = findViewById(R.id.tv_addyp);
        tv_text = findViewById(R.id.tv_text);
        recycler = findViewById(R.id.recycler);
        // In submit mode the button posts the loaded rows and returns; in any other mode it opens
        // the editor with type "add" for this prescription id.
        tv_addyp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (who.equals("hz")){
                    postdata();
                    return;
                }
                Intent intent = new Intent(getActivity(), ZZYSKCFNewActivity.class);
                intent.putExtra("id", autoPrescription);
                intent.putExtra("type", "add");
                startActivity(intent);
            }
        });
        smartRefreshLayout = findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The delay only sets when the refresh indicator closes (1000 ms); the request
                // runs on its own and may finish before or after that.
                refreshLayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();

            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Before the first response pageCount is 0, so load-more does nothing; with total
                // 23 and pageSize 10, pageCount is 3 and pages 2 and 3 can be fetched.
                if (pageNum >= pageCount)
                    return;
                pageNum++;
                postlistdate();
            }
        });
        beanlist = new ArrayList<>();
        mAdapter = new CFListSwipeMenuAdapter(beanlist);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter);
        // Submit mode relabels the button and removes its icon, and it registers no swipe menu and
        // no row click, so the rows cannot be changed there.
        if (who.equals("hz")){
            tv_text.setText("增开处方");
            tv_text.setCompoundDrawables(null,null,null,null);
        }else {
            recycler.setSwipeMenuCreator(swipeMenuCreator);
            recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
            recycler.setSwipeItemClickListener(this);
        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again from page 1 each time the screen comes to the foreground, so
        // rows added or edited in ZZYSKCFNewActivity show on return.
        pageNum = 1;
        postlistdate();
    }

    //请求数据
    private void postlistdate() {
        // Fetches one page of rows for this prescription; onResponse either replaces or extends
        // beanlist depending on pageNum.
        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/doctor/getAutoDrugInfoList")
                .addParams("pageNum", pageNum + "")
                .addParams("pageSize", pageSize + "")
                .addParams("autoPrescription", autoPrescription)//处方编号
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, CKCFListBean.class);
                        if (data != null) {
                            // Ceiling division over the server total: total 23 gives (23+9)/10 =
                            // 3, total 20 gives 29/10 = 2, and total 0 gives 0. It is updated even
                            // when the code is not 200.
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                if (data.getRows() != null) {
                                    // An empty rows array clears the whole list whatever pageNum
                                    // is, and a null rows array leaves the list unchanged.
                                    if (data.getRows().size() == 0) {
                                        beanlist.clear();
                                        mAdapter.setList(beanlist);
                                    } else {
                                        // Page 1 replaces the current rows and later pages are
                                        // appended, so the order matches the server's paging.
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        mAdapter.setList(beanlist);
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
    /**
     * Builds one prescription from every row in beanlist, meaning only the pages loaded so far,
     * and posts it; on success the screen closes.
     */
    private void postdata(){
        jsonObject = new JsonObject();
        jsonArray = new JsonArray();
        for (int i = 0; i < beanlist.size(); i++) {
            JsonObject jsonObjs = new JsonObject();
            jsonObjs.addProperty("drugName", beanlist.get(i).getDrugName());//药品名
            jsonObjs.addProperty("drugFunction", beanlist.get(i).getDrugFunction());//用法
            // drugNum is parsed so the JSON carries a number. A non-numeric value throws
            // NumberFormatException here, before any request is sent.
            jsonObjs.addProperty("num", Integer.valueOf(beanlist.get(i).getDrugNum()));//数量
            jsonObjs.addProperty("drugCycle", beanlist.get(i).getDrugCycle());//疗程
            // drugTime is turned into a string, so the server gets it as text even though num goes
            // as a number.
            jsonObjs.addProperty("drugTime", beanlist.get(i).getDrugTime() + "");//频率
            jsonArray.add(jsonObjs);
        }
        jsonObject.addProperty("memberId", memberid + "");//会员卡号
        jsonObject.addProperty("doctorId", doctorid + "");//医师id
        // The record id is "YY" followed by the value from TimeUtils.dataTime(), and it is built
        // fresh on each submit.
        jsonObject.addProperty("id", "YY" + TimeUtils.dataTime());//会话编号
        jsonObject.addProperty("zhenduan", "");
        jsonObject.addProperty("answerRecordTime", TimeUtils.getNowDateTime() + "");
        jsonObject.add("drugList", jsonArray);
        L.e("Https", "开处方 =  " + new Gson().toJson(jsonObject));
        // The whole JSON body goes as a single form field named "param", not as a JSON request
        // body.
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/addPrescription")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        L.e("Https", "onError = " + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        SendMessBean sendMessBean = GsonUtils.getPerson(response, SendMessBean.class);
                        if (sendMessBean == null) {
                            ToastUtils.show("数据请求失败");
                            return;
                        }

                        // A status of 0 means the prescription was created, and the activity then
                        // closes. Any other status shows the server's errorMessage and keeps the
                        // screen open.
                        if (sendMessBean.getStatus() == 0) {
                            ToastUtils.show("处方已开");
                            finish();
                        } else {
                            ToastUtils.show(sendMessBean.getErrorMessage() + "");
                        }

                        L.e("Https", "Successful = " + response);

                    }
                });
    }

    /**
     * Gives every row, whatever its viewType, one right-side "删除" item that is 200 pixels wide and
     * as tall as the row.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                    .setBackground(R.drawable.selector_button)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(height);
            rightMenu.addMenuItem(deleteItem);

        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge bridge) {
            bridge.closeMenu();
            // Only the right-side menu is handled; the menu is closed first, so it is already
            // dismissed whether or not the delete is confirmed.
            int direction = bridge.getDirection(); // 左侧还是右侧菜单。
            final int adapterPosition = bridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = bridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // -1 表示右侧菜单
            if (direction == -1) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Uses the adapter position captured when the menu item was
                                // clicked to look up the row's server id in beanlist.
                                delectitem(beanlist.get(adapterPosition).getId(), adapterPosition);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();

            }

        }
    };

    /**
     * Sends a DELETE for the given row id through EasyHttp and shows the result as a toast; the
     * list on screen changes only through the refetch below.
     */
    private void delectitem(String id, int position) {
        EasyHttp.delete(this)
                .api(new CFYPDelListBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean bean) {
                        if (bean.getCode() == 200) {
                            // After a delete the list is fetched again from the first page rather
                            // than the row being removed locally.
                            pageNum = 1;
                            postlistdate();
                            toast("删除成功");
                        } else {
                            toast(bean.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds ButterKnife after super.onCreate, so it runs once the base activity has done its
        // own setup.
        ButterKnife.bind(this);
    }

    /**
     * Registered only outside submit mode; it passes the tapped row as the "list" extra with type
     * "update" so the editor can change that row.
     */
    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(this, ZZYSKCFNewActivity.class);
        intent.putExtra("list", beanlist.get(position));
        intent.putExtra("id", autoPrescription);
        intent.putExtra("type", "update");
        startActivity(intent);
    }
}
