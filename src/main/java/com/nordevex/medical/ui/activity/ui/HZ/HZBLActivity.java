/*
 * Shows one family member's medical record list, titled with the member's real name. On start it
 * sends request 1030 with the member's id and a fixed inspectionType string, and the reply's
 * record list fills the adapter. Tapping any row opens HZBLDescActivity with the whole member
 * object. A separate method builds a full-screen bottom dialog.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.BLListBean;
import com.nordevex.medical.bean.JTCYListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.HZBLAdapter1;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("ALL")
public class HZBLActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private JTCYListBean.FamilyMembersListBean list;
    private PublicInterfaceePresenetr presenetr;
    private HZBLAdapter1 hzblAdapter;
    private Dialog bottomDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzbl;
    }

    @Override
    protected void initView() {
        // The "list" extra is required: getRealName and getId are called on it without a check, so
        // a missing extra throws NullPointerException.
        list = (JTCYListBean.FamilyMembersListBean) getIntent().getSerializableExtra("list");
        setTitle(list.getRealName() + "的病历");
        presenetr = new PublicInterfaceePresenetr(this);
        // The reply handler writes to hzblAdapter, which is created in initData, so the adapter
        // must exist before this reply arrives.
        presenetr.getPostRequest(getActivity(), ServerUrl.getPatientEmrByMemberId, 1030);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        hzblAdapter = new HZBLAdapter1(getActivity());
        recycler.setAdapter(hzblAdapter);
        hzblAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HZBLActivity.this, HZBLDescActivity.class);
                // Every row passes the same member object, not data from the tapped position.
                intent.putExtra("list", list);
                startActivity(intent);
            }
        });


    }

    /**
     * Builds a bottom dialog whose content is stretched to the full screen width and height and is
     * closed by its iv_close icon.
     */
    private void showDialog() {
        bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.bottom_dialog, null);
        bottomDialog.setContentView(contentView);
        // Read after setContentView, which attaches the view and gives it layout params. The
        // inflate call had no parent, so before that point the params would be null.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 bottomDialog.dismiss();
            }
        });

        // The resized params are applied back to the content view before show so the full-screen
        // size takes effect.
        contentView.setLayoutParams(layoutParams);
        // Bottom gravity and the window animation are set on the dialog's window before show.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
    }



    @Override
    public Map<String, Object> setPublicInterfaceData(int interfaceId) {
        Map map = new HashMap<>();
        switch (interfaceId) {
            case 1030:
                // memberId is put as returned by getId, with no conversion to text.
                map.put("memberId", list.getId());
                // The same fixed inspectionType value is sent on every request from this screen.
                map.put("inspectionType", "202101250000004");
                break;
            default:
                return null;
        }

        return map;
    }

    @Override
    public void onPublicInterfaceSuccess(String t, int requestId) {
        switch (requestId) {
            case 1030: {
                // The parsed bean is not kept, since row clicks do not read it.
                BLListBean blListBean = GsonUtils.getPerson(t, BLListBean.class);
                hzblAdapter.setNewData(blListBean.getPatientEmrList());
                break;
            }
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestId) {

    }

}
