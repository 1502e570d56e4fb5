/*
 * Collects a report from three inputs and sends it through the presenter in one or two network
 * steps. The reason list is a single-select flow layout whose positions map onto the reasons list.
 * bitmaps and picFiles are parallel lists: picker results fill them, the delete callback shrinks
 * them, and fillPictures rebuilds the picture adapter after every change. submit checks login and
 * a chosen reason, then either uploads the files first and lets batchImageConvertSuccess finish
 * the report, or calls addReport directly with an empty picture string.
 */
package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.enums.ReportTypeEnum;
import com.garbenor.kuaiji.common.util.JsonUtil;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.common.util.flowlayout.TabFlowLayout;
import com.garbenor.kuaiji.contract.ActivityReportContract;
import com.garbenor.kuaiji.presenter.ActivityReportPresenter;
import com.garbenor.kuaiji.ui.adapter.AdapterReportPic;
import com.garbenor.kuaiji.ui.adapter.AdapterReportType;
import com.garbenor.kuaiji.util.InterceptUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 举报: reports the user of the "userId" extra with a reason (its ReportTypeEnum), a text and up
 * to six pictures from the photo picker. Pictures are uploaded first; the report then carries
 * their URLs as a JSON array.
 */
public class ReportActivity extends BaseActivity<ActivityReportPresenter> implements ActivityReportContract.View {
    private static final int RC_CHOOSE_PHOTO = 1;
    private static final int MAX_PICTURES = 6;
    /**
     * Reasons shown in the type layout, kept in the same order as their labels, so a selected
     * position indexes straight into this list.
     */
    private final List<ReportTypeEnum> reasons = new ArrayList<>();

    private TabFlowLayout tflType;
    private TabFlowLayout tflPic;
    private EditText etContent;
    private long userId;
    /**
     * Selected position in reasons, or -1 while nothing is chosen; submit refuses to send until it
     * is 0 or more.
     */
    private int reasonIndex = -1;
    /**
     * Decoded previews, kept at the same indexes as picFiles so that one position deletes both.
     */
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final List<File> picFiles = new ArrayList<>();

    @Override
    public int onBindLayout() {
        return R.layout.activity_report;
    }

    @Override
    public void initView() {
        userId = getIntent().getLongExtra("userId", 0);
        etContent = findViewById(R.id.et_content);
        tflType = findViewById(R.id.tfl_type);
        // At most one tab can be selected, so the listener always receives a set of zero or one
        // position.
        tflType.setMaxSelectCount(1);
        List<String> reasonTexts = new ArrayList<>();
        for (ReportTypeEnum type : ReportTypeEnum.values()) {
            // REQUIREMENT_GATHERING is left out of the choices, so reasons holds every other
            // ReportTypeEnum value in declaration order.
            if (type != ReportTypeEnum.REQUIREMENT_GATHERING) {
                reasons.add(type);
                reasonTexts.add(type.getDesc());
            }
        }
        tflType.setAdapter(new AdapterReportType(this, reasonTexts));
        tflType.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Deselecting the only tab leaves an empty set, which resets the index to -1.
                reasonIndex = selectPosSet.isEmpty() ? -1 : selectPosSet.iterator().next();
            }
        });
        tflPic = findViewById(R.id.tfl_pic);
        fillPictures();
        findViewById(R.id.iv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored once six pictures are held; otherwise the picker allows only
                // the remaining room, e.g. with 4 held it allows 2.
                if (picFiles.size() >= MAX_PICTURES) {
                    return;
                }
                Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(ReportActivity.this)
                        .cameraFileDir(null)
                        .maxChooseCount(MAX_PICTURES - picFiles.size())
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build();
                startActivityForResult(photoPickerIntent, RC_CHOOSE_PHOTO);
            }
        });
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void fillPictures() {
        AdapterReportPic adapter = new AdapterReportPic(this, bitmaps);
        adapter.setOnDelListener(new AdapterReportPic.DelListener() {
            @Override
            public void onDeletePic(int position) {
                // Both lists lose the same position before the adapter is rebuilt, which keeps
                // previews and upload files aligned.
                bitmaps.remove(position);
                picFiles.remove(position);
                fillPictures();
            }
        });
        tflPic.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of this screen's own picker request that carries data is read.
        if (requestCode != RC_CHOOSE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        for (String path : data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS")) {
            // A path that cannot be decoded is skipped with a toast and neither list grows, so
            // both lists stay the same length.
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap == null) {
                ToastUtil.toastShortMessage("图片读取失败");
                continue;
            }
            bitmaps.add(bitmap);
            picFiles.add(new File(path));
        }
        fillPictures();
    }

    private void submit() {
        // Stops here when InterceptUtil.LoginIntercept(true) returns false.
        if (!InterceptUtil.LoginIntercept(true)) return;
        if (reasonIndex < 0) {
            ToastUtil.toastShortMessage("请选择举报原因");
            return;
        }
        if (picFiles.size() > 0) {
            // With pictures, the report waits for the upload, and batchImageConvertSuccess sends
            // it once the URLs come back.
            mPresenter.batchImageConvertUrl(picFiles.toArray(new File[0]));
        } else {
            mPresenter.addReport(userId, etContent.getText().toString(), "", reasons.get(reasonIndex));
        }
    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
        // The returned URLs are serialised with JsonUtil and sent with the current text and the
        // reason selected at the moment the upload reply arrives.
        mPresenter.addReport(userId, etContent.getText().toString(), JsonUtil.toJson(urls), reasons.get(reasonIndex));
    }

    @Override
    public void batchImageConvertFailure(int errCode, String errMsg) {
        // A failed upload sends no report; the form stays filled so the user can submit again.
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void addReportSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        // The page closes only after the server accepted the report; on failure the error message
        // is shown and the form remains.
        finish();
    }

    @Override
    public void addReportFailure(int errCode, String errMsg) {
        ToastUtil.toastShortMessage(errMsg);
    }
}
