/*
 * Wallet screen. initView fetches the user's total balance (tag 1042) and the first page of bill
 * entries (tag 1043), and picking the income or expense tab sets op to 0 or 1 and repeats request
 * 1043. setPublicInterfaceData supplies the per-tag parameters, and onPublicInterfaceSuccess shows
 * the balance and either the bill list or an empty-state image. The right-hand title action opens
 * the withdrawal screen with the balance rounded to three places.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.TiXianListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.zzys.ZZYSMoneyAdapter;
import com.nordevex.medical.utils.TabEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包
 */
public class ZZYSWDZCActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.recycler)
    RecyclerView Recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    /**
     * Tab order matters: index 0 becomes op 0 and index 1 becomes op 1 in the tab listener.
     */
    private String[] titles = {"收入明细", "支出明细"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<TiXianListBean.UserBillListBean> list;
    private ZZYSMoneyAdapter zzysMoneyAdapter;
    /**
     * Bill type sent with request 1043; the tab listener sets it before firing the request.
     */
    private int op=0;
    private PublicInterfaceePresenetr presenetr;
    private SendMessBean statusBean;
    /**
     * Balance as text; it stays "0.00" until request 1042 succeeds, and onRightClick parses it to
     * a number.
     */
    private String sumBalance="0.00";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyswdzc;
    }

    @Override
    protected void initView() {

        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
        tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position==0){
                    op=0;
                }else {
                    op=1;
                }
                // The presenter is created further down in initView; this listener only runs on a
                // later tab tap, by which point it exists.
                presenetr.getPostRequest(getActivity(),ServerUrl.getUserBillListByUserId,1043);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(),ServerUrl.getUserSumBalance,1042);
        presenetr.getPostRequest(getActivity(),ServerUrl.getUserBillListByUserId,1043);
    }
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent=new Intent(ZZYSWDZCActivity.this,ZZYSTXActivity.class);
        // Rounds the balance before passing it; for example "12.3456" parses to 12.3456 and is
        // sent as 12.346.
        double v = setDou(Double.parseDouble(sumBalance));
        intent.putExtra("zmoney",v);
        startActivity(intent);

    }
    /**
     * new BigDecimal(double) keeps the exact binary value, then setScale(3, HALF_UP) rounds it to
     * three decimals.
     */
    private double setDou(double money) {
        BigDecimal bg = new BigDecimal(money);
        double number = bg.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return number;
    }
    @Override
    protected void initData() {
        Recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        zzysMoneyAdapter=new ZZYSMoneyAdapter(getActivity());
        Recycler.setAdapter(zzysMoneyAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int tag) {
        Map<String, Object> map = new HashMap<>();
        // Both tags send the user id; 1043 adds the current op and asks for page 1 with up to 100
        // entries, so no further pages are fetched.
        switch (tag) {
            case 1042:
                map.put("userId",userBean().getUserId());
                break;
            case 1043:
                map.put("userId",userBean().getUserId());
                map.put("op",op);
                map.put("pageNo",1);
                map.put("pageSize",100);
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String reslut, int tag) {
        switch (tag) {
            case 1042:
                statusBean = GsonUtils.getPerson(reslut, SendMessBean.class);
                // A null parse result leaves the previous balance text and sumBalance unchanged.
                if (statusBean!=null){
                     sumBalance = statusBean.getSumBalance();
                    tvSum.setText(sumBalance);
                }

                break;
            case 1043:

                TiXianListBean bean = GsonUtils.getPerson(reslut, TiXianListBean.class);
                if (bean!=null){
                    list = bean.getUserBillList();
                    zzysMoneyAdapter.setNewData(list);
                }
                // A null or empty bill list shows the empty-state image with no caption instead of
                // rows.
                if (bean!=null){
                    list=bean.getUserBillList();
                    if (list!=null&&list.size()>0){

                        zzysMoneyAdapter.setNewData(list);
                    }else {
                        showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                    }
                }else {
                    showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");

                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int tag) {

    }
}
