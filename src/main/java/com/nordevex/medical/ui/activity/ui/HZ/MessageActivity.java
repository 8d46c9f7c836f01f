/*
 * Shows a list of message entries for the signed-in user. initView sends a request to
 * ServerUrl.getLinksByDoctorId tagged with request code 1039, and setPublicInterfaceData supplies
 * the user id for that code. onPublicInterfaceSuccess parses the reply and hands the doctor exam
 * list to the adapter. The adapter is created in initData and the success callback uses it, so it
 * must exist before the reply arrives.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.MessageListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.MessageListAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 */
public class MessageActivity extends MyActivity implements PublicInterfaceView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private PublicInterfaceePresenetr presenetr;
    private MessageListAdapter messageListAdapter;
    private List<MessageListBean.DoctorExamListBean> list;
    @Override
    protected void initView() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getLinksByDoctorId,1039);
    }

    @Override
    protected void initData() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        messageListAdapter = new MessageListAdapter(getActivity());
        recycler.setAdapter(messageListAdapter);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        Map<String, Object> params = new HashMap<>();
        // The presenter asks for the request body by request code, and any code other than 1039
        // gets null.
        switch (requestCode) {
            case 1039:
                params.put("userId",userBean().getUserId());
                return  params;
            default:
                break;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        switch (requestCode) {
            case 1039:
                MessageListBean messageListBean = GsonUtils.getPerson(data,MessageListBean.class);
                // A reply that fails to parse, or whose list is missing or empty, changes nothing:
                // showComplete is not called and the adapter keeps its previous rows.
                if (messageListBean!=null){
                    list = messageListBean.getDoctorExamList();
                    if (list!=null&&list.size()>0){
                        showComplete();
                        messageListAdapter.setNewData(list);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPublicInterfaceError(String error, int requestCode) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hz_message;
    }
}
