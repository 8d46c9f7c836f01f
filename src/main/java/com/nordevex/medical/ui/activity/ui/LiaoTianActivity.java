/*
 * Hosts a chat screen whose title comes from the launching Intent's data URI. Each resume
 * registers a RongIM user-info provider. For each user id the provider posts a request to the
 * server and returns nothing at once; when the reply arrives, it builds a UserInfo and pushes it
 * into RongIM's cache. The right title button appears only when ZZYSFragment3.ltid is non-empty.
 * It opens UserListActivity with that id and records this instance in the static liaoTianActivity
 * field until the activity is destroyed.
 */
package com.nordevex.medical.ui.activity.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.UserinfoBean;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment3;
import com.nordevex.medical.utils.AndroidBug5497Workaround;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;

public class LiaoTianActivity extends MyActivity {
    private PublicInterfaceePresenetr presenetr;
    private Group groupInfo;
    private UserInfo userInfo;
    /**
     * Set only when the report action opens UserListActivity. onDestroy clears it only if it still
     * points at this instance, so a newer instance's reference is left alone.
     */
    public static LiaoTianActivity liaoTianActivity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liao_tian;
    }

    @Override
    protected void initView() {
        // ADJUST_RESIZE shrinks the window for the keyboard and STATE_HIDDEN keeps the keyboard
        // closed on entry; AndroidBug5497Workaround.assistActivity is then applied to this
        // activity.
        this.getWindow().setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AndroidBug5497Workaround.assistActivity(this);

        // The Intent must carry a data URI, or getData() is null and this line throws. The title
        // is the URI's title query parameter: "?title=Chat" gives "Chat".
        setTitle(getIntent().getData().getQueryParameter("title"));
        setRightTitle("举报医生");
        // With no ltid the right title is blanked, which hides the report entry.
        if (TextUtils.isEmpty(ZZYSFragment3.ltid)) {                  setRightTitle("");        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // An empty ltid makes the click do nothing beyond the base handling.
        if (TextUtils.isEmpty(ZZYSFragment3.ltid)) {

        } else {

            liaoTianActivity = this;
            Intent intent = new Intent(LiaoTianActivity.this, UserListActivity.class);
            intent.putExtra("id",""+ZZYSFragment3.ltid);
            startActivity(intent);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on every resume makes this activity's provider the active one each
        // time the screen returns to the foreground.
        inits();
    }

    @Override
    protected void onDestroy() {
        if (liaoTianActivity == this) {
            liaoTianActivity = null;
        }
        super.onDestroy();
    }

    private void inits() {
        Log.e("ERROR","onResponse22222: ");

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String s) {
                Log.e("ERROR","onResponse3:33 ");
                return getUserInfoFromServer(s);
            }
        }, true);
    }
    /**
     * 通过userid得到用户的name和portraitUri
     */
    private UserInfo getUserInfoFromServer(String userId) {
        // The body is one form field, param, holding JSON: userId "42" gives {"userId":"42"}.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userId", userId);
        Log.e("ERROR","onResponse11userId: "+userId);
        OkHttpUtils.post()
                .url(ServerUrl.HTTP+"/app/user/getUserInfoByUser")
                .addParams("param", new Gson().toJson(jsonObject))
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ERROR","onResponse111: "+e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("ERROR","onResponse: "+response);
                        UserinfoBean person = GsonUtils.getPerson(response, UserinfoBean.class);

                        // The portrait URI is ServerUrl.HTTP followed by the returned image path.
                        // The result is kept in userInfo and passed to refreshUserInfoCache.
                        userInfo = new UserInfo(userId, person.getUserInfo().getUserName(), Uri.parse(ServerUrl.HTTP+person.getUserInfo().getUserImage()));
                        RongIM.getInstance().refreshUserInfoCache(userInfo);
                    }
                });
        // Always null: the caller gets nothing synchronously, and the name and portrait arrive
        // only through the cache refresh in onResponse.
        return null;

    }
}
