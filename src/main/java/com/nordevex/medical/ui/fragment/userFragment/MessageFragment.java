/*
 * Shows the signed-in user's doctor chats as a paged list with swipe actions, and opens a private
 * RongIM conversation when a row is tapped. postlistdate fetches pages from the
 * getUserTalkDoctorList endpoint into beanlist, the one list the adapter is given.
 * Pull-to-refresh, becoming visible, and a successful pin or delete all set pageNum back to 1 and
 * refetch, while load-more advances pageNum until it reaches pageCount. Swiping a row reveals pin
 * and delete actions, which send PUT or DELETE requests through EasyHttp. Tapping a row first runs
 * a chain of camera, storage and audio permission requests, then starts the conversation.
 */
package com.nordevex.medical.ui.fragment.userFragment;

import android.Manifest;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.dialog.base.BaseDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.toast.ToastUtils;
import com.nordevex.medical.R;
import com.nordevex.medical.bean.HZLTListBean;
import com.nordevex.medical.bean.LTListBean;
import com.nordevex.medical.common.MyLazyFragment;
import com.nordevex.medical.http.request.LTDelListBeanApi;
import com.nordevex.medical.http.request.LTZDBeanApi;
import com.nordevex.medical.http.response.CZCYBean;
import com.nordevex.medical.network.GsonUtils;
import com.nordevex.medical.network.ServerUrl;
import com.nordevex.medical.presenter.PublicInterfaceePresenetr;
import com.nordevex.medical.ui.activity.CopyActivity;
import com.nordevex.medical.ui.adapter.yd.HZQZListAdapter;
import com.nordevex.medical.ui.dialog.MessageDialog;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSFragment3;
import com.nordevex.medical.ui.fragment.zzysFragment.ZZYSLTListActivity;
import com.nordevex.medical.utils.L;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.myrecyclerview.SwipeItemClickListener;
import com.umeng.myrecyclerview.SwipeMenu;
import com.umeng.myrecyclerview.SwipeMenuBridge;
import com.umeng.myrecyclerview.SwipeMenuCreator;
import com.umeng.myrecyclerview.SwipeMenuItem;
import com.umeng.myrecyclerview.SwipeMenuItemClickListener;
import com.umeng.myrecyclerview.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zyq.easypermission.EasyPermission;
import com.zyq.easypermission.EasyPermissionResult;
import com.zyq.easypermission.bean.PermissionAlertInfo;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Lazy fragment hosted by CopyActivity. It is its own SwipeItemClickListener, so row taps arrive
 * at onItemClick below.
 */
public final class MessageFragment extends MyLazyFragment<CopyActivity>implements SwipeItemClickListener{

    private SwipeMenuRecyclerView recycler;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Rows on screen. This same list object goes to the adapter constructor and to every setList
     * call, so page 1 replaces its contents in place and later pages append to it.
     */
    private List<LTListBean.RowsBean> beanlist;
    /**
     * Last parsed page reply, replaced on every response that parses.
     */
    private LTListBean data;
    /**
     * 1-based page to request next. Every path that reloads from the top sets it to 1 before
     * calling postlistdate.
     */
    private int pageNum=1;
    private int pageSize=10;
    /**
     * Total pages on the server, taken from the latest parsed reply. It stays 0 until a reply
     * arrives, and with pageNum at 1 the load-more check 1 < 0 fails, so nothing is fetched.
     */
    private int pageCount;
    private HZQZListAdapter mAdapter;
    private HZLTListBean hzltListBean;

    private PublicInterfaceePresenetr presenetr;




