/*
 * Shows the current user's discussion groups. initData creates the presenter and sends a POST for
 * the group list, and the presenter asks setPublicInterfaceData for the request's parameters.
 * onPublicInterfaceSuccess replaces groups and shows their names. Tapping a row uses its position
 * to index groups, which works because the names are built from groups in the same order. The tap
 * then sets the shared static ZZYSFragment3.ltid and opens the group conversation through RongIM.
 */
package com.nordevex.medical.ui.fragment.zzysFragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZLTListBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.Constant;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.adapter.yh.StringAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 群聊列表: the user's group conversations. Opening one stores its id in ZZYSFragment3.ltid, so the
 * chat screen offers the group's member list (report / block).
 */
public final class ZZYSLTListActivity extends MyActivity implements PublicInterfaceView {

    private PublicInterfaceePresenetr presenetr;
    private StringAdapter adapter;
    /**
     * Holds the last loaded groups in the same order as the adapter's names; it starts empty,
     * matching the empty adapter before data arrives.
     */
    private List<HZLTListBean.DiscussionGroupListBean> groups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zzys_ltlist;
    }

    @Override
    protected void initView() {
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StringAdapter(this);
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                HZLTListBean.DiscussionGroupListBean group = groups.get(position);
                // Set before the conversation starts, so the value is already in place when the
                // chat screen opens.
                ZZYSFragment3.ltid = group.getId();
                RongIM.getInstance().startConversation(ZZYSLTListActivity.this,
                        Conversation.ConversationType.DISCUSSION, group.getDiscussionToken(), group.getDiscussionName());
            }
        });
    }

    @Override
    protected void initData() {
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(this, ServerUrl.getUserGroupListByUser, Constant.getUserGroupListByUser);
    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int requestCode) {
        // Only the group-list request code gets parameters; any other code returns null.
        if (requestCode == Constant.getUserGroupListByUser) {
            Map<String, Object> map = new HashMap<>();
            map.put("userId", userBean().getUserId());
            return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int requestCode) {
        HZLTListBean bean = GsonUtils.getPerson(data, HZLTListBean.class);
        // A null bean or a null list becomes an empty list, so the loop and setNewData never see
        // null and the empty-list toast is shown.
        groups = bean == null || bean.getDiscussionGroupList() == null
                ? new ArrayList<HZLTListBean.DiscussionGroupListBean>() : bean.getDiscussionGroupList();
        List<String> names = new ArrayList<>();
        for (HZLTListBean.DiscussionGroupListBean group : groups) {
            names.add(group.getDiscussionName());
        }
        adapter.setNewData(names);
        if (names.isEmpty()) {
            ToastUtils.show("暂无群聊");
        }
    }

    @Override
    public void onPublicInterfaceError(String errorMsg, int requestCode) {
        // Concatenating with "" shows the text "null" rather than passing null when errorMsg is
        // null.
        ToastUtils.show("" + errorMsg);
    }

    @Override
    protected void onDestroy() {
        // Private chats opened later must not offer the group's member list.
        ZZYSFragment3.ltid = "";
        super.onDestroy();
    }
}
