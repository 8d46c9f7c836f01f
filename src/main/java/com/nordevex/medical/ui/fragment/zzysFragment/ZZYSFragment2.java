/*
 * Fragment showing a list plus three tappable rows, each of which opens its own activity. Its view
 * fields are filled by ZZYSFragment2_ViewBinding, so recycler2 must be bound before initData uses
 * it, since there is no null check.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity1;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity2;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSTKActivity3;
import com.nordevex.medical.ui.adapter.zzys.ZZYSFZFAListAdapter2;

import java.util.ArrayList;
import java.util.List;

public final class ZZYSFragment2 extends MyLazyFragment<CopyActivity> {

    public static ZZYSFragment2 newInstance() {
        return new ZZYSFragment2();
    }

    @BindView(R.id.recycler2)
    RecyclerView recycler2;
    @BindView(R.id.tv_jcfa)
    LinearLayout tvJcfa;
    @BindView(R.id.tv_zjfa)
    LinearLayout tvZjfa;
    @BindView(R.id.tv_yyfa)
    LinearLayout tvYyfa;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys2;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
      // The adapter is given a new empty list, and nothing in this class adds to it, so the list
      // starts with no rows.
      List<String>  data = new ArrayList<>();
        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        ZZYSFZFAListAdapter2 adapter2 = new ZZYSFZFAListAdapter2(getContext());
        recycler2.setAdapter(adapter2);
        adapter2.setNewData(data);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting; the same inversion is applied to the
        // dark status-bar font below.
        return !super.isStatusBarEnabled();
    }


    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    @OnClick({R.id.tv_jcfa, R.id.tv_zjfa, R.id.tv_yyfa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_jcfa:
                startActivity(ZZYSTKActivity1.class);
                break;
            case R.id.tv_zjfa:
                startActivity(ZZYSTKActivity2.class);
                break;
            case R.id.tv_yyfa:
                startActivity(ZZYSTKActivity3.class);
                break;
        }
    }
}
