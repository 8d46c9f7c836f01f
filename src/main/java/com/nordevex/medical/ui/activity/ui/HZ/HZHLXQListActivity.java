/*
 * Pages through hospitals of the listed attribute types for the signed-in user, ten per page, with
 * pull-to-refresh and load-more. Every request uses code 1020; pageNum decides which page
 * setPublicInterfaceData asks for, and onPublicInterfaceSuccess either replaces beanlist (page 1)
 * or appends to it. The reply's total sets pageCount, which stops load-more after the last page.
 * Tapping a hospital opens the doctor list screen with that hospital and the member ids from this
 * screen's intent.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HLXQListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZhlxqListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HZHLXQListActivity extends MyActivity implements PublicInterfaceView {


    private String memberid,memberRecordId;
    private HLXQListBean yyListBean;
    private RecyclerView recycler;
    private List<HLXQListBean.HospitalListBean>beanlist;
    private HLXQListBean date;
    private HZhlxqListAdapter adapter;
    private PublicInterfaceePresenetr presenetr;
    /**
     * Page currently shown; 1 after refresh or resume, raised by load-more and lowered if that
     * load fails.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Number of pages from the last reply's total; 0 until a reply arrives.
     */
    private int pageCount;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.hlxq_hz_activity;
    }

    @Override
    protected void initView() {

        memberid=getIntent().getStringExtra("memberid");
        memberRecordId=getIntent().getStringExtra("memberRecordId");

        presenetr=new PublicInterfaceePresenetr(this);

        recycler=findViewById(R.id.recycler);

        smartRefreshLayout=findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh(1000);
                // Refresh reloads from page 1, and the reply then clears the list before filling
                // it.
                pageNum=1;
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList,1020);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // No request once the last page is loaded, nor while pageCount is 0.
                if (pageNum>=pageCount){
                    return;
                }
                pageNum++;
                presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList,1020);
            }
        });


        // beanlist is the one object that the adapter shows and the click handler indexes; it is
        // only cleared and refilled, never replaced.
        beanlist =new ArrayList<>();
        recycler .setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new HZhlxqListAdapter(this);
        adapter.setNewData(beanlist);
        recycler .setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(),HZHLXQList2Activity.class);
                // The hospital bean goes on to the next screen, which requires it for its header
                // and its doctor request.
                intent.putExtra("list", (Serializable) beanlist.get(position));
                intent.putExtra("memberid",memberid);
                intent.putExtra("memberRecordId",memberRecordId);
                startActivity(intent);
            }
        });


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume.
        pageNum=1;
        postlistdate();
    }

    private void postlistdate() {
        presenetr.getPostRequest(getActivity(), ServerUrl.getHospitalList,1020);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String,Object> map=new HashMap<>();
        switch (requestCode){
            case 1020:
                //二级科室
                map.put("department","");
                map.put("pageNo",pageNum);
                map.put("pageSize",pageSize);
                //医院属性，多个以逗号分隔
                map.put("hospitalAttribute","社区医院,养老院");
                map.put("userName","");
                //用户id
                map.put("userId",""+userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String s, int requestCode) {

        // The reply is handled the same way for any request code, since 1020 is the only one sent.
        date=GsonUtils.getPerson(s,HLXQListBean.class);

            if (date!=null){
                int total=date.getTotal();
                // Rounds up: a total of 25 with pageSize 10 gives (25+9)/10 = 3 pages; a total of
                // 0 gives 0, so load-more never requests.
                pageCount=(total+pageSize-1)/pageSize;

                // A null hospital list leaves the shown rows unchanged.
                if (date.getHospitalList()!=null){
                    // An empty first page clears the whole list.
                    if (date.getHospitalList().size()==0 && pageNum == 1){
                        beanlist.clear();
                        adapter.setNewData(beanlist);
                    }else {
                        // Page 1 replaces the list and later pages append, e.g. pages 1 and 2
                        // together give 20 rows.
                        if (pageNum == 1) {
                            beanlist.clear();
                        }
                        beanlist.addAll(date.getHospitalList());
                        adapter.setNewData(beanlist);
                    }
                }
            }else {
                ToastUtils.show("数据请求失败");
            }



    }

    @Override
    public void onPublicInterfaceError(String s, int requestCode) {
        // Rolls back a failed load-more so the next attempt asks for the same page, e.g. pageNum 3
        // returns to 2; pageNum never drops below 1.
        if (requestCode==1020&&pageNum>1){
            pageNum--;
        }
        ToastUtils.show("数据请求失败");
    }
}
