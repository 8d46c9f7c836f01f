/*
 * Lists the signed-in user's bound doctors for one member, filtered by hospital, department and
 * disease, with the role fixed at "2", and passes the member on to HZBDYSActivity1 from the page's
 * tv_next button. The list is fetched in onResume with type code 1022, so it reloads every time
 * the screen comes to the front. Picker results in onActivityResult also fetch again after
 * updating a filter. onPublicInterfaceSuccess copies the parsed doctors into the list the adapter
 * holds. Row taps read the doctor at the tapped index from ysListBean, open a private chat with
 * that doctor and report the chat with postaddlt.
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
import com.flyco.tablayout.listener.CustomTabEntity;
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

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HZZXYSActivity1 extends MyActivity implements PublicInterfaceView {

	private Intent intent;
	private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	private int role=2;
	private  String hospital="";
	private String department="";
	private String disease="";
	private String doctorId="";
	private String memberId="";
	/**
	 * disease1 and memberRecordId come from the launching intent and are only forwarded to
	 * HZBDYSActivity1. disease1 is kept apart from disease, which is the picker filter sent in
	 * requests.
	 */
	private String disease1,memberRecordId;
	private PublicInterfaceePresenetr presenetr;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_hzzxys1;
	}

	@BindView(R.id.recycler2)
	RecyclerView recycler2;		@BindView(R.id.tv_next)TextView tv_next;
	private ZXYSAdapter1 zxysAdapter1;
	private ZXYSAdapter2 zxysAdapter2;
	private YSListBean ysListBean;
	/**
	 * The list instance the adapter holds. It is cleared and refilled in place on each response,
	 * so its order matches ysListBean's doctor list when a row is tapped.
	 */
	private List<YSListBean.DoctorListBean>list;
	@BindView(R.id.tv_name1)
	TextView tvName1;
	@BindView(R.id.tv_name2)
	TextView tvName2;
	@BindView(R.id.tv_name3)
	TextView tvName3;
	@Override
	protected void initView() {
		memberId=getIntent().getStringExtra("id");
		memberRecordId=getIntent().getStringExtra("memberRecordId");
		disease1=getIntent().getStringExtra("disease");

	}

	@Override
	public void onResume() {
		super.onResume();
		// The presenter is created lazily here. onActivityResult relies on it being set, since a
		// picker can only be opened after onResume has run.
		if (presenetr==null)
			presenetr=new PublicInterfaceePresenetr(this);
		// Fetches on every resume. When a picker returns, onActivityResult runs before onResume,
		// so picking a filter leads to two requests with the same parameters.
		presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);

	}

	@Override
	protected void initData() {
		// Starts with an empty list so the adapter has data to show before the first response.
		list=new ArrayList<>();
		LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
		recycler2.setLayoutManager(layoutManager1);
		zxysAdapter2 = new ZXYSAdapter2(getActivity());
		zxysAdapter2.setNewData(list);
		recycler2.setAdapter(zxysAdapter2);
		zxysAdapter2.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				TextView textView = (TextView)adapter.getViewByPosition(recycler2, position, R.id.tv_ckgd);

				TextView textView1 = (TextView)adapter.getViewByPosition(recycler2, position, R.id.tv_next);


				switch (view.getId()) {
					case R.id.tv_ckgd:
						startActivity(HZCKYSActivity.class);
						break;
					case R.id.tv_next:

						Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
						// Rows only exist once a response has filled the list from ysListBean, so
						// ysListBean is set here and position indexes the same doctors.
						String  doctorId=ysListBean.getDoctorList().get(position).getDoctorId();
						String  authenName=ysListBean.getDoctorList().get(position).getAuthenName();
						RongIM.getInstance().startConversation(HZZXYSActivity1.this, conversationType,doctorId, authenName,null);
						// Reports the chat, with the doctor as refersId and the current user as
						// ownerId; the conversation opens without waiting for this call.
						postaddlt(ysListBean.getDoctorList().get(position).getDoctorId(),userBean().getUserId());
						break;
				}


			}
		});



	}

	/**
	 * Same request as in HZZXYSActivity: a reply code other than 200 is shown as a toast, and
	 * failures go to HttpCallback's default handler.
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
		ButterKnife.bind(this);

	}

	@Override
	public Map<String, Object> setPublicInterfaceData(int mTypeCode) {
		Map<String, Object> map = new HashMap<>();
        switch (mTypeCode){
            case 1022:
                map.put("userId",userBean().getUserId());
                // Role is always the string "2" on this screen, because no tab exists to change
                // it.
                map.put("role","2");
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
				// Parses the reply and copies its doctors into list instead of swapping in a new
				// list, then hands list back to the adapter so it redraws.
				ysListBean = GsonUtils.getPerson(response, YSListBean.class);
				list.clear();
				list.addAll(ysListBean.getDoctorList());
				zxysAdapter2.setNewData(list);
				break;
		}
	}

	@Override
	public void onPublicInterfaceError(String error, int mTypeCode) {

	}

	@OnClick({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3,R.id.tv_next})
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
				// Current department passed to the disease picker; it is empty until a department
				// is picked.
				intent.putExtra("name", department);
				intent.putExtra("type", "jb");
				intent.putExtra("whear","xz");
				startActivityForResult(intent, 10097);
				break;
			case R.id.tv_next:
				// Forwards the member id, the disease from the launching intent and
				// memberRecordId; the picker filters are not passed on.
				Intent intent1 = new Intent(this, HZBDYSActivity1.class);
				intent1.putExtra("id",memberId);
				intent1.putExtra("disease", disease1);
				intent1.putExtra("memberRecordId", memberRecordId);
				startActivity(intent1);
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
				// Concatenation turns a missing "hosname" into the text "null" in the hospital
				// filter.
				hospital= ""+ hos;
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
		}else if (requestCode == 10097) {
			if (data != null) {
				if (data.getExtras() == null) {
					return;
				}
				disease = data.getExtras().getString("jb");
				tvName3.setText(disease);
				presenetr.getPostRequest(getActivity(),ServerUrl.getBindingDoctorListByUserId,1022);
			}
		}
	}

}
