/*
 * Runs a doctor's real-name verification form: name, certificate number, hospital, department,
 * job, main disease, hospital address and a certificate photo. On setup it asks for the user's
 * existing verification record (request 1014). Depending on the record's result value, it either
 * shows a notice or fills and locks the fields and hides submit. Hospital, department, job and
 * disease come from picker screens through startActivityForResult. The photo is picked from the
 * album and uploaded at once, with its URL kept in picurl. Each presenter call's request code
 * matches one case in setPublicInterfaceData for its parameters and one in
 * onPublicInterfaceSuccess for its reply.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.nordevex.medical.ui.activity.ImageActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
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

public class ZZYSSMRZActivity extends MyActivity implements PublicInterfaceView {


    /**
     * Fields 1, 2 and 7 are typed in, while 3 to 6 are TextViews filled by picker screens. Field 7
     * is also overwritten when a hospital is picked.
     */
    @BindView(R.id.et_name1)
    ClearEditText etName1;
    @BindView(R.id.et_name2)
    ClearEditText etName2;
    @BindView(R.id.et_name3)
    TextView etName3;
    @BindView(R.id.et_name4)
    TextView etName4;
    @BindView(R.id.et_name5)
    TextView etName5;
    @BindView(R.id.et_name6)
    TextView etName6;
    @BindView(R.id.et_name7)
    ClearEditText etName7;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private PublicInterfaceePresenetr presenetr;
    private SendMessBean statusBean;
    private File file = null;
    private LoginBean loginBean;
    /**
     * URL returned by the upload, and the value submitted under "pictures". It is reset to null
     * when a new photo is chosen, so submit is blocked until that photo's upload succeeds.
     */
    private String picurl;
    /**
     * Last record from request 1014. The photo tap reads it to choose between viewing the stored
     * picture and picking a new one.
     */
    private SmrzInfoBean smrzInfoBean;
    /**
     * Made visible only when the stored record's result is 2.
     */
    @BindView(R.id.tv_shsb)
    TextView tvShsb;
    /**
     * Reused for every picker launch; each case replaces it before starting.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyssmrz;
    }

    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        // Asks for the existing verification record first; the reply under 1014 decides whether
        // the form stays editable.
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId,1014);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers; those fields are null until this runs.
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {

    }

    @OnClick({R.id.iv_pic, R.id.tv_next,R.id.et_name3,R.id.et_name4,R.id.et_name5,R.id.et_name6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                // Once a picture is on a record that was not rejected, tapping shows it full size
                // instead of choosing a new one. Otherwise the album opens with result code 888.
                if (smrzInfoBean != null && smrzInfoBean.getAuthentication() != null && smrzInfoBean.getAuthentication().getAuthenResult() != 2 && !TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenPicture())) {
                    ImageActivity.start(this, smrzInfoBean.getAuthentication().getAuthenPicture() );
                } else {
                    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.nordevex.medical.provider")
                            .start(888);
                }
                break;
            case R.id.tv_next:
                // The checks run in field order and stop at the first empty one with its own
                // toast. The last check needs the photo uploaded, not just chosen.
                if (TextUtils.isEmpty(etName1.getText().toString().trim())) {
                    Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName2.getText().toString().trim())) {
                    Toast.makeText(this, "医师证号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName3.getText().toString().trim())) {
                    Toast.makeText(this, "医院不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName4.getText().toString().trim())) {
                    Toast.makeText(this, "科室不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName5.getText().toString().trim())) {
                    Toast.makeText(this, "职位不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName6.getText().toString().trim())) {
                    Toast.makeText(this, "主治疾病不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(etName7.getText().toString().trim())) {
                    Toast.makeText(this, "医院地址不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(picurl)) {
                    Toast.makeText(this, "医师证照片不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Posts the form as request 1013, whose parameters setPublicInterfaceData builds
                // from the current field texts.
                presenetr.getPostRequest(getActivity(), ServerUrl.userRealNameAuthentication,1013);
                break;
            case R.id.et_name3:
                // Hospital picker. Its result, under 10098, fills both the hospital and the
                // address field.
                intent=new Intent(this,HospitalListActivity.class);
                //添加界面跳转识别条件
                intent.putExtra("type","zz");
                startActivityForResult(intent,10098);
                break;
                case R.id.et_name4:
                    intent=new Intent(this,HospitalListActivity2.class);
                    intent.putExtra("type","ks");
                    intent.putExtra("whear","xz");
                    startActivityForResult(intent,10099);
                    break;
                case R.id.et_name5:
                    // Job and disease use the same picker screen, told apart by the "type" extra.
                    intent=new Intent(this,HospitalListActivity1.class);
                    intent.putExtra("type","zw");
                    startActivityForResult(intent,10095);
                    break;
                case R.id.et_name6:
                    // The disease picker needs a department first and passes it on as "keshi".
                    if (TextUtils.isEmpty(etName4.getText().toString().trim())) {
                        Toast.makeText(this, "科室不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    intent=new Intent(this,HospitalListActivity1.class);
                    intent.putExtra("type","jb");
                    intent.putExtra("keshi",""+etName4.getText().toString().trim());
                    startActivityForResult(intent,10096);
                    break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first chosen photo is used. It is previewed from its file, picurl is cleared,
        // and the upload starts right away.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Bitmap bitmap = BitmapFactory.decodeFile(resultPhotos.get(0).path);
            ivPic.setImageBitmap(bitmap);
            file = new File(resultPhotos.get(0).path);
            picurl = null;
            uploadPhoto(file);
        }
        else if(requestCode == 10098){
            if (data==null) {
                return;
            }
            if(data.getExtras()==null){
                return;
            }
            // A hospital pick sets the hospital name and also replaces the typed address.
            String hosName=data.getExtras().getString("hosname");
            String address= data.getExtras().getString("address");
            etName3.setText(hosName);
            etName7.setText(address);
        }
        else if(requestCode == 10099){
            if (data==null) {
                return;
            }
            if(data.getExtras()==null){
                return;
            }
            String department=data.getExtras().getString("ks");
            etName4.setText(department);
        }
        else if(requestCode == 10095){
            if (data==null) {
                return;
            }
            if(data.getExtras()==null){
                return;
            }
            // Both the job and disease pickers return their choice under the "hosname" key.
            String hosName=data.getExtras().getString("hosname");
            etName5.setText(hosName);
        }
        else if(requestCode == 10096){
            if (data==null) {
                return;
            }
            if(data.getExtras()==null){
                return;
            }
            String hosName=data.getExtras().getString("hosname");
            etName6.setText(hosName);
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Builds the parameters for the presenter's request code; unknown codes get null.
        Map<String, Object> map = null;
        switch (requestCode) {
            case 1013:
                map = new HashMap<>();
                map.put("userId", userBean().getUserId());
                // The role is fixed at "2" for this form; the other values are the trimmed field
                // texts.
                map.put("authRole", "2");
                map.put("authenName", etName1.getText().toString().trim());
                map.put("authenNumber", etName2.getText().toString().trim());
                map.put("pictures", picurl);
                map.put("authenHospital", etName3.getText().toString().trim());
                map.put("authenAddress", etName7.getText().toString().trim());
                map.put("department", etName4.getText().toString().trim());
                map.put("job", etName5.getText().toString().trim());
                map.put("major", etName6.getText().toString().trim());
                return map;
            // Fetching the record and fetching user info both send only the user id.
            case 1014:
            case 1015:
                map = new HashMap<>();
                map.put("userId", userBean().getUserId());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int requestCode) {
        switch (requestCode) {
            case 1013:
                // Status 0 counts as success and closes the screen; any other status shows the
                // server's error message and keeps the form.
                statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("实名认证成功");
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }

                break;
            case 1014:
                smrzInfoBean = GsonUtils.getPerson(response, SmrzInfoBean.class);
                // With no authentication record, the form stays editable and empty.
                if (smrzInfoBean.getAuthentication() != null) {
                    // Result 2 only shows the notice. Fields stay editable and the photo tap picks
                    // a new picture.
                    if (smrzInfoBean.getAuthentication().getAuthenResult() == 2) {
                        tvShsb.setVisibility(View.VISIBLE);
                    }else if (smrzInfoBean.getAuthentication().getAuthenResult() == 0){
                        // Result 0 with an empty stored name leaves the form as it is.
                        if (TextUtils.isEmpty(smrzInfoBean.getAuthentication().getAuthenName())){
                            return;
                        }
                        etName1.setEnabled(false);
                        etName2.setEnabled(false);
                        // The photo stays enabled while the other fields are locked, so a tap
                        // still reaches the full-size view check in onViewClicked.
                        ivPic.setEnabled(true);
                        etName3.setEnabled(false);
                        etName4.setEnabled(false);
                        etName5.setEnabled(false);
                        etName6.setEnabled(false);
                        etName7.setEnabled(false);
                        etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etName2.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        etName3.setText(smrzInfoBean.getAuthentication().getAuthenHospital());
                        etName7.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                        etName4.setText(smrzInfoBean.getAuthentication().getDepartment());
                        etName5.setText(smrzInfoBean.getAuthentication().getJob());
                        etName6.setText(smrzInfoBean.getAuthentication().getMajor());
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getAuthenPicture()).into(ivPic);
                        // Hides submit so the shown record cannot be sent again.
                        tvNext.setVisibility(View.GONE);
                    }
                    else {
                        etName1.setEnabled(false);
                        etName2.setEnabled(false);
                        ivPic.setEnabled(true);
                        etName3.setEnabled(false);
                        etName4.setEnabled(false);
                        etName5.setEnabled(false);
                        etName6.setEnabled(false);
                        etName7.setEnabled(false);
                        etName1.setText(smrzInfoBean.getAuthentication().getAuthenName());
                        etName2.setText(smrzInfoBean.getAuthentication().getAuthenNumber());
                        etName3.setText(smrzInfoBean.getAuthentication().getAuthenHospital());
                        etName7.setText(smrzInfoBean.getAuthentication().getAuthenAddress());
                        etName4.setText(smrzInfoBean.getAuthentication().getDepartment());
                        etName5.setText(smrzInfoBean.getAuthentication().getJob());
                        etName6.setText(smrzInfoBean.getAuthentication().getMajor());
                        Glide.with(this).load(smrzInfoBean.getAuthentication().getAuthenPicture()).into(ivPic);
                        tvNext.setVisibility(View.GONE);
                        // Any result other than 0 or 2 fills and locks the form the same way, then
                        // also fetches the user's info as request 1015.
                        presenetr.getPostRequest(getActivity(), ServerUrl.getUserInfoById,1015);
                    }
                }
                break;
            case 1015:
                loginBean = GsonUtils.getPerson(response, LoginBean.class);
                // Replaces the stored "userbean" entry with the user object from the 1015 reply.
                SPUtils.putString("userbean", new Gson().toJson(loginBean.getUser()));
                break;
        }
    }

    /**
     * Uploads the chosen picture. picurl changes only when the reply code is 200; the loading
     * view ends whatever the outcome.
     */
    private void uploadPhoto(File file) {
        // Loading stays on screen until a reply or error arrives; every path below calls
        // showComplete.
        showLoading();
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
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FileUploadBean bean = GsonUtils.getPerson(response, FileUploadBean.class);
                        // Only code 200 sets picurl; any other code leaves it null from the photo
                        // pick, so submit stays blocked.
                        if (bean.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            picurl= bean.getUrl();
                            showComplete();
                        } else {
                            showComplete();
                            ToastUtils.show("" + bean.getMsg());
                        }

                    }
                });


    }
}
