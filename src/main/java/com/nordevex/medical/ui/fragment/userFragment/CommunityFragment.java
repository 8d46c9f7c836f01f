/*
 * Shows a two-column staggered grid of community items inside a pull-to-refresh layout, and opens
 * a details screen when an item is tapped. initView relies on the two bound view fields being set:
 * it builds the grid, fills it with sixteen empty entries and registers this fragment for item
 * clicks. initData attaches refresh and load-more handlers, and both only close their indicators
 * after a delay. Both status bar settings return the opposite of what the base fragment returns.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.CommunityDetailsActivity;
import com.nordevex.medical.ui.adapter.yh.CommunityAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区
 */
public final class CommunityFragment extends MyLazyFragment<CopyActivity>
        implements BaseQuickAdapter.OnItemClickListener {

        @BindView(R.id.shequ_recycler)
        RecyclerView shequRecycler;
        @BindView(R.id.smartrefresh)
        SmartRefreshLayout smartrefresh;

        /**
         * Created in initView, which also registers this fragment as its item click listener.
         */
        private CommunityAdapter communityAdapter;


        public static CommunityFragment newInstance() {
            return new CommunityFragment();
        }

        @Override
        protected int getLayoutId() {
            return R.layout.fragment_community;
        }

        @Override
        protected void initView() {
            // Two spans laid out vertically, so items fill two columns and the list scrolls up and
            // down. Staggered means items in each column can have different heights.
            shequRecycler.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
            communityAdapter = new CommunityAdapter(getActivity());
            shequRecycler.setAdapter(communityAdapter);
            // Sixteen empty strings give the adapter sixteen items, so the grid shows sixteen
            // cells. What each cell shows depends on how CommunityAdapter renders an empty string.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < 16; i++) {
                list.add("");
            }
            communityAdapter.setNewData(list);
            // Registering this fragment sends every item tap to onItemClick below.
            communityAdapter.setOnItemClickListener(this);


        }

        @Override
        protected void initData() {
            smartrefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Closes the refresh indicator after a 1000 millisecond delay and leaves the
                    // list as it is.
                    refreshLayout.finishRefresh(1000);
                }
            });
            smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // Closes the load-more indicator after a 1000 millisecond delay, and no items
                    // are added.
                    refreshLayout.finishLoadMore(1000);
                }
            });
        }



        @Override
        public boolean isStatusBarEnabled() {
            // Returns the opposite of the base fragment's choice. If the base enables status bar
            // handling, this fragment disables it, and the reverse.
            return !super.isStatusBarEnabled();
        }

        @Override
        protected boolean statusBarDarkFont() {
            return !super.statusBarDarkFont();
        }



    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The same details screen opens for every position, and neither the item nor its position
        // is passed along.
        startActivity(CommunityDetailsActivity.class);
    }
}
