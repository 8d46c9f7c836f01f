/*
 * Booking screen with a two-tab bar and a patient picker row that opens a bottom-sheet dialog.
 * ButterKnife binds the tab bar, the picker text and the picker row, and sends row taps to
 * onViewClicked, which builds and shows the dialog. The dialog lists a single placeholder row and
 * offers two links, and both open the screen for adding a family member.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.adapter.yh.HZQXGGAdapter;
import com.nordevex.medical.utils.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class HZYYYSActivity extends MyActivity {

    @BindView(R.id.tab_layout1)
    CommonTabLayout tabLayout1;
    @BindView(R.id.tv_jzr)
    TextView tvJzr;
    @BindView(R.id.ll_jzr)
    LinearLayout llJzr;

    /**
     * Tab titles in display order; initView turns each into one TabEntity, so the array index is
     * the tab index.
     */
    private String[] titles = {"上门预约", "检测预约"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * A new dialog replaces this one on each tap of the picker row.
     */
    private Dialog bottomDialog;
    private ViewHolder holder;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzyyys;
    }

    @Override
    protected void initView() {
        //建立TAB
        for (int i = 0; i < titles.length; i++) {
            mTabEntities.add(new TabEntity(titles[i]));
        }
        tabLayout1.setTabData(mTabEntities);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through the generated
        // HZYYYSActivity_ViewBinding. That binder looks views up in the window's decor view, so
        // the layout has to be set before this call.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_jzr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_jzr:
                showDialogbottom1();
                break;
        }
    }

    /***************************就诊人选择**********************************/
    private void showDialogbottom1() {
        //自定义dialog
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_jzr, null);
        bottomDialog.setContentView(layout);
        // Read after setContentView because the view was inflated with no parent, so it has layout
        // params only once the dialog's window has added it.
        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        //设置Dialog宽度为屏幕宽度，高度为屏幕高度的三分之一
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // Integer division: with heightPixels 2340 the sheet is 780 px tall.
        layoutParams.height = getResources().getDisplayMetrics().heightPixels / 3;
        layout.setLayoutParams(layoutParams);
        // Bottom gravity anchors the sheet to the lower screen edge, and the
        // BottomDialog_Animation style supplies its window animations.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        holder = new ViewHolder();

        LinearLayout ll1 = layout.findViewById(R.id.ll_view1);
        LinearLayout ll2 = layout.findViewById(R.id.ll_view2);
        LinearLayout ll_add_jtcy1 = layout.findViewById(R.id.ll_add_jtcy1);
        LinearLayout ll_add_jtcy2 = layout.findViewById(R.id.ll_add_jtcy2);
        RecyclerView recyclerView1 = layout.findViewById(R.id.recycler1);
        ll_add_jtcy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HZJTCYAddActivity.class);
            }
        });
        ll_add_jtcy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(HZJTCYAddActivity.class);
            }
        });

        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        HZQXGGAdapter adapter = new HZQXGGAdapter(this);
        recyclerView1.setAdapter(adapter);
        // A single empty string gives the adapter exactly one row to render.
        List<String> data = new ArrayList<>();
        data.add("");
        adapter.setNewData(data);
    }

    class ViewHolder {

        private TextView tv_next;


    }
}
