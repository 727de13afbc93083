/*
 * Settings screen for the printer's cutter. initView asks PrintUtil which cut commands the
 * connected printer supports, then restores the on/off switch, the half or full mode and the
 * before or after timing from the shared-preference keys "CUT" and "CUT_BEFORE". The top bar's
 * save button calls save, which first sends the distance and mode through
 * Print.setPrintCutDistance and writes the preferences only if that call succeeds. mContext is
 * assigned in initTopBar, and initView reads preferences through it.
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

public class CutSettingActivity extends BaseActivity {

    CutSettingActivity mContext;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.sb_status)
    SwitchButton sbStatus;
    @BindView(R.id.rb_half)
    RadioButton rbHalf;
    @BindView(R.id.rb_all)
    RadioButton rbAll;
    @BindView(R.id.rg_model)
    RadioGroupPlus rgModel;
    @BindView(R.id.rb_before)
    RadioButton rbBefore;
    @BindView(R.id.rb_after)
    RadioButton rbAfter;
    @BindView(R.id.rg_open_time)
    RadioGroupPlus rgOpenTime;
    @BindView(R.id.ed_distance)
    EditText edDistance;
    @BindView(R.id.sb_cover)
    SwitchButton sbCover;
    @BindView(R.id.sb_power_on)
    SwitchButton sbPowerOn;
    private PrintUtil printUtil;
    /**
     * Results of PrintUtil.isHave for the half-cut, cut-distance and full-cut commands; initView
     * treats -1 as "not supported".
     */
    private int have, haveDistance, haveAll;

    @Override
    protected int getContentView() {
        return R.layout.activity_cut_setting;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_function_setting_cut_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button right = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        right.setTextColor(getResources().getColor(R.color.colorAccent));
        right.setOnClickListener(new View.OnClickListener() {  //保存
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Mode is 1 when the full-cut button is checked and 2 otherwise; the distance is the edit
        // text parsed by OtherTool.StrtoInt. A false return ends save here, so no preference is
        // written and no success toast is shown.
        if (!Print.setPrintCutDistance(haveDistance, rbAll.isChecked() ? 1 : 2, OtherTool.StrtoInt(edDistance.getText().toString()))) {
            return;
        }
        // Encodes "0" when the cut switch is off, "1" for half and "2" for full, the same values
        // initView reads back. For example, switch on with full checked stores "2".
        OtherTool.WriteSharedPreferences(mContext, "CUT", sbStatus.isChecked() ? rbHalf.isChecked() ? "1" : "2" : "0");//保存切刀相关设置；
        OtherTool.WriteSharedPreferences(mContext, "CUT_BEFORE", rbBefore.isChecked() ? "TRUE" : "FALSE");
        ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed));
    }

    @Override
    protected void initView() {
        super.initView();

        //获取该版本所支持的切刀相关指令；
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintCutHalf);
        haveDistance = printUtil.isHave(PrintList.PrintCutDistance);
        haveAll = printUtil.isHave(PrintList.PrintCutAll);
        // Defaults that apply before the stored values are read.
        rgModel.check(rbHalf.getId());
        rgOpenTime.check(rbAfter.getId());
        String cut = OtherTool.ReadSharedPreferences(mContext, "CUT");
        // An empty or "0" value turns the switch off; any other stored value, such as "1" or "2",
        // turns it on.
        if (TextUtils.isEmpty(cut) || "0".equals(cut)) {
            sbStatus.setChecked(false);
        } else {
            sbStatus.setChecked(true);
        }
        rgModel.check(rbHalf.getId());//默认半切
        // With haveAll at -1 the full option is hidden and the mode stays half even if "2" was
        // stored.
        if (haveAll == -1) {//如果是该版本不存在全切 将全切隐藏
            rbAll.setVisibility(View.GONE);
        } else {
            if ("1".equals(cut)) {
                rgModel.check(rbHalf.getId());
            }
            if ("2".equals(cut)) {
                rgModel.check(rbAll.getId());
            }
        }
        String time = OtherTool.ReadSharedPreferences(mContext, "CUT_BEFORE");
        // An empty or "FALSE" value selects cutting after; any other value selects before.
        if (TextUtils.isEmpty(time) || "FALSE".equals(time)) {//未设置或为false 在 打印次数之后 切刀
            rgOpenTime.check(rbAfter.getId());
        } else {
            rgOpenTime.check(rbBefore.getId());
        }

        //以下为可选配置
        sbCover.setChecked(true);//默认开启该功能
        //开启开盖 启用该功能，必需关闭重启打印机标签
        sbCover.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Keeps the two optional switches opposite: turning cover on turns power-on off,
                // and turning it off turns power-on on.
                sbPowerOn.setChecked(!isChecked);
            }
        });
        //开启重启打印机 启用改功能 必须关闭开盖标签
        sbPowerOn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Mirror of the cover listener, so at most one of the two switches is on after
                // either one changes.
                sbCover.setChecked(!isChecked);
            }
        });
    }
}
