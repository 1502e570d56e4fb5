/*
 * Shows a dialog that lists nearby users in a three-column grid and sends the current greeting to
 * each user the viewer leaves selected. A server call records the greeting, and on success a text
 * chat message with that greeting goes to each chosen id. "Change list" raises currentPageIndex
 * and asks for another page through getOnekeyHello, whose callback refills dataList in place so
 * the adapter built in createDialog shows the new rows; createDialog must therefore run first. The
 * greeting menu comes from RuntimeData's auto content list, and a pick updates the profile and the
 * label.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.AutoContent;
import com.garbenor.kuaiji.common.bean.OneKeyHelloData;
import com.garbenor.kuaiji.common.bean.UserInfo;
import com.garbenor.kuaiji.common.bean.UserInfoOpen;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.DensityUtils;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.widget.SpaceItemDecoration;
import com.garbenor.kuaiji.config.SpConfig;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.im.util.SendChatMessageUtil;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.ui.adapter.AdapterOnekeyHello;

import java.util.ArrayList;
import java.util.List;

public class OneKeyHelloDialog {

    private static final String TAG = OneKeyHelloDialog.class.getSimpleName();

    /**
     * Handed to the adapter in createDialog, so it is only cleared and refilled, never reassigned,
     * and the adapter keeps seeing the current rows.
     */
    List<UserInfoOpen> dataList = new ArrayList<>();
    AdapterOnekeyHello adapterOnekeyHello;
    /**
     * Greeting texts in the same order as autoContentBean, so a menu position indexes both lists.
     */
    private List<String> autoContent = new ArrayList<>();
    private List<AutoContent> autoContentBean;
    TextView autoHelloContent;
    TextView changeHelloContent;
    private Context context;
    /**
     * Page number sent with each request; the first "change list" tap asks for page 2, and after a
     * short page it is set to 0 so the next tap asks for page 1.
     */
    int currentPageIndex = 1;

    /**
     * Filled in the page callback with ids below the configured customer-service maximum and sent
     * as JSON with each later page request; emptied when a page has fewer than nine users.
     */
    List<Long> hasServicerUserIdList = new ArrayList<>();//存储带客服id的用户列表

    /**
     * With a null context it only shows a toast built from the application context and returns
     * without building a dialog.
     */
    public void createDialog(Context context, List<UserInfoOpen> data) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        this.context = context;
        autoContentBean = RuntimeData.getInstance().getAutoContent();
        for (AutoContent item : autoContentBean) {
            autoContent.add(item.getContent());
        }
        dataList.clear();
        dataList.addAll(data);

        LDialog dialog = new LDialog(context, R.layout.dialog_onekey_hello);
        LDialog dialog_find = dialog.with();
        ImageView btnClose = dialog_find.getView(R.id.btn_close);
        RecyclerView recyclerView = dialog_find.getView(R.id.recyclerView);
        autoHelloContent = dialog_find.getView(R.id.auto_hello_content);
        // The label shows the greeting currently stored in the profile; callBackEditHello rewrites
        // it after a new pick.
        autoHelloContent.setText("招呼内容：" + RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
        changeHelloContent = dialog_find.getView(R.id.change_hello_content);
        TextView btnSendHello = dialog_find.getView(R.id.btn_send_hello);
        TextView changeButton = dialog_find.getView(R.id.change_list);
        adapterOnekeyHello = new AdapterOnekeyHello(context, dataList);
        // Three vertical columns; with gap handling off, the scroll listener below asks the layout
        // manager to reassign items to columns on each scroll-state change.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8)));
        recyclerView.setAdapter(adapterOnekeyHello);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

        // Dimmed 50% background, 85% of screen width by 62% height; clicks reach the listener only
        // for the four view ids passed at the end.
        dialog_find.setMaskValue(0.5f).setHeightRatio(0.62).setWidthRatio(0.85).setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate).setBgColor(Color.TRANSPARENT).setOnClickListener((view, dialog1) -> {
            switch (view.getId()) {
                case R.id.btn_send_hello: {
                    // Collects the ids of rows whose position is not in the adapter's cancel set;
                    // with five users and cancelled positions {1, 3}, ids holds users 0, 2 and 4.
                    List<Long> ids = new ArrayList<>();
                    for (int i = 0; i < dataList.size(); i++) {
                        if (!adapterOnekeyHello.getCancelSelectItems().contains(i)) {
                            ids.add(dataList.get(i).getId());
                        }
                    }
                    // Boys first see a confirmation stating a charge of 0.5 per person and the
                    // request goes out only on confirm; everyone else sends at once, and both
                    // paths handle the reply the same way.
                    if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
                        CommonDialogUtil.createTwoBtnConfirmDialog(context, "提示", "快速群发省事省心，一键直达表达活动需求和互动邀请，扣费0.5元/人。",
                                new CommonDialogUtil.OnTwoBtnListener() {
                                    @Override
                                    public void onConfirmBtnClick() {
                                        // The ids go as one JSON array with the greeting read from
                                        // the profile at the moment of sending.
                                        HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(ids), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), new ResponseCallBack<BaseResponse>() {
                                            @Override
                                            public void onSuccess(BaseResponse data) {
                                                ToastUtil.toastLongMessage(data.getMsg());
                                                // Only after the server accepts the batch does each
                                                // id get a chat text message, with the id turned
                                                // into a string as the receiver.
                                                for (long id : ids) {
                                                    SendChatMessageUtil.sendTxtMessage(id + "", RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
                                                }
                                                dialog.dismiss();
                                            }

                                            @Override
                                            public boolean onFailed(int code, String msg) {
                                                ToastUtil.toastShortMessage(msg);
                                                // Shows the message, then lets the base callback
                                                // decide the return value.
                                                return super.onFailed(code, msg);
                                            }

                                            @Override
                                            public void retry() {
                                                // Reissues the same id list with this same callback,
                                                // so a later success still sends the chat messages
                                                // and closes the dialog.
                                                HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(ids), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), this);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });
                    } else {
                        HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(ids), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                ToastUtil.toastLongMessage(data.getMsg());
                                for (long id : ids) {
                                    SendChatMessageUtil.sendTxtMessage(id + "", RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
                                }
                                dialog.dismiss();
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(ids), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), this);
                            }
                        });
                    }
                }
                break;
                case R.id.change_list: {
                    // The new page arrives in callBack, which replaces the grid contents.
                    currentPageIndex++;
                    getOnekeyHello();
                }
                break;
                case R.id.btn_close:
                    dialog.dismiss();
                    break;
                // Falls through to default, which only breaks.
                case R.id.change_hello_content:
                    chooseHelloContent();
                default:
                    break;
            }
        }, R.id.btn_close, R.id.btn_send_hello, R.id.change_list, R.id.change_hello_content).show();
        // Saved as soon as the dialog is shown, whether or not a greeting is ever sent.
        SpConfig.getInstance().setHasToHelloNearbyUser();
    }

    /**
     * Requests one page near the stored location, sending the collected customer-service ids as
     * JSON and the current greeting; the reply goes to callBack, which needs adapterOnekeyHello to
     * be set.
     */
    public void getOnekeyHello() {
        HttpModelUtil.getInstance().requestOneKeyHello(RuntimeData.getInstance().getLocationInfo().getLatitude(),
                RuntimeData.getInstance().getLocationInfo().getLongitude(),
                JsonUtil.toJson(hasServicerUserIdList),
                RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), currentPageIndex, callBack);
    }

    ResponseCallBack<OneKeyHelloData> callBack = new ResponseCallBack<OneKeyHelloData>() {
        @Override
        public void onSuccess(OneKeyHelloData data) {
            for (UserInfoOpen item : data.getToHelloUsers()) {
                // Only ids below the configured maximum are collected; with a maximum of 1000, ids
                // 15 and 20030 add just 15.
                if (item.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue()) {
                    hasServicerUserIdList.add(item.getId());
                }
            }
            // Refills the shared list, redraws, and empties the cancel set so every new row counts
            // as selected for sending.
            dataList.clear();
            dataList.addAll(data.getToHelloUsers());
            adapterOnekeyHello.notifyDataSetChanged();
            adapterOnekeyHello.clearCancelSelect();
            // A page of fewer than nine users ends the run: with seven returned, the index drops
            // to 0 and the id list is emptied, so the next tap restarts from page 1.
            if (data.getToHelloUsers().size() < 9) {
                currentPageIndex = 0;
                hasServicerUserIdList.clear();
            }
        }

        @Override
        public boolean onFailed(int code, String msg) {
            return super.onFailed(code, msg);
        }

        @Override
        public void retry() {
            // Repeats the request with the current page index and collected ids.
            getOnekeyHello();
        }
    };

    private void chooseHelloContent() {
        // The menu needs an array, so the texts are copied in list order.
        String[] arr = new String[autoContent.size()];
        for (int i = 0; i < autoContent.size(); i++) {
            arr[i] = autoContent.get(i);
        }
        DialogUtil.createMenuDialog(context, arr, new DialogUtil.MenuItemClickListener() {
            @Override
            public void click(int position) {
                // Sends the chosen bean's id as a string in the autoHelloContentId field; the menu
                // position indexes autoContentBean directly.
                HttpModelUtil.getInstance().editUserInfo("autoHelloContentId",
                        "" + autoContentBean.get(position).getId(), callBackEditHello);
            }
        });
    }

    ResponseCallBack<UserInfo> callBackEditHello = new ResponseCallBack<UserInfo>() {
        @Override
        public void onSuccess(UserInfo data) {
            // Uses the greeting returned by the server, then hands the new profile to
            // UserInfoHandleUtil.
            autoHelloContent.setText("招呼内容：" + data.getAutoHelloContent());
            UserInfoHandleUtil.OnUserInfoFresh(data);
        }

        @Override
        public boolean onFailed(int code, String msg) {
            return super.onFailed(code, msg);
        }

        @Override
        public void retry() {

        }
    };
}
