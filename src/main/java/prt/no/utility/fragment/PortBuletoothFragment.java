/*
 * Reads the printer's Bluetooth name, password, password flag and address on a worker thread, then
 * fills the views on the UI thread unless the fragment was hidden or stopped in the meantime. The
 * name and password dialogs only change the text views; nothing reaches the printer until setSave
 * checks the texts again and writes them on another worker thread. The worker threads and the UI
 * share the value fields and the isFinish flag. Every Print call uses the group number fetched
 * once in initView. A successful save ends with a dialog that disconnects and returns to the print
 * status screen.
 */
package prt.no.utility.fragment;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.suke.widget.SwitchButton;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

/**
 * Shows and edits the printer's Bluetooth settings: name, pairing password and its switch, and the
 * read-only MAC, through Print's Bluetooth methods (the job of BluetoothSettingActivity, as a port
 * fragment).
 */
public class PortBuletoothFragment extends BaseFragment {
    /**
     * These view fields are filled by PortBuletoothFragment_ViewBinding, so they are null before
     * binding and after unbind.
     */
    RelativeLayout rlBluetoothName;
    TextView tvBluetoothName;
    RelativeLayout rlBluetoothPasswordSwitch;
    SwitchButton sbBluetoothPassword;
    RelativeLayout rlBluetoothPassword;
    TextView tvBluetoothPasswordText;
    TextView tvBluetoothPassword;
    ImageView ivBluetoothPasswordNext;
    RelativeLayout rlBluetoothMac;
    TextView tvBluetoothMac;

    /**
     * Set while the fragment is hidden or stopped, so a late read does not fill views the user has
     * left.
     */
    private boolean isFinish = false;
    /**
     * The host activity, taken in initView. It is used for dialogs, resources and runOnUiThread.
     */
    private FragmentActivity mContext;
    private PrintUtil printUtil;
    /**
     * Group from isHave(PrintList.PrintBluetoothSetting), passed unchanged to every Print call.
     */
    private int have;
    /**
     * Written by getData's worker thread and read only inside the runnable that thread posts to
     * the UI thread.
     */
    private String printBluetoothName;
    private String printBluetoothPassword;
    /**
     * 1 when the printer reports the password as on. getData treats any other value except -1 as
     * off.
     */
    private int isBluetoothPassword;
    /**
     * May be null. In that case the MAC view keeps whatever text it already had.
     */
    private byte[] printBluetoothAddress;

