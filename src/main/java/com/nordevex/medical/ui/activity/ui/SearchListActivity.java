/*
 * Shows a search results screen. The title passed in the "title" extra goes into the header text,
 * and a two-column staggered grid is filled with sixteen empty-string items through
 * SearchListAdapter. The back button leaves the screen through onLeftClick.
 */
package com.nordevex.medical.ui.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.SearchListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public final class SearchListActivity extends MyActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_search_txt)
    AppCompatTextView tvSearchTxt;
    @BindView(R.id.tv_search)
    AppCompatTextView tvSearch;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields and wires onViewClicked; those fields stay null
        // until it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // Appending "" turns a missing extra into the text "null" instead of passing null to
        // setText.
        tvSearchTxt.setText(title + "");
        // Two spans laid out vertically, so items fill two columns side by side.
        recycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        SearchListAdapter searchListAdapter = new SearchListAdapter(this);
        recycler.setAdapter(searchListAdapter);
        List<String> strings = new ArrayList<>();
        // Each of the 16 items is an empty string, which gives the grid 16 cells.
        for (int i = 0; i < 16; i++) {
            String i1 = "";
            strings.add(i1);
        }
        searchListAdapter.setNewData(strings);
    }

    /**
     * Both back and tv_search are routed here, but the switch has a case only for the back id.
     */
    @OnClick({R.id.back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onLeftClick(view);
                break;
        }
    }
}
