/*
 * Settings screen whose six text rows all route through `onViewClicked`. One row opens the
 * identity verification screen and two open fixed web pages in `WebActivity`. One row has no
 * action. Two show a confirmation dialog. Confirming either dialog clears all stored preferences,
 * logs out of RongIM, and restarts at `SelectRoleActivity` in a fresh task.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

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
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.SPUtils;

import io.rong.imkit.RongIM;

public class HZSZActivity extends MyActivity {


    @BindView(R.id.tv_sfrz)
    TextView tvSfrz;
    @BindView(R.id.tv_tssz)
    TextView tvTssz;
    @BindView(R.id.tv_gywm)
    TextView tvGywm;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_zxzh)
    TextView tvZxzh;
    @BindView(R.id.tv_ysxy)
    TextView tvYsxy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzsz;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding through `HZSZActivity_ViewBinding` fills the six `TextView` fields and sends
        // their clicks to `onViewClicked`.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sfrz, R.id.tv_tssz, R.id.tv_gywm, R.id.tv_exit, R.id.tv_zxzh, R.id.tv_ysxy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sfrz:
                // Uses `MyActivity`'s class-based `startActivity`, with no extras.
                startActivity(HZSMRZActivity.class);
                break;
            case R.id.tv_tssz:
                // This row is bound and clickable but has no action.
                break;
            case R.id.tv_gywm:
                // `WebActivity` is given its page through the `url` and `title` extras, the same
                // keys the other web branches use.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("url", "http://www.portal.example/a/guanyuwomen/");
                intent.putExtra("title", "关于我们");
                startActivity(intent);
                break;
            case R.id.tv_exit:
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否退出登录？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // Local stored values are wiped before the chat logout and the
                                // restart, so the role selection screen starts with nothing saved.
                                SPUtils.removeAll();
                                RongIM.getInstance().logout();
                                Intent intent = new Intent(HZSZActivity.this, SelectRoleActivity.class);
                                // `NEW_TASK` together with `CLEAR_TASK` discards the existing back
                                // stack, so Back cannot return to this screen or to any signed-in
                                // screen.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.tv_zxzh:
                new MessageDialog.Builder(this)
                        .setTitle("")
                        .setMessage("是否注销当前账号？")
                        // 确定按钮文本
                        .setConfirm(getString(R.string.common_confirm))
                        .setCancel(getString(R.string.common_cancel))
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // These are the same three local steps as the logout confirmation
                                // above: wipe preferences, log out of RongIM, and restart in a
                                // cleared task.
                                SPUtils.removeAll();
                                RongIM.getInstance().logout();
                                Intent intent = new Intent(HZSZActivity.this, SelectRoleActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                            }
                        })
                        .show();
                break;
            case R.id.tv_ysxy:
                // A new variable name is needed because the switch cases share one scope, where
                // `intent` is already declared.
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("url", "http://www.portal.example/a/guanyuwomen/gongsirongyu/");
                intent1.putExtra("title", "隐私协议");
                startActivity(intent1);
                break;
        }
    }
}
