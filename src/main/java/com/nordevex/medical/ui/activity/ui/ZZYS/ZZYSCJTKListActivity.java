/*
 * Lets a user create a new exam entry, or edit and delete an existing one passed in as the
 * serialized "list" extra, by sending form values through the shared presenter. Each request has
 * an integer code: the presenter asks setPublicInterfaceData for that code's parameters and hands
 * the reply to onPublicInterfaceSuccess or onPublicInterfaceError with the same code. The type
 * dictionary reply (1009) fills data1 and yyListBean, which the type menu reads by position, and
 * the chosen dictionary value is kept in lx. A picked photo is uploaded first, and the returned
 * URL in picurl is what the create and update requests send as the image.
 */
package com.nordevex.medical.ui.activity.ui.ZZYS;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.dialog.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.hjq.widget.view.SwitchButton;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.FileUploadBean;
import com.nordevex.medical.bean.IconBean;
import com.nordevex.medical.bean.STListBean;
import com.nordevex.medical.bean.SendMessBean;
import com.nordevex.medical.bean.StatusBean;
import com.nordevex.medical.bean.WEFBean;
import com.nordevex.medical.bean.YYListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity1;
import com.nordevex.medical.ui.dialog.MenuDialog;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.utils.GlideEngine;
import com.nordevex.medical.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ZZYSCJTKListActivity extends MyActivity implements PublicInterfaceView {

    @BindView(R.id.et_text1)
    EditText etText1;
    @BindView(R.id.tv_jblx)
    TextView tvJblx;
    @BindView(R.id.ll_jblx)
    LinearLayout llJblx;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.tv_stlx)
    TextView tvStlx;
    @BindView(R.id.ll_stlx)
    LinearLayout llStlx;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.sb_test_switch)
    SwitchButton sbTestSwitch;

    private PublicInterfaceePresenetr presenetr;
    /**
     * Fee data from the 1027 reply, requested on every onResume; the type menu checks it for null
     * because the reply may not have arrived yet.
     */
    private WEFBean wefBean;
    private SendMessBean statusBean;
    /**
     * Parsed type dictionary whose list order matches data1, so one menu position indexes both.
     */
    private YYListBean1 yyListBean;
    private Intent intent;
    private String type;
    /**
     * Dictionary value of the chosen exam type, sent as examType; on update an empty value falls
     * back to the existing entry's type.
     */
    private String lx;

    /**
     * Labels shown in the type menu, built from the 1009 reply; null until that reply arrives.
     */
    private List<String> data1;
    /**
     * The entry being edited; null means create mode, and the update and delete parameters read
     * its id.
     */
    private STListBean.ExamListBean list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzyscjtk_list;
    }

    @Override
    protected void initView() {
        // The "type" extra decides between create ("add") and update when submitting; it is read
        // separately from whether list is present.
        type = getIntent().getStringExtra("type");
        list = (STListBean.ExamListBean) getIntent().getSerializableExtra("list");
        presenetr=new PublicInterfaceePresenetr(this);
        // The dictionary is requested in both modes so the type menu has options.
        presenetr.getPostRequest(getActivity(),ServerUrl.getDictListByKeyCode,1009);
        if (list != null) {
            Glide.with(this).load(list.getExamImage()).error(R.mipmap.fangan_pic).into(ivPic);
            etText1.setText(list.getExamName());
            tvJblx.setText(list.getDiseaseName());
            tvStlx.setText(list.getExamTypeName());
            setTitle("修改题库");
            tvNext.setText("修改信息");
            setRightTitle("删除");
            // isShow is stored as 1 for shown, and any other value leaves the switch off, matching
            // the 1 or 0 sent on submit.
            if (list.getIsShow()==1){
                sbTestSwitch.setChecked(true);
            }else{
                sbTestSwitch.setChecked(false);
            }
        } else {
            setTitle("创建题库");
            Glide.with(this).load(R.mipmap.fangan_pic).error(R.mipmap.fangan_pic).into(ivPic);
            // Only create mode asks for the default organization (1092).
            presenetr.getPostRequest(getActivity(),ServerUrl.getorganByUserId,1092);
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Deletion only runs after the user confirms; the 1096 request sends the current entry's
        // id.
        new MessageDialog.Builder(this)
                .setTitle("")
                .setMessage("确定删除当前试题？")
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        presenetr.getPostRequest(getActivity(), ServerUrl.deleteExam, 1096);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recreates the presenter if it is not set yet, so the fee request below always has one.
        if (presenetr==null){
            presenetr=new PublicInterfaceePresenetr(this);
        }
        // Runs on every resume, including the first one after initView, so wefBean is refreshed
        // whenever the screen comes back to the front.
        presenetr.getPostRequest(getActivity(),ServerUrl.getPayFee,1027);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ZZYSCJTKListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ll_jblx, R.id.tv_next,R.id.tv_stlx,R.id.ll_stlx,R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_pic: //图库
                // Opens the photo album under request code 888; onActivityResult uploads the first
                // chosen photo.
                EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.nordevex.medical.provider")
                        .start(888);
                break;
            case R.id.tv_next:
                // Title and type are required and the disease is optional; both checks trim first,
                // so whitespace-only text counts as empty.
                if (TextUtils.isEmpty(etText1.getText().toString().trim())){
                    toast("试题标题不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(tvStlx.getText().toString().trim())){
                    toast("试题类型不能为空！");
                    return;
                }
                // "add" sends create (1036); any other value sends update (1038), whose parameters
                // read list's id.
                if (type.equals("add")){
                    presenetr.getPostRequest(getActivity(),ServerUrl.addExam,1036);
                }else{
                    presenetr.getPostRequest(getActivity(),ServerUrl.updateExam,1038);
                }
                break;
            case R.id.ll_jblx:
                // The disease is picked in HospitalListActivity1 with type "jb", and its name
                // comes back under request 10099 as "hosname".
                intent = new Intent(ZZYSCJTKListActivity.this,HospitalListActivity1.class);
                intent.putExtra("type","jb");
                startActivityForResult(intent, 10099);
                break;
            case R.id.ll_stlx:
            case R.id.tv_stlx:
                // The selected position also indexes yyListBean's dictionary list, which works
                // because data1 was built from that list in the same order.
                new MenuDialog.Builder(this).setList(data1).setListener(new MenuDialog.OnListener<String>() {
                    @Override
                    public void onSelected(BaseDialog dialog, int position, String string) {
                        tvStlx.setText(string);
                        // For example, picking the second label stores the dictValue of dictionary
                        // entry 1, such as 3, as the string "3".
                        lx=yyListBean.getDictList().get(position).getDictValue()+"";
                        if(!"筛查表".equals(string) && wefBean != null){

                            for (int i1 = 0; i1 < wefBean.getDoctorFeeList().size(); i1++) {
                                if (wefBean.getDoctorFeeList().get(i1).getFeeType().equals("month")){
                                    wefBean.getDoctorFeeList().get(i1).getFee();
                                }
                            }
                        }
                    }
                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                }).show();
                break;
        }
    }


    //从Activity中返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first photo in the result list is uploaded.
        if (requestCode == 888 && resultCode == RESULT_OK) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            photofile = new File(resultPhotos.get(0).path);
            uploadPhoto(photofile);
        } else if (requestCode == 10099) {
            // Result codes are not checked for 10099 and 10098; a return with no data or no extras
            // leaves the fields unchanged.
            if (data == null) {
                return;
            } else if (data.getExtras() == null) {
                return;
            }
            String hosName = data.getExtras().getString("hosname");
            tvJblx.setText(hosName);
        } else if (requestCode == 10098) {
            if (data == null) {
                return;
            } else if (data.getExtras() == null) {
                return;
            }
            // A 10098 result sets both the type value and its label, from the extras "type" and
            // "hosname".
            lx = data.getExtras().getString("type");
            String hosName = data.getExtras().getString("hosname");
            tvStlx.setText(hosName);
        }
    }


    /********************网络请求*****************************/

    @Override
    public Map<String, Object> setPublicInterfaceData(int what) {
        // A fresh map is built per request, and unknown codes return null instead of a map.
        Map<String,Object>params=new HashMap<>();
        switch (what){
            case 1009://获取字典表
                params.put("keyCode","examination_type");
                break;
            case 1036://创建题库
                params.put("userId",userBean().getUserId()+"");
                params.put("examName",etText1.getText().toString().trim()+"");
                params.put("diseaseName",tvJblx.getText().toString().trim());
                params.put("examType",lx+"");
                // picurl is "" unless an upload has succeeded.
                params.put("examImage",picurl+"");
                // isShow goes as the integer 1 or 0, while the other fields go as strings.
                params.put("isShow",sbTestSwitch.isChecked()?1:0);
                break;
            case 1038://修改题库
                // Update sends the existing entry id; with lx empty, examType falls back to
                // list.getExamType().
                params.put("id",list.getExamId()+"");
                params.put("examName",etText1.getText().toString().trim()+"");
                params.put("diseaseName",tvJblx.getText().toString().trim());
                if (TextUtils.isEmpty(lx)){
                    params.put("examType",list.getExamType()+"");
                }else{
                    params.put("examType",lx+"");
                }
                // An empty picurl sends an empty examImage, whatever image the entry had before.
                if (TextUtils.isEmpty(picurl)){
                    params.put("examImage","");
                }else{
                    params.put("examImage",picurl+"");
                }
                params.put("isShow",sbTestSwitch.isChecked()?1:0);
                break;
            case 1096://删除试题
                params.put("id",list.getExamId()+"");
                break;
            case 1092://获取默认机构id
                params.put("doctorId",userBean().getUserId()+"");
                break;
            case 1027:
                params.put("userId",userBean().getUserId()+"");
                break;
            default:
                return null;
        }
        return params;
    }

    @Override
    public void onPublicInterfaceSuccess(String responseBody, int what) {
        switch (what){
            case 1009://获取字典表
                // data1 is rebuilt in dictionary order so menu positions line up with
                // getDictList().
                yyListBean= GsonUtils.getPerson(responseBody,YYListBean1.class);
                data1=new ArrayList<>();
                for (int i=0;i<yyListBean.getDictList().size();i++){
                    data1.add(yyListBean.getDictList().get(i).getDictLabel());
                }
                break;
            case 1036://创建题库
                statusBean=GsonUtils.getPerson(responseBody,SendMessBean.class);
                // Status 0 means success and closes the screen; otherwise the server's
                // errorMessage is shown and the form stays open.
                if (statusBean.getStatus()==0){
                    ToastUtils.show("题库创建成功");
                    finish();
                }else{
                    ToastUtils.show(statusBean.getErrorMessage()+"");
                }
                break;
            case 1038://修改题库
                statusBean=GsonUtils.getPerson(responseBody,SendMessBean.class);
                if (statusBean.getStatus()==0){
                    ToastUtils.show("题库修改成功");
                    finish();
                }else{
                    ToastUtils.show(statusBean.getErrorMessage()+"");
                }
                break;
            case 1096://删除试题
                // This local StatusBean hides the SendMessBean field of the same name; a null
                // parse result is ignored.
                StatusBean statusBean=GsonUtils.getPerson(responseBody,StatusBean.class);
                if (statusBean!=null){
                    if (statusBean.getStatus()==0){
                        ToastUtils.show("试题删除成功");
                        finish();
                    }else{
                        ToastUtils.show(statusBean.getErrorMessage()+"");
                    }
                }
                break;
            case 1092://获取默认机构id
                IconBean statusBean1=GsonUtils.getPerson(responseBody,IconBean.class);
                // Stores the 1092 reply's iconUrl in file2Base64.
                file2Base64 = statusBean1.getIconUrl();
                break;
            case 1027:
                wefBean= GsonUtils.getPerson(responseBody,WEFBean.class);
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String msg, int what) {
        // Errors end the loading state. Create, update and delete failures also show the message.
        showComplete();
        if (what == 1036 || what == 1038 || what == 1096) {
            ToastUtils.show(msg + "");
        }
    }


    /**************************上传图片*******************/
    private File photofile = null;
    private String file2Base64 = "";
    private String picurl = "";

    /**
     * Sends the file as a multipart POST under the form field "file" to the common upload
     * endpoint, tagged with this activity.
     */
    private void uploadPhoto(File file) {
        OkHttpUtils.post()
                .url(ServerUrl.HTTP+"/app/common/upload")
                .addFile("file", file.getName(), file).tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call Call, Exception e, int id) {
                        // Upload failures are logged and shown. picurl keeps its previous value, so
                        // the next submit sends the old or empty image.
                        L.e("Https", "onError = " + e.toString());
                        ToastUtils.show("上传失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        FileUploadBean personClub = GsonUtils.getPerson(response, FileUploadBean.class);
                        // Code 200 means success; any other code shows the server's msg and leaves
                        // picurl unchanged.
                        if (personClub.getCode() == 200) {
                            ToastUtils.show("上传成功");
                            // picurl changes only here, so the next submit sends the latest
                            // uploaded URL, and the preview switches to that URL.
                            picurl =personClub.getUrl();
                            Glide.with(getActivity()).load(personClub.getUrl()).into(ivPic);
                        } else {
                            ToastUtils.show(personClub.getMsg() + "");
                        }
                    }
                });
    }
}
