/*
 * Form for a shop's authentication: merchant name, region, detailed address, license number, a
 * logo and a license photo. On start it posts request 1014 to load any existing record. If that
 * record has a name, the form is filled from it and locked, and the submit button is hidden. Each
 * picked photo is uploaded at once and its returned URL kept. Submit checks the fields and both
 * URLs, then posts request 1013 with them. The presenter-facing methods switch on the numbers
 * 1013, 1014 and 1015 to build parameters and handle replies.
 */
package com.nordevex.medical.ui.activity.ui.YD;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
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
import com.nordevex.medical.ui.dialog.AddressDialog;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class YDSMRZActivity extends MyActivity implements PublicInterfaceView {


    /**
     * Logo preview; tapping it opens the album with request code 888.
     */
    @BindView(R.id.iv_logo)
    CircleImageView ivLogo;
    //商家名称
    @BindView(R.id.et_name1)
    ClearEditText etName1;
    //药店区域
    @BindView(R.id.et_name2)
    TextView etName2;
    /**
     * Sent as authenAddress, but not checked before submit, so it may be empty.
     */
    @BindView(R.id.et_name3)
    ClearEditText etName3;
    //营业执照编码
    @BindView(R.id.et_name4)
    ClearEditText etName4;
    //上传图片
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    /**
     * Submit button; hidden once an existing record has been loaded.
     */
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Shown only when the loaded record has authenResult 2.
     */
    @BindView(R.id.tv_shsb)
    TextView tvShsb;
    /**
     * Detailed address, appended after the region to form shopAddress.
     */
    @BindView(R.id.et_xxdz)
    TextView etXxdz;
    private PublicInterfaceePresenetr presenetr;
    /**
     * These files are set when a picture is picked. logopicurl and zzpicurl are cleared then, and
     * set only after the matching upload succeeds.
     */
    private File logo, file;
    /**
     * Last reply of request 1014; the form is filled from its authentication part.
     */
    private SmrzInfoBean smrzInfoBean;
    /**
     * Reply of request 1013; status 0 means the submission was accepted.
     */
    private SendMessBean statusBean;
    /**
     * Reply of request 1015, whose user part is written back to preferences.
     */
    private LoginBean loginBean;
    /**
     * Server URL of the uploaded logo, sent as shopLogo.
     */
    private String logopicurl;
    /**
     * Server URL of the uploaded license photo, sent as pictures.
     */
    private String zzpicurl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ydsmrz;
    }


    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);

    }

    @Override
    protected void initData() {


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_logo, R.id.iv_pic, R.id.tv_next, R.id.et_name2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_name2:
                new AddressDialog.Builder(this)
                        .setTitle(getString(R.string.address_title))
                        .setListener(new AddressDialog.OnListener() {
                            @Override
                            public void onSelected(BaseDialog dialog, String province, String city, String area) {
                                // The region is the three picked names joined by single spaces;
                                // for example, "P", "C" and "A" give "P C A".
                                etName2.setText(province + " " + city + " " + area);
                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        })
                        .show();
                break;
            case R.id.iv_logo:
                // Request codes 888 (logo) and 889 (license photo) are how onActivityResult tells
                // the two pickers apart.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(888);
                break;
            case R.id.iv_pic:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")

                        .start(889);
                break;
            case R.id.tv_next:
                // Checks run in this order and only the first failure is shown; etName3 is not
                // checked. Each image check needs both a picked file and its uploaded URL, so a
                // photo whose upload failed or has not finished blocks submit.
                if (TextUtils.isEmpty(etName1.getText().toString().trim())) {
                    toast("商家名称不能为空");
                } else if (TextUtils.isEmpty(etName4.getText().toString().trim())) {
                    toast("营业执照编号不能为空");
                } else if (TextUtils.isEmpty(etName2.getText().toString().trim())) {
                    toast("药店区域不能为空");
                } else if (TextUtils.isEmpty(etXxdz.getText().toString().trim())) {
                    toast("详细地址不能为空");
                } else if (logo == null || logopicurl == null) {
                    toast("商家logo图片不能为空");
                } else if (file == null || zzpicurl == null) {
                    toast("营业执照照片不能为空");
                } else {
                    // The loading view is hidden when request 1013 succeeds or fails.
                    showLoading();
                    presenetr.getPostRequest(getActivity(), ServerUrl.userRealNameAuthentication, 1013);

                }


                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned photo is used. It is previewed from its path and kept as a file.
        // Its old URL is cleared before the upload, so a URL from an earlier photo cannot be
        // submitted.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            // 拿到本次的图片选择数据列表
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = resultPhotos.get(0);
            ivLogo.setImageBitmap(BitmapFactory.decodeFile(photo.path));
            logo = new File(photo.path);
            logopicurl = null;
            uploadPhoto(logo, "logo");
        } else if (requestCode == 889 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Photo photo = resultPhotos.get(0);
            ivPic.setImageBitmap(BitmapFactory.decodeFile(photo.path));
            file = new File(photo.path);
            zzpicurl = null;
            uploadPhoto(file, "zz");


        }
    }

    /**
     * Shows the loading view, posts the file as multipart field "file" to the common upload
     * endpoint, and hides the loading view on both outcomes. A type of "logo" fills logopicurl;
     * any other type fills zzpicurl.
     */
    private void uploadPhoto(File file,String type) {
        showLoading();
        OkHttpUtils.post()
                .url(ServerUrl.HTTP + "/app/common/upload")
                .addFile("file", file.getName(), file)
                .tag(this)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the stored URL stays null, as it was cleared when the photo
                        // was picked.
                        L.e("Https", "onError = " + e.toString());
                        showComplete();
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        showComplete();
                        FileUploadBean bean = GsonUtils.getPerson(response, FileUploadBean.class);
                        // Code 200 in the body means success. Otherwise the server message is
                        // shown and the URL stays null.
                        if (bean.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            if (type.equals("logo")){
                                logopicurl = bean.getUrl();
                            }else{
                                zzpicurl = bean.getUrl();
                            }

                        } else {
                            ToastUtils.show("" + bean.getMsg());
                        }
                    }


                });
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int status) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case 1013:
                map.put("userId", userBean().getUserId());
                // authRole is always sent as the fixed string "4".
                map.put("authRole", "4");
                map.put("authenName", etName1.getText().toString().trim());
                //shopAddres药店区域，etXxdz详细地址
                map.put("shopAddress", etName2.getText().toString().trim() + " " + etXxdz.getText().toString().trim());
                map.put("authenNumber", etName4.getText().toString().trim());
                map.put("authenAddress", etName3.getText().toString().trim());
                // Both URLs are non-null here, since onViewClicked sends 1013 only after both are
                // set.
                map.put("shopLogo", logopicurl);
                map.put("pictures", zzpicurl);
                break;
            // 1014 and 1015 both need only the userId.
            case 1014:
            case 1015:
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
            case 1013:
                // Hides the loading view shown at submit before the reply is read.
                showComplete();
                statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                // Status 0 closes the form; any other status shows the server's error message and
                // leaves the form open for another try.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("实名认证成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }

                break;
            case 1014:
                smrzInfoBean = GsonUtils.getPerson(response, SmrzInfoBean.class);

                // A record counts as existing only when it has a non-empty authenName; otherwise
                // the form stays empty and editable.
                if (smrzInfoBean.getAuthentication() != null && !TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenName())) {
                    if (smrzInfoBean.getAuthentication().getAuthenResult() == 2) {
                        //审核不通过
                        tvShsb.setVisibility(View.VISIBLE);
                    }

                    // Both branches fill the form, lock it and hide submit in the same way. Result
                    // 0 stops there, while any other result also posts 1015 to refresh the stored
                    // user.
                    if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {
                        etName1.setEnabled(false);
                        etName2.setEnabled(false);
                        etName3.setEnabled(false);
                        etName4.setEnabled(false);
                        ivLogo.setEnabled(false);
                        ivPic.setEnabled(false);

                        etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etName2.setText(smrzInfoBean.getAuthentication().getShopAddress());
                        etName3.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                        etName4.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getShopLogo()).into(ivLogo);
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getAuthenPicture()).into(ivPic);

                        tvNext.setVisibility(View.GONE);
                    } else {
                        etName1.setEnabled(false);
                        etName2.setEnabled(false);
                        etName3.setEnabled(false);
                        etName4.setEnabled(false);
                        ivLogo.setEnabled(false);
                        ivPic.setEnabled(false);

                        etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etName2.setText(smrzInfoBean.getAuthentication().getShopAddress());
                        etName3.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                        etName4.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getShopLogo()).into(ivLogo);
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getAuthenPicture()).into(ivPic);

                        tvNext.setVisibility(View.GONE);

                        presenetr.getPostRequest(getActivity(), ServerUrl.getUserInfoById, 1015);

                    }
                }

                break;
            case 1015:
                loginBean = GsonUtils.getPerson(response, LoginBean.class);
                // The user part is saved as JSON under "userbean", replacing the stored user.
                SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String response, int status) {
        // Only a failed submit is reported; failures of 1014 or 1015 leave the form as it is.
        if (status == 1013) {
            showComplete();
            ToastUtils.show("提交失败");
        }
    }
}