    /**
     * Factory used instead of the constructor; it sets no arguments.
     */
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }


    /**
     * Sets the static ZZYSFragment3.ltid to the empty string before starting ZZYSLTListActivity,
     * so that shared field does not carry an earlier value into the new screen.
     */
    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        ZZYSFragment3.ltid="";
        startActivity(ZZYSLTListActivity.class);
    }



    /**
     * The layout must contain the recycler and smartrefresh ids looked up in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_zzys3;
    }

    /**
     * Wires refresh and load-more first, then the swipe menu and its listeners, then the adapter,
     * and finally requests page 1.
     */
    @Override
    protected void initView() {
        recycler=findViewById(R.id.recycler);
        smartRefreshLayout=findViewById(R.id.smartrefresh);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The refresh animation is ended after one second whether or not the request has
                // answered. The rows change only when onResponse runs.
                refreshLayout.finishRefresh(1000);
                pageNum=1;
                postlistdate();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(1000);
                // Advances only while more pages remain. For total 23 and pageSize 10, pageCount
                // is 3: pulls on pages 1 and 2 fetch pages 2 and 3, and a pull on page 3 only
                // closes the footer.
                if (pageNum<pageCount){
                    pageNum++;
                    postlistdate();
                }else {
                    return;
                }
            }
        });
        // Created before the adapter, so the adapter holds this exact list.
        beanlist=new ArrayList<>();
        recycler.setSwipeMenuCreator(swipeMenuCreator);
        recycler.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mAdapter=new HZQZListAdapter(beanlist,getActivity());
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(mAdapter);
        recycler.setSwipeItemClickListener(this);
        // Loads page 1 as soon as the views exist.
        postlistdate();
    }

    @Override
    protected void initData() {
    }

    /**
     * Each time the fragment becomes visible to the user, it reloads from page 1, so any later
     * pages already shown are replaced by the first page again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            pageNum=1;
            postlistdate();
        }
    }

    /**
     * Requests page pageNum of pageSize rows for the current user's ownerId and merges the reply
     * into beanlist. It takes no arguments and reads and writes only fields (pageNum, pageCount,
     * data, beanlist), so callers must set pageNum before calling it.
     */
    private void postlistdate(){
        // Tagging the request with this fragment gives OkHttpUtils a key for cancelling it by tag.
        OkHttpUtils.get()
                .url(ServerUrl.HTTP+"/app/user/getUserTalkDoctorList")
                .addParams("pageNum",pageNum+"")
                .addParams("pageSize",pageSize+"")
                .addParams("ownerId",userBean().getUserId())
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                        L.e("Https","onError = "+e.toString());
                        // A failed load-more rolls pageNum back, so the next pull asks for the
                        // same page. For example, page 3 fails, pageNum drops to 2, and the next
                        // pull raises it to 3 again. pageNum never goes below 1.
                        if (pageNum>1){
                            pageNum--;
                        }
                        // Network errors show this text, and so does an unparsable reply further
                        // down.
                        ToastUtils.show("数据请求失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {



                        // A reply that cannot be parsed into LTListBean yields null, and the null
                        // branch below reports it as a failed request.
                        data= GsonUtils.getPerson(response, LTListBean.class);

                        if(data!=null){
                            // Ceiling division: total 23 gives (23+9)/10 = 3 pages, total 20 gives
                            // 2, and total 0 gives 0. It is set from any parsed reply, before the
                            // code is checked.
                            pageCount=(data.getTotal()+pageSize-1)/pageSize;

                            // Only code 200 changes the rows. Any other code shows the server's
                            // msg and leaves beanlist as it was.
                            if(data.getCode()==200) {
                                if(data.getRows()!=null){
                                    // An empty first page clears what is shown.
                                    if (data.getRows().size()==0){
                                        if (pageNum==1){
                                            beanlist.clear();
                                        }
                                        // On a later page an empty reply leaves the rows
                                        // unchanged, though setList is still called with the same
                                        // list.
                                        mAdapter.setList(beanlist);
                                    }else {
                                        // Page 1 clears first, so a refresh replaces rows instead
                                        // of duplicating them. Later pages append after the rows
                                        // already held.
                                        if (pageNum==1){
                                            beanlist.clear();
                                        }
                                        beanlist.addAll(data.getRows());
                                        mAdapter.setList(beanlist);
                                    }


                                }else {
                                    // A missing rows array, unlike an empty one, passes the
                                    // null_kbts image to showLayout and leaves beanlist untouched.
                                    showLayout(getResources().getDrawable(R.mipmap.null_kbts),"");
                                }


                            }else {
                                ToastUtils.show(data.getMsg());
                            }
                        }else {
                            ToastUtils.show("数据请求失败");
                        }


                        // The raw reply is logged after every response, whatever its code.
                        L.e("Https","Successful = "+response);
                    }

                });
    }


    /**
     * Both status bar overrides invert the base class defaults for this fragment.
     */
    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    protected boolean statusBarDarkFont() {
        return !super.statusBarDarkFont();
    }


    /**
     * Builds the same right-side menu for every row: pin at menu index 0 and delete at index 1.
     * mMenuItemClickListener tells the two apart only by that index, so reordering the addMenuItem
     * calls swaps the two actions.
     */
    private SwipeMenuCreator swipeMenuCreator=new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Both items are built fresh for each row, with the activity as context and the full
            // row height.
            SwipeMenuItem zdItem = new SwipeMenuItem(getActivity()).setBackground(R.color.HomeColor)
                    .setText("置顶")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity()).setBackground(R.color.red)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(200)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

            swipeRightMenu.addMenuItem(zdItem);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };



    private SwipeMenuItemClickListener mMenuItemClickListener=new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            swipeMenuBridge.closeMenu();

            // Per the existing note, direction -1 is the right-side menu, the only side this
            // fragment fills; taps from any other side do nothing.
            int direction = swipeMenuBridge.getDirection();
            // adapterPosition indexes beanlist for the swiped row, while position is the tapped
            // item's index within the menu.
            int adapterPosition = swipeMenuBridge.getAdapterPosition();
            int position = swipeMenuBridge.getPosition();

            // 右侧菜单
            if(direction == -1){
                // Index 1 is delete and asks for confirmation first. Any other index on the right
                // menu pins at once, without a dialog.
                if (position==1){
                    new MessageDialog.Builder(getActivity())
                            .setTitle("")
                            .setMessage("是否确定删除？")
                            // 确定按钮文本
                            .setConfirm(getString(R.string.common_confirm))
                            .setCancel(getString(R.string.common_cancel))
                            .setListener(new MessageDialog.OnListener() {

                                @Override
                                public void onConfirm(BaseDialog dialog) {
                                    // The id is read when the user confirms, from beanlist at the
                                    // adapter position captured when the menu was tapped.
                                    delectitem(beanlist.get(adapterPosition).getId()+"");
                                }

                                @Override
                                public void onCancel(BaseDialog dialog) {

                                }
                            })
                            .show();

                } else{
                    // Index 0 pins the row directly.
                    zhidingitem(beanlist.get(adapterPosition).getId()+"");
                }
            }
        }
    };


    /**
     * Sends a PUT through LTZDBeanApi carrying the row id, with the callback bound to this
     * fragment. A non-200 code only shows the server's msg and leaves the list as it is.
     */
    private void zhidingitem(String id){
        EasyHttp.put(this)
                .api(new LTZDBeanApi().setId(id))
                .request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode()==200){
                            // After a successful pin the list is fetched again from page 1.
                            pageNum=1;
                            postlistdate();
                            toast("置顶成功");
                        }else {
                            toast(data.getMsg());
                        }

                    }
                });
    }

    /**
     * Sends a DELETE through LTDelListBeanApi. The row is never removed locally; on success the
     * list is fetched again from the server.
     */
    private void delectitem(String id){
        EasyHttp.delete(this)
                .api(new LTDelListBeanApi()
                        .setId(id)
                )
                .request(new HttpCallback<CZCYBean>(this) {

                    @Override
                    public void onSucceed(CZCYBean data) {
                        if (data.getCode()==200){
                            // After a successful delete the list is fetched again from page 1.
                            pageNum=1;
                            postlistdate();
                            toast("删除成功");
                        }else {
                            toast(data.getMsg());
                        }

                    }
                });
    }


    /**
     * Asks for camera, then storage, then audio, one step at a time. Each step starts from both
     * the granted and the dismissed callback of the step before, so the chain always runs to the
     * end. All four final branches open the same private RongIM conversation, so the chat starts
     * whether or not any permission was granted. The target is the tapped row's refersId, and its
     * doctorName is the title.
     */
    @Override
    public void onItemClick(View itemView, int position) {

        EasyPermission.build()
                .mRequestCode(300)
                .mPerms(Manifest.permission.CAMERA)
                .mAlertInfo(new PermissionAlertInfo(
                        "健康点需要申请摄像头权限",
                        "健康点需要申请摄像头拍摄权限，以便您能够通过扫一扫实现扫描二维码；通过拍照更换您帐号的头像；拍照上传一些注册帐号需要的证件信息。拒绝或取消授权将影响以上功能，不影响使用其他服务"))
                .mResult(new EasyPermissionResult() {
                    @Override
                    public void onPermissionsAccess(int requestCode) {
                        super.onPermissionsAccess(requestCode);
                        // Camera granted: storage is requested next.
                        EasyPermission.build()
                                .mRequestCode(300)
                                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .mAlertInfo(new PermissionAlertInfo(
                                        "健康点需要申请存储权限",
                                        "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                ))
                                .mResult(new EasyPermissionResult() {
                                    @Override
                                    public void onPermissionsAccess(int requestCode) {
                                        super.onPermissionsAccess(requestCode);
                                        // Storage granted: audio is requested last.
                                        EasyPermission.build()
                                                .mRequestCode(300)
                                                .mPerms(Manifest.permission.RECORD_AUDIO)
                                                .mAlertInfo(new PermissionAlertInfo(
                                                        "健康点需要申请录音权限",
                                                        "健康点需要申请录音权限，方便你发送语音消息给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                                ))
                                                .mResult(new EasyPermissionResult() {
                                                    @Override
                                                    public void onPermissionsAccess(int requestCode) {
                                                        super.onPermissionsAccess(requestCode);
                                                        // Opens the chat once audio is granted. The
                                                        // dismissed branch below makes the identical call.
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }

                                                    @Override
                                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                                        super.onPermissionsDismiss(requestCode, permissions);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }
                                                })
                                                .requestPermission();
                                    }

                                    @Override
                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                        super.onPermissionsDismiss(requestCode, permissions);
                                        // Storage refused: audio is still requested, the same as
                                        // in the granted branch above.
                                        EasyPermission.build()
                                                .mRequestCode(300)
                                                .mPerms(Manifest.permission.RECORD_AUDIO)
                                                .mAlertInfo(new PermissionAlertInfo(
                                                        "健康点需要申请录音权限",
                                                        "健康点需要申请录音权限，方便你发送语音消息给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                                ))
                                                .mResult(new EasyPermissionResult() {
                                                    @Override
                                                    public void onPermissionsAccess(int requestCode) {
                                                        super.onPermissionsAccess(requestCode);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }

                                                    @Override
                                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                                        super.onPermissionsDismiss(requestCode, permissions);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }
                                                })
                                                .requestPermission();
                                    }
                                })
                                .requestPermission();
                    }

                    @Override
                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                        super.onPermissionsDismiss(requestCode, permissions);
                        // Camera refused: the chain continues with storage exactly as in the
                        // granted branch above.
                        EasyPermission.build()
                                .mRequestCode(300)
                                .mPerms(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .mAlertInfo(new PermissionAlertInfo(
                                        "健康点需要申请存储权限",
                                        "健康点需要申请存储权限，方便你发送手机内的检测图片给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                ))
                                .mResult(new EasyPermissionResult() {
                                    @Override
                                    public void onPermissionsAccess(int requestCode) {
                                        super.onPermissionsAccess(requestCode);
                                        EasyPermission.build()
                                                .mRequestCode(300)
                                                .mPerms(Manifest.permission.RECORD_AUDIO)
                                                .mAlertInfo(new PermissionAlertInfo(
                                                        "健康点需要申请录音权限",
                                                        "健康点需要申请录音权限，方便你发送语音消息给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                                ))
                                                .mResult(new EasyPermissionResult() {
                                                    @Override
                                                    public void onPermissionsAccess(int requestCode) {
                                                        super.onPermissionsAccess(requestCode);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }

                                                    @Override
                                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                                        super.onPermissionsDismiss(requestCode, permissions);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }
                                                })
                                                .requestPermission();
                                    }

                                    @Override
                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                        super.onPermissionsDismiss(requestCode, permissions);
                                        // Refusing both camera and storage still leads to the
                                        // audio request and then to the conversation.
                                        EasyPermission.build()
                                                .mRequestCode(300)
                                                .mPerms(Manifest.permission.RECORD_AUDIO)
                                                .mAlertInfo(new PermissionAlertInfo(
                                                        "健康点需要申请录音权限",
                                                        "健康点需要申请录音权限，方便你发送语音消息给医生。拒绝或取消授权将影响以上功能，不影响使用其他服务"

                                                ))
                                                .mResult(new EasyPermissionResult() {
                                                    @Override
                                                    public void onPermissionsAccess(int requestCode) {
                                                        super.onPermissionsAccess(requestCode);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }

                                                    @Override
                                                    public void onPermissionsDismiss(int requestCode, @NonNull List<String> permissions) {
                                                        super.onPermissionsDismiss(requestCode, permissions);
                                                        RongIM.getInstance().startConversation(getContext(), Conversation.ConversationType.PRIVATE, beanlist.get(position).getRefersId()+"", beanlist.get(position).getDoctorName(), null);

                                                    }
                                                })
                                                .requestPermission();
                                    }
                                })
                                .requestPermission();
                    }
                })
                .requestPermission();
    }
}
