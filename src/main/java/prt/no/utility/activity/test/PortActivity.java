/*
 * Lets the user pick one of five printer connection types (Ethernet, serial, USB, Bluetooth, WiFi)
 * and opens PortDetailActivity for it. The choice is passed as an int extra under PORT_TAG. Before
 * opening, the current printer is asked through printUtil.isHave whether it supports that setting,
 * and WiFi is also refused while the printer is connected over Bluetooth or Ethernet. The screen
 * shows the printer status, refreshes it on every start, and answers a disconnect with a dialog
 * that leads to the status screen. mContext is set only in initTopBar and printUtil only in
 * onStart, so clicks and the status listener depend on both having run.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * The PORT_* values 1 to 5 are the only values sent under PORT_TAG; the receiving screen must read
 * them with the same meaning.
 */
public class PortActivity extends BaseActivity {
    //代表以太网
    public static final int PORT_ETHERNET=1;
    //代表串口
    public static final int PORT_SERIAL=2;
    //代表USB
    public static final int PORT_USB=3;
    //代表蓝牙
    public static final int PORT_BLUETOOTH=4;
    //代表WIFI
    public static final int PORT_WIFI=5;
    //传递的参数标志 PORT_TAG
    public static final String PORT_TAG="PORT_TAG";
    /*TopBar*/
    QMUITopBar topbar;
        /*初始化参数*/
    private Context mContext;
    /*打印工具*/
    private PrintUtil printUtil;
    /*打印状态*/
    TextView tvPrintStatus;
    /**
     * Bound by PortActivity_ViewBinding; its clicks arrive in onViewClicked under
     * rel_print_status.
     */
    RelativeLayout relPrintStatus;
    //以太网连接
    LinearLayout linEthernet;
    //串口连接
    LinearLayout linSerial;
    //USB连接
    LinearLayout linUsb;
    //蓝牙连接
    LinearLayout linBluetooth;
    //WiFi连接
    LinearLayout linWifi;
    @Override
    protected int getContentView() {
        // This layout must contain every id that PortActivity_ViewBinding requires, or binding
        // fails.
        return R.layout.activity_port;
    }

    @Override
    protected void initTopBar() {
        // mContext is first assigned here; setPrintStatus and onStart read it, so they rely on
        // this having run before them.
        super.initTopBar();
        mContext = this;
        TextView txtTitle = new TextView(mContext);
        txtTitle.setText(getString(R.string.activity_main_port_setting));
        txtTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        txtTitle.setTextSize(20);
        topbar.setCenterView(txtTitle);
        // The title is a plain TextView built in code and set as the bar's centre view, white text
        // on the accent colour.
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        //返回页面
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back,R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The back button only finishes this activity; nothing is saved.
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the disconnect listener once, when the view is set up, not on every start.
        setPrintStatus();
    }

    @Override
    protected void onStart() {
        // Runs on every return to the screen, so the status text is refreshed and printUtil is
        // fetched again each time.
        super.onStart();
        //获取打印状态
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
        //获取打印工具
        printUtil = PrintUtil.getPrintUtil();
    }

    public void onViewClicked(View view) {
        //跳转Intent
        Intent intent = new Intent(this,PortDetailActivity.class);
        // The intent is built before the switch; it is only started in branches that pass their
        // checks.
        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.lin_ethernet:
                // A result of -1 means the printer lacks this setting; the toast is shown and
                // break leaves without starting the intent.
                if (printUtil.isHave(PrintList.PrintEthernetSetting)==-1){
                    ToastUtility.showToast(mContext,getString(R.string.activity_main_print_nohave));
                    break;
                }
                intent.putExtra(PORT_TAG,PORT_ETHERNET);
                startActivity(intent);
                break;
            case R.id.lin_serial:
                if (printUtil.isHave(PrintList.PrintSerialSetting)==-1){
                    ToastUtility.showToast(mContext,getString(R.string.activity_main_print_nohave));
                    break;
                }
                intent.putExtra(PORT_TAG,PORT_SERIAL);
                startActivity(intent);
                break;
            case R.id.lin_usb:
                // The USB row is gated on the USB-to-serial setting, not on a plain USB one.
                if (printUtil.isHave(PrintList.PrintUSBtoSerial)==-1){
                    ToastUtility.showToast(mContext,getString(R.string.activity_main_print_nohave));
                    break;
                }
                intent.putExtra(PORT_TAG,PORT_USB);
                startActivity(intent);
                break;
            case R.id.lin_bluetooth:
                if (printUtil.isHave(PrintList.PrintBluetoothSetting)==-1){
                    ToastUtility.showToast(mContext,getString(R.string.activity_main_print_nohave));
                    break;
                }
                intent.putExtra(PORT_TAG,PORT_BLUETOOTH);
                startActivity(intent);

                break;
            case R.id.lin_wifi:
                // WiFi has two gates: the printer must support the setting, and the current
                // connection type must not block it.
                if (printUtil.isHave(PrintList.PrintWIFISetting)==-1){
                    ToastUtility.showToast(mContext,getString(R.string.activity_main_print_nohave));
                    break;
                }
                //判断当前连接方式
                if("Bluetooth".equals(Print.print.getPrintConnectionType())||"Ethernet".equals(Print.print.getPrintConnectionType())){
                    // The constant strings are compared on the left, so a null connection type
                    // passes this check and WiFi settings open.
                    ToastUtility.showToast(mContext,getString(R.string.activity_wifi_setting_wifi_error));
                    break;
                }
                intent.putExtra(PORT_TAG,PORT_WIFI);
                startActivity(intent);
                break;
        }
    }

    /*打印状态监听*/
    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                //判断页面是否处于结束状态
                if (isFinishing())return;
                //DisConnect的时候执行的方法
                ActivityUtilitys.PrintStatus(mContext,tvPrintStatus);
                // Shown only if the activity is not finishing; confirming goes straight to the
                // print-status screen.
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }
}
