package com.garbenor.kuaiji.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 举报: reports the user of the "userId" extra with a reason, a text and pictures.
 * Pictures are uploaded first; the report then carries their URLs as a JSON array.
 */
public class ReportActivity extends BaseActivity<ActivityReportPresenter> implements ActivityReportContract.View {
    private static final int RC_CHOOSE_PHOTO = 1;
    private final List<String> reasons = Arrays.asList("色情低俗", "骚扰辱骂", "诈骗钱财", "虚假资料", "其他");

    private TabFlowLayout tflType;
    private TabFlowLayout tflPic;
    private EditText etContent;
    private long userId;
    private int reasonIndex = -1;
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
        tflType.setMaxSelectCount(1);
        tflType.setAdapter(new AdapterReportType(this, reasons));
        tflType.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                reasonIndex = selectPosSet.isEmpty() ? -1 : selectPosSet.iterator().next();
            }
        });
        tflPic = findViewById(R.id.tfl_pic);
        fillPictures();
        findViewById(R.id.iv_add_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, RC_CHOOSE_PHOTO);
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
        if (requestCode != RC_CHOOSE_PHOTO || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The picked picture is copied into the cache, where it is shown from and uploaded from.
        File file = new File(getCacheDir(), "report_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            ToastUtil.toastShortMessage("图片读取失败");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            ToastUtil.toastShortMessage("图片读取失败");
            return;
        }
        bitmaps.add(bitmap);
        picFiles.add(file);
        fillPictures();
    }

    private void submit() {
        if (!InterceptUtil.LoginIntercept(true)) return;
        if (reasonIndex < 0) {
            ToastUtil.toastShortMessage("请选择举报原因");
            return;
        }
        if (picFiles.size() > 0) {
            mPresenter.batchImageConvertUrl(picFiles.toArray(new File[0]));
        } else {
            mPresenter.addReport(userId, reportContent(), "", ReportTypeEnum.REPORT_USER);
        }
    }

    /**
     * The reason first, then what the user wrote.
     */
    private String reportContent() {
        String text = etContent.getText().toString();
        return TextUtils.isEmpty(text) ? reasons.get(reasonIndex) : reasons.get(reasonIndex) + "：" + text;
    }

    @Override
    public void batchImageConvertSuccess(String[] urls) {
        mPresenter.addReport(userId, reportContent(), JsonUtil.toJson(urls), ReportTypeEnum.REPORT_USER);
    }

    @Override
    public void batchImageConvertFailure(int errCode, String errMsg) {
        ToastUtil.toastShortMessage("请重试");
    }

    @Override
    public void addReportSuccess(String msg) {
        ToastUtil.toastShortMessage(msg);
        finish();
    }

    @Override
    public void addReportFailure(int errCode, String errMsg) {
        ToastUtil.toastShortMessage(errMsg);
    }
}
