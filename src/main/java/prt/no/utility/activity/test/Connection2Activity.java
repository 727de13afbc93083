/*
 * Lets the user pick a printer model from a wheel dialog, then starts a connection to it over
 * Wi-Fi, Bluetooth, Ethernet or USB. The chosen name lives in printName. Confirming the wheel
 * stores it, writes a fresh model into the shared Print.print and enables only the transport rows
 * that the printer util reports for it. A tap on a row then either reopens the picker, while the
 * name is still the "nothing" string, or starts the matching connection. Wi-Fi, Bluetooth and
 * Ethernet hand off to another activity after a permission request, while USB connects in place. A
 * child result carrying the finish marker closes this screen too.
 */
package prt.no.utility.activity.test;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cncoderx.wheelview.Wheel3DView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.config.PrintList;
import prt.no.utility.model.PrintModel;
import prt.no.utility.model.Usb;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

import rx.functions.Action1;

public class Connection2Activity extends BaseActivity {
     /**
      * These package-private view fields are filled and cleared by
      * Connection2Activity_ViewBinding.
      */
     QMUITopBar topbar;
     TextView tvPrintStatus;
     RelativeLayout relPrintStatus;
     LinearLayout linEthernet;
     LinearLayout linUsb;
     LinearLayout linBluetooth;
     LinearLayout linWifi;
    ImageView ivPrint;
    ImageView btnPrintStatus;
     View viewEthernet;
     RelativeLayout linEthernetBackground;
     View viewUsb;
     RelativeLayout linUsbBackground;
     View viewBt;
     RelativeLayout linBluetoothBackground;
     View viewWifi;
     RelativeLayout linWifiBackground;
     LinearLayout activityConnection2;
    /**
     * Set in initTopBar; the dialogs and permission requests below use it as their context and
     * cast it to Activity.
     */
    private Context mContext;
    /**
     * Starts empty. It becomes the "nothing" string in initView when no printer is connected, or a
     * wheel entry once the picker is confirmed.
     */
    private String printName = "";
    /**
     * Cached results of printUtil.isHave, written and read only in setView.
     */
    private boolean haveWifi;
    private boolean haveBluetooth;
    private boolean haveUSB;
    private boolean haveEtherNet;

