/*
 * Turns a photographed lab report into inspection records for one member: the report types are
 * fetched at start (request 1019), choosing a type opens the camera or album (code 888), and the
 * photo goes to OCR and then to the upload endpoint before request 1016 saves the recognised text
 * with the photo URL. The server's rows are listed in recycler2 and the rows outside their
 * reference range in recycler1. Edited values go back with request 1017, which on success adds a
 * next-report schedule and closes the screen. For the "qt" type no OCR runs, and up to three
 * Base64 photos are sent with request 1029. The fields type, typeid, sss, picurl and iszqtu carry
 * state between these asynchronous steps.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.hjq.toast.ToastUtils;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.Interface.EditTextCallBcak;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BGinfoBean;
import com.nordevex.medical.bean.BaoGaoBean;
import com.nordevex.medical.bean.BaoGaoListBean;
import com.nordevex.medical.bean.BaoGaoUploadBean;
import com.nordevex.medical.bean.EventBusBean;
import com.nordevex.medical.bean.FileUploadBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.RCAddBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.FileOperationPresenetr;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZBGListDescAdapter;
import com.nordevex.medical.ui.adapter.yh.HZBGNewListDescAdapter;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.ui.dialog.MenuDialog2;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.nordevex.medical.utils.SPUtils;
import com.nordevex.medical.utils.TimeUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter calls setPublicInterfaceData to build each request's parameters and reports back
 * through onPublicInterfaceSuccess or onPublicInterfaceError, keyed by the same business id.
 * OnClickListener is used only for tv_shangchuan.
 */