    @Override
    public int getContentView() {
        return R.layout.fragment_port_bluetooth;
    }

    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintBluetoothSetting);
        // Attaching the listener does not fire it, so the direct setPasswordView(false) below
        // gives the row its disabled look until the read completes.
        sbBluetoothPassword.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setPasswordView(isChecked);
            }
        });
        setPasswordView(false);
        // Runs last, so have is already known when the reads start.
        getData();
    }

    /**
     * Reads name, password, password flag and address off the UI thread. A flag of -1 means the
     * read failed, and the print status is refreshed instead.
     */
    private void getData() {
        // The dialog is shown on the UI thread before the worker starts, and is dismissed in the
        // runnable the worker posts back.
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));
        new Thread() {
            @Override
            public void run() {
                super.run();
                Print.cleanReadData();
                printBluetoothName = Print.getPrintBluetoothName(have);
                printBluetoothPassword = Print.getPrintBluetoothPassword(have);
                isBluetoothPassword = Print.getIsBluetoothPassword(have);
                printBluetoothAddress = Print.getPrintBluetoothAddress(have);
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before the isFinish check, so the dialog closes even when the
                        // user left the fragment during the read.
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        if (isFinish) return;
                        // Only the password flag is tested for failure. On -1 none of the values
                        // is shown, and ActivityUtilitys.PrintStatus is given the host's
                        // tv_print_status view instead.
                        if (isBluetoothPassword == -1) {
                            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                            return;
                        }
                        tvBluetoothName.setText(printBluetoothName);
                        tvBluetoothPassword.setText(printBluetoothPassword);
                        // setChecked may also fire the switch listener; the explicit
                        // setPasswordView call below sets the row either way.
                        sbBluetoothPassword.setChecked(isBluetoothPassword == 1);
                        setPasswordView(isBluetoothPassword == 1);
                        if (printBluetoothAddress == null) return;
                        // bytetohex separates the bytes with spaces; the MAC is shown with colons.
                        tvBluetoothMac.setText(HPRTPrinterHelper.bytetohex(printBluetoothAddress).replace(" ", ":"));
                    }
                });
            }
        }.start();
    }

    /**
     * The password row is editable only while the password switch is on.
     */
    private void setPasswordView(boolean isPassword) {
        // A disabled row performs no click, so the password dialog can open only while the switch
        // is on.
        rlBluetoothPassword.setEnabled(isPassword);
        setTextView(tvBluetoothPasswordText, isPassword);
        setTextView(tvBluetoothPassword, isPassword);
        ivBluetoothPasswordNext.setImageResource(isPassword ? R.drawable.common_btn_next : R.drawable.connect_nav_btn_next);
    }

    /**
     * Called by the binding for the two clickable rows; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bluetooth_name:
                setBluetoothName();
                break;
            case R.id.rl_bluetooth_password:
                setBluetoothPassword();
                break;
        }
    }

    private void setBluetoothName() {
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_name_message), tvBluetoothName.getText().toString(), new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String result) {
                // An empty result leaves the name unchanged. A valid result only updates the text
                // view; setSave is what sends it to the printer.
                if (TextUtils.isEmpty(result)) return;
                if (!isName(result)) {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_name_error), false, null);
                    return;
                }
                tvBluetoothName.setText(result);
            }
        });
    }

    private void setBluetoothPassword() {
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_password_message), tvBluetoothPassword.getText().toString(), new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String result) {
                // Same handling as the name: an empty result is ignored, and a valid one stays in
                // the view until setSave.
                if (TextUtils.isEmpty(result)) return;
                if (!isPassword(result)) {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_password_error), false, null);
                    return;
                }
                tvBluetoothPassword.setText(result);
            }
        });
    }

    /**
     * Print sends at most 16 bytes of name for group 0 and 32 for group 1.
     */
    private boolean isName(String name) {
        // Every group other than 1 gets the 16-byte limit. getBytes uses Android's default
        // charset, UTF-8, where a non-ASCII character takes several bytes: six Chinese characters
        // make 18 bytes, which fails under 16 but passes under 32.
        int max = have == 1 ? 32 : 16;
        return !TextUtils.isEmpty(name) && name.getBytes().length <= max && !OtherTool.hasEmoji(name);
    }

    /**
     * Print sends the password as 4 bytes.
     */
    private boolean isPassword(String password) {
        // matches requires the whole string to fit the pattern. "12ab" passes, while "123",
        // "12345" and "12_a" fail, and null returns false.
        return password != null && password.matches("[0-9A-Za-z]{4}");
    }

    /**
     * Writes the name, then the password switch and, when it is on, the password; stops at the
     * first write that fails.
     */
    public void setSave() {
        // The texts and the switch state are read here on the UI thread and captured as finals for
        // the worker.
        final String name = tvBluetoothName.getText().toString();
        final String password = tvBluetoothPassword.getText().toString();
        final boolean isPassword = sbBluetoothPassword.isChecked();
        if (!isName(name)) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_name_error), false, null);
            return;
        }
        // The password is checked only while the switch is on, so an old invalid password text
        // does not block turning the password off.
        if (isPassword && !isPassword(password)) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.fragment_port_bluetooth_password_error), false, null);
            return;
        }
        final ProgressDialog show = ProgressDialog.show(mContext,
                mContext.getString(R.string.activity_image_dialog_title),
                mContext.getString(R.string.activity_setting_message));
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The switch is written before the password, and with the switch off no password
                // is sent at all.
                boolean isSetData = Print.setPrintBluetoothName(have, name);
                if (isSetData) {
                    isSetData = Print.setIsBluetoothPassword(have, isPassword);
                }
                if (isSetData && isPassword) {
                    isSetData = Print.setPrintBluetoothPassword(have, password);
                }
                // Copied into a final so the UI runnable can read the result.
                final boolean isSaved = isSetData;
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        show.dismiss();
                        if (isSaved) {
                            setDialog();
                        } else {
                            // After any failed write, the print status view is refreshed instead
                            // of showing a message.
                            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        }
                    }
                });
            }
        }.start();
    }

    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                // On confirm, in this order: close the connection, open the print status screen,
                // then finish the host activity.
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                mContext.finish();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isFinish follows the hidden state, so showing the fragment again lets later reads fill
        // the views.
        isFinish = hidden;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on start, so a read that finishes after the user returns can fill the views.
        isFinish = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFinish = true;
    }

    private void setTextView(TextView textView, boolean isEnable) {
        // White text when enabled, contact_half_trans_bg when disabled.
        textView.setTextColor(isEnable ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.contact_half_trans_bg));
    }
}
