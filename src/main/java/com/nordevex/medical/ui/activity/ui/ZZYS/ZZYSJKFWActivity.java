/*
 * Shows the signed-in user's doctor health-service groups as a paged, pull-to-refresh list, and
 * lets the user open, add, or delete groups and the entries inside them. postlistdate fetches one
 * page and writes into the shared beanlist; pageNum and pageCount decide which page comes next.
 * Tapping a row's tab label parses that row's entries into four lists (bean1 to bean4) and shows
 * one list in the row's nested swipe list, with type recording which list is shown. Swipe-delete
 * calls delectitem and the row's delete button calls postdelt. Both refetch from page 1 when they
 * succeed.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.Interface.ShuXinCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.DoctHealthServerBean;
import com.nordevex.medical.bean.ZZJSJKFWListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.JKFWDelList2BeanApi;
import com.nordevex.medical.http.request.JKFWDelListBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.ui.adapter.zzys.ZZYSJKFWListAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.widget.JKFWListSwipeMenuAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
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

/**
 * Implements the adapter's refresh callback (shuxin), the row-click listener that opens the edit
 * screen, and the child-click listener that handles the tab labels and the delete button inside
 * each row.
 */
public final class ZZYSJKFWActivity extends MyActivity implements ShuXinCallBcak, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recycler;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds every row loaded so far, across pages. The adapter is always given this same list, so
     * clearing or appending here changes what is shown.
     */
    private List<ZZJSJKFWListBean.RowsBean> beanlist;
    private ZZYSJKFWListAdapter listAdapter;
    /**
     * 1-based page to request next. Callers reset it to 1 before a full refetch, so the response
     * handler treats that response as the first page.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The last parsed list response, or null if parsing failed.
     */
    private ZZJSJKFWListBean data;
    /**
     * Total pages from the last response. It stays 0 until the first response arrives.
     */
    private int pageCount;
    /**
     * All entries of the last tapped row, parsed from its JSON. delectitem removes from this list.
     */
    private List<DoctHealthServerBean> persons;
    /**
     * Nested list of the last tapped row. It is null until the first child click.
     */
    private SwipeMenuRecyclerView recyclerView1;
    /**
     * Current tab of the nested list. It starts on "环境" and decides which of bean1 to bean4 a
     * swipe-delete indexes into.
     */
    private String type="环境";

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Opens the editor in "add" mode. No result is read back, because onResume refetches when
        // this screen is shown again.
        Intent intent=new Intent(ZZYSJKFWActivity.this, ZZYSJKFWADDActivity.class);
        intent.putExtra("type","add");
        startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ysjkfw;
    }

    @Override
    protected void initView() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        beanlist = new ArrayList<>();
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new ZZYSJKFWListAdapter(getActivity(),this);
        listAdapter.setShuXinCallBcak(this);
        recycler.setAdapter(listAdapter);
        listAdapter.setNewData(beanlist);
        listAdapter.setOnItemChildClickListener(this);
        listAdapter.setOnItemClickListener(this);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smartrefresh);
        // 下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The refresh header closes after a 1000 ms delay, whether or not the fetch has
                // finished by then.
                refreshlayout.finishRefresh(1000);
                pageNum = 1;
                postlistdate();
            }
        });

        // 上拉加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(1000);
                // Example with total 23 and pageSize 10: pageCount is 3, so loading more at
                // pageNum 3 does nothing. It also does nothing before the first response arrives,
                // because 1 >= 0.
                if (pageNum >= pageCount) {
                    return;
                }
                pageNum += 1;
                postlistdate();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again on return from the add/edit screen, so changes made there
        // are fetched again from page 1 with the current pageSize.
        pageNum = 1;
        postlistdate();
    }

    /**
     * The group to delete is identified by disease name plus the current user id, not by a row id.
     * On success the list is fetched again from page 1.
     */
    private void postdelt(String diseaseName) {
        EasyHttp.delete(ZZYSJKFWActivity.this)
                .api(new JKFWDelList2BeanApi()
                        .setDiseaseName(diseaseName)
                        .setCreateBy(userBean().getUserId()))

                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        // On a non-200 code the server message is shown and the list stays
                        // unchanged.
                        if (result.getCode()==200){
                            pageNum = 1;
                            postlistdate();
                            toast("删除成功");
                        }else {
                            toast(result.getMsg());
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds any annotated views to this activity once the base class onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * Fetches page pageNum for the current user and merges it into beanlist. A response for page 1
     * replaces the rows and a later page appends to them. Refresh, load-more, onResume, shuxin and
     * both delete paths all go through this method.
     */
    private void postlistdate() {

        OkHttpUtils.get()
                .url(ServerUrl.HTTP + "/app/doctor/getDoctorHealthServiceList")
                .addParams("pageNum", "" + pageNum)
                .addParams("pageSize", "" + pageSize)
                .addParams("createBy", userBean().getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        // Steps pageNum back so the next load-more asks for the failed page again.
                        // Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        data = GsonUtils.getPerson(response, ZZJSJKFWListBean.class);
                        if (data != null) {
                            // 总页数向上取整
                            pageCount = (data.getTotal() + pageSize - 1) / pageSize;
                            if (data.getCode() == 200) {
                                // A null rows field leaves the list unchanged and shows no
                                // message.
                                if (data.getRows() != null) {
                                    // An empty first page clears the list. An empty later page
                                    // leaves the rows already shown.
                                    if (data.getRows().size() == 0) {
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                            listAdapter.setNewData(beanlist);
                                        }
                                    } else {
                                        if (pageNum == 1) {
                                            beanlist.clear();
                                            // A non-empty first page sets a new adapter on recycler
                                            // with the same callback and listeners. Every non-empty
                                            // page then hands the adapter the full beanlist.
                                            listAdapter=new ZZYSJKFWListAdapter(getActivity(),ZZYSJKFWActivity.this);
                                            listAdapter.setShuXinCallBcak(ZZYSJKFWActivity.this);
                                            listAdapter.setOnItemChildClickListener(ZZYSJKFWActivity.this);

                                            listAdapter.setOnItemClickListener(ZZYSJKFWActivity.this);
                                            recycler.setAdapter(listAdapter);
                                        }
                                        beanlist.addAll(data.getRows());
                                        listAdapter.setNewData(beanlist);
                                    }
                                }

                            } else {
                                ToastUtils.show(data.getMsg());
                            }
                        } else {
                            ToastUtils.show("数据请求失败");
                        }

                        // The raw response is logged for every parsed outcome, including error
                        // codes.
                        L.e("Https", "Successful = " + response);
                    }
                });

    }
    /**
     * Deletes one entry by its id. pos must index the sublist currently shown, and it is used to
     * remove from persons once the server confirms.
     */
    private void delectitem(String id,int pos) {
        EasyHttp.delete(getActivity())
                .api(new JKFWDelListBeanApi()
                        .setId(id))
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean result) {
                        if (result.getCode()==200){
                            // pos is the position within the current tab's sublist. The list is
                            // fetched from the server again from page 1 right after.
                            persons.remove(pos);
                            toast("删除成功");
                            pageNum = 1;
                            postlistdate();
                        }else {
                            toast(result.getMsg());
                        }
                    }
                });

    }

    /**
     * Every nested row gets the same single right-side "删除" item, whatever its viewType. No left
     * menu is added.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(getActivity())
                        .setBackground(R.drawable.selector_button)
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setWidth(200)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(swipeMenuItem);

        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu closes first, so the row slides back whether the user confirms or cancels.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            // menuPosition is not read, because the menu has only the delete item.
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // -1 为右侧菜单
            if (direction == -1){
                new MessageDialog.Builder(getActivity())
                        // 标题
                        .setTitle("")
                        // 内容
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // type matches the tab last chosen, so adapterPosition indexes the
                                // sublist on screen. For example, on the "饮食" tab, confirming on
                                // nested row 2 deletes bean2.get(2).
                                if (type.equals("环境")){
                                    delectitem(bean1.get(adapterPosition).getId(),adapterPosition);
                                }else if (type.equals("饮食")){
                                    delectitem(bean2.get(adapterPosition).getId(),adapterPosition);
                                }else if (type.equals("居家")){
                                    delectitem(bean3.get(adapterPosition).getId(),adapterPosition);
                                }else if (type.equals("出行")){
                                    delectitem(bean4.get(adapterPosition).getId(),adapterPosition);
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
            }


        }
    };

    @Override
    public void shuxin() {
        // Called through the adapter's callback set in initView and postlistdate. It reloads the
        // list from page 1.
        pageNum = 1;
        postlistdate();

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent(getActivity(), ZZYSJKFWADDActivity.class);
        intent.putExtra("type","bj");
        // position indexes beanlist directly, because the adapter was given this same list.
        intent.putExtra("list",beanlist.get(position));
        startActivity(intent);
    }

    private List<DoctHealthServerBean> bean1;
    private List<DoctHealthServerBean> bean2;
    private List<DoctHealthServerBean> bean3;
    private List<DoctHealthServerBean> bean4;
    private JKFWListSwipeMenuAdapter mAdapter;
    private String diseaseName="";
    private int tappedRow;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The labels are looked up inside the tapped row, so only that row's tab colors change.
        TextView title1 = (TextView) adapter.getViewByPosition(recycler, position, R.id.tv_title1);
        TextView title2 = (TextView) adapter.getViewByPosition(recycler, position, R.id.tv_title2);
        TextView title3 = (TextView) adapter.getViewByPosition(recycler, position, R.id.tv_title3);
        TextView title4 = (TextView) adapter.getViewByPosition(recycler, position, R.id.tv_title4);

        // Kept in a field for the tapped row. The delete dialog reads the name again from beanlist
        // at confirm time.
        diseaseName = beanlist.get(position).getDiseaseName();

        // bean1 to bean4 are about to hold this row's entries, so the row tapped before is bound
        // again and its nested list deletes through its own menu, not the shared one below.
        if (recyclerView1 != null && tappedRow != position) {
            listAdapter.notifyItemChanged(tappedRow);
        }
        tappedRow = position;

        // The nested list is looked up and set up again on every child click, including the delete
        // button, because row views can be rebound.
        recyclerView1 = (SwipeMenuRecyclerView) adapter.getViewByPosition(recycler, position, R.id.recycler);
        // 设置布局管理器。
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 为RecyclerView设置菜单创建器。
        recyclerView1.setSwipeMenuCreator(swipeMenuCreator);
        // 为RecyclerView设置Item的菜单点击事件。
        recyclerView1.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // A tap on the nested list area opens the same edit screen as tapping the outer row.
        recyclerView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ZZYSJKFWADDActivity.class);
                intent.putExtra("type","bj");
                intent.putExtra("list",beanlist.get(position));
                startActivity(intent);
            }
        });

        // The row carries its entries as a JSON string, which is parsed again on every tap. The
        // result replaces persons and all four sublists.
        persons = GsonUtils.getPersons(beanlist.get(position).getDoctorHealthServiceList(), DoctHealthServerBean.class);
        bean1=new ArrayList<>();
        bean2=new ArrayList<>();
        bean3=new ArrayList<>();
        bean4=new ArrayList<>();
        // The four attentionType values sort entries into bean1 to bean4. An entry with any other
        // value appears in no tab.
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getAttentionType().equals("环境")){
                bean1.add(persons.get(i));
            }else if (persons.get(i).getAttentionType().equals("饮食")){
                bean2.add(persons.get(i));
            }else if (persons.get(i).getAttentionType().equals("居家")){
                bean3.add(persons.get(i));
            }else if (persons.get(i).getAttentionType().equals("出行")){
                bean4.add(persons.get(i));
            }

        }
        // Each tab case sets type, highlights its own label, blacks out the other three, and gives
        // the nested list a new adapter over the matching sublist. For example, tv_title3 selects
        // "居家" and shows bean3.
        switch (view.getId()) {
            case R.id.tv_title1:
                type="环境";
                title1.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                title2.setTextColor(getActivity().getResources().getColor(R.color.black));
                title3.setTextColor(getActivity().getResources().getColor(R.color.black));
                title4.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter = new JKFWListSwipeMenuAdapter(bean1,"ck");
                recyclerView1.setAdapter(mAdapter);
                break;
            case R.id.tv_title2:
                type="饮食";
                title2.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                title1.setTextColor(getActivity().getResources().getColor(R.color.black));
                title3.setTextColor(getActivity().getResources().getColor(R.color.black));
                title4.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter = new JKFWListSwipeMenuAdapter(bean2,"ck");
                recyclerView1.setAdapter(mAdapter);
                break;
            case R.id.tv_title3:
                type="居家";
                title3.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                title2.setTextColor(getActivity().getResources().getColor(R.color.black));
                title1.setTextColor(getActivity().getResources().getColor(R.color.black));
                title4.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter = new JKFWListSwipeMenuAdapter(bean3,"ck");
                recyclerView1.setAdapter(mAdapter);
                break;
            case R.id.tv_title4:
                type="出行";
                title4.setTextColor(getActivity().getResources().getColor(R.color.HomeColor));
                title2.setTextColor(getActivity().getResources().getColor(R.color.black));
                title3.setTextColor(getActivity().getResources().getColor(R.color.black));
                title1.setTextColor(getActivity().getResources().getColor(R.color.black));
                mAdapter = new JKFWListSwipeMenuAdapter(bean4,"ck");
                recyclerView1.setAdapter(mAdapter);
                break;
            // The delete button leaves type and the nested adapter unchanged. After confirmation
            // it removes the whole group through postdelt.
            case R.id.tv_del:
                new MessageDialog.Builder(getActivity())
                        // 标题
                        .setTitle("")
                        // 内容
                        .setMessage("是否确定删除？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        // 取消按钮文本
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                              // position is captured from the click. The disease name is read from
                              // beanlist only when the user confirms.
                              postdelt(beanlist.get(position).getDiseaseName());
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
        }
    }
}
