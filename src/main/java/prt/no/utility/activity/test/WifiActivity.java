/*
 * Lets the user find a printer on the current Wi-Fi subnet and open a connection to it on port
 * 9100. initVar checks for Wi-Fi and location permission, then initRecycler runs a subnet scan on
 * a single-thread executor and fills printModels, which the adapter shows. Tapping an entry opens
 * the port on a pooled task and, when that succeeds, saveData stores the printer in the static
 * Print fields. A receiver registered between onResume and onPause watches Wi-Fi broadcasts; after
 * addNetWork has succeeded, it probes the hosts of the subnet one by one. The flags isOK and
 * isWIFIOK are shared between the UI thread and these background paths.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.model.PrintModel;
import prt.no.utility.model.Wifi;
import prt.no.utility.port.TaskInterface;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.ScanDeviceTool;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ThreadPoolTool;
import prt.no.utility.utils.ToastUtility;
import prt.no.utility.utils.WifiTool;

public class WifiActivity extends BaseActivity {

    /**
     * Assigned in initTopBar; initView, initVar and the callbacks below read it, so they rely on
     * that method having run first.
     */
    private Context mContext;
    /**
     * WifiActivity_ViewBinding fills these view fields by id and sets them back to null in its
     * unbind, so they are package-private rather than private.
     */
    QMUITopBar topbar;
    TextView tvPrintStatus;
    RelativeLayout relPrintStatus;
    RecyclerView recyWifi;
    ProgressBar pbWifiLoading;
    TextView tvIpSelect;
    ImageView ivPrint;
    ImageView btnPrintStatus;
    SwipeRefreshLayout swipeRefresh;
    LinearLayout activityWifi;
    /**
     * Printer name from the launching intent. It is null when the extra is absent, and saveData
     * stores it as it is.
     */
    private String printName;
    private ArrayList<PrintModel> printModels;
    private BaseQuickAdapter<PrintModel, BaseViewHolder> baseQuickAdapter;
    /**
     * Request code passed to requestPermissions; checkPermission needs every entry of
     * NEEDED_PERMISSIONS granted.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    private static final String[] NEEDED_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /**
     * Created lazily on the executor thread in initRecycler and stopped in onDestroy.
     */
    private ScanDeviceTool scanDeviceTool;
    private WifiBroadcastReceiver wifiReceiver;

    /**
     * Set only when addNetWork succeeds in noConfigurationWifi. The receiver starts its subnet
     * probe on a CONNECTED broadcast only while this is true, and clears it before starting so
     * that later broadcasts don't start a second probe.
     */
    boolean isWIFIOK = false;
    /**
     * A single thread, so scan requests from initVar and from pull-to-refresh run one after
     * another; it is shut down in onDestroy.
     */
    private ExecutorService executors = Executors.newSingleThreadScheduledExecutor();

    @Override
    protected int getContentView() {
        // Layout handed to BaseActivity; its ids must match the ones WifiActivity_ViewBinding
        // looks up.
        return R.layout.activity_wifi;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext is set here, before the title view below needs it.
        mContext = this;
        final TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_connection_wifi));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_light_yellow));
        // The back button only closes the screen, without setting a result.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_light_yellow);
        Intent intent = getIntent();
        swipeRefresh.setColorSchemeResources(R.color.color_light_yellow);
        printName = intent.getStringExtra(Constant.PRINT_NAME);
        // When no name was passed, the status line keeps the text it has in the layout.
        if (!TextUtils.isEmpty(printName)) {
            tvPrintStatus.setText(getString(R.string.item_title_select_print) + printName);
        }
        printModels = new ArrayList<>();
        // The adapter holds the same printModels list that the scan fills. The list is changed on
        // the UI thread, and the adapter is told to refresh when the scan ends.
        baseQuickAdapter = new BaseQuickAdapter<PrintModel, BaseViewHolder>(R.layout.item_wifi, printModels) {
            @Override
            protected void convert(BaseViewHolder helper, PrintModel item) {
                helper.setText(R.id.tv_wifi_name, item.PrintName);
            }
        };
        recyWifi.setLayoutManager(new LinearLayoutManager(mContext));
        recyWifi.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));//添加分割线
        recyWifi.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The spinner stays visible until feedBack or error hides it.
                pbWifiLoading.setVisibility(View.VISIBLE);
                // The address is taken now: a refresh may clear the list before the task ends.
                final String ip = printModels.get(position).getPrintName();
                ThreadPoolTool.startTask(mContext, new TaskInterface<Integer>() {
                    @Override
                    public Integer doTask() {
                        try {
                            HPRTPrinterHelper hPrinter = new HPRTPrinterHelper(mContext, "");
                            // The port string has the form "WiFi,<ip>,<port>"; feedBack treats a
                            // result of -1 as failure and any other value as success.
                            String portsetting = "WiFi," + ip + ",9100";
                            return hPrinter.PortOpen(portsetting);
                        } catch (Exception e) {
                            // ThreadPoolTool hands a null result to error(), not to feedBack.
                            return null;
                        }
                    }

                    @Override
                    public void feedBack(Integer iRet) {
                        if (iRet == -1) {
                            pbWifiLoading.setVisibility(View.GONE);
                            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_fuil), false, null);
                        } else {
                            // saveData runs before the dialog, so Print holds the printer even if
                            // the user leaves without pressing OK.
                            saveData(ip);
                            pbWifiLoading.setVisibility(View.GONE);
                            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_succeed), false, new AlertDialogUtil.setSureListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent();
                                    intent.putExtra("finish", "finish");
                                    // Returns RESULT_CANCELED with a "finish" extra, so the caller
                                    // can tell a connection from a plain back press, which carries
                                    // no data.
                                    WifiActivity.this.setResult(Activity.RESULT_CANCELED, intent);
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void error() {
                        pbWifiLoading.setVisibility(View.GONE);

                    }
                });
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // isOK is false while a scan runs, so a second pull does not queue another scan.
                if (isOK) {
                    initRecycler();
                }
            }
        });

    }

    /**
     * True while no scan is running. initRecycler clears it, and either the scan's finished
     * callback or an empty IP sets it again. It starts true so that the first refresh can scan.
     */
    boolean isOK = true;

    @Override
    protected void initVar() {
        super.initVar();
        // Without a Wi-Fi connection, the dialog leads to the system Wi-Fi picker and nothing else
        // starts.
        if (!WifiTool.isWifi(mContext)) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_wifi_message), true, new AlertDialogUtil.setSureListener() {
                @Override
                public void onSure() {
                    startActivityWifi();
                }
            });
            return;
        }
        // Three cases: with Wi-Fi on but permission missing, it asks for permission and starts no
        // scan; with both present, it starts a scan with the spinner showing; with Wi-Fi off, it
        // only shows a toast.
        boolean ispermission = checkPermission();
        if (!ispermission && WifiTool.isOpenWifi(mContext)) {
            requestPermission();
        } else if (ispermission && WifiTool.isOpenWifi(mContext)) {
            swipeRefresh.setRefreshing(true);
            initRecycler();
        } else {
            Toast.makeText(mContext, "WIFI Close", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Clears the list and scans the local subnet, adding each reported address once. isOK stays
     * false until finished, or until the IP check fails.
     */
    private void initRecycler() {
        // Cleared on the calling thread before the task is queued, so a refresh that arrives
        // before the task starts is already refused.
        isOK = false;
        executors.execute(new Runnable() {
            @Override
            public void run() {
                // The IP is read on the executor thread; an empty value means there is no usable
                // Wi-Fi address.
                final String wifiIP = WifiTool.getWifiIP(mContext);
                if (TextUtils.isEmpty(wifiIP)) {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_wifi_message), true, new AlertDialogUtil.setSureListener() {
                        @Override
                        public void onSure() {
                            startActivityWifi();
                        }
                    });
                    // Reset so that a later pull can try again.
                    isOK = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            swipeRefresh.setRefreshing(false);
                        }
                    });
                    return;
                }
                // Clearing is posted to the UI thread because the adapter reads printModels there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        printModels.clear();
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                });
                // The scanner is created once and reused. destroy stops any earlier scan before a
                // new one starts.
                if (scanDeviceTool == null)
                    scanDeviceTool = new ScanDeviceTool();
                scanDeviceTool.destroy();
                scanDeviceTool.scan(wifiIP, new Wifi.onWifiData() {
                    @Override
                    public void getScanResult(String result) {
                        PrintModel printModel;
                        // A linear search drops an address that is already present, so a host
                        // reported twice appears only once.
                        for (int i = 0; i < printModels.size(); i++) {
                            if (printModels.get(i).getPrintName().equals(result)) {
                                return;
                            }
                        }
                        printModel = new PrintModel();
                        printModel.setPrintName(result);
                        // The adapter is not told about each result; finished() refreshes it once
                        // at the end.
                        printModels.add(printModel);
                        Log.d("Print", "getScanResult: " + printModel.getPrintName());
                    }

                    @Override
                    public void finished() {
                        Log.d("Print", "finished: ");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // isOK is reset before the finishing check, so the flag is
                                // released even when the screen is closing.
                                isOK = true;
                                if (isFinishing()) {
                                    return;
                                }

                                // swipeRefresh is null after unbind, so the spinner and the list
                                // are updated only while the views are still bound.
                                if (null != swipeRefresh) {
                                    swipeRefresh.setRefreshing(false);
                                    baseQuickAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Returns false at the first permission that is not granted, and true only when all of them
     * are granted.
     */
    private boolean checkPermission() {
        for (String permission : NEEDED_PERMISSIONS) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void requestPermission() {
        // Android reports the outcome to the activity's permission-result callback under
        // PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new receiver is made on each resume and paired with unregisterReceiver in onPause, so
        // broadcasts reach it only while the screen is in front.
        wifiReceiver = new WifiBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);//监听wifi是开关变化的状态
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);//监听wifi连接状态广播,是否连接了一个有效路由
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);//监听wifi列表变化
        registerReceiver(wifiReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Must match the register in onResume; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(wifiReceiver);
    }

    /**
     * Shows a password dialog for the SSID held in wifiBean's name and adds the network when the
     * user connects. Success sets isWIFIOK, so the receiver probes the subnet once the connection
     * comes up.
     */
    private void noConfigurationWifi(final PrintModel wifiBean) {

        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final AlertDialog.Builder builder = util.setAlertDialog();
        util.setViewID(R.layout.item_wifi_password);
        util.setText(R.id.tv_ssid, "SSID:" + wifiBean.getPrintName());
        final EditText edPassword = (EditText) util.getView(R.id.ed_password);
        Button btnCancel = (Button) util.getView(R.id.btn_cancel);
        Button btnConnection = (Button) util.getView(R.id.btn_connection);
        final AlertDialog dialog = builder.show();
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pbWifiLoading.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        btnConnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = edPassword.getText().toString();
                // An empty password leaves the dialog open and does nothing.
                if (TextUtils.isEmpty(password)) {
                    return;
                }
                WifiConfiguration configuration = WifiTool.createWifiConfig(wifiBean.getPrintName(), password, WifiTool.getWifiCipher(wifiBean.getCapabilities()));
                isWIFIOK = WifiTool.addNetWork(configuration, mContext);
                LogUtil.d("WIFI连接：" + isWIFIOK);
                dialog.dismiss();
                // Failure hides the spinner and shows a toast; on success the spinner stays until
                // the receiver's probe hides it.
                if (!isWIFIOK) {
                    if (isFinishing()) {
                        return;
                    }
                    pbWifiLoading.setVisibility(View.GONE);
                    ToastUtility.showToast(mContext, "password error");
                }
            }
        });

    }

    /**
     * Reacts to three Wi-Fi broadcasts. Only a CONNECTED network state while isWIFIOK is set does
     * more than log or show a toast.
     */
    public class WifiBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {//这个监听wifi的打开与关闭，与wifi的连接无关
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                {
                    switch (wifiState) {
                        case WifiManager.WIFI_STATE_DISABLED:
                            Log.d("TAG", "已经关闭");
                            Toast.makeText(mContext, "WIFI处于关闭状态", Toast.LENGTH_SHORT).show();
                            break;
                        case WifiManager.WIFI_STATE_DISABLING:
                            Log.d("TAG", "正在关闭");
                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            Log.d("TAG", "已经打开");

                            break;
                        case WifiManager.WIFI_STATE_ENABLING:
                            Log.d("TAG", "正在打开");
                            break;
                        case WifiManager.WIFI_STATE_UNKNOWN:/*未知*/
                            Log.d("TAG", "未知状态");
                            break;
                    }
                }
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {//这个监听wifi的连接状态即是否连上了一个有效无线路由
                Parcelable parcelableExtra = intent
                        .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);

                Log.d("TAG", "--NetworkInfo--"
                        + parcelableExtra.toString());
                // The extra is cast to NetworkInfo; the DISCONNECTED and CONNECTING states only
                // log.
                if (NetworkInfo.State.DISCONNECTED == ((NetworkInfo) parcelableExtra).getState()) {//wifi没连接上
                    Log.d("TAG", "wifi没连接上");

                } else if (NetworkInfo.State.CONNECTED == ((NetworkInfo) parcelableExtra).getState()) {//wifi连接上了
                    Log.d("TAG", "wifi连接上了");
                    if (isWIFIOK) {
                        final String wifiIP = WifiTool.getWifiIP(mContext);
                        LogUtil.d("WIFI IP：" + wifiIP);
                        // Without an IP the flag stays set, so the next CONNECTED broadcast tries
                        // again.
                        if (TextUtils.isEmpty(wifiIP)) {
                            return;
                        }
                        isWIFIOK = false;
                        // The dialog stays up until a host answers, the loop reaches host 255, or
                        // an exception occurs.
                        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_wifi_connection_message));
                        // Probe every host of the local /24 subnet for a printer on port 9100
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // The prefix keeps the address up to its last dot, so hosts 1 to
                                // 255 behind that prefix are tried.
                                String subnetPrefix = getLocAddrIndex(wifiIP);
                                int iRet = -1;
                                // Hosts are tried one at a time. The first port that opens breaks
                                // the loop, so at most one success is reported.
                                for (int i = 1; i < 256; i++) {
                                    String ipAddr = subnetPrefix + i;
                                    try {
                                        HPRTPrinterHelper hPrinter = new HPRTPrinterHelper(mContext, "");
                                        String portsetting = "WiFi," + ipAddr + ",9100";
                                        iRet = hPrinter.PortOpen(portsetting);
                                        if (iRet == -1) {
                                            // Only a failure on the last host ends the probe with
                                            // an error toast and closes the dialog.
                                            if (i == 255) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (isFinishing()) {
                                                            return;
                                                        }
                                                        progressDialog.dismiss();
                                                        ToastUtility.showToast(mContext, "error");
                                                        pbWifiLoading.setVisibility(View.GONE);
                                                    }
                                                });
                                            }
                                            LogUtil.d("IP:" + ipAddr + "结果：false");
                                        } else {
                                            // saveData runs on this thread, before the UI update
                                            // is posted.
                                            saveData(ipAddr);
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (isFinishing()) {
                                                        return;
                                                    }
                                                    pbWifiLoading.setVisibility(View.GONE);
                                                    progressDialog.dismiss();
                                                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_succeed), false, new AlertDialogUtil.setSureListener() {
                                                        @Override
                                                        public void onSure() {
                                                            finish();
                                                        }
                                                    });
                                                }
                                            });
                                            LogUtil.d("连接成功" + ipAddr);
                                            break;
                                        }

                                    } catch (Exception e) {
                                        // An exception on one host dismisses the dialog and shows
                                        // its message, but the loop goes on to the next host.
                                        LogUtil.d("连接异常" + ipAddr);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isFinishing()) {
                                                    return;
                                                }
                                                progressDialog.dismiss();
                                                ToastUtility.showToast(mContext, String.valueOf(e.getMessage()));
                                                pbWifiLoading.setVisibility(View.GONE);
                                            }
                                        });
                                    }

                                }
                            }
                        };
                        thread.start();
                    }

                } else if (NetworkInfo.State.CONNECTING == ((NetworkInfo) parcelableExtra).getState()) {//正在连接
                    Log.d("TAG", "wifi正在连接");
                }
            } else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {//列表有变化广播
                Log.d("TAG", "网络列表变化了");
            }
        }
    }

    /**
     * Opens the system Wi-Fi picker by its action string; this activity stays underneath.
     */
    private void startActivityWifi() {
        Intent intent = new Intent();
        intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
        startActivity(intent);
    }

    /**
     * Sets the static connection flag and stores a WIFI model in Print, holding the intent's
     * printer name and the given address.
     */
    private void saveData(String ipAddr) {
        Print.isConnection = true;
        PrintModel printModel = new PrintModel();
        printModel.setPrintConnectionType("WIFI");
        printModel.setPrintName(printName);
        printModel.setPrintAddress(ipAddr);
        Print.print = printModel;
    }

    /**
     * Returns str up to and including its last dot, so "a.b.c.d" gives "a.b.c."; an empty string
     * gives null. With no dot, lastIndexOf returns -1 and the result is the empty string.
     */
    private String getLocAddrIndex(String str) {

        if (!str.equals("")) {

            return str.substring(0, str.lastIndexOf(".") + 1);

        }

        return null;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running scan. shutdown then lets queued tasks finish but accepts no new ones.
        if (scanDeviceTool != null) {
            scanDeviceTool.destroy();
        }
        executors.shutdown();
    }
}
