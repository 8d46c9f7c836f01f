/*
 * Offers three choices, each a LinearLayout wired in initView to this activity's onClick, which
 * opens ZZYSTKActivity1, ZZYSTKActivity2 or ZZYSTKActivity3 depending on the view id. By their
 * titles, ZZYSTKActivity2 is the self-built scheme list and ZZYSTKActivity3 the referenced scheme
 * list.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;

public final class ZZYSTKXZActivity extends MyActivity implements View.OnClickListener {

    private LinearLayout tv_zjfa;
    private LinearLayout tv_yyfa;
    private LinearLayout tv_jcfa;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zztkxz;
    }

    @Override
    protected void initView() {
        // The views are found with findViewById directly, so these fields do not depend on
        // ButterKnife.bind in onCreate.
        tv_jcfa = findViewById(R.id.tv_jcfa);
        tv_zjfa = findViewById(R.id.tv_zjfa);
        tv_yyfa = findViewById(R.id.tv_yyfa);

        tv_jcfa.setOnClickListener(this);
        tv_yyfa.setOnClickListener(this);
        tv_zjfa.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
