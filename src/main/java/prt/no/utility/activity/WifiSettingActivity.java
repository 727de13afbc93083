/*
 * Screen for a Wi-Fi printer's settings. It holds view fields for a name, a password, AP or
 * station mode, DHCP enable or disable, four address boxes and six MAC boxes, and the view binding
 * fills these fields. The top bar gets a title, a white background and a back button that finishes
 * the activity.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Wifi 打印机设置
 */

public class WifiSettingActivity extends BaseActivity {
    QMUITopBar topbar;
    WifiSettingActivity mContext;
    EditText edName;
    EditText edPassword;
    RadioButton rbApModel;
    RadioButton rbStationModel;
    RadioGroupPlus rgNetModel;
    RadioButton rbEnable;
    RadioButton rbDisable;
    RadioGroupPlus rgDhcp;
    EditText edAddressOne;
    EditText edAddressTwo;
    EditText edAddressThree;
    EditText edAddressFour;
    EditText edMacOne;
    EditText edMacTwo;
    EditText edMacThree;
    EditText edMacFour;
    EditText edMacFive;
    EditText edMacSix;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext must be set here, before the colour lookup below uses it.
        mContext = this;
        topbar.setTitle(getString(R.string.activity_port_setting_wifi));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        // Layout whose ids the binding class looks up; it must contain a view for every bound
        // field, or binding fails.
        return R.layout.activity_wifi_setting;
    }
}
