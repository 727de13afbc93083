/*
 * Shows and edits the Ethernet settings of a connected printer. initView starts a background read
 * through Print.getPrintEthernet, which must return five byte arrays: IP, subnet mask, gateway,
 * MAC and IP mode. init then renders them on the UI thread, unless isFinish shows that the
 * fragment was hidden or stopped in the meantime. Row clicks open wheel pickers or a mode chooser,
 * and these only change the on-screen text. setSave later parses those texts back into a 13-byte
 * block and sends it with Print.setPrintEthernet; on success the connection is closed and a
 * confirm dialog leads to the print status screen.
 */
package prt.no.utility.fragment;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cncoderx.wheelview.Wheel3DView;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

public class PortEtherentFragment extends BaseFragment {

    /**
     * Set true by onStop or when the fragment is hidden, and false by onStart or when it is shown
     * again; the read thread checks it before posting init, so a result that arrives while the
     * page is out of view is dropped.
     */
    private boolean isFinish = false;
    ImageView ivCashboxSettingNext;
    TextView tvIpModel;
    RelativeLayout rlGetip;
    ImageView ivIpAddressNext;
    TextView tvIpAddress;
    RelativeLayout rlIpAddress;
    ImageView ivSubnetNext;
    TextView tvSubnet;
    RelativeLayout rlSubnet;
    ImageView ivGatewayNext;
    TextView tvGateway;
    RelativeLayout rlGateway;
    TextView tvMac;
    RelativeLayout rlMac;
    TextView tvIpAddressText;
    TextView tvSubnetText;
    TextView tvGatewayText;
    Unbinder unbinder;
    Unbinder unbinder1;
    private PrintUtil printUtil;
    /**
     * Value returned by printUtil.isHave for the Ethernet setting entry; it is passed unchanged to
     * both the read call and the write call on Print.
     */
    private int have;
    private FragmentActivity mContext;
    /**
     * Holds five entries once a read succeeds: index 0 IP, 1 subnet mask, 2 gateway, 3 MAC, 4 IP
     * mode; the three address arrays keep their octets in reverse order.
     */
    private List<byte[]> printEthernet;
    /**
     * Wheel entries run from "0" to "255", so a wheel index equals the octet value it shows.
     */
    private String[] ipArray;

