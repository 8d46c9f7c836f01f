/*
 * Crash screen with two buttons: one restarts the app at SelectRoleActivity in a fresh task, the
 * other copies the launch intent's "error" extra to the clipboard and also shows it as a toast.
 */
package com.nordevex.medical.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;

/**
 *    desc   : 崩溃日志界面
 */
public final class CrashActivity extends MyActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.btn_crash_restart, R.id.btn_crash_log})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_crash_restart:
                // NEW_TASK together with CLEAR_TASK discards every activity in the current task,
                // so SelectRoleActivity becomes its root and Back cannot return to the crashed
                // screens.
                startActivity(new Intent(this, SelectRoleActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
                break;
            case R.id.btn_crash_log:
                copyErrorToClipboard();
                toast(getIntent().getStringExtra("error"));
                break;
        }
    }

    private void copyErrorToClipboard() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Reads the extra again from the intent rather than keeping a copy; the clip label is
        // "crash".
        clipboard.setPrimaryClip(ClipData.newPlainText("crash", getIntent().getStringExtra("error")));
    }


}
