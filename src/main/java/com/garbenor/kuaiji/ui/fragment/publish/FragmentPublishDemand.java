/*
 * Feedback screen where the user writes text and attaches pictures, then submits them as a
 * requirement-gathering report through the presenter. The text watcher and the photo grid
 * callbacks keep the length counter and the submit button's look in step with the content.
 * Submitting uploads only local picture paths. They are compressed on a disk thread and handed to
 * the presenter, and its success callback sends the report with the returned URLs. With no
 * pictures, the report is sent straight away. A successful report clears the text and the grid.
 */
package com.garbenor.kuaiji.ui.fragment.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseFragment;
import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.util.AntiShakeUtils;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.TinyPictureUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.FragmentPublishDemandContract;
import com.garbenor.kuaiji.presenter.FragmentPublishDemandPresenter;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.io.File;
import java.util.ArrayList;

public class FragmentPublishDemand extends BaseFragment<FragmentPublishDemandPresenter> implements FragmentPublishDemandContract.View {

    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.tv_expand_content)
    TextView tvExpandContent;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_limit)
    TextView tvContentLimit;
    @BindView(R.id.report_pic)
    BGASortableNinePhotoLayout reportPic;
    @BindView(R.id.tv_submit)
    TextView tvBindFinish;
    /**
     * Created anew on each call to toSelectImage.
     */
    private BGAPhotoHelper mPhotoHelper;//拍照
    /**
     * Refilled from the photo grid on each submit. picWallListBeforeConvert then holds just the
     * entries that are not remote addresses.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int REQUEST_CODE_CROP = 3;
    private static final int RC_PHOTO_PREVIEW = 2;

    @Override
    public void initData() {

    }

    /**
     * initView reads the viewTag argument from getArguments(), so build this fragment through this
     * method so that the arguments bundle exists.
     */
    public static FragmentPublishDemand newInstance(int viewTag) {
        FragmentPublishDemand fragment = new FragmentPublishDemand();
        Bundle bundle = new Bundle();
        bundle.putInt("viewTag",viewTag);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int onBindLayout() {
        return R.layout.fragment_publish_demand;
    }

    @Override
    public void initView() {
        mRootView.setTag(getArguments().getInt("viewTag"));

        // Sets the button's initial greyed or active look before any text is typed.
        saveBtnStatusChange();
        //编辑内容监听
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200. For example, 37 characters gives "37/200".
                // The submit button is then rechecked on every edit.
                tvContentLimit.setText(s.length() + "/200");
                saveBtnStatusChange();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Grid callbacks work as follows. The add tile opens the picker without a camera, delete
        // removes the tile, and tapping a photo opens a preview. Each content change rechecks the
        // submit button.
        initPictureView();
    }
    /**
     * 图片处理
     */
    private void initPictureView() {
        reportPic.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                toSelectImage(false);
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                reportPic.removeItem(position);
                saveBtnStatusChange();
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model, ArrayList<String> models) {
                if (models != null && models.size() > 0) {
                    // The preview shows all current photos as selected, starting at the tapped
                    // one. Its result comes back under RC_PHOTO_PREVIEW.
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(getActivity()).previewPhotos(models).selectedPhotos(models).maxChooseCount(reportPic.getMaxItemCount()).currentPosition(position).isFromTakePhoto(false).build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition, ArrayList<String> models) {
                saveBtnStatusChange();
            }
        });
    }
    /**
     * Both branches build the helper on the same directory. What differs is cameraFileDir below,
     * which is null when isCamera is false. The only caller in this class passes false.
     */
    public void toSelectImage(boolean isCamera) {
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YuejiTakePhoto");
        if (isCamera) {
            mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        } else {
            mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        }
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(getContext())
                .cameraFileDir(isCamera ? takePhotoDir : null) // 拍照后照片的存放目录，如果不传递此参数或传递null就表示不启用拍照功能；如果不想以拍照的方式获取图片，只需将此设置false
                .maxChooseCount(6 - reportPic.getItemCount()) // 图片选择张数的最大值
                .selectedPhotos(null) // 当前已选中的图片路径集合
                .pauseOnScroll(false) // 滚动列表时是否暂停加载图片
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picked paths are appended to the grid. The button look is then updated, since the grid
        // may no longer be empty.
        if (resultCode == Activity.RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> arrayList = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            reportPic.addMoreData(arrayList);
            saveBtnStatusChange();
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            // The preview's selected list replaces the grid contents, so photos deselected in the
            // preview are dropped from the grid.
            reportPic.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }
    }
    /**
 * 保存按钮
 */
    private void saveBtnStatusChange() {
        // The button is greyed only when both the text and the photo grid are empty; any text or
        // any photo makes it active. Drawables are looked up by name at runtime through
        // getIdentifier.
        if (TextUtils.isEmpty(etContent.getText().toString()) && reportPic.getData().size() == 0) {
            tvBindFinish.setTextColor(Color.parseColor("#CCCCCC"));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login_unfinish", "drawable", getActivity().getPackageName()));
        } else {
            tvBindFinish.setTextColor(getResources().getColor(android.R.color.white));
            tvBindFinish.setBackgroundResource(getResources().getIdentifier("shape_bac_login", "drawable", getActivity().getPackageName()));
        }
    }

    @OnClick({R.id.tv_expand, R.id.tv_submit,R.id.relativeLayout})
    public void onViewClicked(View view) {
        // Returns early when AntiShakeUtils reports the click as invalid.
        if (AntiShakeUtils.isInvalidClick(view)) return;
        switch (view.getId()) {
            // relativeLayout and tv_expand share one toggle. The expand content flips between
            // visible and gone, and the label then reads 收起 or 展开 to match the new state.
            case R.id.relativeLayout:
            case R.id.tv_expand:
                tvExpandContent.setVisibility(tvExpandContent.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                tvExpand.setText(tvExpandContent.getVisibility() == View.VISIBLE?"收起":"展开");
                break;
            case R.id.tv_submit:
                submit();
        }
    }
    public void submit(){
        // Stops here when InterceptUtil.LoginIntercept returns false.
        if (!InterceptUtil.LoginIntercept(true)) return;
        picWallList = reportPic.getData();
        // Repeats the same empty check that greys the button. The button keeps its click listener,
        // so an empty submit shows a toast instead.
        if (TextUtils.isEmpty(etContent.getText().toString()) && picWallList.size() == 0) {
            ToastUtil.toastShortMessage("请写下您的建议内容或图片吧");
            return;
        }
        if (picWallList.size() != 0) {
            picWallListBeforeConvert.clear();
            for (int i = 0; i < picWallList.size(); i++) {
                if (!picWallList.get(i).contains("http://")&&!picWallList.get(i).contains("https://")) {
                    picWallListBeforeConvert.add(picWallList.get(i));
                }
            }
            // The array is sized to the local entries. If every entry was remote, it is empty and
            // is still passed on to the presenter.
            final File[] files = new File[picWallListBeforeConvert.size()];
            for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
                files[i] = new File(picWallListBeforeConvert.get(i));
            }
            // Compression runs on the disk executor, replacing each File in place with the result
            // of TinyPictureUtil.getFile. The presenter is then called from that thread.
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {//切换线程执行耗时操作
                    for (int i = 0; i < files.length; i++) {
                        //压缩图片
                        files[i] = TinyPictureUtil.getFile(files[i]);
                    }
                    mPresenter.batchImageConvertUrl(files);
                }
            });
        } else {
            // With no pictures, the report goes out directly with an empty string for the picture
            // field.
            mPresenter.addReport(0L,etContent.getText().toString(),"", ReportTypeEnum.REQUIREMENT_GATHERING);
        }

    }
    @Override
    public void batchImageConvertSuccess(String[] urls) {
        // Reads the text at callback time, so the report carries whatever the box holds when the
        // upload finishes. The URLs are serialized with JsonUtil.toJson.
        mPresenter.addReport(0L, etContent.getText().toString(), JsonUtil.toJson(urls), ReportTypeEnum.REQUIREMENT_GATHERING);
    }

    @Override
    public void batchImageConvertFailure(int code, String message) {
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void addReportSuccess(String result) {
        // Clearing the text fires the watcher while the grid is still full. The button is
        // therefore rechecked again after setData(null) empties the grid.
        etContent.setText("");
        reportPic.setData(null);
        saveBtnStatusChange();
        ToastUtil.toastShortMessage(result);
    }

    @Override
    public void addReportFailure(int errorCode, String msg) {
        ToastUtil.toastShortMessage(msg);
    }
}
