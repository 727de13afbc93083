/*
 * Screen that switches the printer buzzer on or off and sets its type, beep parameters and volume.
 * initView looks up buzzer support through PrintUtil and restores the switch, type, timing choice
 * and volume from shared preferences. The type group's listener enables only the inputs for the
 * chosen type. The save button sends the settings to the printer through Print and stops at the
 * first failed call. On success it updates Print.isBuzzer and the stored preferences that initView
 * reads next time.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class BuzzerActivity extends BaseActivity {
    //相关控件
    BuzzerActivity mContext;
    @BindView(R.id.topbar) QMUITopBar topbar;
    @BindView(R.id.sb_status) SwitchButton sbStatus;
    @BindView(R.id.rb_in_buzzer) RadioButton rbInBuzzer;
    @BindView(R.id.rb_out_buzzer) RadioButton rbOutBuzzer;
    @BindView(R.id.rg_type) RadioGroupPlus rgType;
    @BindView(R.id.rb_before) RadioButton rbBefore;
    @BindView(R.id.rb_after) RadioButton rbAfter;
    @BindView(R.id.rg_open_time) RadioGroupPlus rgOpenTime;
    @BindView(R.id.ed_times) EditText edTimes;
    @BindView(R.id.ed_time) EditText edTime;
    @BindView(R.id.ed_interval) EditText edInterval;
    @BindView(R.id.ed_out_times) EditText edOutTimes;
    @BindView(R.id.rb_zero) RadioButton rbZero;
    @BindView(R.id.rb_one) RadioButton rbOne;
    @BindView(R.id.rb_three) RadioButton rbThree;
    @BindView(R.id.rb_two) RadioButton rbTwo;
    @BindView(R.id.rg_volume) RadioGroupPlus rgVolume;
    //存放数据
    private PrintUtil printUtil;
    /**
     * Support value from PrintUtil.isHave for the buzzer, passed to each Print setter in save.
     */
    private int have;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        //设置topBar相关
        topbar.setTitle(getString(R.string.activity_function_setting_buzzer_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        Button button = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    //保存
    private void save() {
        // When the switch is on, the printer gets type 1 for the internal buzzer or 2 for the
        // external one, then that type's parameters, then the volume, in that order. When it is
        // off, type 0 is sent.
        if (sbStatus.isChecked()) {
            //设置
            int type;
            if (rbInBuzzer.isChecked()) type = 1;
            else type = 2;
            if (!Print.setPrintBuzzer(have, type)) return;
            if (rbInBuzzer.isChecked()) {
                // Counts and times are parsed from the text boxes with OtherTool.StrtoInt, and
                // only the boxes of the chosen type are sent.
                if (!Print.setPrintInsideBuzzer(have, OtherTool.StrtoInt(edTimes.getText().toString()), OtherTool.StrtoInt(edTime.getText().toString()), OtherTool.StrtoInt(edInterval.getText().toString())))
                    return;
            } else {
                if (!Print.setPrintExternalBuzzer(have, OtherTool.StrtoInt(edOutTimes.getText().toString())))
                    return;
            }
            int volume;
            // Maps the checked volume button to 1 to 3, while rb_zero or no selection gives 0. For
            // example, checking rbTwo sends 2 and stores "2".
            switch (rgVolume.getCheckedRadioButtonId()){
                case R.id.rb_one:
                    volume=1;
                    break;
                case R.id.rb_two:
                    volume=2;
                    break;
                case R.id.rb_three:
                    volume=3;
                    break;
                default:volume=0;
            }
            if(!Print.setPrintBuzzerVolume(have, volume))
                return;
            // Preferences are written only after every printer call has succeeded. The
            // before/after choice is stored here but is not part of any Print call.
            Print.isBuzzer = true;
            //保存到本地
            OtherTool.WriteSharedPreferences(mContext, "BUZZER_TYPE", rbInBuzzer.isChecked() ? "1" : "2");
            OtherTool.WriteSharedPreferences(mContext, "BUZZER_PRINT", rbBefore.isChecked() ? "1" : "2");
            OtherTool.WriteSharedPreferences(mContext, "BUZZER_VOLUME",volume+"");
        } else {
            //关闭
            if (!Print.setPrintBuzzer(have, 0)) return;
            Print.isBuzzer = false;
        }
        // Status is stored as TRUE or FALSE from Print.isBuzzer, which both branches have just
        // set.
        OtherTool.WriteSharedPreferences(mContext, "BUZZER_STATUS", Print.isBuzzer ? "TRUE" : "FALSE");
        ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed));
    }

    @Override
    protected int getContentView() {
        //得到布局文件
        return R.layout.activity_buzzer;
    }

    @Override
    protected void initView() {
        super.initView();
        //得到当前设备有无蜂鸣器功能
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintBuzzer);
        //设置相关控件
        String buzzerStatus = OtherTool.ReadSharedPreferences(mContext, "BUZZER_STATUS");
        // Any stored status other than empty or FALSE turns the switch on, so a missing key leaves
        // it off.
        if (!TextUtils.isEmpty(buzzerStatus) && !"FALSE".equals(buzzerStatus))
            sbStatus.setChecked(true);
        else sbStatus.setChecked(false);
        // Registered before the stored type is applied below, so applying it can run this listener
        // and set which inputs are enabled.
        rgType.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_in_buzzer:
                        edOutTimes.setEnabled(false);
                        edTimes.setEnabled(true);
                        edInterval.setEnabled(true);
                        edTime.setEnabled(true);
                        break;
                    case R.id.rb_out_buzzer:
                        edOutTimes.setEnabled(true);
                        edTimes.setEnabled(false);
                        edInterval.setEnabled(false);
                        edTime.setEnabled(false);
                        break;
                }
            }
        });
        String buzzerType = OtherTool.ReadSharedPreferences(mContext, "BUZZER_TYPE");
        if (TextUtils.isEmpty(buzzerType) || "1".equals(buzzerType))
            rgType.check(rbInBuzzer.getId());
        else
            rgType.check(rbOutBuzzer.getId());
        String buzzerOpen = OtherTool.ReadSharedPreferences(mContext, "BUZZER_PRINT");
        // Empty or "2" selects after, which makes it the default, and any other value selects
        // before.
        if (TextUtils.isEmpty(buzzerOpen) || "2".equals(buzzerOpen)) rgOpenTime.check(rbAfter.getId());
        else rgOpenTime.check(rbBefore.getId());

        String buzzerVolume = OtherTool.ReadSharedPreferences(mContext, "BUZZER_VOLUME");
        // Empty or "1" gives volume 1. An unrecognised value leaves the group as the layout set
        // it.
        if (TextUtils.isEmpty(buzzerVolume) || "1".equals(buzzerVolume)) rgVolume.check(rbOne.getId());
        else if("0".equals(buzzerVolume)) rgVolume.check(rbZero.getId());
        else if("2".equals(buzzerVolume)) rgVolume.check(rbTwo.getId());
        else if("3".equals(buzzerVolume)) rgVolume.check(rbThree.getId());
    }

}
