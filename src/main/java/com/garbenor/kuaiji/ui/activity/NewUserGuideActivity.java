/*
 * First step of the new-user guide: it shows seven purpose options, each a text row paired with a
 * checkbox, and a next button. initView rewrites the prompt and option texts only when the runtime
 * gender is BOY; other users keep the texts from the layout. Clicking a text row toggles both its
 * selected state and its checkbox. Next records that the guide has been shown, then either opens
 * NewUserGuideActivity2 for BOY users or shows a thank-you toast, and closes. The back key is
 * swallowed, so the guide can only be left through next.
 */
package com.garbenor.kuaiji.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.constant.RuntimeData;
import com.garbenor.kuaiji.common.enums.GenderEnum;
import com.garbenor.kuaiji.common.util.MeetUtils;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.config.SpConfig;

public class NewUserGuideActivity extends BaseActivity {

  @BindView(R.id.tv_1)
  TextView tv1;
  @BindView(R.id.tv_2)
  TextView tv2;
  @BindView(R.id.content_1)
  TextView content1;
  @BindView(R.id.content_2)
  TextView content2;
  @BindView(R.id.content_3)
  TextView content3;
  @BindView(R.id.content_4)
  TextView content4;
  @BindView(R.id.content_5)
  TextView content5;
  @BindView(R.id.content_6)
  TextView content6;
  @BindView(R.id.content_7)
  TextView content7;
  @BindView(R.id.cb_1)
  CheckBox cb1;
  @BindView(R.id.cb_2)
  CheckBox cb2;
  @BindView(R.id.cb_3)
  CheckBox cb3;
  @BindView(R.id.cb_4)
  CheckBox cb4;
  @BindView(R.id.cb_5)
  CheckBox cb5;
  @BindView(R.id.cb_6)
  CheckBox cb6;
  @BindView(R.id.cb_7)
  CheckBox cb7;
  @BindView(R.id.tv_next)
  TextView tvNext;

  @OnClick({R.id.content_1, R.id.content_2, R.id.content_3, R.id.content_4, R.id.content_5, R.id.content_6, R.id.content_7, R.id.tv_next, R.id.cb_1, R.id.cb_2, R.id.cb_3, R.id.cb_4, R.id.cb_5, R.id.cb_6, R.id.cb_7})
  void onViewClick(View view){
    // This first switch handles only navigation; the content cases are no-ops here and are handled
    // by the second switch below.
    switch (view.getId()) {
      case R.id.content_1:
        break;
      case R.id.content_2:
        break;
      case R.id.content_3:
        break;
      case R.id.content_4:
        break;
      case R.id.content_5:
        break;
      case R.id.content_6:
        break;
      case R.id.content_7:
        break;
      case R.id.tv_next:
        // Both branches save the shown flag and finish; only BOY users go on to the second step,
        // while others end here with the toast.
        if(RuntimeData.getInstance().getGender()==GenderEnum.BOY){
          MeetUtils.startActivity(NewUserGuideActivity2.class);
          SpConfig.getInstance().setHasShowNewUserGuide(true);
          finish();
        }else {
          ToastUtil.toastLongMessage("感谢您的参与，悦技将推荐适合您的老板与您互动！");
          SpConfig.getInstance().setHasShowNewUserGuide(true);
          finish();
        }
        break;
    }
    // Row clicks keep the text's selected state and its checkbox in step by flipping both. A click
    // on the checkbox itself matches no case, so only the checkbox's own toggle happens and the
    // row's selected state stays as it was.
    switch (view.getId()) {
      case R.id.content_1:
        content1.setSelected(!content1.isSelected());
        cb1.setChecked(!cb1.isChecked());
        break;
      case R.id.content_2:
        content2.setSelected(!content2.isSelected());
        cb2.setChecked(!cb2.isChecked());
        break;
      case R.id.content_3:
        content3.setSelected(!content3.isSelected());
        cb3.setChecked(!cb3.isChecked());
        break;
      case R.id.content_4:
        content4.setSelected(!content4.isSelected());
        cb4.setChecked(!cb4.isChecked());
        break;
      case R.id.content_5:
        content5.setSelected(!content5.isSelected());
        cb5.setChecked(!cb5.isChecked());
        break;
      case R.id.content_6:
        content6.setSelected(!content6.isSelected());
        cb6.setChecked(!cb6.isChecked());
        break;
      case R.id.content_7:
        content7.setSelected(!content7.isSelected());
        cb7.setChecked(!cb7.isChecked());
        break;
      case R.id.tv_next:

        break;

    }
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_new_user_guide;
  }


  @Override
  public void initView() {
    // For other genders the texts defined in the layout are left as they are.
    if(RuntimeData.getInstance().getGender()==GenderEnum.BOY){
      tvNext.setText("下一步");
      tv1.setText("您使用悦技希望\n达到哪些目的？");
      tv2.setText("你的需求，匹配定制");
      content1.setText("兴趣使然，一起活动，挥汗如雨");
      content2.setText("通过见面活动中加强了解，找恋人");
      content3.setText("通过减免活动中提升关系，找对象");
      content4.setText("通过见面活动，认识同好，找朋友");
      content5.setText("通过见面活动，强身健体，练肌肉");
      content6.setText("一起活动放松，得到安慰和鼓励");
      content7.setText("找个大学生聊天打发时间了，了解校园生活");
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    //禁用返回按钮
    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.dispatchKeyEvent(keyEvent);
  }
}
