/*
 * Lets the user pick a printer model, list reachable printers over Wi-Fi, Bluetooth or USB, and
 * connect to one. The spinner stores the model name in PrintUtil and Print.print, and it shows
 * only the transport buttons that the model supports. Each transport button runs an init method
 * that sets connectionType, clears printModels and refills it from a scan, and the adapter
 * displays that list. Tapping a row calls the connect method that matches connectionType. On
 * success that method stores the entry in the static Print.print, sets Print.isConnection and
 * shows the entry in the connected panel, and the close text clears that state again.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.hardware.usb.UsbDevice;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.model.Bluetooth;
import prt.no.utility.model.PrintModel;
import prt.no.utility.model.Usb;
import prt.no.utility.model.Wifi;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ScanDeviceTool;
import prt.no.utility.utils.ToastUtility;
import prt.no.utility.utils.WifiTool;

public class ConnectionActivity extends BaseActivity {
    private ConnectionActivity mContext;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.sp_connection_printer)
    MaterialSpinner spConnectionPrinter;
    @BindView(R.id.btn_wifi)
    Button btnWifi;
    @BindView(R.id.btn_bluetooth)
    Button btnBluetooth;
    @BindView(R.id.btn_usb)
    Button btnUsb;
    @BindView(R.id.tv_printname)
    TextView tvPrintname;
    @BindView(R.id.tv_printaddress)
    TextView tvPrintaddress;
    @BindView(R.id.tv_printclose)
    TextView tvPrintclose;
    @BindView(R.id.rl_connected)
    RelativeLayout rlConnected;
    @BindView(R.id.iv_flush)
    ImageView ivFlush;
    @BindView(R.id.rv_print)
    RecyclerView rvPrint;
    private Wifi wifi;
    private ScanDeviceTool scanDeviceTool;
    private Bluetooth bluetooth;
    private Usb usb;
    /**
     * Backing list of the adapter. Every init method clears it, so a row position only has meaning
     * against the current scan.
     */
    private ArrayList<PrintModel> printModels;
    private BaseQuickAdapter<PrintModel, BaseViewHolder> baseQuickAdapter;
    private PrintUtil printUtil;
    /**
     * Holds which transport is listed now: TypeWifi, TypeBluetooth or TypeUsb. Item clicks and
     * Flush switch on it, and the scan callbacks compare against it to drop results that arrive
     * after the user has switched transport.
     */
    int connectionType = 0;
    final int TypeWifi = 0;
    final int TypeBluetooth = 1;
    final int TypeUsb = 2;
    /**
     * Devices from the last USB listing, kept in the same order as printModels.
     */
    private List<UsbDevice> usbDevices;


    @Override
    protected int getContentView() {
        return R.layout.activity_connection;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_connection_method));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_title_color));
        textView.setTextSize(18f);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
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
        // The spinner items and the printer names come from the same array, so a spinner position
        // indexes stringArray directly. Until the user picks a model, the first name is the one
        // set in PrintUtil.
        final String[] stringArray = getResources().getStringArray(R.array.print_name);
        printUtil = PrintUtil.getPrintUtil();
        printUtil.setPrintName(stringArray[0]);
        spConnectionPrinter.setItems(stringArray);
        printModels = new ArrayList<>();
        spConnectionPrinter.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, Object item) {
                printUtil = PrintUtil.getPrintUtil();
                printUtil.setPrintName(stringArray[position]);
                // isHave reads the model from Print.print.
                if (Print.print == null) Print.print = new PrintModel();
                Print.print.setPrintName(stringArray[position]);
                btnWifi.setVisibility(printUtil.isHave(PrintList.Wifi) ? View.VISIBLE : View.INVISIBLE);
                btnUsb.setVisibility(printUtil.isHave(PrintList.USB) ? View.VISIBLE : View.INVISIBLE);
                btnBluetooth.setVisibility(printUtil.isHave(PrintList.Bluetooth) ? View.VISIBLE : View.INVISIBLE);
                // The list opens on the first supported transport in the order Wi-Fi, Bluetooth,
                // USB. A model that supports none of them still lands on USB.
                if (printUtil.isHave(PrintList.Wifi)) {
                    Wifi();
                } else if (printUtil.isHave(PrintList.Bluetooth)) {
                    Bluetooth();
                } else {
                    USB();
                }
            }
        });


        baseQuickAdapter = new BaseQuickAdapter<PrintModel, BaseViewHolder>(R.layout.item_connection_print, printModels) {
            @Override
            protected void convert(BaseViewHolder helper, PrintModel item) {
                helper.setText(R.id.tv_print_name, item.PrintName);
                helper.setText(R.id.tv_print_address, item.PrintAddress);
            }
        };
        rvPrint.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrint.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvPrint.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (connectionType) {
                    case TypeWifi:
                        connectionWifi(position);
                        break;
                    case TypeBluetooth:
                        connectionBluetooth(position);
                        break;
                    case TypeUsb:
                        connectionUsb(position);
                        break;
                }
            }
        });
        // A connection from an earlier visit is shown in the panel. The first Wi-Fi scan then
        // starts without checking which transports the default model supports.
        if (Print.isConnection) {
            setView(Print.print);
        }
        Wifi();
    }

    /**
     * Does nothing if no Wi-Fi helper exists yet. The row's name holds the scanned address, and
     * that name is what wifi.connectionWifi receives. On success the tapped entry itself becomes
     * Print.print, so renaming it to the chosen model name also changes the row object in
     * printModels.
     */
    private void connectionWifi(final int position) {
        if (wifi != null) {
            if (wifi.connectionWifi(printModels.get(position).PrintName)) {
                Print.print = printModels.get(position);
                Print.print.setPrintName(printUtil.PrintName);
                Print.isConnection = true;
                setView(Print.print);
                ToastUtility.showToast(mContext, getString(R.string.activity_connection_succeed));

            } else {
                Print.isConnection = false;
                ToastUtility.showToast(mContext, getString(R.string.activity_connection_fuil));
            }
        }
    }

    /**
     * Hands the device at the tapped position to Usb and reacts through its callback. Success and
     * failure update Print the same way as the Wi-Fi path. Does nothing until initUsb has created
     * the helper.
     */
    private void connectionUsb(final int position) {
        if (null != usb) {
            // usbDevices and printModels are filled in the same order by initUsb(), so the same
            // position selects both.
            usb.connectionUsb(new Usb.setOnConnectionUsb() {
                @Override
                public void succeed() {
                    Print.isConnection = true;
                    Print.print = printModels.get(position);
                    Print.print.setPrintName(printUtil.PrintName);
                    setView(printModels.get(position));
                    ToastUtility.showToast(mContext, getString(R.string.activity_connection_succeed));
                }

                @Override
                public void failed() {
                    Print.isConnection = false;
                    ToastUtility.showToast(mContext, getString(R.string.activity_connection_fuil));
                }
            }, usbDevices.get(position));
        }
    }

    /**
     * Opens the Bluetooth port on a new thread while a progress dialog shows. PortOpen receives
     * "Bluetooth," followed by the entry's address, and a return of 0 counts as connected while
     * any other value counts as failure. The panel and toasts are updated inside runOnUiThread,
     * because Android only allows view changes on the UI thread.
     */
    private void connectionBluetooth(final int position) {
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.activity_connection_connecting));
        progressDialog.show();
        // The entry is taken here, since the list may be cleared or refilled while the port opens.
        final PrintModel model = printModels.get(position);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    if (HPRTPrinterHelper.PortOpen("Bluetooth," + model.PrintAddress) == 0) {
                        Print.isConnection = true;
                        Print.print = model;
                        // As on the other paths, the stored entry takes the selected model name
                        // and loses the name found by discovery.
                        Print.print.setPrintName(printUtil.PrintName);
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setView(model);
                                ToastUtility.showToast(mContext, getString(R.string.activity_connection_succeed));
                            }
                        });
                    } else {
                        Print.isConnection = false;
                        progressDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtility.showToast(mContext, getString(R.string.activity_connection_fuil));
                            }
                        });
                    }
                } catch (Exception e) {
                    // On an exception the dialog is closed only while the activity is still alive,
                    // and the failure is shown as for a refused port.
                    Print.isConnection = false;
                    if (!mContext.isFinishing() && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUtility.showToast(mContext, getString(R.string.activity_connection_fuil));
                }
            }
        }.start();
    }

    /**
     * One handler for the five clickable views, told apart by view id; the binding class attaches
     * it to each of them.
     */
    @OnClick({R.id.btn_wifi, R.id.btn_bluetooth, R.id.btn_usb, R.id.tv_printclose, R.id.iv_flush})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_wifi:
                Wifi();
                break;
            case R.id.btn_bluetooth:
                Bluetooth();
                break;
            case R.id.btn_usb:
                USB();
                break;
            case R.id.tv_printclose:
                PrintClose();
                break;
            case R.id.iv_flush:
                Flush();
                break;
        }
    }

    /**
     * The flag is cleared and the panel hidden before the port is closed, and any exception from
     * PortClose is swallowed. The screen therefore reports disconnected even if closing failed,
     * and Print.print still keeps the last entry.
     */
    private void PrintClose() {
        Print.isConnection = false;
        rlConnected.setVisibility(View.GONE);
        try {
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
        }
    }

    /**
     * Rescans only the current transport and leaves the button styling as it is.
     */
    private void Flush() {
        switch (connectionType) {
            case TypeWifi:
                initWifi();
                break;
            case TypeBluetooth:
                initBluetooth();
                break;
            case TypeUsb:
                initUsb();
                break;
        }
    }

    /**
     * Each of the three transport methods scans first, then highlights its own button and resets
     * the other two, so exactly one button looks selected.
     */
    private void USB() {
        initUsb();
        setButton(false, btnWifi, R.drawable.wifi_select, R.drawable.wifi);
        setButton(false, btnBluetooth, R.drawable.bluetooth_select, R.drawable.bluetooth);
        setButton(true, btnUsb, R.drawable.usb_select, R.drawable.usb);
    }

    /**
     * Builds the USB list synchronously from the devices that Usb reports. Each device becomes one
     * row named by its device name, with no address set, and the adapter is notified once at the
     * end.
     */
    private void initUsb() {
        connectionType = TypeUsb;
        printModels.clear();
        usb = Usb.getUsb(mContext);
        usbDevices = usb.getUsbDevice();
        for (int i = 0; i < usbDevices.size(); i++) {
            if (connectionType == TypeUsb) {
                PrintModel printModel = new PrintModel();
                printModel.setPrintName(usbDevices.get(i).getDeviceName());
                printModels.add(printModel);
            }
        }
        baseQuickAdapter.notifyDataSetChanged();
    }

    private void Bluetooth() {
        initBluetooth();
        setButton(false, btnWifi, R.drawable.wifi_select, R.drawable.wifi);
        setButton(true, btnBluetooth, R.drawable.bluetooth_select, R.drawable.bluetooth);
        setButton(false, btnUsb, R.drawable.usb_select, R.drawable.usb);
    }

    /**
     * The list is emptied and redrawn before discovery starts, so old rows vanish at once.
     */
    private void initBluetooth() {
        connectionType = TypeBluetooth;
        printModels.clear();
        baseQuickAdapter.notifyDataSetChanged();
        bluetooth = Bluetooth.getBluetooth(mContext);
        bluetooth.doDiscovery();
        // A reported device is skipped if a row with the same PrintAddress already exists, so a
        // printer seen twice during discovery appears only once. It is added only while Bluetooth
        // is still the selected transport.
        bluetooth.getData(new Bluetooth.toData() {
            @Override
            public void succeed(PrintModel model) {
                for (PrintModel printModel : printModels) {
                    if (printModel.PrintAddress.equals(model.PrintAddress)) {
                        return;
                    }
                }
                if (connectionType == TypeBluetooth) {
                    printModels.add(model);
                    baseQuickAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void Wifi() {
        initWifi();
        setButton(true, btnWifi, R.drawable.wifi_select, R.drawable.wifi);
        setButton(false, btnBluetooth, R.drawable.bluetooth_select, R.drawable.bluetooth);
        setButton(false, btnUsb, R.drawable.usb_select, R.drawable.usb);
    }

    /**
     * scanDeviceTool is created on first use and reused across rescans until onDestroy releases
     * it.
     */
    private void initWifi() {
        connectionType = TypeWifi;
        printModels.clear();
        baseQuickAdapter.notifyDataSetChanged();
        wifi = Wifi.getWifi(mContext);
        // The printers the LAN scan finds on the phone's network fill the list.
        if (scanDeviceTool == null) scanDeviceTool = new ScanDeviceTool();
        scanDeviceTool.scan(WifiTool.getWifiIP(mContext), new Wifi.onWifiData() {
            @Override
            public void getScanResult(String result) {
                // Without this check, a result arriving after the user switched to Bluetooth or
                // USB would land in that transport's list.
                if (connectionType != TypeWifi) return;
                PrintModel printModel = new PrintModel();
                // The result string serves as both name and address of the row, and connectionWifi
                // later passes the name on.
                printModel.setPrintName(result);
                printModel.setPrintAddress(result);
                printModels.add(printModel);
                baseQuickAdapter.notifyDataSetChanged();
            }

            @Override
            public void finished() {
            }
        });
    }

    /**
     * 设置按钮颜色,图标
     */
    private void setButton(boolean isSelect, Button btn, int iconSelect, int iconNo) {
        // A selected button gets the accent background, white text and the iconSelect image;
        // otherwise it gets a white background, black text and iconNo. setBounds is required
        // because setCompoundDrawables draws a drawable at its existing bounds. The icon is placed
        // above the text.
        if (isSelect) {
            btn.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            btn.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(iconSelect);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn.setCompoundDrawables(null, drawable, null, null);
        } else {
            btn.setBackgroundColor(getResources().getColor(R.color.white));
            btn.setTextColor(getResources().getColor(R.color.black));
            Drawable drawable = getResources().getDrawable(iconNo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            btn.setCompoundDrawables(null, drawable, null, null);
        }
    }

    private void setView(PrintModel printModel) {
        // Ignoring null lets initView pass Print.print without checking it first.
        if (printModel == null) return;
        rlConnected.setVisibility(View.VISIBLE);
        tvPrintname.setText(printModel.PrintName);
        tvPrintaddress.setText(printModel.PrintAddress);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the helpers that were created are released. The printer port and the static Print
        // state are left as they are, so the connection stays open after this screen closes.
        if (null != bluetooth)
            bluetooth.disReceiver();
        if (null != scanDeviceTool)
            scanDeviceTool.destroy();
    }
}
