/*
 * Ethernet settings screen for the printer. initView shows a spinner and reads the current
 * address, gateway, subnet, MAC and IP mode on a worker thread through Print.getPrintEthernet.
 * When five entries come back, init fills the edit fields on the UI thread. The save button packs
 * address, gateway, subnet and mode into a 13-byte array and sends it with Print.setPrintEthernet.
 * Selecting dynamic IP disables every edit field and selecting static enables them.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class EthernetSettingActivity extends BaseActivity {

    EthernetSettingActivity mContext;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rb_dynamics)
    RadioButton rbDynamics;
    @BindView(R.id.rb_static)
    RadioButton rbStatic;
    @BindView(R.id.rg_getip)
    RadioGroupPlus rgGetip;
    @BindView(R.id.ed_address_one)
    EditText edAddressOne;
    @BindView(R.id.ed_address_two)
    EditText edAddressTwo;
    @BindView(R.id.ed_address_three)
    EditText edAddressThree;
    @BindView(R.id.ed_address_four)
    EditText edAddressFour;
    @BindView(R.id.ed_gateway_one)
    EditText edGatewayOne;
    @BindView(R.id.ed_gateway_two)
    EditText edGatewayTwo;
    @BindView(R.id.ed_gateway_three)
    EditText edGatewayThree;
    @BindView(R.id.ed_gateway_four)
    EditText edGatewayFour;
    @BindView(R.id.ed_subnet_one)
    EditText edSubnetOne;
    @BindView(R.id.ed_subnet_two)
    EditText edSubnetTwo;
    @BindView(R.id.ed_subnet_three)
    EditText edSubnetThree;
    @BindView(R.id.ed_subnet_four)
    EditText edSubnetFour;
    @BindView(R.id.ed_mac_one)
    EditText edMacOne;
    @BindView(R.id.ed_mac_two)
    EditText edMacTwo;
    @BindView(R.id.ed_mac_three)
    EditText edMacThree;
    @BindView(R.id.ed_mac_four)
    EditText edMacFour;
    @BindView(R.id.ed_mac_five)
    EditText edMacFive;
    @BindView(R.id.ed_mac_six)
    EditText edMacSix;
    @BindView(R.id.lin_address)
    LinearLayout linAddress;
    private PrintUtil printUtil;
    /**
     * Result of PrintUtil.isHave for the Ethernet command, passed to both the read and the write
     * call.
     */
    private int have;
    /**
     * Filled by the worker thread and read by init on the UI thread. Index 0 holds the address, 1
     * the gateway, 2 the subnet, 3 the MAC bytes and 4 the mode.
     */
    private List<byte[]> printEthernet;


    @Override
    protected int getContentView() {
        return R.layout.activity_ethernet_setting;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_port_setting_ethernet));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button right = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        right.setTextColor(getResources().getColor(R.color.colorAccent));
        right.setOnClickListener(new View.OnClickListener() {  //保存
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        byte[] bytes = new byte[13];

        // The byte cast keeps only the low 8 bits, so a typed 256 is stored as 0.
        bytes[0] = (byte) OtherTool.StrtoInt(edAddressFour.getText().toString());
        bytes[1] = (byte) OtherTool.StrtoInt(edAddressThree.getText().toString());
        bytes[2] = (byte) OtherTool.StrtoInt(edAddressTwo.getText().toString());
        bytes[3] = (byte) OtherTool.StrtoInt(edAddressOne.getText().toString());

        bytes[4] = (byte) OtherTool.StrtoInt(edGatewayFour.getText().toString());
        bytes[5] = (byte) OtherTool.StrtoInt(edGatewayThree.getText().toString());
        bytes[6] = (byte) OtherTool.StrtoInt(edGatewayTwo.getText().toString());
        bytes[7] = (byte) OtherTool.StrtoInt(edGatewayOne.getText().toString());

        bytes[8] = (byte) OtherTool.StrtoInt(edSubnetFour.getText().toString());
        bytes[9] = (byte) OtherTool.StrtoInt(edSubnetThree.getText().toString());
        bytes[10] = (byte) OtherTool.StrtoInt(edSubnetTwo.getText().toString());
        bytes[11] = (byte) OtherTool.StrtoInt(edSubnetOne.getText().toString());
        // 0x02 marks dynamic and 0x01 static; init reads back a first mode byte of 1 as static and
        // any other value as dynamic.
        bytes[12] = (byte) (rbDynamics.isChecked() ? 0x02 : 0x01);
        // Only a true result shows a toast; on false this method gives no feedback.
        if (Print.setPrintEthernet(have, bytes)) {
            ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed));
        }

    }

    @Override
    protected void initView() {
        super.initView();

        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintEthernetSetting);

        // Maps the two mode buttons to setEnable; any other id leaves the fields unchanged.
        rgGetip.setOnCheckedChangeListener(new RadioGroupPlus.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroupPlus group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_dynamics:
                        setEnable(false);
                        break;
                    case R.id.rb_static:
                        setEnable(true);
                        break;
                }
            }
        });
        //先查询
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置样式为圆形样式
        progressDialog.setMessage(getString(R.string.activity_setting_getdata));
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The read runs on this worker thread, not on the UI thread.
                printEthernet = Print.getPrintEthernet(have);
                // A null result or any count other than five only closes the dialog, so the fields
                // stay empty and no message appears.
                if (printEthernet == null || printEthernet.size() != 5) {
                    // Skips touching the dialog once the activity is finishing.
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                } else {
                    //完成，更新主线程，去更新ui
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Fills the fields before the dialog is closed.
                            init();
                            if (!mContext.isFinishing()) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                        }
                    });
                }

            }
        }.start();
    }

    private void init() {
        // An empty or null mode entry returns early, so every field stays empty even when the
        // address arrays are present.
        byte[] mode = printEthernet.get(4);
        if (mode == null || mode.length == 0) {
            return;
        }
        // Setting the mode button goes through the rgGetip listener, which enables or disables the
        // fields.
        if (mode[0] == 1) {
            rgGetip.check(rbStatic.getId());
        } else {
            rgGetip.check(rbDynamics.getId());
        }

        // Java bytes are signed, so 256 is added to negative values to show 0-255. For example,
        // -64 is shown as 192. Field One takes index 3, which reverses the order used in save.
        edAddressOne.setText(printEthernet.get(0)[3] < 0 ? printEthernet.get(0)[3] + 256 + "" : printEthernet.get(0)[3] + "");
        edAddressTwo.setText(printEthernet.get(0)[2] < 0 ? printEthernet.get(0)[2] + 256 + "" : printEthernet.get(0)[2] + "");
        edAddressThree.setText(printEthernet.get(0)[1] < 0 ? printEthernet.get(0)[1] + 256 + "" : printEthernet.get(0)[1] + "");
        edAddressFour.setText(printEthernet.get(0)[0] < 0 ? printEthernet.get(0)[0] + 256 + "" : printEthernet.get(0)[0] + "");

        edGatewayOne.setText(printEthernet.get(1)[3] < 0 ? printEthernet.get(1)[3] + 256 + "" : printEthernet.get(1)[3] + "");
        edGatewayTwo.setText(printEthernet.get(1)[2] < 0 ? printEthernet.get(1)[2] + 256 + "" : printEthernet.get(1)[2] + "");
        edGatewayThree.setText(printEthernet.get(1)[1] < 0 ? printEthernet.get(1)[1] + 256 + "" : printEthernet.get(1)[1] + "");
        edGatewayFour.setText(printEthernet.get(1)[0] < 0 ? printEthernet.get(1)[0] + 256 + "" : printEthernet.get(1)[0] + "");

        edSubnetOne.setText(printEthernet.get(2)[3] < 0 ? printEthernet.get(2)[3] + 256 + "" : printEthernet.get(2)[3] + "");
        edSubnetTwo.setText(printEthernet.get(2)[2] < 0 ? printEthernet.get(2)[2] + 256 + "" : printEthernet.get(2)[2] + "");
        edSubnetThree.setText(printEthernet.get(2)[1] < 0 ? printEthernet.get(2)[1] + 256 + "" : printEthernet.get(2)[1] + "");
        edSubnetFour.setText(printEthernet.get(2)[0] < 0 ? printEthernet.get(2)[0] + 256 + "" : printEthernet.get(2)[0] + "");

        // One reused single-byte array per MAC octet. Adding 256 and casting back to byte gives
        // the original byte again, for example -86 + 256 = 170 and (byte) 170 = -86. The MAC
        // fields are filled from index 0 to 5, without reversal.
        byte[][] bytes = new byte[1][1];
        bytes[0][0] = (byte) (printEthernet.get(3)[0] < 0 ? printEthernet.get(3)[0] + 256 : printEthernet.get(3)[0]);
        edMacOne.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
        bytes[0][0] = (byte) (printEthernet.get(3)[1] < 0 ? printEthernet.get(3)[1] + 256 : printEthernet.get(3)[1]);
        edMacTwo.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
        bytes[0][0] = (byte) (printEthernet.get(3)[2] < 0 ? printEthernet.get(3)[2] + 256 : printEthernet.get(3)[2]);
        edMacThree.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
        bytes[0][0] = (byte) (printEthernet.get(3)[3] < 0 ? printEthernet.get(3)[3] + 256 : printEthernet.get(3)[3]);
        edMacFour.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
        bytes[0][0] = (byte) (printEthernet.get(3)[4] < 0 ? printEthernet.get(3)[4] + 256 : printEthernet.get(3)[4]);
        edMacFive.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
        bytes[0][0] = (byte) (printEthernet.get(3)[5] < 0 ? printEthernet.get(3)[5] + 256 : printEthernet.get(3)[5]);
        edMacSix.setText(HPRTPrinterHelper.bytetohex(bytes[0]) + "");
    }

    /**
     * Covers all eighteen edit fields, including the MAC ones; linAddress is not changed.
     */
    private void setEnable(boolean enabled) {
        edAddressOne.setEnabled(enabled);
        edAddressTwo.setEnabled(enabled);
        edAddressThree.setEnabled(enabled);
        edAddressFour.setEnabled(enabled);
        edGatewayOne.setEnabled(enabled);
        edGatewayTwo.setEnabled(enabled);
        edGatewayThree.setEnabled(enabled);
        edGatewayFour.setEnabled(enabled);
        edSubnetOne.setEnabled(enabled);
        edSubnetTwo.setEnabled(enabled);
        edSubnetThree.setEnabled(enabled);
        edSubnetFour.setEnabled(enabled);
        edMacOne.setEnabled(enabled);
        edMacTwo.setEnabled(enabled);
        edMacThree.setEnabled(enabled);
        edMacFour.setEnabled(enabled);
        edMacFive.setEnabled(enabled);
        edMacSix.setEnabled(enabled);
    }
}
