/*
 * Lets the user edit a printer's black-mark settings and send them with a Save button. initView
 * asks PrintUtil whether the model supports black marks and left-up detection, and shows the
 * left-up option only when it does. save sends the on/off switch first and stops if that fails.
 * When the switch is on, it then sends the offsets, a save command, the auto-locate flags and the
 * detection position, each with the same support code. It also updates Print.printBlackMark and
 * shows a success toast.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class BlackMarkActivity extends BaseActivity {
  QMUITopBar topbar;
  SwitchButton sbStatus;
  EditText edPrintStart;
  EditText edCutStart;
  SwitchButton sbAutoLocate;
  SwitchButton sbAutoLocateCut;
  RadioButton rbLeftDown;
  RadioButton rbCenter;
  RadioButton rbLeftUp;
  RadioGroupPlus rgDetectionLocation;
  BlackMarkActivity mContext;

  private PrintUtil printUtil;
  /**
   * This support code from PrintUtil.isHave is passed as the first argument to every black-mark
   * command in save.
   */
  private int have;
  private int havePrintBlackLeftUp;//判断机型是否支持黑标左上定位

  @Override
  protected int getContentView() {
    return R.layout.activity_black_mark;
  }

  @Override
  protected void initTopBar() {
    super.initTopBar();
    mContext = this;
    topbar.setTitle(getString(R.string.activity_function_setting_blackmark_setting));
    topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    Button save = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
    save.setTextColor(getResources().getColor(R.color.colorAccent));
    save.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        save();
      }
    });
  }

  /**
   * 发送黑标设置指令
   */
  private void save() {
    // When this fails, nothing else is sent, the local flag is left unchanged and no toast is
    // shown.
    if (!Print.setPrintBlackSwitch(have, sbStatus.isChecked() ? 1 : 0)) {
      return;
    }
    // When the switch is off, the switch command is the only one sent and the local flag is just
    // cleared.
    if (sbStatus.isChecked()) {
      Print.printBlackMark = true;
      // The print and cut offsets are sent before setBlackSave; the auto-locate and position
      // settings are sent after it.
      Print.setPrintBlackPrint(have, OtherTool.StrtoInt(edPrintStart.getText().toString()));
      Print.setPrintBlackCut(have, OtherTool.StrtoInt(edCutStart.getText().toString()));
      Print.setBlackSave(have);
      Print.setPrintBlackAuto(have, sbAutoLocate.isChecked() ? 1 : 0);
      Print.setPrintBlackAutoCut(have, sbAutoLocateCut.isChecked() ? 1 : 0);
      // Maps the radios to a position code: left-down gives 0, center gives 1, and anything else
      // gives 2. So left-up, or no selection at all, sends 2.
      int position = 0;//默认leftDown
      if (rbLeftDown.isChecked()) {//leftdown
        position = 0;
      } else {//center
        if (rbCenter.isChecked()) {
          position = 1;
        } else {
          position = 2;
        }
      }
      Print.setPrintBlackPosition(have, position);
    } else {
      Print.printBlackMark = false;
    }
    // The result of setBlackSave and the later commands is not checked, so the toast appears once
    // the switch command has succeeded.
    ToastUtility.showToast(mContext, mContext.getString(R.string.activity_setting_save_succeed));
  }

  @Override
  protected void initView() {
    super.initView();
    printUtil = PrintUtil.getPrintUtil();
    have = printUtil.isHave(PrintList.PrintBlack);
    havePrintBlackLeftUp = printUtil.isHave(PrintList.PrintBlackLeftUp);
    // The left-up radio is made visible only when its support code is not -1; otherwise it keeps
    // the visibility set in the layout.
    if (havePrintBlackLeftUp != -1) {
      rbLeftUp.setVisibility(View.VISIBLE);
    }
    // Left-down is preselected each time the screen opens, which matches position 0 in save.
    rgDetectionLocation.check(rbLeftDown.getId());
  }
}
