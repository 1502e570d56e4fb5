/*
 * Builds and drives a topic-picking dialog: the user picks up to three entries from either the
 * system presets or their own custom topics, adds or deletes custom ones, and confirms. Every
 * callback shares two lists created in createChooseDialog: lists, the entries the adapter shows,
 * and selectList, the ids now selected. Whenever lists changes, the selection is rebuilt by id and
 * handed to the adapter as a set of indices, because indices shift on insert or remove. Loading,
 * adding and deleting go through network calls whose results update those shared lists.
 */
package com.garbenor.kuaiji.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.bean.CustomizePublishContent;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.dialogutil.LDialog;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.im.model.ResponseCallBack;
import com.garbenor.kuaiji.net.http.RetrofitManager;
import com.garbenor.kuaiji.net.http.responsebean.BaseResponse;
import com.garbenor.kuaiji.net.http.responsebean.RpCustomizePublishContent;
import com.garbenor.kuaiji.ui.adapter.AdapterChatSkillDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ChatSkillDialog {
    private static final String TAG = ChatSkillDialog.class.getSimpleName();

    /**
     * Receives the selected ids when the user confirms; the finish button never calls it with an
     * empty list.
     */
    public interface ChooseSkillListener {
        void onSelected(List<Long> skillIds);
    }

    /**
     * 技能选择
     */
    public static void createChooseDialog(Context context, List<String> mIntroductionList, final ChooseSkillListener chooseSkillListener) {
        // Without a context no dialog can be built; the refusal message goes to the top activity
        // when one exists, otherwise the call just returns.
        if (context == null) {
            Context topActivity = RuntimeData.getInstance().getTopActivity();
            if (topActivity != null) {
                ToastUtil.toastShortMessage(topActivity.getString(R.string.dialog_not_allow));
            }
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_chatskill);
        LDialog mDialog = dialog.with();
        EditText inputContet = mDialog.getView(R.id.et_input_content);
        TextView add = mDialog.getView(R.id.tv_add_content);
        TabFlowLayout tabFlowLayout = mDialog.getView(R.id.fl_label);
        // 接收类表数据
        List<CustomizePublishContent> lists = new ArrayList<>();
        // Holds ids rather than positions, so a selection can be matched again after the list is
        // reloaded or reordered.
        List<Long> selectList = new ArrayList<>();
        // 适配器
        AdapterChatSkillDialog mAdapter = new AdapterChatSkillDialog(context, lists);
        tabFlowLayout.setAdapter(mAdapter);
        // 设置最多可以选择三个标签
        tabFlowLayout.setMaxSelectCount(3);
        // 点击回调
        tabFlowLayout.setOnSelectListener(selectedList -> {
            // The layout reports selected positions, mapped to ids through lists; positions {0, 2}
            // give the ids of entries 0 and 2.
            selectList.clear();
            for (Integer integer : selectedList) {
                selectList.add(lists.get(integer).getId());
            }
        });
        // 我的自定义和系统预设
        TextView changeSelectMode = mDialog.getView(R.id.change_select_mode);
        // 切换模式
        changeSelectMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap loads the other mode's list; the label's current text decides which
                // one.
                getMyCustomizePublishContent(changeSelectMode, inputContet, add, mAdapter, lists, mIntroductionList, selectList);
            }
        });
        // 获取自定义标签
        getMyCustomizePublishContent(changeSelectMode, inputContet, add, mAdapter, lists, mIntroductionList, selectList);
        // 删除按钮
        mAdapter.setOnDeleteListener(position -> CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "是否确认删除该内容？", new CommonDialogUtil.OnTwoBtnListener() {
            @Override
            public void onConfirmBtnClick() {
                // 删除
                deleteCustomizePublishContent(position, mAdapter, lists, selectList);
            }

            @Override
            public void onCancleBtnClick() {

            }
        }));
        mDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0d)
                .setWidthRatio(1.0d)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, ldialog) -> {
                    switch (view.getId()) {
                        case R.id.tv_add_content:
                            // Only a completely empty input is rejected; any other text is sent as
                            // typed.
                            if (TextUtils.isEmpty(inputContet.getText().toString())) {
                                ToastUtil.toastShortMessage("请输入要添加的内容");
                            } else {
                                //添加
                                addCustomizePublishContent(inputContet, mAdapter, lists, selectList);
                            }
                            break;
                        case R.id.tv_finish:
                            if (selectList.size() <= 0) {
                                ToastUtil.toastShortMessage("请选择至少一个话题");
                            } else {
                                // The listener receives the live selectList object, which later
                                // dialog actions can still change.
                                chooseSkillListener.onSelected(selectList);
                                dialog.dismiss();
                            }
                            break;
                        case R.id.linearLayout2:
                            dialog.dismiss();
                            break;
                    }
                }, R.id.tv_add_content, R.id.tv_finish, R.id.linearLayout2)
                .show();
    }


    /**
     * 获取自定义类表
     * 系统预设和我的自定义获取数据
     */
    public static void getMyCustomizePublishContent(TextView changeModel, EditText inputContet, TextView add,
                                                    AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> lists,
                                                    List<String> mIntroductionList, List<Long> selectList) {
        // The label names the mode to switch to: when it reads 系统预设 the system presets (type 6)
        // are fetched and the label flips to 自定义; otherwise the user's own entries (type 5) are
        // fetched and it flips back. The input box and add button are visible only while custom
        // entries are shown.
        if (changeModel.getText().toString().equals("系统预设")) {
            HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> response) {
                    lists.clear();
                    lists.addAll(response);
                    // 设置选中项
                    selectList.clear();
                    // Pre-selects entries whose content already appears in mIntroductionList;
                    // introductions [A, C] against loaded [A, B, C] give indices {0, 2} and the
                    // ids of A and C.
                    HashSet<Integer> set = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (mIntroductionList.contains(lists.get(i).getContent())) {
                            set.add(i);
                            selectList.add(lists.get(i).getId());
                        }
                    }
                    mAdapter.setSelectedList(set);
                    // View changes are posted to the main thread executor, so they run there
                    // whichever thread calls onSuccess.
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            //系统预设切换为自定义
                            changeModel.setText("自定义");
                            //隐藏新增和其他内容
                            inputContet.setVisibility(View.GONE);
                            add.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Re-issues the same request with this same callback, so a later success
                    // updates the dialog as usual.
                    HttpModelUtil.getInstance().getCommonCustomizePublishContent(6, this);
                }
            });
        } else {
            // Same steps as the preset branch, but for the user's own entries, and the add
            // controls are shown again.
            HttpModelUtil.getInstance().getMyCustomizePublishContent(5, new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> response) {
                    lists.clear();
                    lists.addAll(response);
                    // 设置选中项
                    selectList.clear();
                    HashSet<Integer> set = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (mIntroductionList.contains(lists.get(i).getContent())) {
                            set.add(i);
                            selectList.add(lists.get(i).getId());
                        }
                    }
                    mAdapter.setSelectedList(set);
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            //自定义切换为系统预设
                            changeModel.setText("系统预设");
                            //显示新增和其他内容
                            inputContet.setVisibility(View.VISIBLE);
                            add.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().getMyCustomizePublishContent(5, this);
                }
            });
        }

    }

    /**
     * 添加自定义话题内容
     */
    public static void addCustomizePublishContent(EditText content, AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> lists, List<Long> selectList) {
        // Sends the typed text with type 5, the type used to load custom entries; the request runs
        // on the io scheduler and the result is handled on the main thread.
        RetrofitManager.getInstance().getServer().addCustomizePublishContent(content.getText().toString(), 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomizePublishContent>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RpCustomizePublishContent response) {
                if (response.getCode() == 0 && response.getData().getCustomizePublishContent() != null) {
                    Log.d(TAG, "onNext: getCustom " + response.getData().getCustomizePublishContent());
                    // Only the first returned entry is used, and it goes to the top, shifting
                    // every existing index up by one; that is why the selection is recomputed from
                    // ids, so selected indices {0, 2} become {1, 3}.
                    lists.add(0, response.getData().getCustomizePublishContent().get(0));
                    // 表型选中项
                    HashSet<Integer> set = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (selectList.contains(lists.get(i).getId())) {
                            set.add(i);
                        }
                    }
                    mAdapter.setSelectedList(set);
                    //清空输入框的信息
                    content.setText("");
                }
                // The server message is shown for success and failure alike; transport errors are
                // ignored.
                ToastUtil.toastShortMessage(response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 删除自定义话题内容
     */
    public static void deleteCustomizePublishContent(int position, AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> lists, List<Long> selectList) {
        // The entry is taken now, as lists may change while the request is pending.
        CustomizePublishContent item = lists.get(position);
        // Deletes by the captured entry's id with type 5, on the io scheduler, with the result
        // handled on the main thread.
        RetrofitManager.getInstance().getServer().deleteCustomizePublishContent(item.getId(), 5).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseResponse response) {
                Log.d(TAG, "onNext: delete " + response.toString());
                if (response.getCode() == 0) {
                    // On a List<Long> this removes the id by value, not by index; the entry is
                    // then removed by object, and later entries move down one place, so selection
                    // indices are rebuilt.
                    selectList.remove(item.getId());
                    lists.remove(item);
                    // 表型选中项
                    HashSet<Integer> set = new HashSet<>();
                    for (int i = 0; i < lists.size(); i++) {
                        if (selectList.contains(lists.get(i).getId())) {
                            set.add(i);
                        }
                    }
                    mAdapter.setSelectedList(set);
                } else {
                    // A failure leaves lists and the selection untouched and shows the server
                    // message; transport errors are only logged.
                    ToastUtil.toastShortMessage(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onNext: error " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
