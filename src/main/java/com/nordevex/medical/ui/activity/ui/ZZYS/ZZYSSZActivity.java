/*
 * Settings screen with five rows, bound by ButterKnife in onCreate and handled in one click
 * method. The "type" extra, read once in initView, picks which identity-verification screen the
 * first row opens: "zz" opens ZZYSSMRZActivity, anything else opens JTYSSMRZActivity. Two rows
 * open WebActivity with a fixed url and title. The exit row asks for confirmation, then clears the
 * stored preferences, logs out of RongIM and restarts at SelectRoleActivity in a new task.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.dialog.base.BaseDialog;
import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.activity.WebActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;

import io.rong.imkit.RongIM;

public class ZZYSSZActivity extends MyActivity {
    @BindView(R.id.tv_sfrz)
    TextView tvSfrz;
    @BindView(R.id.tv_tssz)
    TextView tvTssz;
    @BindView(R.id.tv_gywm)
    TextView tvGywm;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;
    private String type;


    @Override
    protected int getLayoutId() {
        // The layout must contain all five bound ids, or binding in onCreate throws.
        return R.layout.activity_hzsz;
    }

    @Override
    protected void initView() {
        // Read once here and not refreshed later, so it must arrive with the launching intent.
        type =getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(Activity) searches the decor view, so the content view must already be
        // in place when super.onCreate returns.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sfrz, R.id.tv_tssz, R.id.tv_gywm, R.id.tv_exit, R.id.tv_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sfrz:
                // Only the exact string "zz" selects ZZYSSMRZActivity; any other value opens
                // JTYSSMRZActivity.
                if(type.equals("zz")){
                    startActivity(ZZYSSMRZActivity.class);
                }else{
                    startActivity(JTYSSMRZActivity.class);
                }
                break;
            // This row is bound and clickable but does nothing yet.
            case R.id.tv_tssz:
                break;
            case R.id.tv_gywm:
                // WebActivity reads the page from the "url" extra and the heading from the "title"
                // extra.
                Intent guywo = new Intent(this, WebActivity.class);
                guywo.putExtra("url", "http://www.company.example/a/guanyuwomen/");
                guywo.putExtra("title", "关于我们");
                startActivity(guywo);
                break;
            case R.id.tv_exit:
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否退出登录？")
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Stored preferences are wiped before the RongIM logout and before
                                // the role screen starts, so nothing stored from the old session
                                // is left for the next login.
                                SPUtils.removeAll();
                                RongIM.getInstance().logout();
                                Intent intent = new Intent(ZZYSSZActivity.this, SelectRoleActivity.class);
                                //设置Activity启动模式
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // NEW_TASK together with CLEAR_TASK discards the whole current
                                // task, this screen included, so Back cannot return to logged-in
                                // screens.
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();
                break;
            case R.id.tv_ysxy:
                Intent ysxy = new Intent(this, WebActivity.class);
                ysxy.putExtra("url", "http://www.company.example/a/guanyuwomen/gongsirongyu/");
                ysxy.putExtra("title", "隐私协议");
                startActivity(ysxy);
                break;
        }
    }
}