    private PrintUtil printUtil;
    private Usb usb;
    /**
     * Devices returned by Usb.getUsbDevice; connectionUSB only ever uses the first entry.
     */
    private List<UsbDevice> usbDevice;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_connection_new_connection));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_status));
        // The back button closes the screen without setting any result.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_connection2;
    }

    @Override
    protected void initView() {
        super.initView();
        // The printer picker only opens when no printer is connected; if one is connected,
        // printName stays empty and the transport rows keep their layout state.
        if(!Print.isConnection){
            printName = getString(R.string.activity_save_setting_noting);
            // The status line shows the prompt followed by the current name, so it reads as
            // nothing selected until the wheel is confirmed.
            tvPrintStatus.setText(getString(R.string.item_title_select_print)+ printName);
            showPopupwindow();
        }
    }
    private void showPopupwindow() {
        // A new helper and wheel are built on every call; nothing from an earlier popup is reused.
        final AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        alertDialogUtil.setPopupWindow(R.layout.item_one_wheelview);
        final Wheel3DView wheel = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel);
        Button btn_cancel = (Button) alertDialogUtil.PopupWindowfindView(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the popup and leaves printName untouched, so an unselected name
                // keeps routing row taps back to this picker.
                alertDialogUtil.disPopupWindow();
            }
        });

        Button btn_define = (Button) alertDialogUtil.PopupWindowfindView(R.id.btn_define);
        btn_define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // printName holds the wheel's current entry from R.array.print_name; onViewClicked
                // compares it with the "nothing" string to decide whether a printer has been
                // chosen.
                printName = wheel.getCurrentItem().toString();
                tvPrintStatus.setText(getString(R.string.item_title_select_print)+ printName);
                alertDialogUtil.disPopupWindow();
                // setView runs only on confirm, so the transport rows change only after a real
                // choice.
                setView();
            }
        });

        TextView tv_title = (TextView) alertDialogUtil.PopupWindowfindView(R.id.tv_title);
        tv_title.setText(getString(R.string.activity_connection_printer));

        // Confirm reads the wheel's current item, so printName is always one of these array
        // entries.
        wheel.setEntries(getResources().getStringArray(R.array.print_name));
        wheel.setSelectedColor(getResources().getColor(R.color.black));
        wheel.setUnselectedColor(getResources().getColor(R.color.color_gray));

        // The popup is anchored to the top bar.
        alertDialogUtil.showPopupWindow(topbar);


    }
    private void setView() {
        printUtil = PrintUtil.getPrintUtil();
        // Replaces the shared Print.print with a model that carries only the chosen name; a
        // successful USB connection later swaps in a new model with type and address.
        Print.print = new PrintModel();
        Print.print.setPrintName(printName);

        haveWifi = printUtil.isHave(PrintList.Wifi);
        haveBluetooth = printUtil.isHave(PrintList.Bluetooth);
        haveUSB = printUtil.isHave(PrintList.USB);
        haveEtherNet = printUtil.isHave(PrintList.EtherNet);

        // A supported transport gets an enabled row and a hidden overlay view, and an unsupported
        // one gets a disabled row with its overlay visible. For example, if isHave is true only
        // for Wifi, linWifi is enabled with viewWifi gone, and the other three rows are disabled
        // with their overlays shown.
        linWifi.setEnabled(haveWifi);
        linEthernet.setEnabled(haveEtherNet);
        linBluetooth.setEnabled(haveBluetooth);
        linUsb.setEnabled(haveUSB);

        viewWifi.setVisibility(haveWifi ? View.GONE : View.VISIBLE);
        viewEthernet.setVisibility(haveEtherNet ? View.GONE : View.VISIBLE);
        viewUsb.setVisibility(haveUSB ? View.GONE : View.VISIBLE);
        viewBt.setVisibility(haveBluetooth ? View.GONE : View.VISIBLE);

    }


    /**
     * Reached from the print status row; it reopens the picker whatever printName holds.
     */
    public void onViewClicked() {
            showPopupwindow();
    }


    /**
     * Bound to the four transport rows. While printName equals the "nothing" string, any tap
     * reopens the picker instead of connecting.
     */
    public void onViewClicked(View view) {
        // When a printer was already connected, initView leaves printName empty, which does not
        // equal the "nothing" string. Taps then go straight to the connection branch with an empty
        // name.
        if(getString(R.string.activity_save_setting_noting).equals(printName)){
         showPopupwindow();
        } else {
            switch (view.getId()) {
                case R.id.lin_wifi:
                    connectionWifi();
                    break;
                case R.id.lin_bluetooth:
                    connectionBluetooth();
                    break;
                case R.id.lin_usb:
                    connectionUSB();
                    break;
                case R.id.lin_ethernet:
                    connectionEthernet();
                    break;
                // Any other id is ignored.
                default:
                    break;
            }
        }

    }

    private void connectionBluetooth() {
        // RxPermissions emits one Boolean that is true only when all three permissions are
        // granted; on refusal nothing happens and the user stays on this screen.
        new RxPermissions((Activity) mContext).request(
                Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if(granted) {
                    Intent intent = new Intent(Connection2Activity.this, BluetoothActivity.class);
                    intent.putExtra(Constant.PRINT_NAME, printName);
                    // Request code 0 is shared by all three hand-off screens, and onActivityResult
                    // does not check it.
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void connectionWifi() {
        new RxPermissions((Activity) mContext).request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if(granted) {
                    Intent intent = new Intent(Connection2Activity.this, WifiActivity.class);
                    intent.putExtra(Constant.PRINT_NAME, printName);
                    startActivityForResult(intent, 0);
                }
            }
        });

    }

    /**
     * Ethernet asks for the same location permissions as Wi-Fi before opening its own screen.
     */
    private void connectionEthernet() {
        new RxPermissions((Activity) mContext).request(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if(granted) {
                    Intent intent = new Intent(Connection2Activity.this,EthernetActivity.class);
                    intent.putExtra(Constant.PRINT_NAME, printName);
                    startActivityForResult(intent, 0);
                }
            }
        });
    }

    private void connectionUSB() {
        usb = Usb.getUsb(mContext);
        usbDevice = usb.getUsbDevice();
        // A null or empty device list skips the connection and shows the no-printer dialog
        // instead.
        if (usbDevice != null && usbDevice.size() > 0) {
            usb.connectionUsb(new Usb.setOnConnectionUsb() {
                @Override
                public void succeed() {
                    // The shared connection flag and model are set before the dialog appears, so
                    // they are in place even if the user never confirms it.
                    Print.isConnection = true;
                    PrintModel printModel = new PrintModel();
                    printModel.setPrintConnectionType("USB");
                    printModel.setPrintName(printName);
                    // The address is the name of the first device, the same device passed to
                    // connectionUsb below.
                    printModel.setPrintAddress(usbDevice.get(0).getDeviceName());
                    Print.print = printModel;
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_succeed), false, new AlertDialogUtil.setSureListener() {
                        @Override
                        public void onSure() {
                            // Confirming the success dialog closes this screen.
                            finish();
                        }
                    });
                }
                @Override
                public void failed() {
                    // Failure only shows a dialog with no listener; printName and the shared Print
                    // state stay as they were.
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_fuil), false, null);
                }
            }, usbDevice.get(0));
        } else {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_no_find_print), false, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves this screen open. Otherwise the extra "finish" must equal "finish", and
        // calling equals on the literal keeps a missing extra from throwing.
        if(data!=null){
            if("finish".equals(data.getStringExtra("finish"))){
                finish();
            }
        }
    }
}
