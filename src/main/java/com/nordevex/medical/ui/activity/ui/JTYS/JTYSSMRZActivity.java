/*
 * Collects a real-name verification form, loads any existing record on start and, depending on
 * that record's result, shows it read-only. Requests go through PublicInterfaceePresenetr with a
 * numeric code, and the same codes select the parameters in setPublicInterfaceData and the
 * handling in onPublicInterfaceSuccess. Code 1014 loads the record, 1013 submits the form, and
 * 1015 reloads the user and caches it. Hospital and major come back from list activities through
 * onActivityResult. A picked photo is uploaded at once so that its returned URL, kept in picurl,
 * can be sent with the submission, and a successful submission closes the activity.
 */
package com.nordevex.medical.ui.activity.ui.JTYS;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity5;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class JTYSSMRZActivity extends MyActivity implements PublicInterfaceView {

    /**
     * Row that opens the hospital picker. It is found with findViewById in initView because the
     * binding class only attaches a click listener to it.
     */
    private LinearLayout ll_name3;
    @BindView(R.id.et_name1)
    ClearEditText etName1;
    @BindView(R.id.et_name3)
    TextView etName3;
    @BindView(R.id.et_name4)
    ClearEditText etName4;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.et_name5)
    TextView et_name5;
    private Intent intent;
    @BindView(R.id.et_name2)
    ClearEditText etName2;
    private File file;
    private LoginBean loginBean;
    /**
     * Set only after an upload returns code 200, and sent as "pictures" on submit. It is null
     * until then, and is cleared when a new photo is picked.
     */
    private String picurl;
    private TextView tv_sczpxswz;
    private SendMessBean statusBean;
    private SmrzInfoBean smrzInfoBean;
    private PublicInterfaceePresenetr presenetr;


    @Override
    protected void initView() {
        // The presenter must exist before the 1014 request below uses it.
        presenetr = new PublicInterfaceePresenetr(this);
        tv_sczpxswz = findViewById(R.id.tv_sczpxswz);
        ll_name3 = findViewById(R.id.ll_name3);

        // Loads the existing verification record. The response decides, in
        // onPublicInterfaceSuccess, whether the form stays editable.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_jtyssmrz;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_name3, R.id.tv_next, R.id.iv_pic, R.id.et_name5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name3:
                intent = new Intent(this, HospitalListActivity.class);
                intent.putExtra("type", "jt");
                // Request code 10098 returns hosname and address, which are handled in
                // onActivityResult.
                startActivityForResult(intent, 10098);
                break;
            case R.id.tv_next:

                // Submits the current field values as built for code 1013. picurl is null if no
                // upload has succeeded.
                presenetr.getPostRequest(getActivity(), ServerUrl.userRealNameAuthentication, 1013);
                break;
            case R.id.iv_pic:
                // 打开相册（可拍照），结果在 onActivityResult 中以请求码 888 返回
                EasyPhotos.createAlbum(this,
                        true,
                        GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(888);
                break;

            case R.id.et_name5:
                intent = new Intent(this, HospitalListActivity5.class);
                intent.putExtra("type", "jb");
                // Request code 10095 returns only hosname, and that value fills the major field.
                startActivityForResult(intent, 10095);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //肖像处理
        if (requestCode == 888 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Bitmap bm = BitmapFactory.decodeFile(resultPhotos.get(0).path);
            // The preview is decoded from the file path at full size before the upload starts.
            ivPic.setImageBitmap(bm);
            file = new File(resultPhotos.get(0).path);
            // Clearing the old URL means a submission sent while this upload is running carries
            // null rather than the previous photo's URL.
            picurl = null;
            uploadPhoto(file);
        } else if (requestCode == 10098) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                } else {
                    Bundle bundle = data.getExtras();
                    String hosname = bundle.getString("hosname");
                    String address = bundle.getString("address");
                    etName3.setText(hosname);
                    etName4.setText(address);
                }
            }
        } else if (requestCode == 10095) {
            if (data != null) {
                if (data.getExtras() == null) {
                    return;
                } else {
                    Bundle bundle = data.getExtras();
                    String hosname = bundle.getString("hosname");
                    et_name5.setText(hosname);
                }
            }
        }


    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int publiccode) {
        Map<String, Object> params = new HashMap<>();
        switch (publiccode) {
            case 1013:

                params.put("userId",userBean().getUserId());
                // authRole is always the fixed value "6".
                params.put("authRole","6");
                params.put("authenName",etName1.getText().toString().trim());
                params.put("authenNumber",etName2.getText().toString().trim());
                params.put("major",et_name5.getText().toString().trim());
                params.put("pictures", picurl);
                params.put("authenHospital",etName3.getText().toString().trim());
                params.put("authenAddress",etName4.getText().toString().trim());

                return params;
            case 1014:
            // Codes 1014 and 1015 both need only the user id.
            case 1015:
                params.put("userId", userBean().getUserId());
                return params;
        }
        return null;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onPublicInterfaceSuccess(String o, int publiccode) {
        switch (publiccode) {
            case 1013:
                statusBean = GsonUtils.getPerson(o, SendMessBean.class);
                // Status 0 counts as success and closes the screen. Any other status shows
                // errorMessage, which appears as "null" when absent because of the string
                // concatenation.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("实名认证成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }


                break;

            case 1014:
                smrzInfoBean = GsonUtils.getPerson(o, SmrzInfoBean.class);
                // 无认证信息或认证结果为 2 时保持可填写
                if (!(smrzInfoBean.getAuthentication() != null && smrzInfoBean.getAuthentication().getAuthenResult() != 2)) {
                    return;
                }

                // With result 0, the record is shown only if it has a name; an empty name also
                // leaves the form editable. No user refresh is requested in this branch.
                if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {
                    if (!TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenName())) {

                        etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etName2.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        etName3.setText(smrzInfoBean.getAuthentication().getAuthenHospital());
                        etName4.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                        et_name5.setText(smrzInfoBean.getAuthentication().getMajor());
                        Glide.with(this)
                                .load(smrzInfoBean.getAuthentication().getAuthenPicture())
                                .into(ivPic);

                        // Hiding the submit button and disabling each input and the photo makes
                        // the screen display-only, and the photo label changes to 医师证照片.
                        tvNext.setVisibility(View.GONE);
                        tv_sczpxswz.setText("医师证照片");
                        etName1.setEnabled(false);
                        etName2.setEnabled(false);
                        ivPic.setEnabled(false);
                        etName3.setEnabled(false);
                        etName4.setEnabled(false);
                        et_name5.setEnabled(false);

                    } else {
                        return;
                    }


                } else {
                    // Any result other than 0 or 2 fills and locks the form with no further check,
                    // then refreshes the cached user with a 1015 request.
                    etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                    etName2.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                    etName3.setText(smrzInfoBean.getAuthentication().getAuthenHospital());
                    etName4.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                    et_name5.setText(smrzInfoBean.getAuthentication().getMajor());
                    Glide.with(this)
                            .load(smrzInfoBean.getAuthentication().getAuthenPicture())
                            .into(ivPic);

                    tvNext.setVisibility(View.GONE);
                    tv_sczpxswz.setText("医师证照片");
                    etName1.setEnabled(false);
                    etName2.setEnabled(false);
                    ivPic.setEnabled(false);
                    etName3.setEnabled(false);
                    etName4.setEnabled(false);
                    et_name5.setEnabled(false);

                    // 重新获取用户信息并缓存
                    presenetr.getPostRequest(getActivity(),ServerUrl.getUserInfoById,1015);
                }


                break;
            case 1015:
                loginBean = GsonUtils.getPerson(o, LoginBean.class);
                // The reloaded user object is stored as JSON under the key "userbean" in SPUtils.
                SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String s, int publiccode) {

    }


    /**
     * 上传图片
     *
     * @param file
     */
    private void uploadPhoto(File file) {
        // The loading indicator opened here is closed by showComplete on every path: transport
        // error, code 200, and any other code.
        showLoading();
        OkHttpUtils
                .post()
                .url(ServerUrl.HTTP + "/app/common/upload")
                .addFile("file", file.getName(), file)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("上传失败");
                        showComplete();
                    }

                    @Override
                    public void onResponse(String response, int id) {


                        FileUploadBean fileUploadBean = GsonUtils.getPerson(response, FileUploadBean.class);
                        if (fileUploadBean.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            // Only a 200 response sets picurl. On failure it stays null, as
                            // cleared in onActivityResult.
                            picurl = fileUploadBean.getUrl();
                            showComplete();
                        } else {
                            ToastUtils.show("" + fileUploadBean.getMsg());
                            showComplete();
                        }

                    }
                });
    }


}
