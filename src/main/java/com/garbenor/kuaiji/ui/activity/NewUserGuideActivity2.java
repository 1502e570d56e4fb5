/*
 * Second step of the new-user guide, which the first step opens for BOY users. It shows twelve
 * rows, each a ConstraintLayout with its own checkbox, plus a next button. Tapping a row flips its
 * checkbox. Next records that the guide has been shown, shows a thank-you toast and closes. The
 * back key is swallowed, so next is the only way out.
 */
package com.garbenor.kuaiji.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbenor.kuaiji.R;
import com.garbenor.kuaiji.common.base.BaseActivity;
import com.garbenor.kuaiji.common.util.ToastUtil;
import com.garbenor.kuaiji.config.SpConfig;

public class NewUserGuideActivity2 extends BaseActivity {

  /**
   * The fields are declared in id order (cb1, cb10, cb11, cb12, cb2 and so on), and each cbN pairs
   * with the row clN of the same number.
   */
  @BindView(R.id.cb1)
  CheckBox cb1;
  @BindView(R.id.cb10)
  CheckBox cb10;
  @BindView(R.id.cb11)
  CheckBox cb11;
  @BindView(R.id.cb12)
  CheckBox cb12;
  @BindView(R.id.cb2)
  CheckBox cb2;
  @BindView(R.id.cb3)
  CheckBox cb3;
  @BindView(R.id.cb4)
  CheckBox cb4;
  @BindView(R.id.cb5)
  CheckBox cb5;
  @BindView(R.id.cb6)
  CheckBox cb6;
  @BindView(R.id.cb7)
  CheckBox cb7;
  @BindView(R.id.cb8)
  CheckBox cb8;
  @BindView(R.id.cb9)
  CheckBox cb9;
  @BindView(R.id.cl1)
  ConstraintLayout cl1;
  @BindView(R.id.cl10)
  ConstraintLayout cl10;
  @BindView(R.id.cl11)
  ConstraintLayout cl11;
  @BindView(R.id.cl12)
  ConstraintLayout cl12;
  @BindView(R.id.cl2)
  ConstraintLayout cl2;
  @BindView(R.id.cl3)
  ConstraintLayout cl3;
  @BindView(R.id.cl4)
  ConstraintLayout cl4;
  @BindView(R.id.cl5)
  ConstraintLayout cl5;
  @BindView(R.id.cl6)
  ConstraintLayout cl6;
  @BindView(R.id.cl7)
  ConstraintLayout cl7;
  @BindView(R.id.cl8)
  ConstraintLayout cl8;
  @BindView(R.id.cl9)
  ConstraintLayout cl9;
  @BindView(R.id.tv_next)
  TextView tvNext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.cl1, R.id.cl2, R.id.cl3, R.id.cl4, R.id.cl5, R.id.cl6, R.id.cl7, R.id.cl8,R.id.cl9,R.id.cl10, R.id.cl11, R.id.cl12, R.id.tv_next,R.id.cb1, R.id.cb2,R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7, R.id.cb8,R.id.cb9,R.id.cb10, R.id.cb11, R.id.cb12})
  public void onViewClicked(View view) {
    // Each row click flips the checkbox with the same number; for example, tapping cl10 toggles
    // cb10.
    switch (view.getId()) {
      case R.id.cl1:
        cb1.setChecked(!cb1.isChecked());
        break;
      case R.id.cl2:
        cb2.setChecked(!cb2.isChecked());
        break;
      case R.id.cl3:
        cb3.setChecked(!cb3.isChecked());
        break;
      case R.id.cl4:
        cb4.setChecked(!cb4.isChecked());
        break;
      case R.id.cl5:
        cb5.setChecked(!cb5.isChecked());
        break;
      case R.id.cl6:
        cb6.setChecked(!cb6.isChecked());
        break;
      case R.id.cl7:
        cb7.setChecked(!cb7.isChecked());
        break;
      case R.id.cl8:
        cb8.setChecked(!cb8.isChecked());
        break;
      case R.id.cl9:
        cb9.setChecked(!cb9.isChecked());
        break;
      case R.id.cl10:
        cb10.setChecked(!cb10.isChecked());
        break;
      case R.id.cl11:
        cb11.setChecked(!cb11.isChecked());
        break;
      case R.id.cl12:
        cb12.setChecked(!cb12.isChecked());
        break;
      // Direct checkbox clicks are listed so they reach this handler, but the checkbox has already
      // toggled itself before onClick fires, so nothing more is done.
      case R.id.cb1:
      case R.id.cb2:
      case R.id.cb3:
      case R.id.cb4:
      case R.id.cb5:
      case R.id.cb6:
      case R.id.cb7:
      case R.id.cb8:
      case R.id.cb9:
      case R.id.cb10:
      case R.id.cb11:
      case R.id.cb12:
        break;
      case R.id.tv_next:
        // Unlike the first step there is no gender check here: everyone on this screen gets the
        // same flag, toast and finish.
        SpConfig.getInstance().setHasShowNewUserGuide(true);
        ToastUtil.toastLongMessage("感谢您的参与，悦技将推荐适您的活动小伙伴与您互动，赶快开启开心活动旅程！");
        finish();
        break;
    }

  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent keyEvent) {
    //禁用返回按钮
    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
      return true;
    }
    return super.dispatchKeyEvent(keyEvent);
  }

  @Override
  public int onBindLayout() {
    return R.layout.activity_new_user_guide_2;
  }


  @Override
  public void initView() {

  }
}
