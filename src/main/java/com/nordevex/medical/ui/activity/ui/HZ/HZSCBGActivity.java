/*
 * Lets a user attach photos of a test report and submit them through a shared presenter. When type
 * is "qt", up to three pictures are picked from the album, turned into Base64 strings and sent
 * together under request code 1029. For other types, one photo is sent to the OCR endpoint, and it
 * is accepted only if the text under the "样本类型" key contains the substring that matches the type;
 * acceptance sets iszqtu. Pressing next then runs OCR again on the accepted photo, flattens every
 * recognised value into sss and sends it under code 1016. The presenter asks
 * setPublicInterfaceData for parameters and reports to onPublicInterfaceSuccess or
 * onPublicInterfaceError using the same int, so the three methods must agree on every code.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BaoGaoBean;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.FileOperationPresenetr;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class HZSCBGActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_xhdb)
    TextView tvXhdb;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_xb)
    TextView tvXb;
    @BindView(R.id.tv_bxb)
    TextView tvBxb;
    @BindView(R.id.tv_xxb)
    TextView tvXxb;
    @BindView(R.id.tv_xm)
    TextView tvXm;

    /**
     * Every recognised OCR text, trimmed and followed by a comma, so a non-empty value always ends
     * with a comma; for example texts " 5.1" and "mmol" give "5.1,mmol,". It is reset before each
     * rebuild and sent as inceptionItems under code 1016.
     */
    String sss = "";
    private PublicInterfaceePresenetr presenetr;
    private FileOperationPresenetr fileOperationPresenetr;
    private SendMessBean statusBean;
    private String type;
    private String typeid;
    private String diseaseName;
    private String jtcyid;
    private String typename;
    /**
     * Assigned only by the 888 album result, and reused by the next button's OCR call. iszqtu
     * becomes true only after this is set, so it is non-null whenever the next button uploads it.
     */
    private File photofile;

    private String picters = "";

    /**
     * Base64 strings from the 889, 890 and 891 album results. file3 belongs to the first image
     * view in "qt" mode. An empty string means no picture was chosen for that slot.
     */
    private String file1 = "";
    private String file2 = "";
    private String file3 = "";

    /**
     * Holds the whole latest 888 selection, although only its first photo is uploaded or shown.
     */
    List<Photo> mSelected = new ArrayList<>();
    private String filepath;
    /**
     * Gates the next button for non-"qt" types. It is cleared before each new OCR check, so a
     * rejected new photo disables submission even if an earlier photo had passed.
     */
    boolean iszqtu = false;

    @Override
    protected void initView() {
        // type is dereferenced with equals here and in the click and result handlers, so the
        // launching intent must supply it or these calls throw.
        type = getIntent().getStringExtra("type");
        typeid = getIntent().getStringExtra("typeid");
        jtcyid = getIntent().getStringExtra("jtcyid");
        diseaseName = getIntent().getStringExtra("diseaseName");
        typename = getIntent().getStringExtra("typename");
        presenetr = new PublicInterfaceePresenetr(this);
        // "qt" shows all three picture slots and keeps the default title. Every other type hides
        // the extra slots and builds the title from typename.
        if (type.equals("qt")) {
            ivPic2.setVisibility(View.VISIBLE);
            ivPic3.setVisibility(View.VISIBLE);
        } else {
            ivPic2.setVisibility(View.GONE);
            ivPic3.setVisibility(View.GONE);
            setTitle(typename + "报告");
        }
        // Only "qx", "xq" and "ny" get a prompt text here; any other type keeps whatever the
        // layout defines.
        if (type.equals("qx")) {
            tvName1.setText("请上传全血/血常规检测报告");
        } else if (type.equals("xq")) {
            tvName1.setText("请上传血清/生化检测报告");
        } else if (type.equals("ny")) {
            tvName1.setText("请上传尿常规检测报告");
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity; those fields stay
        // null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzscbg;
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
    }

    @OnClick({R.id.iv_pic, R.id.tv_next, R.id.tv_xb, R.id.tv_xxb, R.id.tv_bxb, R.id.iv_pic2, R.id.iv_pic3, R.id.tv_xm, R.id.tv_xhdb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In "qt" mode the first slot uses code 891, so its photo goes straight to file3 with
            // no OCR check. Other types use 888, which runs the sample-type validation.
            case R.id.iv_pic://上传图片
                if (type.equals("qt")) {
                    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.nordevex.medical.provider")
                            .start(891);
                } else {
                    EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                            .setFileProviderAuthority("com.nordevex.medical.provider")
                            .start(888);
                }
                break;
            case R.id.iv_pic2:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(889);
                break;
            case R.id.iv_pic3:
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(890);
                break;
            case R.id.tv_next:
                // Posted before any check, so subscribers receive it even when submission is
                // refused or the request fails.
                EventBus.getDefault().post(new EventBusBean("发送了一条消息了"));
                // "qt" submits without checking that any picture was chosen; with none, otherPics
                // is sent as an empty string.
                if (type.equals("qt")) {
                    showLoading();
                    presenetr.getPostRequest(getActivity(), ServerUrl.addPatientEmr, 1029);
                } else {
                    if (iszqtu) {
                        showLoading();

                        //识别图片里的文字
                        Map<String, String> params = new HashMap<>();
                        params.put("api_key", "YOUR_API_KEY_1");
                        params.put("api_secret", "YOUR_API_SECRET_1");

                        // "qx" and "xq" each have their own template; every other type, including
                        // "ny", falls through to the last one. The same mapping is repeated in
                        // onActivityResult, so the two must change together.
                        if (type.equals("qx")) {
                            params.put("template_id", "1611541845");
                        } else if (type.equals("xq")) {
                            params.put("template_id", "1611543400");
                        } else {
                            params.put("template_id", "1611543885");
                        }

                        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                                .tag(this)
                                .url(ServerUrl.OCR);

                        // Multipart POST: the credentials and template go as form fields, and the
                        // photo goes as the "image_file" part under its own file name.
                        postFormBuilder.params(params).addFile("image_file", photofile.getName(), photofile)
                                .build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("图片解析", "图片解析onError: " + e.getMessage());
                                showComplete();
                                toast("图片解析失败,请重新上传");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                Log.e("图片解析", "图片解析onError: " + response);
                                Gson gson = new Gson();

                                BaoGaoBean json = gson.fromJson(response, BaoGaoBean.class);
                                Map<String, String> listMap = new HashMap<>();
                                List<BaoGaoBean.ResultBean> result = json.getResult();
                                sss = "";
                                // listMap keeps only the last text for each key because put
                                // overwrites it, while sss keeps every text. For example, key A
                                // with texts "5.1" and "mmol" leaves A=mmol in listMap but adds
                                // both to sss.
                                for (int i = 0; i < result.size(); i++) {
                                    String key = result.get(i).getKey();
                                    for (int i1 = 0; i1 < result.get(i).getValue().getText().size(); i1++) {
                                        listMap.put(key, result.get(i).getValue().getText().get(i1).trim());
                                        sss = sss + result.get(i).getValue().getText().get(i1).trim() + ",";
                                    }
                                }
                                // Only sss is forwarded; listMap is logged and then discarded.
                                showComplete();
                                presenetr.getPostRequest(getActivity(), ServerUrl.addInspectionInfo, 1016);
                                Log.e("图片解析出来的数据", "图片解析出来的数据: " + listMap.toString());
                                Log.e("图片解析出来的数据", "图片解析出来的数据1111111: " + sss);

                            }
                        });
                    } else {
                        ToastUtils.show("请先上传照片");
                        showComplete();
                    }
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == RESULT_OK) {
            showLoading();
            // Only the first selected photo is checked and later uploaded; photos must be
            // non-empty or get(0) throws.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            photofile = new File(photos.get(0).path);
            mSelected.clear();
            mSelected.addAll(photos);
            // Reset before the asynchronous check, so a failure or rejection in the callback
            // leaves next blocked.
            iszqtu = false;
            //识别图片里的文字
            Map<String, String> params = new HashMap<>();
            params.put("api_key", "YOUR_API_KEY_2");
            params.put("api_secret", "YOUR_API_SECRET_2");

            if (type.equals("qx")) {
                params.put("template_id", "1611541845");

            } else if (type.equals("xq")) {
                params.put("template_id", "1611543400");

            } else {
                params.put("template_id", "1611543885");

            }


            PostFormBuilder postFormBuilder = OkHttpUtils.post()
                    .tag(this)
                    .url(ServerUrl.OCR);

            postFormBuilder.params(params).addFile("image_file", photofile.getName(), photofile)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("图片解析", "图片解析onError: " + e.getMessage());
                    showComplete();
                    toast("图片解析失败,请重新上传");
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.e("图片解析", "图片解析onError: " + response);
                    Gson gson = new Gson();
                    BaoGaoBean baoGaoBean = gson.fromJson(response, BaoGaoBean.class);
                    List<BaoGaoBean.ResultBean> result = baoGaoBean.getResult();
                    boolean hasType = false;
                    // hasType records whether the sample-type key appeared at all; a matching text
                    // is needed separately to accept the photo.
                    for (int i = 0; i < result.size(); i++) {
                        String key = result.get(i).getKey();
                        Log.i("图片解析", "keyonResponse: " + (result.get(i).getValue().getText().contains("血清")));
                        if (key.equals("样本类型")) {
                            hasType = true;
                            // Each text under the key is judged on its own: each non-matching text
                            // shows a rejection toast, and any matching text still accepts. For
                            // example, type "qx" with texts "血清" and then "全血" toasts once and
                            // then sets iszqtu.
                            for (int j = 0; j < result.get(i).getValue().getText().size(); j++) {
                                if (type.equals("qx")) {
                                    if (result.get(i).getValue().getText().get(j).contains("全血")) {
                                        Glide.with(HZSCBGActivity.this).load(photofile).into(ivPic);
                                        showComplete();
                                        iszqtu = true;
                                    } else {
                                        toast("照片质量不合格，请重新上传");
                                        showComplete();
                                    }
                                } else if (type.equals("xq")) {
                                    if (result.get(i).getValue().getText().get(j).contains("血清")) {
                                        Glide.with(HZSCBGActivity.this).load(photofile).into(ivPic);
                                        showComplete();
                                        iszqtu = true;
                                    } else {
                                        toast("照片质量不合格，请重新上传");
                                        showComplete();
                                    }
                                } else {
                                    if (result.get(i).getValue().getText().get(j).contains("尿")) {
                                        ivPic.setImageBitmap(BitmapFactory.decodeFile(photos.get(0).path));
                                        showComplete();
                                        iszqtu = true;
                                    } else {
                                        toast("照片质量不合格，请重新上传");
                                        showComplete();
                                    }
                                }
                            }
                        }
                    }
                    // A response with no sample-type key at all is treated as a bad photo.
                    if (!hasType) {
                        toast("照片质量不合格，请重新上传");
                        showComplete();
                    }
                }
            });


        } else if (requestCode == 889 && resultCode == RESULT_OK) {
            // The 889, 890 and 891 results skip OCR; each one replaces its slot's Base64 string
            // and preview, so picking again overwrites the earlier choice.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File file = new File(photos.get(0).path);
            file1 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this).load(file).into(ivPic2);
        } else if (requestCode == 890 && resultCode == RESULT_OK) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File file = new File(photos.get(0).path);
            file2 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this).load(file).into(ivPic3);
        } else if (requestCode == 891 && resultCode == RESULT_OK) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            File file = new File(photos.get(0).path);
            file3 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this).load(file).into(ivPic);
        }
    }


    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCodeInt) {
        Map<String, Object> params = new HashMap<>();
        switch (requestCodeInt) {
            case 1016:
                params.put("memberId", jtcyid);
                // typeid and jtcyid come straight from the intent extras, without any checking.
                params.put("inceptionType", typeid);
                params.put("inceptionItems", sss);
                return params;
            case 1029:
                params.put("userId", userBean().getUserId());
                params.put("memberId", "" + jtcyid);
                params.put("diseaseName", diseaseName);
                String picters = "";
                // Slots are joined in the order file1, file2, file3, and empty ones are skipped;
                // for example file1 "A" and file3 "C" give "A,C," before trimming, and "A,C" is
                // sent.
                if (!TextUtils.isEmpty(file1)) {
                    picters = picters + file1 + ",";
                }
                if (!TextUtils.isEmpty(file2)) {
                    picters = picters + file2 + ",";
                }
                if (!TextUtils.isEmpty(file3)) {
                    picters = picters + file3 + ",";
                }
                Log.i("setPublicInterfaceData", "setPublicInterfaceData: " + picters);
                // drop the trailing comma, if any picture was chosen
                params.put("otherPics", picters.isEmpty() ? picters : picters.substring(0, picters.length() - 1));
                return params;

        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String res, int requestCodeInt) {
        switch (requestCodeInt) {
            // Status 0 closes this screen and opens HZSCBGBJActivity with the parsed bean as extra
            // "list". Any other status only hides the loading indicator and shows no message.
            case 1016:
                showComplete();
                BaoGaoUploadBean baoGaoUploadBean = GsonUtils.getPerson(res, BaoGaoUploadBean.class);
                if (baoGaoUploadBean.getStatus() == 0) {
                    toast("报告上传成功！");
                    // finish only marks the activity to close, so the startActivity call below
                    // still runs from this context.
                    finish();
                    Intent intent = new Intent(this, HZSCBGBJActivity.class);
                    intent.putExtra("list", baoGaoUploadBean);
                    startActivity(intent);
                }
                break;
            case 1029:
                statusBean = GsonUtils.getPerson(res, SendMessBean.class);
                // The loading indicator is dismissed on any status. Any other status shows the
                // server's error message.
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("图片上传成功！");
                    showComplete();
                    finish();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                    showComplete();
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String res, int requestCodeInt) {
        // Only the loading indicator is cleared; iszqtu, sss and the picture strings keep their
        // values, so the user can press next again to retry.
        showComplete();
    }
}