    @Override
    public int getContentView() {
        return R.layout.fragment_port_etherent;
    }


    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintEthernetSetting);
        // The read starts before ipArray is filled; ipArray is only used once a picker opens.
        getData();

        ipArray = new String[256];
        for (int i = 0; i < ipArray.length; i++) {
            ipArray[i] = "" + i;
        }

    }

    private void getData() {
        // The dialog is dismissed on both the failure path and the success path of the thread,
        // before init runs.
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));
        new Thread() {
            @Override
            public void run() {
                super.run();
                Print.cleanReadData();
                printEthernet = Print.getPrintEthernet(have);
                // Any result other than exactly five arrays counts as a failed read: the printer
                // status view is refreshed, a toast is shown and the views keep their layout
                // values.
                if (printEthernet == null || printEthernet.size() != 5) {
                    ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                    ToastUtility.show(mContext, getString(R.string.activity_ethernrt_setting_pls_card));
                    progressDialog.dismiss();
                    return;
                }
                progressDialog.dismiss();
                // When the fragment was hidden or stopped during the read, init is skipped, so
                // stale views are not touched.
                if (isFinish) {
                    return;
                }
                // init touches views, so it is posted to the UI thread rather than run on this
                // worker thread.
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                });
            }
        }.start();
    }

    private void init() {
        // Only the first byte of the mode array is read: 1 means static and any other value means
        // dynamic; a null or empty mode array leaves every view unchanged.
        byte[] ipMode = printEthernet.get(4);
        if (ipMode == null || ipMode.length == 0) {
            return;
        }

        LogUtil.d(HPRTPrinterHelper.bytetohex(printEthernet.get(0)));

        tvIpModel.setText(getString(ipMode[0] == 1 ? R.string.activity_ethernrt_setting_static : R.string.activity_ethernrt_setting_dynamics));

        setView(ipMode[0] == 1);

        //IP地址
        StringBuilder ip = new StringBuilder();
        ip.append(printEthernet.get(0)[3] < 0 ? (printEthernet.get(0)[3] + 256) : printEthernet.get(0)[3]).append(".");
        ip.append(printEthernet.get(0)[2] < 0 ? (printEthernet.get(0)[2] + 256) : printEthernet.get(0)[2]).append(".");
        ip.append(printEthernet.get(0)[1] < 0 ? (printEthernet.get(0)[1] + 256) : printEthernet.get(0)[1]).append(".");
        ip.append(printEthernet.get(0)[0] < 0 ? (printEthernet.get(0)[0] + 256) : printEthernet.get(0)[0]);
        tvIpAddress.setText(ip.toString());

        //子网掩码
        StringBuilder mask = new StringBuilder();
        // The subnet mask and the gateway below use the same reversed, unsigned layout as the IP
        // address.
        mask.append(printEthernet.get(1)[3] < 0 ? (printEthernet.get(1)[3] + 256) : printEthernet.get(1)[3]).append(".");
        mask.append(printEthernet.get(1)[2] < 0 ? (printEthernet.get(1)[2] + 256) : printEthernet.get(1)[2]).append(".");
        mask.append(printEthernet.get(1)[1] < 0 ? (printEthernet.get(1)[1] + 256) : printEthernet.get(1)[1]).append(".");
        mask.append(printEthernet.get(1)[0] < 0 ? (printEthernet.get(1)[0] + 256) : printEthernet.get(1)[0]);
        tvSubnet.setText(mask.toString());

        //网关
        StringBuilder gate = new StringBuilder();
        gate.append(printEthernet.get(2)[3] < 0 ? (printEthernet.get(2)[3] + 256) : printEthernet.get(2)[3]).append(".");
        gate.append(printEthernet.get(2)[2] < 0 ? (printEthernet.get(2)[2] + 256) : printEthernet.get(2)[2]).append(".");
        gate.append(printEthernet.get(2)[1] < 0 ? (printEthernet.get(2)[1] + 256) : printEthernet.get(2)[1]).append(".");
        gate.append(printEthernet.get(2)[0] < 0 ? (printEthernet.get(2)[0] + 256) : printEthernet.get(2)[0]);
        tvGateway.setText(gate.toString());

        //mac
        StringBuilder mac = new StringBuilder();
        // MAC bytes are printed in stored order, 0 to 5, each one as hex through bytetohex, joined
        // with colons.
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[0] < 0 ? (printEthernet.get(3)[0] + 256) : printEthernet.get(3)[0])})).append(":");
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[1] < 0 ? (printEthernet.get(3)[1] + 256) : printEthernet.get(3)[1])})).append(":");
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[2] < 0 ? (printEthernet.get(3)[2] + 256) : printEthernet.get(3)[2])})).append(":");
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[3] < 0 ? (printEthernet.get(3)[3] + 256) : printEthernet.get(3)[3])})).append(":");
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[4] < 0 ? (printEthernet.get(3)[4] + 256) : printEthernet.get(3)[4])})).append(":");
        mac.append(HPRTPrinterHelper.bytetohex(new byte[]{(byte) (printEthernet.get(3)[5] < 0 ? (printEthernet.get(3)[5] + 256) : printEthernet.get(3)[5])}));
        tvMac.setText(mac.toString());
    }

    /**
     * Turns the IP, subnet and gateway rows on for static mode and off for dynamic mode,
     * recoloring labels, values and arrow icons; a disabled row does not respond to clicks, so its
     * picker cannot open.
     */
    private void setView(boolean isStatic) {
        //IP地址
        rlIpAddress.setEnabled(isStatic);
        setTextView(tvIpAddressText, isStatic);
        setTextView(tvIpAddress, isStatic);
        setImageView(ivIpAddressNext, isStatic);

        //子网掩码
        rlSubnet.setEnabled(isStatic);
        setTextView(tvSubnetText, isStatic);
        setTextView(tvSubnet, isStatic);
        setImageView(ivSubnetNext, isStatic);

        //网关
        rlGateway.setEnabled(isStatic);
        setTextView(tvGatewayText, isStatic);
        setTextView(tvGateway, isStatic);
        setImageView(ivGatewayNext, isStatic);
    }

    /**
     * Receives clicks from the four rows wired up by the view binding; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_gateway:
                setGateWay();
                break;
            case R.id.rl_getip:
                setIPStyle();
                break;
            case R.id.rl_ip_address:
                setIPAddress();
                break;
            case R.id.rl_subnet:
                setSubNet();
                break;
        }
    }

    private void setGateWay() {
        setPopupWindow(tvGateway, R.string.activity_ethernrt_setting_gateway);
    }

    private void setSubNet() {
        setPopupWindow(tvSubnet, R.string.activity_ethernrt_setting_subnet_mask);
    }

    private void setIPAddress() {
        setPopupWindow(tvIpAddress, R.string.activity_wifi_setting_ip_address);
    }

    /**
     * 联网方式
     */
    private void setIPStyle() {
        // The option order fixes what pos means: 0 is static and 1 is dynamic, which is why
        // setView receives pos == 0.
        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add(getString(R.string.activity_ethernrt_setting_static));
        content.add(getString(R.string.activity_ethernrt_setting_dynamics));
        util.bottomPopupWindow(getString(R.string.activity_ethernrt_setting_getip), content, tvIpModel, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int pos) {
                // Only the label and the row states change here; nothing reaches the printer until
                // setSave.
                tvIpModel.setText(content.get(pos));
                setView(pos == 0);
            }
        });
    }


    /**
     * Builds the write block from the displayed texts, so whatever the pickers last set is what
     * gets saved; if any of the three texts does not split into exactly four dot-separated parts,
     * it returns without writing.
     */
    public void setSave() {
        //IP
        String ip = tvIpAddress.getText().toString();
        String[] ipSub = ip.split("\\.");

        //网关
        String gate = tvGateway.getText().toString();
        String[] gateSub = gate.split("\\.");

        //子网掩码
        String mask = tvSubnet.getText().toString();
        String[] maskSub = mask.split("\\.");


        if (ipSub.length != 4 || gateSub.length != 4 || maskSub.length != 4) {
            return;
        }

        byte[] ipAddressSettings = new byte[13];

        ipAddressSettings[0] = (byte) OtherTool.StrtoInt(ipSub[3]);
        ipAddressSettings[1] = (byte) OtherTool.StrtoInt(ipSub[2]);
        ipAddressSettings[2] = (byte) OtherTool.StrtoInt(ipSub[1]);
        ipAddressSettings[3] = (byte) OtherTool.StrtoInt(ipSub[0]);

        ipAddressSettings[4] = (byte) OtherTool.StrtoInt(maskSub[3]);
        ipAddressSettings[5] = (byte) OtherTool.StrtoInt(maskSub[2]);
        ipAddressSettings[6] = (byte) OtherTool.StrtoInt(maskSub[1]);
        ipAddressSettings[7] = (byte) OtherTool.StrtoInt(maskSub[0]);

        ipAddressSettings[8] = (byte) OtherTool.StrtoInt(gateSub[3]);
        ipAddressSettings[9] = (byte) OtherTool.StrtoInt(gateSub[2]);
        ipAddressSettings[10] = (byte) OtherTool.StrtoInt(gateSub[1]);
        ipAddressSettings[11] = (byte) OtherTool.StrtoInt(gateSub[0]);

        // The mode is judged against the dynamic label only, so any other text, including the
        // static label, writes 0x01; 0x02 means dynamic, which matches the 1-is-static test used
        // when reading.
        boolean isStatic = !tvIpModel.getText().toString().equals(getString(R.string.activity_ethernrt_setting_dynamics));
        ipAddressSettings[12] = (byte) (isStatic ? 0x01 : 0x02);

        // On success setDialog closes the connection; on failure only the printer status view is
        // refreshed.
        if (Print.setPrintEthernet(have, ipAddressSettings)) {
            setDialog();
        } else {
            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
        }
    }

    /**
     * Opens a four-wheel picker seeded from the target's current dotted text. The text must split
     * into four parts, and each part is used directly as a wheel index, which works because
     * ipArray[i] is "i".
     */
    private void setPopupWindow(final TextView target, int titleID) {
        final String[] targetStrings = target.getText().toString().split("\\.");
        if (targetStrings.length != 4) {
            return;
        }
        final AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        alertDialogUtil.setPopupWindow(R.layout.item_four_wheelview);

        final Wheel3DView wheelOne = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_one);
        wheelOne.setEntries(ipArray);
        wheelOne.setSelectedColor(getResources().getColor(R.color.black));
        wheelOne.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelOne.setCurrentIndex(Integer.valueOf(targetStrings[0]));

        final Wheel3DView wheelTwo = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_two);
        wheelTwo.setEntries(ipArray);
        wheelTwo.setSelectedColor(getResources().getColor(R.color.black));
        wheelTwo.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelTwo.setCurrentIndex(Integer.valueOf(targetStrings[1]));

        final Wheel3DView wheelThree = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_three);
        wheelThree.setEntries(ipArray);
        wheelThree.setSelectedColor(getResources().getColor(R.color.black));
        wheelThree.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelThree.setCurrentIndex(Integer.valueOf(targetStrings[2]));

        final Wheel3DView wheelFour = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_four);
        wheelFour.setEntries(ipArray);
        wheelFour.setSelectedColor(getResources().getColor(R.color.black));
        wheelFour.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelFour.setCurrentIndex(Integer.valueOf(targetStrings[3]));

        alertDialogUtil.PopupWindowfindView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogUtil.disPopupWindow();
            }
        });
        alertDialogUtil.PopupWindowfindView(R.id.btn_define).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String one = wheelOne.getCurrentItem().toString();
                String two = wheelTwo.getCurrentItem().toString();
                String three = wheelThree.getCurrentItem().toString();
                String four = wheelFour.getCurrentItem().toString();
                // Confirm writes the chosen octets back to the target view as "a.b.c.d"; cancel
                // closes the popup without changing it.
                target.setText(one + "." + two + "." + three + "." + four);
                alertDialogUtil.disPopupWindow();
            }
        });
        ((TextView) alertDialogUtil.PopupWindowfindView(R.id.tv_title)).setText(getString(titleID));
        alertDialogUtil.showPopupWindow(target);
    }

    /**
     * Disconnects before showing the dialog; confirming opens the print status screen and finishes
     * the host activity.
     */
    private void setDialog() {
        Print.disConnection();
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                ActivityUtilitys.startActivityPrintStatus(mContext);
                mContext.finish();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag maps straight to isFinish, so a read still running when the fragment is
        // shown again can apply its result.
        isFinish = hidden;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("Ethernet :onStart");
        isFinish = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Ethernet :onStop");
        // Paired with onStart clearing the flag; a read that finishes between onStop and onStart
        // is discarded.
        isFinish = true;
    }

    /**
     * Enabled rows use white text, and disabled rows use the half-transparent background color.
     */
    private void setTextView(TextView textView, boolean isEnable) {
        textView.setTextColor(isEnable ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.contact_half_trans_bg));
    }

    /**
     * Swaps the arrow icon between the active and the inactive next drawable.
     */
    private void setImageView(ImageView imageView, boolean isEnable) {
        imageView.setImageResource(isEnable ? R.drawable.common_btn_next : R.drawable.connect_nav_btn_next);
    }
}