public class HZNewSCBGActivity extends MyActivity implements PublicInterfaceView, View.OnClickListener {

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.tv_bxb)
    TextView tvBxb;
    @BindView(R.id.tv_xxb)
    TextView tvXxb;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_xm)
    TextView tvXm;
    @BindView(R.id.tv_xb)
    TextView tvXb;
    @BindView(R.id.tv_xhdb)
    TextView tvXhdb;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    /**
     * Reused for both the 1017 and 1029 responses; it holds whichever of them arrived last.
     */
    private SendMessBean statusBean;
    private PublicInterfaceePresenetr presenetr;

    /**
     * Starts as "全血" and becomes one of "qx", "xq", "ny" or "qt" once a type is chosen. The start
     * value matches none of these codes, so before a choice iv_pic uses code 888, OCR uses the
     * last template and postdate1 takes its else branch.
     */
    private String type = "全血";

    private ImageView tv_shangchuan;
    /**
     * Comma-joined, trimmed OCR text pieces, each followed by a comma, for example "WBC,6.2," for
     * two pieces; sent as inceptionItems with request 1016.
     */
    String sss = "";
    private String picters = "";
    private RecyclerView recycler2;
    /**
     * Server URL of the uploaded report photo, set by uploadPhoto and sent as inceptionPic
     * with request 1016.
     */
    private String picurl = "";
    private FileOperationPresenetr fileOperationPresenetr;
    private String memberid = "";
    private String diseaseName = "";

    private HZBGListDescAdapter hzbgListDescAdapter;
    /**
     * s1 and s2 are rebuilt by onRightClick just before request 1017 reads them, so their order
     * matches list2 row by row.
     */
    String s1 = "";
    String s2 = "";

    /**
     * Rows returned by request 1016; the adapter's edit callback writes new values into these same
     * objects.
     */
    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> list2;
    private List<BaoGaoListBean.InspectionTypeListBean> inspectionTypeList;
    /**
     * file1, file2 and file3 hold the Base64 text of the photos picked with codes 889, 890 and
     * 891, which request 1029 joins into otherPics.
     */
    private String file1 = "";
    private String file2 = "";
    private String file3 = "";
    /**
     * Id of the chosen inspection type, sent as inceptionType; it stays null until a type is
     * chosen in the dialog.
     */
    private String typeid;
    private String typename;
    private RecyclerView recycler1;
    private HZBGNewListDescAdapter listDescAdapter;
    /**
     * Subset of list2 whose value falls outside its reference range, rebuilt on each successful
     * 1016 response.
     */
    private List<BaoGaoUploadBean.MembersInspectionInfoListBean> list1;
    /**
     * Photo last picked with code 888; both OCR requests and uploadPhoto read it.
     */
    private File photofile;
    private String filepath;
    private String time;
    /**
     * time1 to time4 hold the test periods that postdate1 reads for the four categories; time is
     * the one picked for the current type.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String jcname;
    /**
     * Schedule date from TimeUtils.getTomorrow1; when it is empty the schedule falls back to
     * today.
     */
    private String tomorrow1;
    private String[] split;
    private String jtcyid;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_newhz_scbg;
    }

    @Override
    protected void initView() {
        // Both extras are read once here, and memberid is sent with requests 1016 and 1029 and
        // with the schedule.
        memberid = getIntent().getStringExtra("memberid");
        diseaseName = getIntent().getStringExtra("diseaseName");
        recycler1 = findViewById(R.id.recycler1);
        recycler2 = findViewById(R.id.recycler2);
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        presenetr = new PublicInterfaceePresenetr(this);
        // The type list is requested at creation; inspectionTypeList stays null until this request
        // succeeds, and a tap on tv_shangchuan hands whatever it holds to the dialog.
        presenetr.getPostRequest(getActivity(), ServerUrl.getInspectionTypeList, 1019);

        tv_shangchuan = findViewById(R.id.tv_shangchuan);
        tv_shangchuan.setOnClickListener(this);

        recycler2.setLayoutManager(new LinearLayoutManager(getActivity()));
        hzbgListDescAdapter = new HZBGListDescAdapter(getActivity());
        recycler2.setAdapter(hzbgListDescAdapter);
        hzbgListDescAdapter.setNewData(list2);
        // The group argument is the row index in list2, so an edit lands in the matching row and
        // onRightClick later sends the edited value; the type argument is ignored.
        hzbgListDescAdapter.SetEditTextCallBcak(new EditTextCallBcak() {
            @Override
            public void setedittext(String t, int group, String type) {
                list2.get(group).setValue(t);
            }
        });

        recycler1.setLayoutManager(new LinearLayoutManager(getActivity()));
        listDescAdapter = new HZBGNewListDescAdapter(getActivity());
        recycler1.setAdapter(listDescAdapter);
        // Both adapters start on the empty lists, and the 1016 handler refills the lists and
        // passes them in again.
        listDescAdapter.setNewData(list1);

    }
    @Override
    protected void initData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        if(list2.size()>1) {
            s1 = "";
            s2 = "";
            for (int i = 0; i < list2.size(); i++) {
                s1 = s1 + list2.get(i).getId() + ",";
                s2 = s2 + list2.get(i).getValue() + ",";
            }
            presenetr.getPostRequest(getActivity(), ServerUrl.updateInspectionInfo, 1017);
        }
    }
    @OnClick({2131296751, 2131297800, 2131297792, 2131297581, 2131297793, 2131297802, 2131297687, 2131296753,
            2131296754})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                //通过传统的方式开启相册：必须指定相机权限才能打开相机
                if(type.equals("qt")){
                    EasyPhotos.createAlbum(HZNewSCBGActivity.this, true, GlideEngine
                            .getInstance())
                            .setFileProviderAuthority("com.nordevex.medical.provider")
                            .start(891);
                }else {
                    EasyPhotos.createAlbum(HZNewSCBGActivity.this, true, GlideEngine
                            .getInstance())
                            .setFileProviderAuthority("com.nordevex.medical.provider")
                            .start(888);
                }

                break;
            case R.id.iv_pic2:
                EasyPhotos.createAlbum(HZNewSCBGActivity.this, true, GlideEngine
                        .getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(889);
                break;
            case R.id.iv_pic3:
                //通过传统的方式开启相册：必须指定相机权限才能打开相机
                EasyPhotos.createAlbum(HZNewSCBGActivity.this, true, GlideEngine
                        .getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(890);
                break;
            case R.id.tv_next:

                // This event is posted on every tap, before any check, even when nothing is then
                // sent.
                EventBus.getDefault().post(new EventBusBean("发送了一条消息了"));

                // The "qt" path sends only the extra photos with request 1029; no OCR runs and
                // iszqtu is not checked.
                if (type.equals("qt")) {
                        showLoading();
                        presenetr.getPostRequest(getActivity(), ServerUrl.addPatientEmr, 1029);
                } else {
                    // iszqtu is true only after the OCR of the current photo returned at least one
                    // text piece, and until its report is saved. Otherwise, tapping next shows a
                    // prompt and sends nothing.
                    if(iszqtu) {
                        showLoading();
                        Map<String, String> map = new HashMap<>();

                        map.put("api_key", "YOUR_OCR_API_KEY_1");
                        map.put("api_secret", "YOUR_OCR_API_SECRET_1");

                        // The template is picked by type; "ny" and every other value share the
                        // last template.
                        if (type.equals("qx")) {
                            map.put("template_id", "1611541845");
                        } else if (type.equals("xq")) {
                            map.put("template_id", "1611543400");
                        } else {
                            map.put("template_id", "1611543885");
                        }

                        //上传图片
                        ((PostFormBuilder) OkHttpUtils
                                .post()
                                .tag(this)
                                .url(ServerUrl.OCR))
                                .params(map)
                                .addFile("image_file", photofile.getName(), photofile)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception exception, int i) {
                                        Log.e("图片解析", "图片解析onError: " + exception.getMessage());
                                        showComplete();
                                        toast("" + "图片解析失败,请重新上传");
                                    }

                                    @Override
                                    public void onResponse(String s, int i) {
                                        Log.e("图片解析", "图片解析onError: " + s);
                                        Gson g = new Gson();
                                        Map<String, Object> map = new HashMap<>();
                                        List<BaoGaoBean.ResultBean> result = g.fromJson(s, BaoGaoBean.class).getResult();
                                        // sss is reset so that only this OCR pass is sent. The
                                        // local map only feeds the log, and a key with several
                                        // text pieces keeps the last one.
                                        sss = "";

                                        for (int i1 = 0; i1 < result.size(); i1++) {
                                            String key = result.get(i1).getKey();
                                            for (int i2 = 0; i2 < result.get(i1).getValue().getText().size(); i2++) {
                                                map.put(key, result.get(i1).getValue().getText().get(i2).trim());
                                                sss = sss + result.get(i1).getValue().getText().get(i2).trim() + ",";
                                            }
                                        }
                                            // Request 1016 is sent after every OCR response, even
                                            // one with no text, and reuses the picurl stored when
                                            // the photo was picked; the photo is not uploaded
                                            // again here.
                                            presenetr.getPostRequest(getActivity(), ServerUrl.addInspectionInfo, 1016);

                                        Log.e("图片解析出来的数据", "图片解析出来的数据: " + map.toString());
                                        Log.e("图片解析出来的数据", "图片解析出来的数据1111111: " + sss);


                                    }
                                });
                    }else {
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

        // Chain for a new report photo: show it, reset iszqtu and sss, run OCR, upload the photo
        // from the OCR callback, then send 1016 from the upload callback. The loading view opened
        // here is closed by the 1016 handler or by an error path.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            showLoading();
            // Only the first returned photo is used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);


            photofile = new File(resultPhotos.get(0).path);
            Glide.with(this)
                    .load(photofile)
                    .into(tv_shangchuan);
            mSelected.clear();
            mSelected.addAll(resultPhotos);

            // Cleared before OCR starts, so a tap on tv_next during the request gets the prompt
            // instead of a second OCR.
            iszqtu=false;
            sss = "";
            Map<String, String> map = new HashMap<>();

            map.put("api_key", "YOUR_OCR_API_KEY_2");
            map.put("api_secret", "YOUR_OCR_API_SECRET_2");

            if (type.equals("qx")) {
                map.put("template_id", "1611541845");
            } else if (type.equals("xq")) {
                map.put("template_id", "1611543400");
            } else {
                map.put("template_id", "1611543885");
            }

            //上传图片
            ((PostFormBuilder) OkHttpUtils
                    .post()
                    .tag(this)
                    .url(ServerUrl.OCR))
                    .params(map)
                    .addFile("image_file", photofile.getName(), photofile)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception exception, int i) {
                            Log.e("图片解析", "图片解析onError: " + exception.getMessage());
                            showComplete();
                            toast("" + "图片解析失败,请重新上传");
                        }

                        @Override
                        public void onResponse(String s, int i) {
                            Log.e("图片解析", "图片解析onError: " + s);
                            Gson g = new Gson();

                            List<BaoGaoBean.ResultBean> result = g.fromJson(s, BaoGaoBean.class).getResult();
                            for (int i1 = 0; i1 < result.size(); i1++) {
                                String key = result.get(i1).getKey();

                                Log.i("图片解析", "keyonResponse: " + result.get(i1).getValue().getText().contains("血清"));
                                for (int i2 = 0; i2 < result.get(i1).getValue().getText().size(); i2++) {
                                        Glide.with(HZNewSCBGActivity.this)
                                                .load(photofile)
                                                .into(tv_shangchuan);
                                        // Becomes true as soon as any text piece arrives, and
                                        // stays false when the result list or every text list is
                                        // empty.
                                        iszqtu=true;
                                        sss = sss + result.get(i1).getValue().getText().get(i2).trim() + "," ;
                                }
                            }



                           // Runs after every OCR response, with or without text; after an OCR
                           // error it does not run, so picurl keeps its old value and 1016 is not
                           // sent.
                           uploadPhoto(photofile);



                        }
                    });
        } else if (requestCode == 889 && resultCode == RESULT_OK) {
            final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            File file = new File(resultPhotos.get(0).path);
            // The photo is turned into Base64 when it is picked; picking again with the same code
            // replaces the earlier text.
            file1 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this)
                    .load(file)
                    .into(ivPic2);
        } else if (requestCode == 890 && resultCode == RESULT_OK) {
            final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            File file = new File(resultPhotos.get(0).path);
            file2 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this)
                    .load(file)
                    .into(ivPic3);
        } else if (requestCode == 891 && resultCode == RESULT_OK) {
            final ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            File file = new File(resultPhotos.get(0).path);
            file3 = SPUtils.file2Base64(file.getAbsolutePath());
            Glide.with(this)
                    .load(file)
                    .into(ivPic);
        }
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int bussinessId) {
        Map<String, Object> map = new HashMap<>();
        switch (bussinessId) {
            case 1016:
                map.put("memberId", memberid);
                map.put("inceptionType", typeid);
                map.put("inceptionItems", sss);
                map.put("inceptionPic", picurl);
                break;
            case 1017:
                map.put("inspectionId", s1);
                map.put("inspectionValue", s2);
                break;
            case 1019:

                break;
                case 1029:
                    // Request 1029 carries userId, memberId, diseaseName and otherPics, the last
                    // built from whichever extra photos were picked.
                    map.put("userId", userBean().getUserId());
                 map.put("memberId", memberid + "");
                //其他上传方式图片
                map.put("diseaseName", diseaseName);
                // Joins only the non-empty photos and then drops the last comma: file1 "A", an
                // empty file2 and file3 "C" give "A,C," and then "A,C". With all three empty,
                // otherPics is "".
                String o = "";
                if (!TextUtils.isEmpty(file1)) {
                    o = o + "" + file1 + ",";
                }
                if (!TextUtils.isEmpty(file2)) {
                    o = o + "" + file2 + ",";
                }
                if (!TextUtils.isEmpty(file3)) {
                    o = o + "" + file3 + ",";
                }
                Log.i("setPublicInterfaceData", "setPublicInterfaceData: "+o);
                map.put("otherPics", o.isEmpty() ? "" : o.substring(0,o.length()-1));
                break;
            default:
                return null;
        }
        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String result, int bussinessId) {
        switch (bussinessId) {
            case 1016:
                BaoGaoUploadBean daoGaoUpload = GsonUtils.getPerson(result, BaoGaoUploadBean.class);
                // On status 0, iszqtu is reset, so tv_next needs a new photo and OCR before it
                // sends again, and both lists are replaced by the returned rows.
                if (daoGaoUpload.getStatus() == 0) {
                    toast("报告上传成功！");
                    showComplete();
                    iszqtu = false;
                    list2.clear();
                    list1.clear();
                    list2.addAll(daoGaoUpload.getMembersInspectionInfoList());
                    hzbgListDescAdapter.setNewData(list2);
                    hzbgListDescAdapter.notifyDataSetChanged();

                    recycler2.setVisibility(View.VISIBLE);

                    recycler1.setVisibility(View.VISIBLE);
                    for (int i = 0; i < list2.size(); i++) {
                        String referenceRanges = list2.get(i).getReferenceRanges();
                        String replace = SPUtils.StringFilter(list2.get(i).getValue());

                        // Splits on every hyphen: "3.5-5.5" gives ["3.5","5.5"]. "-1-5" gives
                        // ["","1","5"], whose empty first part fails isNumber, and "<5" stays one
                        // part and fails the length check, so neither row is ever flagged.
                        String[] split1 = list2.get(i).getReferenceRanges().split("-");
                        // Hyphens but a leading minus sign are stripped, and only the first and
                        // last dot-separated parts are kept. "-0.8" stays "-0.8", and "4.56" stays "4.56".
                        String s = list2.get(i).getValue().replaceAll("(?<!^)-", "");
                        String[] split = s.split("\\.");
                        String tx = split.length > 1 ? split[0] + "." + split[split.length - 1] : split[0];

                        // A row is added to list1 only when the value and both bounds have no
                        // Chinese characters or ASCII letters, and all three are digits with an
                        // optional decimal part. All three are then rounded to 3 places and
                        // compared. A value equal to a bound counts as in range.
                        if (split1 != null && split1.length > 0) {
                            //大于两位
                            if (split1.length >= 2 && !isContainChinese(tx) && !judgeContainsStr(tx) && !isContainChinese(split1[0]) && !judgeContainsStr(split1[0]) && !isContainChinese(split1[1]) && !judgeContainsStr(split1[1]) && isNumber(tx) && isNumber(split1[0]) && isNumber(split1[1])) {
                                //小于正常
                                if (setDou(Double.parseDouble(tx)) < setDou(Double.parseDouble(split1[0]))) {
                                    // Worked case: value "6.2" with range "3.5-5.5" passes the
                                    // lower check, and 6.2 > 5.5 adds the row; value "3.5" equals
                                    // the lower bound and is not added.
                                    list1.add(list2.get(i));
                                } else if (setDou(Double.parseDouble(tx)) > setDou(Double.parseDouble(split1[1]))) {
                                    list1.add(list2.get(i));
                                }

                            }

                        }

                    }
                    Log.e("dsadsa", "onPublicInterfaceSuccess: " + list1.size());
                    // list1 is handed over only after every row has been checked.
                    listDescAdapter.setNewData(list1);
                } else {
                    // A non-zero status closes the loading view and leaves both lists and iszqtu
                    // as they were.
                    showComplete();
                    ToastUtils.show("");
                }

                break;
            case 1017:
                // On status 0, postdate1 adds the schedule and closes the screen once that request
                // returns code 200; on any other status the screen stays open with the server's
                // message.
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);
                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("报告上传成功");
                    postdate1();
                } else {
                    ToastUtils.show("" + statusBean.getErrorMessage());
                }
                break;
            case 1019:
                BaoGaoListBean baoGaoListBean = GsonUtils.getPerson(result, BaoGaoListBean.class);
                // Only stores the list for the type dialog; nothing on screen changes.
                inspectionTypeList = baoGaoListBean.getInspectionTypeList();
                break;
            case 1029:
                // The loading view opened by tv_next closes here whatever the status; on status 0
                // the screen closes.
                showComplete();
                statusBean = GsonUtils.getPerson(result, SendMessBean.class);

                if (statusBean.getStatus() == 0) {
                    ToastUtils.show("图片上传成功！");
                    finish();
                } else {
                    ToastUtils.show(statusBean.getErrorMessage() + "");
                }
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int bussinessId) {
        // Any failed presenter request only closes the loading view; lists, iszqtu and picurl keep
        // their values.
        showComplete();

    }

    List<Photo> mSelected = new ArrayList<>();
    boolean iszqtu =false;
    //选择检查的类型
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shangchuan:
                List<BaoGaoListBean.InspectionTypeListBean> list = inspectionTypeList;
                new MenuDialog2.Builder(HZNewSCBGActivity.this)
                        .setGravity(Gravity.BOTTOM)
                        .setList(list)
                        .setListener(new MenuDialog2.OnListener<BaoGaoListBean.InspectionTypeListBean>() {
                            @Override
                            public void onSelected(BaseDialog dialog, int position, BaoGaoListBean.InspectionTypeListBean object) {
                                // Checked in this order, so a name containing both "全血" and "血清"
                                // becomes "qx", and a name containing none of the three becomes
                                // "qt". typeid is set in every branch.
                                if (object.getTypeName().contains("全血")) {
                                    type = "qx";
                                    typeid = object.getInspectionTypeId();
                                } else if (object.getTypeName().contains("血清")) {
                                    type = "xq";
                                    typeid = object.getInspectionTypeId();
                                } else if (object.getTypeName().contains("尿")) {
                                    type = "ny";
                                    typeid = object.getInspectionTypeId();
                                } else {
                                    type = "qt";
                                    typeid = object.getInspectionTypeId();

                                }
                                tvName1.setText(object.getTypeName()+"检测报告");
                                //选择图片来源
                                List<String> list2 = new ArrayList<>();
                                list2.add("拍照");
                                list2.add("从图库选择");
                                new MenuDialog.Builder(HZNewSCBGActivity.this)
                                        .setGravity(Gravity.BOTTOM)
                                        .setList(list2)
                                        .setListener(new MenuDialog.OnListener<String>() {
                                            @Override
                                            public void onSelected(BaseDialog dialog, int position, String object) {
                                                // Position 0 is the first entry, "拍照", which opens
                                                // the camera; any other position opens the album.
                                                if(position==0) {
                                                    EasyPhotos.createCamera(getActivity())
                                                            .setFileProviderAuthority("com.nordevex.medical.provider")
                                                            .start(888);
                                                }else {
                                                    EasyPhotos.createAlbum(getActivity(), false, GlideEngine.getInstance())
                                                            .setFileProviderAuthority("com.nordevex.medical.provider")
                                                            .start(888);
                                                }
                                            }

                                            @Override
                                            public void onCancel(BaseDialog dialog) {
                                                toast("取消了");
                                            }
                                        })
                                        .show();


                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {
                                toast("取消了");
                            }
                        })
                        .show();
                break;
        }
    }
    //按检测周期添加下次报告上传日程
    private void postdate1() {
        List<BGinfoBean> persons = GsonUtils.getPersons(SPUtils.getString("testnfo", ""), BGinfoBean.class);
        // Each stored entry lands in one of four slots by its type text, and a later entry in the
        // same category overwrites an earlier one.
        for (int i = 0; i < persons.size(); i++) {
            if (persons.get(i).getTestType().contains("全血")) {
                time1 = persons.get(i).getTestPeriod();
            } else if (persons.get(i).getTestType().contains("血清")) {
                time2 = persons.get(i).getTestPeriod();
            } else if (persons.get(i).getTestType().contains("尿")) {
                time3 = persons.get(i).getTestPeriod();
            } else {
                time4 = persons.get(i).getTestPeriod();
            }
        }
        // type selects the schedule name and the period; the start value "全血" falls into the else
        // branch and uses "其他" and time4.
        if(type.equals("qx")){
            jcname="全血";
            time = time1;
        }else if(type.equals("xq")){
            jcname="血清";
            time = time2;
        }else if(type.equals("ny")){
            jcname="尿常规";
            time = time3;
        }else {
            jcname="其他";
            time = time4;
        }
        String date1 = TimeUtils.getDate1();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = sdf.parse(date1);
            // An empty or null period counts as 0. Today's date is reparsed with yyyy-MM-dd; on a
            // ParseException tomorrow1 keeps its earlier value, which is null on the first call,
            // so the schedule date falls back to today.
            tomorrow1 = TimeUtils.getTomorrow1(date, TextUtils.isEmpty(time) ? Integer.valueOf("0") : Integer.valueOf(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ((PostRequest) EasyHttp.post(this).api(new RCAddBeanApi()
                .setuserId(userBean().getUserId())
                .setMemberId(memberid)  //居民id
                .setDiseaseName(SPUtils.getString("jbmc", ""))  //疾病名称
                .setScheduleName(jcname+"报告上传")   //日程名称
                .setScheduleDate(TextUtils.isEmpty(tomorrow1) ? TimeUtils.getDate1() + "" : tomorrow1)    //日程开始日期
                .setStartTime(TimeUtils.getNowTime())  //开始时间
                .setEndTime("23:59:59") //结束时间
        )).request(new HttpCallback<CZCYBean>(this) {
            @Override
            public void onSucceed(CZCYBean stringHttpData) {
                // Only code 200 closes the screen; any other code shows the server's message and
                // leaves the screen open.
                if (stringHttpData.getCode() == 200) {
                    HZNewSCBGActivity.this.finish();
                } else {
                    toast(stringHttpData.getMsg());
                }
            }

            @Override
            public void onFail(Exception e) {
                // Failure handling is left to the base callback; the screen stays open.
                super.onFail(e);

            }
        });
    }
    //上传图片
    private void uploadPhoto(File file) {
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
                        showComplete();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        FileUploadBean person = GsonUtils.getPerson(response, FileUploadBean.class);
                        if(person.getCode()==200){
                            picurl = person.getUrl();
                            presenetr.getPostRequest(getActivity(), ServerUrl.addInspectionInfo, 1016);

                        }else {
                            showComplete();
                            ToastUtils.show("" + person.getMsg());
                        }

                    }
                });

    }

    /**
     * Rounds half up to 3 decimal places, so 4.5678 becomes 4.568 and 5.5 stays 5.5. new
     * BigDecimal(double) takes the exact binary value, so rounding works on that value and not on
     * the decimal text.
     */
    private double setDou(double num) {
        BigDecimal b = new BigDecimal(num);
        double f1 = b.setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
        return f1;
    }

    /**
     * Accepts an optional leading minus, digits, and an optional dot followed by digits: "12" and
     * "-0.8" pass, while "5.", ".5", "1e3", "" and null fail.
     */
    private boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            boolean bool = str.matches("-?\\d+(\\.\\d+)?");
            return bool;
        }
    }

    //检查是否包含中文字符
    public static boolean isContainChinese(String str) {
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    //检查字符串是否包含字母
    public boolean judgeContainsStr(String cardNum) {
        return Pattern.compile(".*[a-zA-Z]+.*").matcher(cardNum).matches();
    }
}
