/*
 * Shows a two-tab header over a vertical list that gets four empty placeholder strings. initView
 * fills the tab titles and initData attaches the list adapter and its data.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.adapter.jtys.JTYSQxzlListAdapter;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

public final class JTYSFragment2 extends MyLazyFragment<CopyActivity> {

    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * The array order gives the tab order; initView turns each title into one TabEntity.
     */
    private String[] titles = {"待处理", "已处理"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    public static JTYSFragment2 newInstance() {
        JTYSFragment2 fragment = new JTYSFragment2();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_jtys2;
    }

    @Override
    protected void initView() {
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        // The tab data must be complete before setTabData, since the entities are all added first.
        tabLayout1.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        JTYSQxzlListAdapter jtysQxzlListAdapterAdapter = new JTYSQxzlListAdapter(getActivity());
        recycler.setAdapter(jtysQxzlListAdapterAdapter);
        List<String> beans = new ArrayList<>();
        // Four empty strings make the adapter show four rows; what each row shows comes from
        // JTYSQxzlListAdapter.
        beans.add("");
        beans.add("");
        beans.add("");
        beans.add("");
        jtysQxzlListAdapterAdapter.setNewData(beans);
    }

    /**
     * Returns the opposite of the base class setting.
     */
    @Override
    public boolean isStatusBarEnabled() {
        // 使用沉浸式状态栏
        return !super.isStatusBarEnabled();
    }

}
