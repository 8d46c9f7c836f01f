/*
 * Shows a screen of eight image tiles, each of which opens a web page whose address comes from a
 * server-side dictionary. `initView` posts request 1009 through the shared presenter.
 * `setPublicInterfaceData` supplies that request's `keyCode` parameter. `onPublicInterfaceSuccess`
 * parses the reply into `yyListBean`. `onViewClicked` then reads a fixed list index per tile and
 * starts `WebActivity` with a title and that entry's remark as the URL, so the request must
 * succeed before any tile does anything.
 */
package com.nordevex.medical.ui.activity.ui.HZ;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevex.medical.R;
import com.nordevex.medical.bean.YYListBean1;
import com.nordevex.medical.common.MyActivity;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.presenter.view.PublicInterfaceView;
import com.nordevex.medical.ui.activity.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class HZSTXXSJActivity extends MyActivity implements PublicInterfaceView {


    @BindView(R.id.iv_pic1)
    ImageView ivPic1;
    @BindView(R.id.iv_pic2)
    ImageView ivPic2;
    @BindView(R.id.iv_pic3)
    ImageView ivPic3;
    @BindView(R.id.iv_pic4)
    ImageView ivPic4;
    @BindView(R.id.iv_pic5)
    ImageView ivPic5;
    @BindView(R.id.iv_pic6)
    ImageView ivPic6;
    /**
     * Clicking this view opens dictionary entry 0; `llTzcl` below opens entry 1.
     */
    @BindView(R.id.ll_ydjl)
    ImageView llYdjl;
    @BindView(R.id.ll_tzcl)
    ImageView llTzcl;
    /**
     * Shared by every click branch and overwritten on each click, so it only ever holds the most
     * recently built intent.
     */
    private Intent intent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hzstxxsj;
    }

    @Override
    protected void initView() {
        // The presenter is created before the request and kept in a field. Code 1009 tags the
        // request so both result callbacks can tell which call they are answering.
        presenetr = new PublicInterfaceePresenetr(this);
        presenetr.getPostRequest(getActivity(), ServerUrl.getDictListByKeyCode, 1009);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding goes through `HZSTXXSJActivity_ViewBinding`, which fills the `@BindView` fields
        // and routes all eight clicks to `onViewClicked`.
        ButterKnife.bind(this);
    }

    /**
     * Tile to index mapping: `ll_ydjl` is 0, `ll_tzcl` is 1, and `iv_pic1` through `iv_pic6` are 2
     * through 7. For example, tapping `iv_pic3` reads `getDictList().get(4)`. The dictionary list
     * therefore needs at least eight entries; a shorter list makes `get` throw
     * `IndexOutOfBoundsException` for the higher tiles.
     */
    @OnClick({R.id.ll_ydjl,R.id.ll_tzcl,R.id.iv_pic1, R.id.iv_pic2, R.id.iv_pic3, R.id.iv_pic4, R.id.iv_pic5, R.id.iv_pic6})
    public void onViewClicked(View view) {
        // Nothing to open until the 1009 request has succeeded.
        if (yyListBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_tzcl:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "体重测量");
                // Appending "" turns the remark into a `String`; a null remark becomes the text
                // "null" rather than a null extra.
                intent.putExtra("url", yyListBean.getDictList().get(1).getRemark() + "");
                startActivity(intent);
                break;
            case R.id.ll_ydjl:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "运动轨迹");
                intent.putExtra("url", yyListBean.getDictList().get(0).getRemark() + "");
                startActivity(intent);
                break;

            case R.id.iv_pic1:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "睡眠");
                intent.putExtra("url", yyListBean.getDictList().get(2).getRemark() + "");
                startActivity(intent);
                break;

            case R.id.iv_pic2:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "压力");
                intent.putExtra("url", yyListBean.getDictList().get(3).getRemark() + "");
                startActivity(intent);
                break;
            case R.id.iv_pic3:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "心率");
                intent.putExtra("url", yyListBean.getDictList().get(4).getRemark() + "");
                startActivity(intent);
                break;
            case R.id.iv_pic4:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "血氧饱和度");
                intent.putExtra("url", yyListBean.getDictList().get(5).getRemark() + "");
                startActivity(intent);
                break;
            case R.id.iv_pic5:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "血压");
                intent.putExtra("url", yyListBean.getDictList().get(6).getRemark() + "");
                startActivity(intent);
                break;
            case R.id.iv_pic6:
                intent = new Intent(HZSTXXSJActivity.this, WebActivity.class);
                intent.putExtra("title", "血糖");
                intent.putExtra("url", yyListBean.getDictList().get(7).getRemark() + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Assigned in `initView`; it is null until then.
     */
    private PublicInterfaceePresenetr presenetr;
    /**
     * Null until the first successful 1009 reply, and replaced by each later one.
     */
    private YYListBean1 yyListBean;

    @Override
    public Map<String, Object> setPublicInterfaceData(int reque) {
        Map<String, Object> params = new HashMap<>();
        switch (reque) {
            case 1009:
                params.put("keyCode", "sys_device_url");
                return params;
        }
        return null;
    }

    @Override
    public void onPublicInterfaceSuccess(String json, int reque) {
        switch (reque) {
            case 1009:
                // The whole reply is parsed into `YYListBean1`, whose dictionary list is what the
                // click handler indexes.
                yyListBean = GsonUtils.getPerson(json, YYListBean1.class);
                break;
        }
    }

    /**
     * Errors are shown as a short message; yyListBean keeps its previous value, which is null if no
     * request has succeeded.
     */
    @Override
    public void onPublicInterfaceError(String msg, int reque) {
        toast(msg);
    }
}
