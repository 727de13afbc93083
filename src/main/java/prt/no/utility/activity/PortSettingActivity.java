/*
 * Shows five port rows and opens the matching settings screen for a row only when PrintUtil says
 * the connected model supports that port. initTopBar sets mContext and the title bar, and initView
 * obtains printUtil. onViewClicked relies on both being in place, and it picks the target screen
 * by switching on the clicked row's id.
 */
package prt.no.utility.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * port setting page: Ethernet, serial, USB, Bluetooth and Wi-Fi settings of the printer
 */
public class PortSettingActivity extends BaseActivity {

    /**
     * Set in initView. Every branch of onViewClicked calls isHave on it.
     */
    private PrintUtil printUtil;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.lin_ethernet)
    LinearLayout linEthernet;
    @BindView(R.id.lin_serial)
    LinearLayout linSerial;
    @BindView(R.id.lin_usb)
    LinearLayout linUsb;
    @BindView(R.id.lin_bluetooth)
    LinearLayout linBluetooth;
    @BindView(R.id.lin_wifi)
    LinearLayout linWifi;
    /**
     * Assigned in initTopBar and used as the context for colors and toasts.
     */
    PortSettingActivity mContext;

    @Override
    protected int getContentView() {
        return R.layout.activity_port_setting;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Assigned before the color lookup below, which passes it as the context.
        mContext = this;
        topbar.setTitle(getResources().getString(R.string.activity_main_port_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The back button only finishes this screen and returns no result.
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
    }

    /**
     * One handler for all five rows. A port the connected model does not list gets a toast and
     * its screen is not started.
     */
    @OnClick({R.id.lin_ethernet, R.id.lin_serial, R.id.lin_usb, R.id.lin_bluetooth, R.id.lin_wifi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_ethernet:
                // Only a result equal to printUtil.noPrint blocks the row. Any other value from
                // isHave lets the settings screen open.
                if (printUtil.isHave(PrintList.PrintEthernetSetting) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(PortSettingActivity.this, EthernetSettingActivity.class));
                break;

            case R.id.lin_serial:
                if (printUtil.isHave(PrintList.PrintSerialSetting) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(PortSettingActivity.this, SerialSettingActivity.class));
                break;

            case R.id.lin_usb:
                // The USB row is gated by the PrintUSBtoSerial entry and opens UsbSettingActivity.
                if (printUtil.isHave(PrintList.PrintUSBtoSerial) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(PortSettingActivity.this, UsbSettingActivity.class));
                break;

            case R.id.lin_bluetooth:
                if (printUtil.isHave(PrintList.PrintBluetoothSetting) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(PortSettingActivity.this, BluetoothSettingActivity.class));
                break;

            case R.id.lin_wifi:
                if (printUtil.isHave(PrintList.PrintWIFISetting) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(PortSettingActivity.this, WifiSettingActivity.class));
                break;
        }
    }

}
