/*
 * Lets the user compose and submit a posting built from a content choice, a gift, a time slot and
 * photos, or shows an existing posting read-only when a serialized PublishContent arrives in the
 * intent extras. Two single-column pickers fill the gift and time fields, a dialog fills the
 * content field, and a sortable photo grid collects images through the photo picker and preview
 * screens. On submit, local image paths are compressed on a background executor and sent to the
 * presenter for URL conversion. The converted URLs are then written back into picWallList in
 * order, and only after that is the posting published. Presenter callbacks re-enable the submit
 * button, and a successful publish closes the screen.
 */
package com.garbenor.kuaiji.ui.activity.publish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity;
import cn.bingoogolapple.photopicker.util.BGAPhotoHelper;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.bean.PublishContent;
import com.garbenor.kuaiji.common.constant.Constants;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.enums.ResponseExceptionEnum;
import com.garbenor.kuaiji.common.util.AppExecutorsUtil;
import com.garbenor.kuaiji.common.util.CommonDialogUtil;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.PermissionUtils;
import com.garbenor.kuaiji.common.util.StringUtil;
import com.garbenor.kuaiji.common.util.TinyPictureUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.contract.ActivityPublishContract;
import com.garbenor.kuaiji.presenter.ActivityPublishPresenter;
import com.garbenor.kuaiji.util.PublishAdeptDialog;
import com.garbenor.kuaiji.util.ToChargeActivityUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublishAdeptActivity extends BaseActivity<ActivityPublishPresenter> implements ActivityPublishContract.View {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_adept_content)
    TextView tvAdeptContent;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.cl_gift)
    ConstraintLayout clGift;
    @BindView(R.id.cl_date)
    ConstraintLayout clDate;
    @BindView(R.id.tv_adept)
    TextView tvAdept;
    @BindView(R.id.tv_date_content)
    TextView tvDateContent;
    @BindView(R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.tv_gift)
    TextView tvGift;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.personal_pic)
    BGASortableNinePhotoLayout mPhotosSnpl;

    /**
     * Set only in view mode, from the "publishContent" extra; stays null while composing.
     */
    PublishContent publishContent;
    /**
     * 1 lets the user leave through the back icon or the back key; 0 blocks both and preloads the
     * user's profile photos. Read from the intent in initView, defaulting to 1.
     */
    int canReturn = 1;
    private OptionsPickerView<String> giftBuilder;
    private List<String> giftList;
    private OptionsPickerView<String> dateBuilder;
    private List<String> dateList;

    /**
     * Index into giftList last scrolled to in the gift picker, copied into tvGiftContent only when
     * the confirm icon is tapped. It starts at 1, which is "X2", because giftList begins at "X1".
     */
    int tempGiftSelect = 1;
    /**
     * Index into dateList for the time picker; it starts at 0, the first time slot.
     */
    int tempDateSelect = 0;

    // 图片墙
    private static final int RC_CHOOSE_PHOTO = 1;
    /**
     * Request codes are routed in onActivityResult, so each must be distinct.
     */
    private static final int RC_PHOTO_PREVIEW = 2;
    private static final int REQUEST_CODE_CROP = 3;
    private BGAPhotoHelper mPhotoHelper;

    /**
     * Grid contents at submit time, a mix of http/https URLs and local paths;
     * batchImageConvertSuccess replaces the local entries in place before the list is serialized
     * to JSON.
     */
    ArrayList<String> picWallList = new ArrayList<>();
    /**
     * Only the local (non-URL) paths from picWallList, kept in the same order, which is the order
     * the converted URLs are matched back in.
     */
    ArrayList<String> picWallListBeforeConvert = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_publish_adept;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through
        // PublishAdeptActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        giftList = new ArrayList<>();
        // Builds 50 labels, "X1" through "X50", so list index i holds "X" + (i + 1).
        for (int i = 1; i < 51; i++) {
            giftList.add("X" + i);
        }

        dateList = new ArrayList<>();
        dateList.add("上午");
        dateList.add("下午");
        dateList.add("白天");
        dateList.add("晚上");
        dateList.add("全天");

        // Both pickers take giftList and dateList as their options, so the lists must be filled
        // before these calls.
        initPickerViewGift();
        initPickerViewDate();
    }

    @Override
    public void initView() {
        // The gift label and hint depend on the stored gender; any value other than BOY takes the
        // second wording.
        if (RuntimeData.getInstance().getGender() == GenderEnum.BOY) {
            tvGift.setText("我见女生一般送的礼物(线下赠送)");
            tvGiftContent.setHint("绅士行为很吸引女生");
        } else {
            tvGift.setText("我最想要男生送什么礼物(线下赠送)");
            tvGiftContent.setHint("请适当选择，保持好的形象");
        }
        canReturn = getIntent().getIntExtra("canReturn", 1);
        // The "publishContent" extra switches to view mode: the fields are filled from the stored
        // posting, the submit button is hidden, and the three rows are disabled.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("publishContent")) {
            publishContent = (PublishContent) getIntent().getExtras().getSerializable("publishContent");
            tvTopTitle.setText("活动详情");
            tvSubmit.setVisibility(View.GONE); // 查看详情时隐藏发布按钮
            tvAdeptContent.setText(publishContent.getContent());
            tvGiftContent.setText(publishContent.getGift());
            tvDateContent.setText(publishContent.getDate());
            clContent.setEnabled(false); // 查看详情时禁止点击
            clGift.setEnabled(false);
            clDate.setEnabled(false);

            if (!StringUtil.empty(publishContent.getPics())) {
                // The stored pics value is a JSON array string, parsed into the grid's path list;
                // an empty value leaves the grid empty.
                mPhotosSnpl.setData((ArrayList<String>) JsonUtil.fromJsonToList(publishContent.getPics()));
            }
        } else {
            // When returning is blocked, the grid starts with the user's profile photos, if the
            // profile holds any.
            if (canReturn == 0) {
                // 有图片的话，就加载用户原有图片
                if (RuntimeData.getInstance().getUserInfo() != null && !StringUtil.empty(RuntimeData.getInstance().getUserInfo().getPhotos())) {
                    mPhotosSnpl.setData((ArrayList<String>) JsonUtil.fromJsonToList(RuntimeData.getInstance().getUserInfo().getPhotos()));
                }
            }
        }
        initPictureView();
    }

    private void initPictureView() {
        mPhotosSnpl.setDelegate(new BGASortableNinePhotoLayout.Delegate() {
            @Override
            public void onClickAddNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, ArrayList<String> models) {
                // Storage and camera are requested together; if they are not granted at once,
                // onRequestPermissionsResult opens the picker instead.
                String[] perms = {
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                };

                // A true result opens the picker with the camera enabled right away.
                if (PermissionUtils.requestPermissions(PublishAdeptActivity.this, perms, Constants.REQUEST_CODE_REQUEST_CAMERA)) {
                    toSelectImage(true);
                }
            }

            @Override
            public void onClickDeleteNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
                    ArrayList<String> models) {
                mPhotosSnpl.removeItem(position);
            }

            @Override
            public void onClickNinePhotoItem(BGASortableNinePhotoLayout sortableNinePhotoLayout, View view, int position, String model,
                    ArrayList<String> models) {
                // The preview starts at the tapped photo. It gets the same list for preview and
                // selection, so its result can reorder or drop photos, and onActivityResult writes
                // that result back to the grid.
                if (models != null && models.size() > 0) {
                    // 跳转到图片预览页面
                    Intent photoPickerPreviewIntent = new BGAPhotoPickerPreviewActivity.IntentBuilder(PublishAdeptActivity.this)
                            // 当前预览的图片路径集合
                            .previewPhotos(models)
                            // 已选择的图片路径集合
                            .selectedPhotos(models)
                            //允许选择图片的最大数
                            .maxChooseCount(mPhotosSnpl.getMaxItemCount())
                            // 当前预览图片的索引 当前预览的position
                            .currentPosition(position).isFromTakePhoto(false).build();
                    startActivityForResult(photoPickerPreviewIntent, RC_PHOTO_PREVIEW);
                }
            }

            @Override
            public void onNinePhotoItemExchanged(BGASortableNinePhotoLayout sortableNinePhotoLayout, int fromPosition, int toPosition,
                    ArrayList<String> models) {
            }
        });
    }

    public void toSelectImage(boolean isCamera) {
        // Camera shots go into a fixed folder under external storage. A new helper is made for
        // that folder on each call.
        File takePhotoDir = new File(Environment.getExternalStorageDirectory(), "YuejiTakePhoto");
        mPhotoHelper = new BGAPhotoHelper(takePhotoDir);
        // The picker cap counts photos already in the grid: with 1 present, at most 3 more can be
        // chosen. A null camera dir turns the camera option off.
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(this).cameraFileDir(isCamera ? takePhotoDir : null)
                .maxChooseCount(4 - mPhotosSnpl.getItemCount())
                .selectedPhotos(null)
                .pauseOnScroll(false)
                .build();
        startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code must match the one used in onClickAddNinePhotoItem.
        if (requestCode == Constants.REQUEST_CODE_REQUEST_CAMERA) {
            // Camera mode is used only if every requested permission was granted; otherwise the
            // picker still opens, without the camera.
            boolean allGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (allGranted) {
                toSelectImage(true);
            } else {
                // 不带拍照功能
                toSelectImage(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Chosen photos are appended after the ones already in the grid.
        if (resultCode == RESULT_OK && requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> selectedPhotos = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            //相册多选和单选选择图片
            mPhotosSnpl.addMoreData(selectedPhotos);
        } else if (requestCode == RC_PHOTO_PREVIEW) {
            //预览后让图片在调整一下顺序
            mPhotosSnpl.setData(BGAPhotoPickerPreviewActivity.getSelectedPhotos(data));
        }

        // 获取拍摄照片后裁剪图片
        if (requestCode == REQUEST_CODE_CROP && resultCode == RESULT_OK) {
            // 图片裁剪成功
            ArrayList<String> list = new ArrayList<>();
            list.add(mPhotoHelper.getCropFilePath());
            //single choose add the photos to the position.
            mPhotosSnpl.addMoreData(list);
        }
    }

    private void initPickerViewGift() {
        // The select listener argument is null. The selection is tracked by the change listener
        // and applied by the custom confirm icon instead.
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        // The custom layout shows its own title and flower icon; its confirm icon dismisses the
        // picker and copies the label at the tracked index into the gift field.
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            ImageView hua_icon = v.findViewById(R.id.hua_icon);
            hua_icon.setVisibility(View.VISIBLE);
            TextView tv_title = v.findViewById(R.id.tv_title);
            tv_title.setText("请选择礼物（束）");
            ivConfirm.setOnClickListener(v2 -> {
                giftBuilder.dismiss();
                tvGiftContent.setText(giftList.get(tempGiftSelect));
            });
        });
        optionsPickerBuilder.setSelectOptions(tempGiftSelect); // 初始化选中index
        // Runs on each scroll, so tempGiftSelect holds the last index shown; only the first column
        // is used.
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempGiftSelect = options1;
        });

        giftBuilder = optionsPickerBuilder.build();
        // Single column: the second and third option lists are null.
        giftBuilder.setNPicker(giftList, null, null);
    }

    private void initPickerViewDate() {
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(this, null);
        optionsPickerBuilder.setCyclic(false, false, false);
        // Same custom layout as the gift picker but without the flower icon; confirm writes
        // dateList at tempDateSelect into the time field, e.g. index 4 gives the fifth entry.
        optionsPickerBuilder.setLayoutRes(R.layout.item_picker_single_options, v -> {
            ImageView ivConfirm = v.findViewById(R.id.iv_select_confirm);
            TextView tv_title = v.findViewById(R.id.tv_title);
            tv_title.setText("参与活动时间");
            ivConfirm.setOnClickListener(v2 -> {
                dateBuilder.dismiss();

                tvDateContent.setText(dateList.get(tempDateSelect));
            });
        });
        optionsPickerBuilder.setSelectOptions(tempDateSelect); // 初始化选中index
        optionsPickerBuilder.setOptionsSelectChangeListener((options1, option2, options3) -> {
            tempDateSelect = options1;
        });

        dateBuilder = optionsPickerBuilder.build();
        dateBuilder.setNPicker(dateList, null, null);
    }

    @OnClick({ R.id.tv_adept_content, R.id.cl_content, R.id.cl_gift, R.id.cl_date, R.id.iv_back, R.id.iv_adept, R.id.tv_submit })
    public void onViewClicked(View view) {
        switch (view.getId()) {
        case R.id.iv_back:
            // With canReturn 0 the back icon is ignored, matching dispatchKeyEvent.
            if (canReturn == 1) {
                finish();
            }
            break;
        case R.id.tv_adept_content:
        case R.id.cl_content:
            // The string returned by the dialog callback replaces the content text.
            PublishAdeptDialog.createChooseDialog(PublishAdeptActivity.this, 3, str -> {
                tvAdeptContent.setText(str);
            });
            break;
        case R.id.cl_gift:
            giftBuilder.show();
            break;
        case R.id.cl_date:
            dateBuilder.show();
            break;
        case R.id.tv_submit:
            String content = tvAdeptContent.getText().toString();
            String gift = tvGiftContent.getText().toString();
            String date = tvDateContent.getText().toString();
            // Compose mode requires all three fields to be non-empty and the grid to hold at least
            // one photo before anything is uploaded.
            if (StringUtil.empty(content) || StringUtil.empty(gift) || StringUtil.empty(date)) {
                ToastUtil.toastShortMessage("请选择信息后发布！");
                return;
            }
            if (mPhotosSnpl.getData() == null || mPhotosSnpl.getData().size() == 0) {
                ToastUtil.toastShortMessage("请添加图片！");
                return;
            }
            // 保存图片
            savePicture();
            // Disabled after the upload or publish starts, to block repeat submits;
            // publishSuccess, publishFailure and batchImageConvertFailure enable it again.
            tvSubmit.setEnabled(false);
            break;
        default:
            break;
        }
    }

    /********************************** ----- 保存相册 Start ----- **********************************/
    public void savePicture() {
        // Takes the grid's current list. The empty-list branch below uses the audit-version flag
        // to choose between refusing with a toast and adding one default remote image.
        picWallList = mPhotosSnpl.getData();
        if (picWallList.size() == 0) {
            if (!RuntimeData.getInstance().getIsAuditVersion()) {
                ToastUtil.toastShortMessage("至少要上传1张图片哦");
                return;
            } else {
                picWallList.add("https://oss.example/default_pic/default_avatar.jpeg");
            }
        }

        picWallListBeforeConvert.clear();
        for (int i = 0; i < picWallList.size(); i++) {
            if (!(picWallList.get(i).contains("http://") || picWallList.get(i).contains("https://"))) {
                picWallListBeforeConvert.add(picWallList.get(i));
            }
        }
        File[] picFileList = new File[picWallListBeforeConvert.size()];
        for (int i = 0; i < picWallListBeforeConvert.size(); i++) {
            picFileList[i] = new File(picWallListBeforeConvert.get(i));
        }

        // With no local files, nothing needs converting, so publishing happens directly on the
        // calling thread.
        if (picFileList.length == 0) {
            /** ----- 直接用原有图片 Start ----- **/
            publishSkill();
            /** ----- 直接用原有图片 End ----- **/
        } else {
            /** ----- 重新传图片的话，压缩后传给后端进行转换 Start ----- **/
            AppExecutorsUtil.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // 图片预先压缩
                    for (int i = 0; i < picFileList.length; i++) {
                        // Each File is replaced in place by its compressed result, off the main
                        // thread.
                        picFileList[i] = TinyPictureUtil.getFile(picFileList[i]);
                    }
                    // 获取到图片url
                    if (mPresenter != null) {
                        // The result comes back through batchImageConvertSuccess or
                        // batchImageConvertFailure.
                        mPresenter.batchImageConvertUrl(picFileList);
                    }
                }
            });
            /** ----- 重新传图片的话，压缩后传给后端进行转换 End ----- **/
        }
    }

    @Override
    public void publishSuccess(PublishContent publicContent) {
        tvSubmit.setEnabled(true);
        finish();
    }

    @Override
    public void publishFailure(int code, String message) {
        tvSubmit.setEnabled(true);
        // An insufficient-balance code gets a two-button dialog on the current top activity whose
        // confirm opens recharge and whose cancel does nothing; any other code shows a toast with
        // the server message.
        if (code == ResponseExceptionEnum.BALANCE_NOT_ENOUGH_PUBLISH.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), message, new CommonDialogUtil.OnTwoBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                    ToChargeActivityUtil.toBalanceRecharge();
                }

                @Override
                public void onCancleBtnClick() {

                }
            });
        } else {
            ToastUtil.toastShortMessage("发布失败 " + message);
        }
    }

    @Override
    public void batchImageConvertSuccess(String[] convertedUrls) {
        int index = 0;
        // 把转换后的url 重新赋值给picWall
        for (int i = 0; i < picWallList.size(); i++) {
            if (!(picWallList.get(i).contains("http://") || picWallList.get(i).contains("https://"))) {
                if (index < convertedUrls.length) {
                    picWallList.set(i, convertedUrls[index]);
                    index++;
                }
            }
        }
        // 转换成功后发布
        publishSkill();
    }

    private void publishSkill() {
        String content = tvAdeptContent.getText().toString();
        String gift = tvGiftContent.getText().toString();
        String date = tvDateContent.getText().toString();
        // The field texts are read again at publish time, and the photos are sent as a JSON array
        // string; the two empty strings are passed as they are.
        mPresenter.publishSkilled(content, gift, date, "", "", JsonUtil.toJson(picWallList));
    }

    @Override
    public void batchImageConvertFailure(int code, String message) {
        tvSubmit.setEnabled(true);
    }

    /********************************** ------ 保存相册 End ------ **********************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When canReturn is 0, the back key is consumed by returning true, so the user cannot back
        // out; other keys and the allowed case go to the default handling.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (canReturn == 1) {
                return super.dispatchKeyEvent(event);
            } else {
                return true;
            }
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

}
