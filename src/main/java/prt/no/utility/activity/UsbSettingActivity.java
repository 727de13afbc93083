/*
 * Lets the user set a printer's USB port to USB mode or virtual serial mode. initTopBar adds a
 * back button and a save button. initView reads the current mode with Print.getPrintUSB and checks
 * the matching radio button. save writes 0x30 or 0x31 through Print.SetPrintUSB. Both calls take
 * the value that initView stores in have.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * usb 设置界面
 */
public class UsbSettingActivity extends BaseActivity {
    QMUITopBar topbar;
    UsbSettingActivity mContext;
    //usbMode 的选项
    RadioButton rbUsbModel;
    RadioButton rbVirtualSerialModel;
    RadioGroupPlus rgModel;
    /**
     * Result of printUtil.isHave for the USB-to-serial list entry, set in initView and passed
     * unchanged to both the read and the write.
     */
    private int have;
    private PrintUtil printUtil;
    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext=this;
        topbar.setTitle(getString(R.string.activity_port_setting_usb));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button button=topbar.addRightTextButton(getString(R.string.activity_setting_save),R.id.tabbar_btn_next);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }
    @Override
    protected void initView() {
        super.initView();
        printUtil=PrintUtil.getPrintUtil();
        have=printUtil.isHave(PrintList.PrintUSBtoSerial);
        int usb=Print.getPrintUSB(have);
        // With 0x00, both buttons stay as the layout sets them. With 0x30, virtual serial is
        // selected. Any other value, 0x31 included, selects USB mode.
        if (usb==0x00){
            return;
        }else  if (usb==0x30){//虚拟串口模式
            rgModel.check(rbVirtualSerialModel.getId());
        }else {//默认USB模式
            rgModel.check(rbUsbModel.getId());
        }
    }
    private void save() {
        // Writes 0x30 for virtual serial and 0x31 otherwise, so even with neither button checked,
        // saving writes USB mode.
        if (rbVirtualSerialModel.isChecked()){
            Print.SetPrintUSB(have,0x30);
        }else {
            Print.SetPrintUSB(have,0x31);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_usb_setting;
    }
}
