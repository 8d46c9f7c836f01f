/*
 * Shows the medication reminders for one disease record passed in the "list" extra, in two tabs: a
 * today tab with a pending list (isEat "0") and a taken list (isEat "1"), and an all-reminders
 * tab. Each list is filled by its own EasyHttp post. Its callback clears the matching backing
 * list, refills it and hands it to that list's adapter. Tapping the take button on a pending row
 * posts that reminder as taken, then reloads both today lists so the row moves between them. The
 * disease record comes from initView and the lists and adapters from initData, so both must exist
 * before requests are sent and responses handled.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZHomeListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.CYItemBeanApi;
import com.nordevex.medical.http.request.JRTXListBeanApi;
import com.nordevex.medical.http.request.QBTXListBeanApi;
import com.nordevex.medical.http.response.CYTXListBean;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.http.response.QBTXListBean;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.adapter.yh.HZCYTXListAdapter;
import com.nordevex.medical.ui.adapter.yh.HZCYTXListAdapter2;
import com.nordevex.medical.ui.adapter.yh.HZCYTXListAdapter3;
import com.nordevex.medical.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public final class HZYYTXActivity extends MyActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_jrtx, tv_qbtx;
    private LinearLayout ll_jrtx, ll_jrtx_view, ll_qbtx, ll_qbtx_view, ll_add, ll_yfy_view;
    private RecyclerView recycler1, recycler2, recycler3;
    private HZCYTXListAdapter listAdapter;
    private HZCYTXListAdapter2 listAdapter2;
    private HZCYTXListAdapter3 listAdapter3;
    /**
     * Disease record from the launching intent; its id keys every request, and with its member id
     * it is forwarded to the add screen.
     */
    private HZHomeListBean.FamilyMemberDiseaseListBean list;
    private CYTXListBean cytxListBean;
    /**
     * Backing lists for the pending, taken and all-reminders adapters; each callback refills its
     * list in place and passes that same instance to setNewData, so adapter positions match
     * indexes here.
     */
    private List<CYTXListBean.RowsBean> beanlist;
    private List<CYTXListBean.RowsBean> beanlist2;
    private List<QBTXListBean.RowsBean> beanlist3;
    private String iseat = "0";
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_yytx;
    }

    @Override
    protected void initView() {
        recycler1 = (RecyclerView) findViewById(R.id.recycler1);
        recycler2 = (RecyclerView) findViewById(R.id.recycler2);
        recycler3 = (RecyclerView) findViewById(R.id.recycler3);
        ll_add = (LinearLayout) findViewById(R.id.ll_add);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        ll_add.setOnClickListener(this);

        ll_jrtx = (LinearLayout) findViewById(R.id.ll_jrtx);
        ll_jrtx_view = (LinearLayout) findViewById(R.id.ll_jrtx_view);
        ll_yfy_view = (LinearLayout) findViewById(R.id.ll_yfy_view);
        tv_jrtx = (TextView) findViewById(R.id.tv_jrtx);
        ll_qbtx = (LinearLayout) findViewById(R.id.ll_qbtx);
        ll_qbtx_view = (LinearLayout) findViewById(R.id.ll_qbtx_view);
        tv_qbtx = (TextView) findViewById(R.id.tv_qbtx);

        ll_jrtx.setOnClickListener(this);
        ll_qbtx.setOnClickListener(this);

        // Must be read before the requests below, since every request calls list.getId(); the
        // launching intent has to carry this extra.
        list = (HZHomeListBean.FamilyMemberDiseaseListBean) getIntent().getSerializableExtra("list");

        // Initial load of both today lists; the all-reminders list loads only when its tab is
        // picked.
        postlist();
        postlist1();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only the pending list each time the screen comes back to the foreground, such
        // as after the add screen; the taken list is not reloaded here.
        postlist();
    }

    /**
     * 今日提醒
     */
    private void postlist() {
        // Requests the reminders for the date from TimeUtils.getDate1() and this disease that have
        // isEat "0", meaning not yet taken.
        EasyHttp.post(this)
                .api(new JRTXListBeanApi()
                        .setEatDate(TimeUtils.getDate1())
                        .setMemerDiseaseId(list.getId())
                        .setIsEat("0")
                )
                .request(new HttpCallback<CYTXListBean>(this) {
                    @Override
                    public void onSucceed(CYTXListBean bean) {
                        // Clearing first makes a reload replace rows rather than append them; with
                        // 3 rows shown and 2 returned, the list ends with 2.
                        beanlist.clear();
                        beanlist.addAll(bean.getRows());
                        listAdapter.setNewData(beanlist);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 已服用
     */
    private void postlist1() {
        EasyHttp.post(this)
                .api(new JRTXListBeanApi()
                        .setEatDate(TimeUtils.getDate1())
                        .setMemerDiseaseId(list.getId())
                        .setIsEat("1")
                )
                .request(new HttpCallback<CYTXListBean>(this) {
                    @Override
                    public void onSucceed(CYTXListBean bean) {
                        beanlist2.clear();
                        beanlist2.addAll(bean.getRows());
                        // The taken container appears only when the response has rows: 0 rows sets
                        // it GONE so it takes no space, and 1 or more rows show it.
                        if (beanlist2.size() >= 1) {
                            ll_yfy_view.setVisibility(View.VISIBLE);
                        } else {
                            ll_yfy_view.setVisibility(View.GONE);
                        }

                        listAdapter2.setNewData(beanlist2);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 全部提醒
     */
    private void postlist2() {
        // Unlike the today requests, this sends only the disease id, with no date or isEat filter.
        EasyHttp.post(this)
                .api(new QBTXListBeanApi()
                        .setMemerDiseaseId(list.getId())
                )
                .request(new HttpCallback<QBTXListBean>(this) {
                    @Override
                    public void onSucceed(QBTXListBean bean) {
                        beanlist3.clear();
                        beanlist3.addAll(bean.getRows());
                        listAdapter3.setNewData(beanlist3);
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    /**
     * 服药
     */
    private void postchiyao(String id) {
        // Posts isEat "1" for the given reminder id to mark it as taken.
        EasyHttp.post(this)
                .api(new CYItemBeanApi()
                        .setIsEat("1")
                        .setId(id)
                )
                .request(new HttpCallback<CZCYBean>(this) {
                    @Override
                    public void onSucceed(CZCYBean bean) {
                        // The server message is shown whether or not the code is 200.
                        if (bean.getCode() == 200) {
                            toast(bean.getMsg());
                        } else {
                            toast(bean.getMsg());
                        }
                        // Both today lists reload after any successful response, including a
                        // non-200 code, so a taken reminder leaves the pending list and appears in
                        // the taken list.
                        postlist();
                        postlist1();
                    }

                    @Override
                    public void onFail(Exception e) {
                        super.onFail(e);
                    }
                });
    }

    @Override
    protected void initData() {
        // The request callbacks clear and refill these lists, so they must be created before any
        // response is handled.
        beanlist = new ArrayList<>();
        beanlist2 = new ArrayList<>();
        beanlist3 = new ArrayList<>();

        // Each RecyclerView gets its own LinearLayoutManager because a layout manager can be
        // attached to only one RecyclerView at a time.
        LinearLayoutManager manager = new LinearLayoutManager(getBaseContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler1.setLayoutManager(manager);
        listAdapter = new HZCYTXListAdapter(getBaseContext());
        recycler1.setAdapter(listAdapter);

        // Only the tv_chiyao child of a pending row reacts; position can index beanlist directly
        // because the adapter was given that same list.
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_chiyao:
                        postchiyao(beanlist.get(position).getId());
                        break;
                }
            }
        });

        LinearLayoutManager manager1 = new LinearLayoutManager(getBaseContext());
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        recycler2.setLayoutManager(manager1);
        listAdapter2 = new HZCYTXListAdapter2(getBaseContext());
        recycler2.setAdapter(listAdapter2);

        LinearLayoutManager manager2 = new LinearLayoutManager(getBaseContext());
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recycler3.setLayoutManager(manager2);
        listAdapter3 = new HZCYTXListAdapter3(getBaseContext());
        recycler3.setAdapter(listAdapter3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_jrtx: {
                // Today tab: shows its content and indicator and hides the all-reminders content.
                // The other indicator becomes INVISIBLE, so it keeps its space. Then both today
                // lists reload.
                ll_jrtx_view.setVisibility(View.VISIBLE);
                tv_jrtx.setVisibility(View.VISIBLE);
                ll_qbtx_view.setVisibility(View.GONE);
                tv_qbtx.setVisibility(View.INVISIBLE);
                postlist();
                postlist1();
            }
            break;
            // All tab: mirrors the today tab and fetches the full reminder list each time it is
            // selected.
            case R.id.ll_qbtx: {
                ll_qbtx_view.setVisibility(View.VISIBLE);
                tv_qbtx.setVisibility(View.VISIBLE);
                ll_jrtx_view.setVisibility(View.GONE);
                tv_jrtx.setVisibility(View.INVISIBLE);
                postlist2();
            }
            break;
            case R.id.ll_add: {
                // Opens the add-medication screen with the disease id as "id" and the member id as
                // "memberid".
                Intent intent = new Intent(this, HZJCYYActivity.class);
                intent.putExtra("id", list.getId());
                intent.putExtra("memberid", list.getMemberId());
                startActivity(intent);
            }
            break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
