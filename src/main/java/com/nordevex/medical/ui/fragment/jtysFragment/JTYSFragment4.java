/*
 * Runs a doctor's profile screen. It loads the user's authentication record to fill in a name, an
 * address and a verified label, shows the avatar as a circle, and opens related screens from its
 * click targets. Requests go through PublicInterfaceePresenetr keyed by integer codes:
 * setPublicInterfaceData supplies the parameters, and onPublicInterfaceSuccess or
 * onPublicInterfaceError handles the replies for each code. Changing the avatar chains several
 * steps: a permission request, an album pick that returns to onActivityResult, a file upload, and
 * then request 1021 with the returned URL, after which the saved user JSON and the image are
 * updated.
 */
package com.nordevex.medical.ui.fragment.jtysFragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSSMRZActivity;
import com.nordevex.medical.ui.activity.ui.JTYS.JTYSYYJLActivity;
import com.nordevex.medical.ui.activity.ui.ZZYS.ZZYSSZActivity;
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

public final class JTYSFragment4 extends MyLazyFragment<CopyActivity> implements PublicInterfaceView {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_ysrz)
    TextView tvYsrz;
    @BindView(R.id.ll_sz)
    LinearLayout llSz;
    /**
     * Circle-crop options kept in a field so the avatar reload after request 1021 matches the
     * first load.
     */
    private RequestOptions options;
    private PublicInterfaceePresenetr presenetr;
    private SmrzInfoBean smrzInfoBean;
    private TextView tv_name;
    private TextView tv_name1;
    /**
     * URL returned by the file upload; setPublicInterfaceData reads it for request 1021, so it
     * must be set before that request is sent.
     */
    private String picurl;
    private File file;
    private SendMessBean statusBean;

    public static JTYSFragment4 newInstance() {
        return new JTYSFragment4();
    }

    @Override
    protected void initView() {
        // Request 1014 fetches the authentication record, with userId supplied by
        // setPublicInterfaceData.
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);


        RequestOptions options1 = new RequestOptions()
                .placeholder(R.mipmap.img_defoult);
        options = RequestOptions.circleCropTransform();
        // Avatar from the stored user bean, circle-cropped, falling back to the default image if
        // loading fails.
        Glide.with(this)
                .asBitmap()
                .load(userBean().getUserImage())
                .error(R.mipmap.img_defoult)
                .apply(options)
                .into(ivPic);


        // Looked up here and written later by the 1014 reply handler.
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name1 = (TextView) findViewById(R.id.tv_name1);

        LinearLayout ll_yy = (LinearLayout) findViewById(R.id.ll_yy);
        ll_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JTYSYYJLActivity.class);
                intent.putExtra("name", "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_jtys4;
    }

    @Override
    protected void initData() {

    }

    /**
     * Re-fetches the authentication record (code 1014) each time the fragment becomes visible; the
     * presenter is created here in case this runs before initView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenetr == null) {
                presenetr = new PublicInterfaceePresenetr(this);
            }
            presenetr.getPostRequest(getActivity(), ServerUrl.getAuthenticationInfoByUserId, 1014);

        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }

    /**
     * Tapping the avatar asks for camera and storage access and then opens an album with camera
     * support under request code 888, which onActivityResult matches; a denial only shows a toast.
     * The other two targets open the authentication screen and the settings screen, the latter
     * with type jt.
     */
    @OnClick({R.id.iv_pic, R.id.tv_ysrz, R.id.ll_sz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                XXPermissions.with(getActivity())
                        .permission(Permission.CAMERA)
                        .permission(Permission.Group.STORAGE)
                        .request(new OnPermission() {

                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                EasyPhotos.createAlbum(getActivity(), true, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.nordevex.medical.provider")
                                        .start(888);
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                                toast("请先授予相机应用权限，才能更换头像");
                            }
                        });
                break;
            case R.id.tv_ysrz:

                startActivity(JTYSSMRZActivity.class);
                break;
            case R.id.ll_sz:
                Intent intent1 = new Intent(getActivity(), ZZYSSZActivity.class);
                intent1.putExtra("type", "jt");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds the parameter map for a request code: 1014 and 1015 send userId, 1021 sends userId
     * and picurl, and any other code gets null.
     */
    @Override
    public Map<String, Object> setPublicInterfaceData(int urlType) {
        Map<String, Object> map;
        switch (urlType) {
            case 1014:
            case 1015:
                map = new HashMap<>();
                map.put("userId", userBean().getUserId());
                break;
            case 1021:
                map = new HashMap<>();
                map.put("userId", userBean().getUserId());
                map.put("userImage", picurl);
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String response, int urlType) {
        switch (urlType) {
            case 1014:
                //请求成功后执行的相关操作
                smrzInfoBean = GsonUtils.getPerson(response, SmrzInfoBean.class);
                // Branches on the authentication record: a missing record or a result of 2 leaves
                // the views untouched, 0 fills in the name and address, and any other result fills
                // them in and also sets the verified label.
                if (smrzInfoBean.getAuthentication() == null) {
                } else {
                    if (smrzInfoBean.getAuthentication().getAuthenResult() == 2) {

                    } else {
                        if (smrzInfoBean.getAuthentication().getAuthenResult() == 0) {
                            tv_name.setText("" + smrzInfoBean.getAuthentication().getAuthenName());
                            tv_name1.setText("" + smrzInfoBean.getAuthentication().getAuthenAddress());
                        } else {
                            tv_name.setText("" + smrzInfoBean.getAuthentication().getAuthenName());
                            tv_name1.setText("" + smrzInfoBean.getAuthentication().getAuthenAddress());
                            tvYsrz.setText("已认证 >");
                        }


                    }
                }

                break;
            case 1021:
                // Ends the loading state that onActivityResult began.
                showComplete();
                statusBean = GsonUtils.getPerson(response, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("头像上传成功");
                    // On status 0 the new image address is written into the user bean, and the
                    // bean is saved back as JSON under the userbean key before the avatar is
                    // reloaded from userBean().
                    LoginBean.UserBean userbean = userBean();
                    userbean.setUserImage(statusBean.getUpdateImage());
                    String json = new Gson().toJson(userbean);
                    SPUtils.putString("userbean", json);

                    Glide.with(this)
                            .asBitmap()
                            .load(userBean().getUserImage())
                            .error(R.mipmap.img_defoult)
                            .apply(options)
                            .into(ivPic);
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
        }

    }

    @Override
    public void onPublicInterfaceError(String ex, int urlType) {
        // Only the avatar update (1021) reports errors; a failed 1014 lookup leaves the views as
        // they are.
        if (urlType == 1021) {
            showComplete();
            ToastUtils.show("上传失败");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the album started with code 888 is handled. The first
        // picked photo is shown at once from its file path and then uploaded, with loading shown
        // until a later step calls showComplete.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            ivPic.setImageBitmap(BitmapFactory.decodeFile(resultPhotos.get(0).path));
            file = new File(resultPhotos.get(0).path);
            showLoading();
            uploadPhoto(file);
        }
    }

    /**
     * Posts the file as the multipart field file. A 200 code stores the returned URL in picurl and
     * sends request 1021, which keeps loading on until that reply; any other code or a transport
     * error ends loading and shows a toast.
     */
    private void uploadPhoto(File file) {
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
                        FileUploadBean person = GsonUtils.getPerson(response, FileUploadBean.class);
                        if (person.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            picurl = person.getUrl();
                            presenetr.getPostRequest(getActivity(), ServerUrl.uploadUserImage, 1021);
                        } else {
                            showComplete();
                            ToastUtils.show("" + person.getMsg());
                        }

                    }
                });

    }
}
