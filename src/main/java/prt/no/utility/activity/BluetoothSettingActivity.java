/*
 * Screen that shows and edits the printer's Bluetooth name, password and password flag, and shows
 * its address as six hex groups. initView asks PrintUtil whether the device supports the Bluetooth
 * setting. It then reads the four values on a background thread behind a spinner dialog and posts
 * them to the views on the UI thread. The top bar's save button writes the name, flag and password
 * back through Print with the same support value and stops at the first call that reports failure.
 * The address fields are only filled on load and are never written by save.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

public class BluetoothSettingActivity extends BaseActivity {
    //相关控件
    BluetoothSettingActivity mContext;
    @BindView(R.id.topbar) QMUITopBar topbar;
    @BindView(R.id.ed_name) EditText edName;
    @BindView(R.id.ed_password) EditText edPassword;
    @BindView(R.id.cb_whether_password) AppCompatCheckBox cbWhetherPassword;
    @BindView(R.id.ed_mac_one) EditText edMacOne;
    @BindView(R.id.ed_mac_two) EditText edMacTwo;
    @BindView(R.id.ed_mac_three) EditText edMacThree;
    @BindView(R.id.ed_mac_four) EditText edMacFour;
    @BindView(R.id.ed_mac_five) EditText edMacFive;
    @BindView(R.id.ed_mac_six) EditText edMacSix;
    //存放数据
    private PrintUtil printUtil;
    /**
     * Support value from PrintUtil.isHave for the Bluetooth setting, passed unchanged to every
     * Print get and set call in this class.
     */
    private int have;
    private String printBluetoothName;
    private String printBluetoothPassword;
    private int isBluetoothPassword;
    private byte[] printBluetoothAddress;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // initView uses mContext for the dialog and for the finishing checks, so it relies on this
        // assignment having already happened.
        mContext = this;
        //设置topBar相关
        topbar.setTitle(getString(R.string.activity_port_setting_bluetooth));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        Button button = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Writes the name, then the password flag, then the password only when the box is checked. Any
     * false return ends the save with no success toast, and calls that already succeeded are not
     * undone.
     */
    private void save() {
        //设置名称
        if (!Print.setPrintBluetoothName(have, edName.getText().toString())) {
            return;
        }
        //设置密码
        if (cbWhetherPassword.isChecked()) {
            if (!Print.setIsBluetoothPassword(have, true)) {
                return;
            }
            if (!Print.setPrintBluetoothPassword(have, edPassword.getText().toString())) {
                return;
            }
        } else {
            if (!Print.setIsBluetoothPassword(have, false)) {
                return;
            }

        }

        ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed));
    }

    @Override
    protected int getContentView() {
        //得到布局文件
        return R.layout.activity_bluetooth_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        //得到当前设备有无蓝牙设置功能
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintBluetoothSetting);
        //设置相关控件
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.activity_setting_getdata));
        progressDialog.show();
        //获取打印机的信息
        new Thread() {
            @Override
            public void run() {
                super.run();
                printBluetoothName = Print.getPrintBluetoothName(have);
                printBluetoothPassword = Print.getPrintBluetoothPassword(have);
                isBluetoothPassword = Print.getIsBluetoothPassword(have);
                printBluetoothAddress = Print.getPrintBluetoothAddress(have);
                //更新UI
                if (mContext.isFinishing()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edName.setText(printBluetoothName);
                        edPassword.setText(printBluetoothPassword);
                        // Any flag other than 1 (-1 when unread) leaves the box as it is.
                        if (isBluetoothPassword == 1) cbWhetherPassword.setChecked(true);
                        // A missing address leaves the address fields empty.
                        if (printBluetoothAddress == null) {
                            progressDialog.dismiss();
                            return;
                        }
                        // The hex text is split on spaces, and groups 0 to 5 go to the six fields
                        // in order, so the text must hold at least six groups.
                        String mac = HPRTPrinterHelper.bytetohex(printBluetoothAddress);
                        String[] macGroups = mac.split(" ");
                        edMacOne.setText(macGroups[0]);
                        edMacTwo.setText(macGroups[1]);
                        edMacThree.setText(macGroups[2]);
                        edMacFour.setText(macGroups[3]);
                        edMacFive.setText(macGroups[4]);
                        edMacSix.setText(macGroups[5]);
                        if (mContext.isFinishing()) return;
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        }.start();

    }
}
