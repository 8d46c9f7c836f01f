/*
 * Screen where the user enters a name and an ID number, attaches two card photos and submits them
 * as a real-name request. On start it posts request 1014 with the user id, and the reply either
 * leaves the form open, shows tvShsb, or fills the form from the stored record and locks it. Each
 * photo is picked through EasyPhotos after a camera prompt and a storage prompt, uploaded at once,
 * and the returned URL is kept in zmpicurl or fmpicurl. Submitting posts 1013 with the trimmed
 * text fields and both URLs; the parameters for each code come from setPublicInterfaceData, and
 * replies are handled per code in onPublicInterfaceSuccess.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.ClearEditText;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FileUploadBean;
import com.nordevex.medical.bean.LoginBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.CheckUtil;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HZSMRZActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.iv_sfz1)
    ImageView ivSfz1;
    @BindView(R.id.iv_sfz2)
    ImageView ivSfz2;
    @BindView(R.id.ll_sfz1)
    LinearLayout llSfz1;
    @BindView(R.id.ll_sfz2)
    LinearLayout llSfz2;
    @BindView(R.id.et_text1)
    ClearEditText etText1;
    @BindView(R.id.et_text2)
    ClearEditText etText2;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Made visible only when the fetched record has authenResult 2; the form stays editable in
     * that case.
     */
    @BindView(R.id.tv_shsb)
    TextView tvShsb; //未通过重新认证

    /**
     * Sends the 1013, 1014 and 1015 posts. It is created in initView, so no request can be sent
     * before that runs.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Parsed reply to request 1014; it is read only while that reply is being handled.
     */
    private SmrzInfoBean smrzInfoBean;
    /**
     * Parsed reply to the submit request 1013, where status 0 counts as success.
     */
    private SendMessBean statusBean;
    /**
     * User data from reply 1015, written back to preferences under "userbean".
     */
    private LoginBean loginBean;

    /**
     * URLs from the last successful upload for each side. fmpicurl is sent as id_card_back and
     * zmpicurl as id_card_normal, and both are null until their upload returns code 200.
     */
    private String fmpicurl;
    private String zmpicurl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzsmrz;
    }

    @Override
    protected void initData() {

    }

    /**
     * Creates the presenter and at once asks for the user's saved real-name record with code 1014.
     * The reply decides whether the form stays editable or is filled in and locked.
     */
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
    }

    /**
     * After the base class handles the click, opens HZJTCYActivity with an empty "type" extra.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        Intent intent = new Intent(HZSMRZActivity.this, HZJTCYActivity.class);
        intent.putExtra("type", "");
        startActivity(intent);
    }

    /**
     * Binds the annotated view fields and the click handler to this activity; the view fields stay
     * null until this call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 888 comes from the ll_sfz1 picker and 889 from ll_sfz2. Only the first picked photo
        // is used: it is decoded into the matching ImageView and uploaded as type "zm" or "fm".
        if (requestCode == 888 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            ivSfz1.setImageBitmap(BitmapFactory.decodeFile(resultPhotos.get(0).path));
            // zmfile is set before the upload finishes. The submit check tests this file and the
            // uploaded URL.
            zmfile = new File(resultPhotos.get(0).path);
            uploadPhoto(zmfile, "zm");
        } else if (requestCode == 889 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            ivSfz2.setImageBitmap(BitmapFactory.decodeFile(resultPhotos.get(0).path));
            fmfile = new File(resultPhotos.get(0).path);
            uploadPhoto(fmfile, "fm");
        }

    }

    /**
     * Uploads one card image. On a 200 code it stores the returned URL: "zm" goes to zmpicurl, and
     * any other type goes to fmpicurl. showComplete runs on both success and error so the loading
     * shown here is always cleared. On an error or a non-200 code the file and URL for that side
     * are cleared.
     */
    private void uploadPhoto(File file, String type) {
        showLoading();
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/upload")
                .addFile("file", file.getName(), file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showComplete();
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("上传失败");
                        clearUpload(type);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showComplete();
                        // The body is parsed as FileUploadBean, and getCode, getUrl and getMsg
                        // read from that bean.
                        FileUploadBean person = GsonUtils.getPerson(response, FileUploadBean.class);
                        // For example, a photo picked for ll_sfz2 arrives here with type "fm".
                        // Code 200 stores its URL in fmpicurl; any other code shows the server
                        // message and clears fmfile and fmpicurl, so the submit check rejects that
                        // side.
                        if (person.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            if (type.equals("zm")) {
                                zmpicurl = person.getUrl();
                            } else {
                                fmpicurl = person.getUrl();
                            }
                        } else {
                            ToastUtils.show("" + person.getMsg());
                            clearUpload(type);
                        }
                    }
                });
    }

    /**
     * Resets both the file and the URL for one side, so the tv_next check rejects it until a new
     * upload succeeds. Any type other than "zm" clears the fm pair.
     */
    private void clearUpload(String type) {
        if (type.equals("zm")) {
            zmfile = null;
            zmpicurl = null;
        } else {
            fmfile = null;
            fmpicurl = null;
        }
    }

    /**
     * Non-null once a photo has been picked for that side and its upload has not failed. These
     * gate the submit button together with the text checks.
     */
    private File zmfile = null, fmfile = null;


    /**
     * Handles the two photo areas and the submit button. Each photo area chains a camera prompt
     * and a storage prompt, and the album opens whether each prompt is granted or dismissed, so a
     * photo can be chosen either way. The two areas differ only in the code passed to start, which
     * routes the result in onActivityResult.
     */
    @OnClick({R.id.ll_sfz1, R.id.ll_sfz2, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sfz1:
                // Asks for the camera first. Either outcome leads to the storage request below,
                // which shares request code 300.
                EasyPermission.build()
                        .mRequestCode(300)
                        .mPerms(Manifest.permission.CAMERA)
                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请摄像头权限", "健康点需要申请摄像头拍摄权限，以便您能够通过扫一扫实现扫描二维码；通过拍照更换您帐号的头像；拍照上传一些注册帐号需要的证件信息。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                // The album shows a camera button (second argument
                                                // true) and reports the pick to onActivityResult
                                                // with code 888.
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }
                                        }).requestPermission();
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                super.onPermissionsDismiss(requestCode, permission);
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(888);
                                            }
                                        }).requestPermission();
                            }
                        }).requestPermission();
                break;
            case R.id.ll_sfz2:
                // Same prompt chain as ll_sfz1, but every album start uses code 889, so the picked
                // photo fills the fm side.
                EasyPermission.build()
                        .mRequestCode(300)
                        .mPerms(Manifest.permission.CAMERA)
                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请摄像头权限", "健康点需要申请摄像头拍摄权限，以便您能够通过扫一扫实现扫描二维码；通过拍照更换您帐号的头像；拍照上传一些注册帐号需要的证件信息。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                        .mResult(new EasyPermissionResult() {
                            @Override
                            public void onPermissionsAccess(int requestCode) {
                                super.onPermissionsAccess(requestCode);
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(889);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(889);
                                            }
                                        }).requestPermission();
                            }

                            @Override
                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                super.onPermissionsDismiss(requestCode, permission);
                                EasyPermission.build()
                                        .mRequestCode(300)
                                        .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .mAlertInfo(new PermissionAlertInfo("健康点需要申请存储权限", "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                                        .mResult(new EasyPermissionResult() {
                                            @Override
                                            public void onPermissionsAccess(int requestCode) {
                                                super.onPermissionsAccess(requestCode);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(889);
                                            }

                                            @Override
                                            public void onPermissionsDismiss(int requestCode, @NonNull List<String> permission) {
                                                super.onPermissionsDismiss(requestCode, permission);
                                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance()) //参数说明：上下文，是否显示相机按钮，图片加载引擎
                                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                                        .start(889);
                                            }
                                        }).requestPermission();
                            }
                        }).requestPermission();
                break;
            // The checks run in order and stop at the first failure with a toast: empty name,
            // empty ID number, ID number rejected by CheckUtil, then each side lacking a file or
            // an uploaded URL.
            case R.id.tv_next:
                if (TextUtils.isEmpty(etText1.getText().toString().trim())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etText2.getText().toString().trim())) {
                    Toast.makeText(this, "身份证号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!CheckUtil.getInstance().persionNumberCheck(etText2.getText().toString().trim())) {
                    Toast.makeText(this, "身份证号码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A photo that is still uploading already has a file but no URL yet, so submitting
                // during the upload fails here.
                if (zmfile == null || zmpicurl == null) {
                    Toast.makeText(this, "身份证正面照片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (fmfile == null || fmpicurl == null) {
                    Toast.makeText(this, "身份证反面照片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Request 1013 is posted only after every check passes. Its body is built in
                // setPublicInterfaceData from the same trimmed fields, read again at that point.
                presenetr.getPostRequest(getActivity(), ServerUrl.userRealNameAuthentication, 1013);
                showLoading();
                break;
        }
    }

    /**
     * Builds the parameters for each request code. 1013 carries the user id, authRole "3", the
     * trimmed name and number and both image URLs; 1014 and 1015 send only the user id; any other
     * code returns null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        switch (requestCode) {
            case 1013:
                params.put("userId", userBean().getUserId());
                params.put("authRole", "3");
                params.put("authenName", etText1.getText().toString().trim());
                params.put("authenNumber", etText2.getText().toString().trim());
                // These hold the URLs from the last successful upload for each side. They are
                // null until the matching upload has returned code 200, and after a failed one.
                params.put("id_card_normal", zmpicurl);
                params.put("id_card_back", fmpicurl);
                return params;
            case 1014:
            case 1015:
                params.put("userId", userBean().getUserId());
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        // The loading view is cleared first for every reply, then the code picks the handling.
        showComplete();
        switch (requestCode) {
            case 1013:
                statusBean = GsonUtils.getPerson(data, SendMessBean.class);
                // On status 0 the stored user takes the entered name as userName and is saved back
                // under "userbean" before the screen closes. Any other status shows the server's
                // error message and keeps the form as it is.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("实名认证成功");
                    showComplete();
                    LoginBean.UserBean user = userBean();
                    user.setUserName(etText1.getText().toString().trim() + "");
                    SPUtils.putString("userbean", new Gson().toJson(user));
                    finish();
                } else {
                    showComplete();
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            case 1014:
                smrzInfoBean = GsonUtils.getPerson(data, SmrzInfoBean.class);
                // A null authentication leaves the form untouched. authenResult 2 shows tvShsb and
                // 0 changes nothing; any other value fills the fields and images from the record,
                // disables input, hides the submit button and then refreshes the user with request
                // 1015.
                if (smrzInfoBean.getAuthentication() != null) {
                    if (smrzInfoBean.getAuthentication().getAuthenResult() == 2) {
                        tvShsb.setVisibility(View.VISIBLE);
                    } else if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {

                    } else {
                        etText1.setEnabled(false);
                        etText2.setEnabled(false);
                        llSfz1.setEnabled(false);
                        llSfz2.setEnabled(false);
                        etText1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etText2.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        // Glide loads the stored image URLs straight into the ImageViews; zmpicurl
                        // and fmpicurl stay null, which does not matter because submit is hidden
                        // here.
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getIdCardNormal()).into(ivSfz1);
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getIdCardBack()).into(ivSfz2);
                        tvNext.setVisibility(View.GONE);
                        presenetr.getPostRequest(getActivity(), ServerUrl.getUserInfoById, 1015);
                    }
                }
                break;
            case 1015:
                // Overwrites the preferences entry "userbean" with the user object from this
                // reply.
                loginBean = GsonUtils.getPerson(data, LoginBean.class);
                SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                break;
        }
    }

    /**
     * Errors only clear the loading view: no message is shown, and the fields and uploaded URLs
     * keep their values.
     */
    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
        showComplete();
    }
}
