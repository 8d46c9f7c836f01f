/*
 * Shows the doctor profile tab: the avatar, the authenticated name, the account balance and links
 * to the order, settings and account screens. Data is loaded through one shared presenter, and
 * each call is tagged with a request code: 1042 for the balance, 1014 for the authentication info
 * and 1021 for saving the avatar. That same code picks the request body in setPublicInterfaceData
 * and the handling in onPublicInterfaceSuccess. Changing the avatar is a chain of steps:
 * permission request, then the photo album opened with request code 888, then onActivityResult,
 * then uploadPhoto, whose returned URL is then sent with request 1021.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FileUploadBean;
import com.nordevex.medical.bean.LoginBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.SmrzInfoBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSFZDDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSGYDDActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSZActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWDZCActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSWZFActivity;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public final class ZZYSFragment4 extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    /**
     * The view fields are filled by ZZYSFragment4_ViewBinding from the inflated layout and set
     * back to null when it unbinds, so they are usable only while the view is bound.
     */
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_ysrz)
    TextView tvYsrz;
    @BindView(R.id.ll_yy)
    LinearLayout llYy;
    @BindView(R.id.ll_fzdd)
    LinearLayout llFzdd;
    @BindView(R.id.ll_gydd)
    LinearLayout llGydd;
    @BindView(R.id.ll_wzfsz)
    LinearLayout llWzfsz;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    @BindView(R.id.ll_zhye)
    LinearLayout llZhye;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * One presenter serves all three request codes, and results come back through the
     * PublicInterfaceView callbacks of this fragment.
     */
    private PublicInterfaceePresenetr presenetr;
    private SmrzInfoBean smrzInfoBean;
    /**
     * Holds the last parsed 1021 or 1042 response; each of those responses overwrites it.
     */
    private SendMessBean statusBean;
    private File file;

    /**
     * The server URL of the uploaded avatar, set by uploadPhoto and read when the 1021 request
     * body is built; it is null until the first upload succeeds.
     */
    private String picurl;

    public static ZZYSFragment4 newInstance() {
        ZZYSFragment4 fragment = new ZZYSFragment4();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys4;
    }

    @Override
    protected void initView() {
        // The balance is requested only here, so it does not refresh when the tab is shown again.
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserSumBalance, 1042);
        // Shows the stored user's avatar, or the default image when loading fails.
        Glide.with(this).load(userBean().getUserImage()).error(R.mipmap.img_defoult).into(ivPic);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This creates the presenter if it is still missing, so onResume does not depend on
        // initView having run first.
        if (presenetr==null){
            presenetr = new PublicInterfaceePresenetr(this);
        }
        // The authentication info is fetched on every resume, so the name picks up changes made in
        // the authentication screen.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);

    }


    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_pic, R.id.tv_ysrz, R.id.ll_yy, R.id.ll_fzdd, R.id.ll_gydd, R.id.ll_wzfsz, R.id.ll_sz, R.id.ll_zhye})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_pic://更换头像

                // Camera and storage permissions are both requested because the album offers a
                // camera button as well as picking from storage.
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean all) {
                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，图片加载引擎
                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                        .start(888);//启动
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                toast("请先授予相机应用权限，才能更换头像");
                            }
                        });


                break;
            case R.id.ll_sz://  设置

                intent = new Intent(getActivity(), ZZYSSZActivity.class);
                intent.putExtra("type", "zz");
                startActivity(intent);
                break;
            case R.id.tv_ysrz://  实名认证

                startActivity(ZZYSSMRZActivity.class);
                break;
            case R.id.ll_wzfsz:

                startActivity(ZZYSWZFActivity.class);
                break;
            case R.id.ll_zhye:

                startActivity(ZZYSWDZCActivity.class);
                break;
            case R.id.ll_gydd:

                startActivity(ZZYSGYDDActivity.class);
                break;
            case R.id.ll_fzdd:

                startActivity(ZZYSFZDDActivity.class);
                break;
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // This inverts the base class default for the status bar on this tab.
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        // This inverts the base class default for the status bar font colour.
        return !super.statusBarDarkFont();
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requesttype) {
        Map<String, Object> map = new HashMap<>();

        // Codes 1014 and 1042 fall through to the same body, which holds only userId; 1021 adds
        // the uploaded picurl; any other code gets null.
        switch (requesttype) {
            case 1014://认证信息
            case 1042://余额
                map.put("userId", userBean().getUserId());
                return map;
            case 1021://上传头像
                map.put("userId", userBean().getUserId());
                map.put("userImage", picurl);
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int requesttype) {
        switch (requesttype) {
            case 1014://认证信息

                smrzInfoBean = GsonUtils.getPerson(result, SmrzInfoBean.class);
                // The name is shown when authentication exists and is under review (0) or approved
                // (1). A refusal (2) leaves tvPhone as it was.
                if (smrzInfoBean.getAuthentication() != null) {
                    // Approval and review states both show the name, because only the value 2 is
                    // skipped.
                    if (smrzInfoBean.getAuthentication().getAuthenResult() != 2) {
                        tvPhone.setText("" + smrzInfoBean.getAuthentication().getAuthenName());
                    }
                }
                break;
            case 1021://上传头像
                // Closes the loading indicator opened in onActivityResult, which stayed up through
                // both upload steps.
                showComplete();
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // On status 0 the new image is written into the stored user as JSON under
                // "userbean" before the avatar is reloaded from userBean().
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("头像上传成功");
                    LoginBean.UserBean userBean = userBean();
                    userBean.setUserImage(statusBean.getUpdateImage());
                    SPUtils.putString("userbean", new Gson().toJson(userBean));
                    Glide.with(this).load(userBean().getUserImage()).error(R.mipmap.img_defoult).into(ivPic);
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;

            case 1042:

                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                // The balance is joined with the 元 suffix, so a balance of 12.5 shows as "12.5元".
                tvSum.setText(statusBean.getSumBalance() + "元");

                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String result, int requesttype) {
        // Any failed request only closes the loading indicator, so the balance and name keep their
        // previous text.
        showComplete();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed album result is handled; a cancelled pick leaves the current avatar.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            //返回图片地址
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first selected photo is used. It is shown locally at once, before the
            // upload finishes.
            Bitmap bmp = BitmapFactory.decodeFile(resultPhotos.get(0).path);
            ivPic.setImageBitmap(bmp);
            file = new File(resultPhotos.get(0).path);
            showLoading();
            uploadPhoto(file);

        }

    }

    private void uploadPhoto(File file) {

        // Posts the photo as a multipart field named "file". The request is tagged with this
        // fragment so OkHttpUtils can cancel it by that tag.
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/upload")
                .addFile("file", file.getName(), file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        L.e("Https", "onError = " + e.toString());
                        showComplete();
                        ToastUtils.show("头像上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        FileUploadBean statusBean = GsonUtils.getPerson(response, FileUploadBean.class);
                        // Code 200 starts the second step. The loading indicator stays up until
                        // the 1021 response arrives, and the server message is shown otherwise.
                        if (statusBean.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            // picurl must be set before getPostRequest, because the 1021 body
                            // reads it.
                            picurl = statusBean.getUrl();
                            presenetr.getPostRequest(getActivity(), ServerUrl.uploadUserImage, 1021);

                        } else {
                            showComplete();
                            ToastUtils.show("" + statusBean.getMsg());
                        }

                    }
                });

    }

}
