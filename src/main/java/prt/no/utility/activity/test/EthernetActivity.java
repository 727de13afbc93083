/*
 * Connects to an Ethernet printer at an address the user enters. initView shows the printer name
 * passed in the intent and the address saved from a previous connection. Tapping the row opens an
 * input dialog, and a valid address goes to connectionEthernet, which opens the port on
 * ThreadPoolTool. Its feedBack saves the connection on success and then shows a result dialog.
 * Confirming a success finishes the screen with a "finish" extra.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.model.PrintModel;
import prt.no.utility.port.TaskInterface;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ThreadPoolTool;
import prt.no.utility.utils.ToastUtility;

/**
 * Connects to a printer on the wired network at an IP address the user types, through port 9100.
 * Success is recorded in Print.isConnection and Print.print, and the last address is remembered.
 */
public class EthernetActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.tv_ethernet)
    TextView tvEthernet;
    @BindView(R.id.rl_etherent)
    RelativeLayout rlEthernet;

    private Context mContext;
    /**
     * Read from the Constant.PRINT_NAME extra. It is stored as the model's name as is, even when
     * the extra is absent.
     */
    private String printName;
    /**
     * The address last entered, or the one saved from the previous successful connection.
     */
    private String ip = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_ethernet;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_ethernet_title));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_scarlet));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_scarlet);
        printName = getIntent().getStringExtra(Constant.PRINT_NAME);
        if (!TextUtils.isEmpty(printName)) {
            tvPrintStatus.setText(getString(R.string.item_title_select_print) + printName);
        }
        // Pre-fills the label and the dialog input with the address from the last successful
        // connection.
        ip = OtherTool.ReadSharedPreferences(mContext, Constant.ETHERNET_IP);
        if (!TextUtils.isEmpty(ip)) {
            tvEthernet.setText(ip);
        }
    }

    /**
     * Bound to rl_etherent: asks for the address and connects once it is a dotted IPv4 address. An
     * invalid entry keeps the dialog open.
     */
    public void onViewClicked() {
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_ethernet_input_ip), ip, new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog dialog, String result) {
                // A null result becomes "", which fails the pattern below and shows the error
                // toast.
                String address = result == null ? "" : result.trim();
                if (!Patterns.IP_ADDRESS.matcher(address).matches()) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_ethernet_ip_error));
                    return;
                }
                // The dialog closes only after the input passes validation.
                dialog.dismiss();
                ip = address;
                tvEthernet.setText(ip);
                connectionEthernet(ip);
            }
        });
    }

    private void connectionEthernet(final String address) {
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_wifi_connection_message));
        // PortOpen blocks until the socket connects or times out, so it runs on the pool thread.
        ThreadPoolTool.startTask(mContext, new TaskInterface<Integer>() {
            @Override
            public Integer doTask() {
                try {
                    new HPRTPrinterHelper(mContext, "");
                    return HPRTPrinterHelper.PortOpen("WiFi," + address + ",9100");
                } catch (Exception e) {
                    return -1;
                }
            }

            @Override
            public void feedBack(Integer iRet) {
                progressDialog.dismiss();
                if (iRet == 0) {
                    // Saved before the isFinishing check, so a connection that succeeds after the
                    // user leaves the screen is still recorded.
                    saveData(address);
                }
                if (isFinishing()) {
                    return;
                }
                if (iRet == 0) {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_succeed), false, new AlertDialogUtil.setSureListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent();
                            intent.putExtra("finish", "finish");
                            // As in WifiActivity and BluetoothActivity, the caller reads the
                            // "finish" extra and not the result code.
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                    });
                } else {
                    // The failure dialog has no listener, so the screen stays open and the user
                    // can enter another address.
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_fuil), false, null);
                }
            }

            @Override
            public void error() {
                // An error in the task only closes the progress dialog, and no message is shown.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Stores the connection globally as an Ethernet printer: the name comes from the launching
     * intent, the address is the IP.
     */
    private void saveData(String address) {
        // These fields are static, so the connection is visible to every screen that reads Print.
        Print.isConnection = true;
        PrintModel printModel = new PrintModel();
        printModel.setPrintConnectionType("Ethernet");
        printModel.setPrintName(printName);
        printModel.setPrintAddress(address);
        Print.print = printModel;
        // Stored under Constant.ETHERNET_IP, which initView reads on the next visit.
        OtherTool.WriteSharedPreferences(mContext, Constant.ETHERNET_IP, address);
    }
}
