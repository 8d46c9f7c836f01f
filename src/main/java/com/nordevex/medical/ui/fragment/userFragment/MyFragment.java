/*
 * The "my" profile tab. It shows the current user's phone, name and avatar, and sends taps on its
 * menu rows to other screens. It also lets the user replace the avatar, which takes several steps.
 * A tap on the avatar asks for camera and then storage permission, and opens the photo album with
 * request code 888. onActivityResult previews the first photo the user picks and uploads it as a
 * file. A successful upload stores the returned URL in picurl and fires presenter request 1021.
 * The presenter reads that request's parameters from setPublicInterfaceData and reports back
 * through onPublicInterfaceSuccess or onPublicInterfaceError.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FileUploadBean;
import com.nordevex.medical.bean.LoginBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZGYDDActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZHWJHListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZJTCYActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZOrderActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSMRZActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSTXXSJActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZSZActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYBDListActivity;
import com.nordevex.medical.ui.activity.ui.HZ.HZYYJLActivity;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Use：我的页面
 */
public final class MyFragment extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_bl)
    TextView tvBl;
    @BindView(R.id.tv_ckfc)
    TextView tvCkfc;
    @BindView(R.id.tv_fzdd)
    TextView tvFzdd;
    @BindView(R.id.tv_gydd)
    TextView tvGydd;
    @BindView(R.id.tv_hwjh)
    TextView tvHwjh;
    @BindView(R.id.tv_jkjc)
    TextView tvJkjc;
    @BindView(R.id.iv_smrz)
    ImageView ivSmrz;
    private TextView tv_yyjl;
    @BindView(R.id.tv_sz)
    TextView tvSz;
    @BindView(R.id.m_daifukuan)
    TextView mDaifukuan;
    @BindView(R.id.m_daifuwu)
    TextView mDaifuwu;
    @BindView(R.id.m_daipingjia)
    TextView mDaipingjia;
    @BindView(R.id.m_shouhou)
    TextView mShouhou;
    @BindView(R.id.tv_bdys)
    TextView tvBdys;

    @BindView(R.id.ll_wddd)
    LinearLayout llWddd;
    @BindView(R.id.ll_smrz)
    LinearLayout llSmrz;
    /**
     * Reused for each launch of HZJTCYActivity that needs a "type" extra.
     */
    private Intent intent;
    private PublicInterfaceePresenetr presenetr;
    /**
     * The photo picked last in the album, kept for the upload.
     */
    private File file;
    /**
     * URL the upload endpoint returns. setPublicInterfaceData sends it as "userImage" for request
     * 1021. It stays null until an upload succeeds.
     */
    private String picurl;
    /**
     * Parsed reply to request 1021.
     */
    private SendMessBean statusBean;
    /**
     * Parsed reply to request 1015.
     */
    private LoginBean loginBean;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        // Concatenating with an empty string makes setText receive a String, whatever type the
        // phone value has.
        tvPhone.setText(userBean().getUserPhone()+"");
        // The presenter is needed later for request 1021 after an upload.
        presenetr = new PublicInterfaceePresenetr(this);
        tv_yyjl = findViewById(R.id.tv_yyjl);
        // If the stored image fails to load, the default image img_defoult1 is shown instead.
        Glide.with(this).load(userBean().getUserImage()).error(R.mipmap.img_defoult1).into(ivPic);
        Log.e("sdsadsa", "initView: "+userBean().getUserImage() );
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recreates the presenter if it is missing, so onResume never leaves it null for a later
        // upload.
        if (presenetr == null) {
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // A null or empty user name leaves the field blank.
        tvName.setText(""+(!TextUtils.isEmpty(userBean().getUserName()) ? userBean().getUserName() :""));
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class default, so this tab flips the inherited
        // status-bar setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // Inverts the inherited dark-font setting in the same way.
        return !super.statusBarDarkFont();
    }

    @OnClick({R.id.iv_pic, R.id.iv_smrz, R.id.ll_smrz, R.id.ll_wddd, R.id.m_daifukuan, R.id.m_daifuwu, R.id.m_daipingjia, R.id.m_shouhou,
            R.id.tv_jkjc, R.id.tv_bl, R.id.tv_ckfc, R.id.tv_fzdd, R.id.tv_gydd, R.id.tv_hwjh, R.id.tv_sz, R.id.tv_bdys, R.id.tv_yyjl})
    public void onViewClicked(View view) {
        // Each listed view id maps to one screen, and several ids share a branch through
        // fall-through.
        switch (view.getId()) {
            case R.id.tv_yyjl:
                // 预约
                startActivity(HZYYJLActivity.class);
                break;
            case R.id.tv_bdys:
                // 绑定医生
                startActivity(HZYBDListActivity.class);
                break;
            case R.id.tv_sz:
                // 设置
                startActivity(HZSZActivity.class);
                break;
            // The four order-status tabs fall through to the "my orders" row, so all five open the
            // same order list.
            case R.id.m_shouhou:
                // 售后
            case R.id.m_daipingjia:
                // 待评价
            case R.id.m_daifuwu:
                // 待服务
            case R.id.m_daifukuan:
                // 待付款
            case R.id.ll_wddd:
                // 我的订单
                startActivity(HZOrderActivity.class);
                break;
            case R.id.ll_smrz:
            case R.id.iv_smrz:
                // 实名认证
                startActivity(HZSMRZActivity.class);
                break;
            case R.id.tv_hwjh:
                // 货物寄回
                startActivity(HZHWJHListActivity.class);
                break;
            case R.id.tv_gydd:
                // 随访工单
                startActivity(HZGYDDActivity.class);
                break;
            case R.id.tv_fzdd:
                // 体检档案
                intent = new Intent(getContext(), HZJTCYActivity.class);
                intent.putExtra("type", "6");
                startActivity(intent);

                break;
            case R.id.tv_ckfc:
                // 就诊卡

                intent = new Intent(getContext(), HZJTCYActivity.class);
                intent.putExtra("type", "5");
                startActivity(intent);
                break;
            case R.id.tv_bl:
                // 体检报告
                intent = new Intent(getContext(), HZJTCYActivity.class);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.tv_jkjc:
                // 健康检测
                startActivity(HZSTXXSJActivity.class);
                break;
            case R.id.iv_pic:
                // 头像：先申请相机权限，再申请存储权限，无论是否授权都打开相册
                EasyPermission.build()
                        .mRequestCode(300)
                        .mPerms(Manifest.permission.CAMERA)
                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请摄像头权限", "健康点需要申请摄像头拍摄权限，以便您能够通过扫一扫实现扫描二维码；通过拍照更换您帐号的头像；拍照上传一些注册帐号需要的证件信息。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                // Camera permission was granted, so the storage permission request
                                // follows. Both of its outcomes open the album.
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                // Request code 888 ties the album result to
                                                // onActivityResult. Any other code there is ignored.
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }
                                        }).requestPermission();
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                super.onPermissionsDismiss(requestCode, permission);
                                // Camera permission was refused, but storage permission is still
                                // requested, so denial at either step still ends in the album.
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }
                                        }).requestPermission();
                            }
                        }).requestPermission();

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an album result with RESULT_OK is handled, so a cancelled pick leaves the avatar
        // and picurl as they were.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            // The key is the one EasyPhotos uses for its result list. Only the first photo is
            // used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Decodes the file straight into the avatar view as an instant preview, before any
            // upload finishes.
            ivPic.setImageBitmap(BitmapFactory.decodeFile(resultPhotos.get(0).path));
            file = new File(resultPhotos.get(0).path);
            uploadPhoto(file);
        }
    }

    // 上传文件
    private void uploadPhoto(final File file) {
        // Sends a multipart POST to the common upload endpoint, with the photo in the part named
        // "file". tag(this) ties the call to this fragment in OkHttpUtils.
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/upload")
                .addFile("file", file.getName(), file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only logs and shows a toast. picurl stays as it was,
                        // and no request 1021 is made.
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("头像上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FileUploadBean person = GsonUtils.getPerson(response, FileUploadBean.class);
                        // In this reply, code 200 means success. It is a different check from the
                        // status 0 that request 1021 uses.
                        if (person.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            picurl = person.getUrl();
                            // Second step: the presenter asks the setPublicInterfaceData callback
                            // for its parameters, and these include the picurl set just above.
                            // Swapping these two lines would send a stale or null image URL.
                            presenetr.getPostRequest(getActivity(), ServerUrl.uploadUserImage, 1021);
                        } else {
                            ToastUtils.show("" + person.getMsg());
                        }
                    }
                });
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // The presenter calls this for the body of a request. It returns the map only for codes
        // 1015 and 1021, and null for any other code.
        Map<String, Object> map = new HashMap<>();
        switch (requestCode) {
            // 1015 falls through to 1021, so both send the same userId and userImage pair.
            case 1015:
                // 获取用户信息
            case 1021:
                map.put("userId", userBean().getUserId());
                map.put("userImage", picurl);
                return map;
            default:
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requestCode) {
        // Handles replies by request code. Codes other than 1015 and 1021 are ignored.
        switch (requestCode) {
            case 1015:
                loginBean = GsonUtils.getPerson(result, LoginBean.class);
                // Saves only the nested user object, as JSON, under the "userbean" key.
                SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                break;

            case 1021:
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // For this reply, status 0 means the server accepted the new image. Any other
                // status shows the server's error message.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("头像上传成功");
                    // Updates the user object with the server's image URL and writes it back under
                    // "userbean", so the stored JSON carries the new avatar.
                    LoginBean.UserBean userBean = userBean();
                    userBean.setUserImage(statusBean.getUpdateImage());
                    SPUtils.putString("userbean", new Gson().toJson(userBean));
                    // Replaces the local preview with the image at the server's URL. A failed load
                    // falls back to img_defoult, not the img_defoult1 used in initView.
                    Glide.with(getActivity()).load(statusBean.getUpdateImage()).error(R.mipmap.img_defoult).into(ivPic);

                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {
        // Only failures of request 1021 are shown to the user. Errors for any other request code
        // pass silently.
        if (requestCode == 1021) {
            ToastUtils.show("头像上传失败");
        }
    }

}
