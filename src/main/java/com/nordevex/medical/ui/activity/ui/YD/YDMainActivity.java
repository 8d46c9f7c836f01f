/*
 * Home screen with three entries: the authentication form, YDGYDDActivity, and the scan screen,
 * which opens only once camera permission is granted. On start it may initialise JPush and
 * RongCloud, depending on a stored flag. It then posts request 1014 through the presenter. The
 * presenter-facing methods below switch on that same number to supply the userId parameter and to
 * parse the SmrzInfoBean reply. The title-bar right button logs out after a confirm dialog, and
 * the back key needs two quick presses to leave.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.helper.ActivityStackManager;
import com.nordevex.medical.helper.DoubleClickHelper;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.SaomayanzhengActivity;
import com.nordevex.medical.ui.activity.ui.SelectRoleActivity;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.RongCloudUtlis;
import com.nordevex.medical.utils.SPUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YDMainActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.tv_yd_smrz)
    TextView tvYdSmrz;
    @BindView(R.id.tv_yd_gyjl)
    TextView tvYdGyjl;
    @BindView(R.id.tv_yd_sys)
    TextView tvYdSys;
    /**
     * Built with this activity as its PublicInterfaceView, so parameters and replies for each
     * request come back through the methods at the end of this class.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Holds the parsed reply of request 1014; stays null until that reply arrives.
     */
    private SmrzInfoBean smrzInfoBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ydmain;
    }


    @Override
    protected void initView() {
        // The SDKs start only when the "yesno" flag was stored as false. A missing flag reads as
        // true, so without a stored value neither JPush nor RongCloud is initialised here.
        if (!SPUtils.getBoolean("yesno",true)){
            JPushInterface.init(this);
            RongCloudUtlis.initRY(getApplication(), "YOUR_RONGCLOUD_APP_KEY");
        }

        presenetr = new PublicInterfaceePresenetr(this);
        // 1014 is the key for the authentication-info lookup: setPublicInterfaceData builds its
        // userId parameter under this number, and onPublicInterfaceSuccess parses the reply under
        // it.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);

    }

    @Override
    protected void initData() {
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);

        new MessageDialog.Builder(this)
                .setTitle("")
                .setMessage("是否退出登录？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // Clearing every stored preference drops the saved user before the role
                        // screen opens.
                        SPUtils.removeAll();
                        Intent intent = new Intent(YDMainActivity.this, SelectRoleActivity.class);
                        // NEW_TASK with CLEAR_TASK finishes every activity in the current task, so
                        // Back from the role screen cannot return to this screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks up views in the window's decor view, so it must run once the layout is
        // in place.
        ButterKnife.bind(this);


    }
    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint. A press that DoubleClickHelper counts as the
        // second of a double click sends the task to the background and, 300 ms later, finishes
        // every activity tracked by ActivityStackManager.
        if (DoubleClickHelper.isOnDoubleClick()) {
            //将任务移到后台
            moveTaskToBack(false);
            postDelayed(() -> {
                // 销毁掉所有的界面
                ActivityStackManager.getInstance().finishAllActivities();
            }, 300);
        } else {
            toast(R.string.home_exit_hint);
        }
    }

    @OnClick({R.id.tv_yd_smrz, R.id.tv_yd_gyjl, R.id.tv_yd_sys})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yd_gyjl:
                startActivity(YDGYDDActivity.class);
                break;
            case R.id.tv_yd_smrz:
                startActivity(YDSMRZActivity.class);
                break;
            case R.id.tv_yd_sys:
                // The scan screen needs the camera, so it is started only from hasPermission; a
                // refusal of either kind just shows a toast.
                XXPermissions.with(this)
                        .permission("android.permission.CAMERA")
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                startActivity(SaomayanzhengActivity.class);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean never) {
                                if (never) {
                                    toast("请先授予相机权限，否则扫码功能不可用");
                                } else {
                                    toast("请先授予相机权限，否则扫码功能不可用");
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            // Only 1014 has parameters here; any other status yields null instead of a map.
            case 1014:
                map.put("userId", userBean().getUserId());
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int status) {
        switch (status) {
            case 1014:
                // The parsed info is only stored; no view in this class reads it.
                smrzInfoBean = GsonUtils.getPerson(response, SmrzInfoBean.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String response, int status) {

    }

}
