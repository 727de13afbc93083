/*
 * Shows the settings screen for one printer port type (Ethernet, serial, USB, Bluetooth or Wi-Fi)
 * as a fragment inside the fl_function container, and lets the user switch type and save. initView
 * picks the starting fragment from the PORT_TAG intent extra. onViewClicked first asks
 * PrintUtil.isHave whether the printer offers the chosen setting, then swaps fragments through
 * replaceFragment. listFragment holds the one fragment currently shown, and setSave and the
 * disconnect listener compare against its first element to decide which fragment to call.
 * printUtil is only assigned in onStart, so onViewClicked relies on onStart having run.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.fragment.PortBuletoothFragment;
import prt.no.utility.fragment.PortEtherentFragment;
import prt.no.utility.fragment.PortSerialFragment;
import prt.no.utility.fragment.PortUSBFragment;
import prt.no.utility.fragment.PortWifiFragment;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

public class PortDetailActivity extends BaseActivity {

    // Views and click handling are bound by PortDetailActivity_ViewBinding
    QMUITopBar topbar;
    TextView tvPrintStatus;
    RelativeLayout relPrintStatus;
    LinearLayout linEthernet;
    LinearLayout linSerial;
    LinearLayout linUsb;
    LinearLayout linBluetooth;
    LinearLayout linWifi;
    FrameLayout flFunction;
    /**
     * Assigned in initTopBar; setPrintStatus, onStart and the click handlers read it, so they
     * depend on initTopBar having run first.
     */
    private Context mContext;
    private PrintUtil printUtil;
    private FragmentManager supportFragmentManager;
    /**
     * Holds at most one element, the fragment now in fl_function; index 0 is read everywhere as
     * "the current fragment".
     */
    private ArrayList<Fragment> listFragment;
    /**
     * These five fields start null and are each created at most once, either in initView or on the
     * first click for that type; switching back to a type reuses the same instance.
     */
    private PortEtherentFragment portEtherentFragment;
    private PortSerialFragment portSerialFragment;
    private PortUSBFragment portUSBFragment;
    private PortBuletoothFragment portBuletoothFragment;
    private PortWifiFragment portWifiFragment;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        this.mContext = this;
        TextView textView = new TextView(this.mContext);
        textView.setText(getString(R.string.activity_main_port_setting));
        textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.white));
        textView.setTextSize(20f);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.colorAccent));
        // The back button only finishes this screen; it does not save the current fragment's
        // settings.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btnTabRight = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_print);
        btnTabRight.setTextColor(getResources().getColor(R.color.white));
        // Save is delegated to whichever port fragment is showing, via setSave.
        btnTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSave();
            }
        });
    }

    /**
     * Finds the shown fragment by reference equality with listFragment.get(0) and calls only its
     * setSave; a null field means that type was never created, so its branch is skipped.
     */
    private void setSave() {
        if (portEtherentFragment != null && listFragment.get(0) == portEtherentFragment) {
            portEtherentFragment.setSave();
        } else if (portSerialFragment != null && listFragment.get(0) == portSerialFragment) {
            portSerialFragment.setSave();
        } else if (portUSBFragment != null && listFragment.get(0) == portUSBFragment) {
            portUSBFragment.setSave();
        } else if (portBuletoothFragment != null && listFragment.get(0) == portBuletoothFragment) {
            portBuletoothFragment.setSave();
        } else if (portWifiFragment != null && listFragment.get(0) == portWifiFragment) {
            portWifiFragment.setSave();
        }

    }

    @Override
    protected void initView() {
        super.initView();
        // The disconnect listener is registered before listFragment exists, but it only reads
        // listFragment when a disconnect arrives, by which time this method has filled it.
        setPrintStatus();
        this.listFragment = new ArrayList<>();
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        /*默认有线打印*/
        Intent intent = getIntent();
        int portTag = intent.getIntExtra(PortActivity.PORT_TAG, PortActivity.PORT_ETHERNET);
        // Unlike onViewClicked, this first choice is not checked with printUtil.isHave, so the
        // requested fragment is shown whatever the printer supports.
        if (PortActivity.PORT_ETHERNET == portTag) {
            portEtherentFragment = new PortEtherentFragment();
            listFragment.add(portEtherentFragment);
        } else if (PortActivity.PORT_SERIAL == portTag) {
            portSerialFragment = new PortSerialFragment();
            listFragment.add(portSerialFragment);
        } else if (PortActivity.PORT_USB == portTag) {
            portUSBFragment = new PortUSBFragment();
            listFragment.add(portUSBFragment);
        } else if (PortActivity.PORT_BLUETOOTH == portTag) {
            portBuletoothFragment = new PortBuletoothFragment();
            listFragment.add(portBuletoothFragment);
        } else if (PortActivity.PORT_WIFI == portTag) {
            portWifiFragment = new PortWifiFragment();
            listFragment.add(portWifiFragment);
        }
        // With a PORT_TAG outside 1 to 5 nothing was added, so get(0) throws
        // IndexOutOfBoundsException here.
        // replace, not add: after a recreation it also removes the fragment the system restored.
        fragmentTransaction.replace(R.id.fl_function, listFragment.get(0));
        // commit is asynchronous, so the fragment attaches on a later main-thread pass, not before
        // this method returns.
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the status text on every onStart, including when returning from the print
        // status screen.
        ActivityUtilitys.PrintStatus(this.mContext, tvPrintStatus);
        printUtil = PrintUtil.getPrintUtil();
    }

    /**
     * Does nothing if the fragment is already shown, so tapping the current type again does not
     * rebuild it. Otherwise the old fragment is removed and the new one placed in one transaction,
     * and listFragment is reset to hold only the new fragment so setSave and the disconnect
     * listener follow the switch.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        if (listFragment.size() > 0 && listFragment.get(0) != fragment) {
            fragmentTransaction.remove(listFragment.get(0));
            fragmentTransaction.replace(R.id.fl_function, fragment);
            fragmentTransaction.commit();
            listFragment.clear();
            listFragment.add(fragment);
        }
    }

    /**
     * Receives clicks for the status row and the five port rows through the view binding and
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.lin_ethernet:
                // isHave returning -1 means the printer does not offer this setting; the user gets
                // a toast and the current fragment stays.
                if (printUtil.isHave(PrintList.PrintEthernetSetting) == -1) {
                    ToastUtility.showToast(this.mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (portEtherentFragment == null) {
                    portEtherentFragment = new PortEtherentFragment();
                }
                replaceFragment(portEtherentFragment);
                break;
            case R.id.lin_serial:
                if (printUtil.isHave(PrintList.PrintSerialSetting) == -1) {
                    ToastUtility.showToast(this.mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (portSerialFragment == null) {
                    portSerialFragment = new PortSerialFragment();
                }
                replaceFragment(portSerialFragment);
                break;
            case R.id.lin_usb:
                if (printUtil.isHave(PrintList.PrintUSBtoSerial) == -1) {
                    ToastUtility.showToast(this.mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (portUSBFragment == null) {
                    portUSBFragment = new PortUSBFragment();
                }
                replaceFragment(portUSBFragment);
                break;
            case R.id.lin_bluetooth:
                if (printUtil.isHave(PrintList.PrintBluetoothSetting) == -1) {
                    ToastUtility.showToast(this.mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (portBuletoothFragment == null) {
                    portBuletoothFragment = new PortBuletoothFragment();
                }
                replaceFragment(portBuletoothFragment);
                break;
            case R.id.lin_wifi:
                if (printUtil.isHave(PrintList.PrintWIFISetting) == -1) {
                    ToastUtility.showToast(this.mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (portWifiFragment == null) {
                    portWifiFragment = new PortWifiFragment();
                }
                replaceFragment(portWifiFragment);
                break;
        }
    }


    /**
     * Registers a disconnect callback with PrintStatus that updates this screen and asks the user
     * to reconnect.
     */
    private void setPrintStatus() {
        PrintStatus printStatus = PrintStatus.getPrintStatus(mContext);
        printStatus.setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // Skips the dialog while the activity is closing, since a dialog cannot be shown
                // on a finishing activity.
                if (isFinishing()) {
                    return;
                }
                // The Wi-Fi fragment is told to close its progress indicator only when it is the
                // fragment showing.
                if (portWifiFragment != null && listFragment.get(0) == portWifiFragment) {
                    portWifiFragment.setCloseProgress();
                }
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                // Confirming the dialog opens the print status screen so the user can connect
                // again.
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_port_detail;
    }
}
