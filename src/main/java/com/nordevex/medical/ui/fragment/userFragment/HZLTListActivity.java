/*
 * Activity that, as soon as its view is set up, posts a request to the group-list endpoint through
 * a PublicInterfaceePresenetr and supplies the current user's id as that request's parameter.
 * Request code 1089 ties the request started in initView to the parameters built in
 * setPublicInterfaceData. The right title-bar button opens ZZYSLTListActivity.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.view.View;

import com.nordevex.medical.R;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSLTListActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 患者聊天列表
 */
public class HZLTListActivity extends MyActivity implements PublicInterfaceView {

    private PublicInterfaceePresenetr presenetr;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys3;
    }

    @Override
    protected void initView() {
        presenetr =new PublicInterfaceePresenetr(this);
        // Code 1089 marks this request, and setPublicInterfaceData answers the same code with its
        // parameter map.
        presenetr.getPostRequest(getActivity(), ServerUrl.getUserGroupListByUser,1089);
    }

    @Override
    protected void initData() {

    }

    @Override
    public Map<String, Object> setPublicInterfaceData(int code) {
        Map<String, Object>map=new HashMap<>();
        // Only code 1089 yields parameters, a map holding the user id from userBean(). Any other
        // code falls through to null.
        switch (code){
            case 1089:
                map.put("userId",userBean().getUserId());
                return map;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String data, int code) {

    }

    @Override
    public void onPublicInterfaceError(String msg, int code) {

    }


    @Override
    public void onRightClick(View v) {
        // Keeps the base class's right-click handling before opening ZZYSLTListActivity.
        super.onRightClick(v);
        startActivity(ZZYSLTListActivity.class);
    }

}
