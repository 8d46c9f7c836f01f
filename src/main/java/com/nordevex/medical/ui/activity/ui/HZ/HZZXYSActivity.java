/*
 * Shows the doctors bound to the signed-in user for one member, narrowed by hospital, department,
 * disease and a role chosen by tab, and lets the user open a private chat with a listed doctor.
 * Every refresh goes through the presenter with type code 1022. setPublicInterfaceData builds the
 * parameter map from the current filter fields. onPublicInterfaceSuccess parses the reply into
 * ysListBean and hands its doctor list to the adapter. The tab listener, initData and each picker
 * result in onActivityResult first change the shared filter state and then request again, so a new
 * list is fetched after each filter change.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.YSListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.http.request.AddLTBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity2;
import com.nordevex.medical.ui.activity.ui.YD.HospitalListActivity4;
import com.nordevex.medical.ui.adapter.yh.ZXYSAdapter1;
import com.nordevex.medical.ui.adapter.yh.ZXYSAdapter2;
import com.nordevex.medical.utils.TabEntity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HZZXYSActivity extends MyActivity implements PublicInterfaceView {

	private Intent intent;
	/**
	 * Tab labels in display order; the tab listener maps position 1 to role 6 and any other
	 * position to role 2.
	 */
	private String[] titles =new String[]{"主治医生", "家庭医生"};
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	/**
	 * Role sent with each 1022 request; it starts at 2, the value used for every tab except
	 * position 1.
	 */
	private int role=2;
	/**
	 * Filter values sent with each request; they stay empty until the matching picker returns a
	 * value through onActivityResult.
	 */
	private  String hospital="";
	private String department="";
	private String disease="";
	private String doctorId="";
	/**
	 * Member id read from the launching intent's "id" extra and sent unchanged with every request.
	 */
	private String memberId="";
	private PublicInterfaceePresenetr presenetr;
	@BindView(R.id.tab_layout1)
	CommonTabLayout tabLayout1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hzzxys;
	}

	@BindView(R.id.recycler1)
	RecyclerView recycler1;
	@BindView(R.id.recycler2)
	RecyclerView recycler2;
	private ZXYSAdapter1 zxysAdapter1;
	private ZXYSAdapter2 zxysAdapter2;
	/**
	 * Last parsed response. The row click handler indexes its doctor list by adapter position, and
	 * the indexes line up because that same list is what the adapter shows.
	 */
	private YSListBean ysListBean;

	@BindView(R.id.tv_name1)
	TextView tvName1;
	@BindView(R.id.tv_name2)
	TextView tvName2;
	@BindView(R.id.tv_name3)
	TextView tvName3;
	@Override
	protected void initView() {
		memberId=getIntent().getStringExtra("id");
		presenetr=new PublicInterfaceePresenetr(this);
		for (int i = 0; i < titles.length; i++) {
			mTabEntities.add(new TabEntity(titles[i]));
		}
		tabLayout1.setTabData(mTabEntities);
		tabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// For example, tapping the second tab (position 1) sets role 6 and fetches again
				// with the current hospital, department and disease still applied; going back to
				// the first tab sets role 2.
				if (position==1){
					role=6;
				}
				else {role=2;}
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
			@Override
			public void onTabReselect(int position) {

			}
		});
	}

	@Override
	protected void initData() {
		// The first fetch runs with role 2 and empty filters; its reply replaces the adapter data
		// in onPublicInterfaceSuccess.
		presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
		recycler2.setLayoutManager(layoutManager1);
		zxysAdapter2 = new ZXYSAdapter2(getActivity());
		recycler2.setAdapter(zxysAdapter2);
		// Handles taps on buttons inside a row; position is the row's index in the adapter data.
		zxysAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				TextView textView = (TextView)adapter.getViewByPosition(recycler2, position, R.id.tv_ckgd);

				TextView textView1 = (TextView)adapter.getViewByPosition(recycler2, position, R.id.tv_next);


				switch (view.getId()) {
					case R.id.tv_ckgd:
						// Opens HZCKYSActivity without passing any row data.
						startActivity(HZCKYSActivity.class);
						break;
					case R.id.tv_next:

						Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
						// Rows only exist after a response has filled the adapter from ysListBean,
						// so ysListBean is set here and position picks the same doctor that was
						// tapped.
						String  doctorId=ysListBean.getDoctorList().get(position).getDoctorId();
						String  authenName=ysListBean.getDoctorList().get(position).getAuthenName();
						// Opens a private conversation whose target id is the doctor id and whose
						// title is the doctor's authenName.
						RongIM.getInstance().startConversation(HZZXYSActivity.this, conversationType,doctorId, authenName,null);
						// Also reports the chat to the server, with the doctor as refersId and the
						// current user as ownerId; the conversation is opened first and does not
						// wait for this call.
						postaddlt(ysListBean.getDoctorList().get(position).getDoctorId(),userBean().getUserId());
						break;
				}


			}
		});



	}

	/**
	 * Posts an AddLTBeanApi request. A reply with a code other than 200 shows the server's message
	 * as a toast, and a failed request falls through to HttpCallback's own onFail handling.
	 */
	private void postaddlt(String refersId,String ownerId){
		((PostRequest) EasyHttp.post(this).api(new AddLTBeanApi().setOwnerId(ownerId).setRefersId(refersId)))
				.request(new HttpCallback<CZCYBean>(this) {
			@Override
			public void onSucceed(CZCYBean result) {
				if (result.getCode() != 200){
					toast(result.getMsg());
				}
			}
			@Override
			public void onFail(Exception e) {
				super.onFail(e);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and the @OnClick handler to this activity's views.
		ButterKnife.bind(this);

	}

	@Override
	public Map<String, Object> setPublicInterfaceData(int mTypeCode) {
		Map<String, Object> map = new HashMap<>();
        switch (mTypeCode){
            case 1022:
                map.put("userId",userBean().getUserId());
                // Role goes in as an int, either 2 or 6.
                map.put("role",role);
                map.put("authenHospital",hospital);
                map.put("department",department);
                map.put("diseaseName",disease);
                map.put("memberId",memberId);
                return map;
        }

		return null;
	}

	@Override
	public void onPublicInterfaceSuccess(String response, int mTypeCode) {
		switch (mTypeCode){
			case 1022:
				ysListBean = GsonUtils.getPerson(response, YSListBean.class);
				zxysAdapter2.setNewData(ysListBean.getDoctorList());
				break;
		}
	}

	@Override
	public void onPublicInterfaceError(String error, int mTypeCode) {

	}

	/**
	 * Each label opens a picker with its own request code, and onActivityResult matches that code
	 * to decide which filter to update.
	 */
	@OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_name1:
				intent = new Intent(this, HospitalListActivity.class);
				intent.putExtra("type", "zz");
				startActivityForResult(intent, 10098);
				break;
			case R.id.tv_name2:
				intent = new Intent(this, HospitalListActivity2.class);
				intent.putExtra("type", "ks");
				intent.putExtra("whear","xz");
				startActivityForResult(intent, 10099);
				break;
			case R.id.tv_name3:
				Intent intent = new Intent(this, HospitalListActivity4.class);
				// Passes the current department to the disease picker; it is empty if no
				// department has been chosen yet.
				intent.putExtra("name", department);
				intent.putExtra("type", "jb");
				intent.putExtra("whear","xz");
				startActivityForResult(intent, 10097);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10099) {
			if (data != null) {
				if (data.getExtras() == null) {
					return;
				}
				// Replaces the department filter, shows it on tvName2 and fetches again; a missing
				// "ks" extra leaves department null.
				department = data.getExtras().getString("ks");
				Log.e("Https", "onActivityResult: "+department );
				tvName2.setText(department);
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
		} else if (requestCode == 10098) {
			if (data != null) {
				if (data.getExtras() == null) {
					return;
				}
				String hos = data.getExtras().getString("hosname");
				tvName1.setText(hos);
				// String concatenation stores the text "null" when "hosname" is missing, while
				// setText(null) leaves the label empty.
				hospital= ""+ hos;
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
		}else if (requestCode == 10097) {
			if (data != null) {
				if (data.getExtras() == null) {
					return;
				}
				// Disease filter from the "jb" extra; it is shown on tvName3 and applied in the
				// fetch that follows.
				disease = data.getExtras().getString("jb");
				tvName3.setText(disease);
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
		}
	}

}
