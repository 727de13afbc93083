/*
 * Scans for nearby Bluetooth devices, lists each one by name, address and a distance estimated
 * from signal strength, and connects to the device the user taps. A broadcast receiver fills the
 * shared discoverDevices list, keeping addresses unique, and removes a device from the list once
 * it finishes bonding. The adapter renders that same list. Discovery starts only after the
 * Bluetooth and location permissions are granted, and can be restarted with onViewClicked. A tap
 * opens the printer port on a pooled thread and reports back through mHandler. On success it sets
 * Print.isConnection, returns result 0 and finishes the activity.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.model.PRTPrinter;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.ThreadManager;

import rx.functions.Action1;

public class ScanBluetoothActivity extends BaseActivity {
    QMUITopBar topbar;
    RecyclerView rvPrinter;
    QMUIEmptyView mEmptyView;
    /**
     * Backing list for discoverAdapter, which is read and changed only on the main thread by the
     * receiver, the click handler and doDiscovery.
     */
    private List<PRTPrinter> discoverDevices = new ArrayList<>();
    /**
     * Created during activity construction on the main thread, so runnables posted from the pool
     * thread run on the UI thread.
     */
    private Handler mHandler = new Handler();
    Context mContext;
    private BluetoothAdapter mBluetoothAdapter;
    BaseQuickAdapter discoverAdapter;
    Dialog dialogSuccess;
    Dialog dialogFail;
    /**
     * Broadcasts are received on the main thread, so this handler changes discoverDevices and the
     * adapter directly.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice foundDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    boolean have = false;
                    for (PRTPrinter dev : discoverDevices) {
                        // Matching is by address, so repeated ACTION_FOUND broadcasts for a device
                        // already listed are ignored.
                        if (dev.getAddr().equals(foundDevice.getAddress())) {
                            have = true;
                            break;
                        }
                    }
                    if (have) {
                        break;
                    }
                    // The RSSI extra is read through its string form and parsed back to an int.
                    int rssi = Integer.valueOf(String.valueOf(intent.getExtras().get(BluetoothDevice.EXTRA_RSSI)));
                    // estimated distance in metres from the signal strength
                    float distance = (float) Math.pow(10f, ((float) (Math.abs(rssi) - 59)) / 20);
                    // Example: an RSSI of -79 gives (79 - 59) / 20 = 1, 10^1 = 10, shown as
                    // "10.0". An RSSI of -59 gives 10^0, shown as "1.0".
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    PRTPrinter printer = new PRTPrinter(foundDevice.getName(), foundDevice.getAddress());
                    printer.setRssi(decimalFormat.format(distance));
                    discoverDevices.add(printer);
                    discoverAdapter.notifyDataSetChanged();
                    // The first device found replaces the empty view with the list.
                    if (discoverDevices.size() > 0 && rvPrinter.getVisibility() != View.VISIBLE) {
                        mEmptyView.hide();
                        rvPrinter.setVisibility(View.VISIBLE);
                    }
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_BONDING:
                            Log.d("BlueToothTestActivity", "正在配对......");
                            break;
                        case BluetoothDevice.BOND_BONDED:
                            Log.d("BlueToothTestActivity", "完成配对");
                            // Removes a device from the candidates once it has bonded.
                            for (PRTPrinter dev : discoverDevices) {
                                if (dev.getAddr().equals(device.getAddress())) {
                                    // The loop exits right after the removal, so the for-each
                                    // iterator is never advanced over the changed list.
                                    discoverDevices.remove(dev);
                                    break;
                                }
                            }
                            discoverAdapter.notifyDataSetChanged();
                            break;
                        case BluetoothDevice.BOND_NONE:
                            // Falls through to the default branch's break, so nothing else
                            // happens.
                            Log.d("BlueToothTestActivity", "取消配对");
                        default:
                            break;
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    ToastUtils.showToast(mContext, "搜索完成");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Also builds the success and failure dialogs once, so repeated taps reuse them.
     */
    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_scanbluetooth_title));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back,
                R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialogSuccess = AlertDialogUtil.connectStatusDialog(this, true);
        dialogFail = AlertDialogUtil.connectStatusDialog(this, false);
    }

    @Override
    protected void initView() {
        // Tries to turn on Bluetooth if it is off. With no adapter it only shows a toast, and
        // doDiscovery later returns early.
        super.initView();
        RxPermissions rxPermissions = new RxPermissions(this);
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            ToastUtils.showToast(mContext, "Device does not support Bluetooth");
        } else if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        // The receiver is registered before any discovery can start, so the first ACTION_FOUND is
        // not missed.
        registerBroadcast();
        discoverAdapter = new BaseQuickAdapter<PRTPrinter, BaseViewHolder>(R.layout.item_print_devices, discoverDevices) {
            @Override
            protected void convert(BaseViewHolder helper, PRTPrinter item) {
                helper
                        .setText(R.id.device_name, item.getName())
                        .setText(R.id.device_addr, item.getAddr())
                        .setText(R.id.device_distance, item.getRssi() + "m");
            }
        };
        rvPrinter.setLayoutManager(new LinearLayoutManager(this));
        rvPrinter.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvPrinter.setAdapter(discoverAdapter);
        discoverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The device is taken from the list at the moment of the tap, before the
                // connection runs on the pool thread.
                PRTPrinter device = discoverDevices.get(position);
                final Dialog connectingDialog = AlertDialogUtil.connectingDialog(ScanBluetoothActivity.this);
                connectingDialog.show();
                ThreadManager.getNormalPool()
                        .execute(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    HPRTPrinterHelper myPrintFunc = new HPRTPrinterHelper(mContext, "");
                                    // The port string is "Bluetooth," followed by the device
                                    // address. A return of 0 is treated as success, and any other
                                    // value as failure.
                                    int ret = myPrintFunc.PortOpen("Bluetooth," + device.getAddr());
                                    if (ret == 0) {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (connectingDialog != null && connectingDialog.isShowing()) {
                                                    connectingDialog.dismiss();
                                                }
                                                if (dialogSuccess != null && !dialogSuccess.isShowing()) {
                                                    dialogSuccess.show();
                                                }
                                            }
                                        });
                                        // Delayed 1000 ms so the success dialog stays visible for
                                        // a second before the flag is set and the activity closes.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (dialogSuccess != null && dialogSuccess.isShowing()) {
                                                    dialogSuccess.dismiss();
                                                }
                                                // Static flag shared with the rest of the app, set
                                                // only after a successful PortOpen.
                                                Print.isConnection = true;
                                                setResult(0, new Intent());
                                                finish();
                                            }
                                        }, 1000);

                                    } else {
                                        mHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (connectingDialog != null && connectingDialog.isShowing()) {
                                                    connectingDialog.dismiss();
                                                }
                                                if (dialogFail != null && !dialogFail.isShowing()) {
                                                    dialogFail.show();
                                                }
                                            }
                                        });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    // A port that throws fails as one that refuses.
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            connectingDialog.dismiss();
                                            if (!dialogFail.isShowing()) dialogFail.show();
                                        }
                                    });
                                }
                            }
                        });
            }
        });
        // RxPermissions emits one boolean, true only if all three permissions are granted. If any
        // is refused, the screen closes without scanning.
        rxPermissions.request(Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            doDiscovery();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * Restarts a scan: the empty view shows its loading state, and the list stays hidden until a
     * new device is found.
     */
    public void onViewClicked() {
        mEmptyView.show(true);
        rvPrinter.setVisibility(View.GONE);
        doDiscovery();
    }

    //注册广播
    private void registerBroadcast() {
        // Register the BroadcastReceiver
        IntentFilter intentFilter = new IntentFilter();
        // Handles three actions: device found, bond state change and the end of discovery, which
        // shows a toast.
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        mContext.registerReceiver(mReceiver, intentFilter);
    }

    //取消广播注册
    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView and stops any running scan so discovery
        // does not continue after the screen is gone.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }

    //让本地蓝牙设备进入搜索模式
    public void doDiscovery() {
        // The adapter is looked up again if missing. If the device has none, no scan is started.
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (mBluetoothAdapter == null) {
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
        // Cancels any running scan first so startDiscovery begins a fresh one.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        mBluetoothAdapter.startDiscovery();
        // Old results are dropped so the new scan's duplicate check starts from an empty list.
        discoverDevices.clear();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_scan_bluetooth;
    }
}
