/*
 * Edits a printer's Wi‑Fi settings through a form with two modes: STA, where a hotspot is picked
 * from a scan, and AP, where the name is typed. On each start, a background thread first calls
 * Print.setPrintWifiParams and then Print.getWifiData, trying each up to three times. The result
 * is kept in wifiData and shown by setModelView on the UI thread. Row taps go through
 * onViewClicked to pickers and text dialogs that rewrite the visible TextViews. setSave later
 * reads those TextViews back into a WifiModel and sends it with Print.setWifiData, while
 * mWifiModel and isFinish are shared between UI callbacks and worker threads.
 */
package prt.no.utility.fragment;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cncoderx.wheelview.Wheel3DView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.model.ScanWifiData;
import prt.no.utility.model.WifiModel;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;

public class PortWifiFragment extends BaseFragment {
    RelativeLayout rlWifiModel;
    TextView tvWifiModel;
    ImageView ivWifiNext;
    RelativeLayout rlWifiName;
    TextView tvWifiName;
    RelativeLayout rlDhcp;
    SwitchButton sbDhcp;
    RelativeLayout rlWifiIp;
    TextView tvIp;
    ImageView ivIpNext;
    TextView tvWifiDhcp;
    TextView tvIpAddress;
    RelativeLayout rlWifiAddpassword;
    TextView tvAddpassword;
    ImageView ivAddpasswordNext;
    RelativeLayout rlWifiPasswordMethod;
    TextView tvPasswordMethod;
    ImageView ivPasswordMethodNext;
    RelativeLayout rlWifiGroupId;
    TextView tvGroupId;
    TextView tvGroupIdNumber;
    ImageView ivGroupIdNext;
    RelativeLayout rlWifiPassword;
    TextView tvApWifiPassword;
    TextView tvPassword;
    ImageView ivApWifiPasswordNext;
    ImageView ivApWifiNext;
    TextView tvMAC;
    Unbinder unbinder;
    Unbinder unbinder1;

    /**
     * Set true by onStop or when the fragment is hidden, and false by onStart or when it is shown
     * again. The data callback in getData checks it so that a late read does not refill the form
     * while the screen is not in view.
     */
    boolean isFinish = false;
    private FragmentActivity mContext;
    /**
     * wifiData holds the settings last read from the printer and is the source setModelView fills
     * the form from. While it is null, setModelView, setWifiName and the encryption-mode follow-up
     * do nothing. wifiModel is built fresh by each setSave call from the form text.
     */
    private WifiModel wifiData,wifiModel;
    /**
     * Mode index: 0 for STA and 1 for AP, matching the order of the list in setWifiModel and the
     * mapping in getData.
     */
    private int mWifiModel;

    /**
     * Filled in initView with "0" to "255" so that an entry's index equals its value, which lets
     * setPopupWindow select a wheel position straight from an octet.
     */
    private String [] ipArray;

    /**
     * Confirmation shown after a successful save, kept so setCloseProgress can dismiss it.
     */
    private AlertDialog resultDialog;

    @Override
    public int getContentView() {
        return R.layout.fragment_port_wifi;
    }


    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();

        ipArray = new String[256];
        for (int i = 0; i < ipArray.length; i++) {
            ipArray[i] = "" + i;
        }

        // Hooks the DHCP switch so that turning it on or off in STA mode toggles the manual IP
        // row.
        setDHCP();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared before the read starts so that this read's result is applied; onStop sets it
        // again.
        isFinish = false;
        getData();
    }

    /**
     * Loading runs on a new thread behind a progress dialog. The parameter call must succeed
     * before the settings are read. When either step fails after its retries, the dialog is closed
     * and the form keeps whatever it showed before.
     */
    private void getData() {
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext,"",getString(R.string.activity_setting_getdata));

        new Thread() {
            @Override
            public void run() {
                super.run();

                // If the printer does not accept this call within three tries, no read is
                // attempted.
                boolean isSetData = setPrintWifiParams();

                if (isSetData) {

                    wifiData = getWifiData();

                    // When Print reports no connection, the status view in the host activity is
                    // refreshed through ActivityUtilitys.PrintStatus.
                    if (!Print.isConnection) {
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                    }


                    if (wifiData == null) {
                        progressDialog.dismiss();
                    }else {
                        // Views may only be changed on the UI thread, so the form update is posted
                        // there.
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();

                                // Skips the update if the fragment was stopped or hidden while the
                                // read ran; the dialog is still dismissed just above.
                                if(isFinish)return;

                                HPRTPrinterHelper.logcat("wifi参数：" + wifiData.toString());

                                // An empty mode leaves the form untouched, since the mode decides
                                // which fields are shown.
                                if(TextUtils.isEmpty(wifiData.getModel()))return;

                                tvWifiModel.setText(wifiData.getModel());

                                // Any mode other than "STA", for example "AP", maps to 1.
                                mWifiModel = "STA".equals(wifiData.getModel()) ?0:1;

                                setModelView("STA".equals(wifiData.getModel()));

                            }
                        });
                    }
                }else {
                    progressDialog.dismiss();
                }

            }
        }.start();
    }

    /**
     * Returns the first non-null result of up to three reads, or null when all three fail. For
     * example, null, null, data returns data on the third try.
     */
    private WifiModel getWifiData() {
        WifiModel wifiData = null;

        for (int i = 0; i < 3; i++) {
            wifiData = Print.getWifiData(0);

            if (wifiData != null)return wifiData;
        }

        return null;
    }

    /**
     * Returns true as soon as one of up to three calls succeeds, and false after three failures.
     */
    private boolean setPrintWifiParams() {

        for (int i = 0; i < 3; i++) {
            if(Print.setPrintWifiParams(0))return true;
        }

        return false;
    }

    /**
     * Builds a WifiModel from the form text for the selected mode and writes it to the printer on
     * a background thread. In AP mode only name, IP, encryption mode and password are set. In STA
     * mode the DHCP flag, encryption method and group ID are added, and an empty network name
     * stops the save with a prompt before anything is sent.
     */
    public void setSave() {
        wifiModel = new WifiModel();

        wifiModel.setModel(tvWifiModel.getText().toString());

        // The mode is taken from the shown text, not from mWifiModel; anything but "AP" goes
        // through the STA branch.
        if("AP".equals(tvWifiModel.getText().toString())){

            wifiModel.setApName(tvWifiName.getText().toString());
            wifiModel.setApIP(tvIp.getText().toString());
            wifiModel.setApEncryptionMode(tvAddpassword.getText().toString());
            wifiModel.setApPassword(tvApWifiPassword.getText().toString());

        }else {


            // STA needs a chosen hotspot. setWifiModel clears the name when switching to STA, so
            // the user must pick one again before saving.
            if(TextUtils.isEmpty(tvWifiName.getText().toString())){
                AlertDialogUtil.sureDialog(mContext,getString(R.string.activity_image_dialog_title),getString(R.string.activity_wifi_setting_select_wifi_hotspot),false,null);
                return;
            }


            wifiModel.setStaName(tvWifiName.getText().toString());
            wifiModel.setDhcp(sbDhcp.isChecked());
            wifiModel.setStaIP(tvIp.getText().toString());
            wifiModel.setStaEncryptionMode(tvAddpassword.getText().toString());
            wifiModel.setStaEncryptionMethod(tvPasswordMethod.getText().toString());
            wifiModel.setStaGroupID(tvGroupIdNumber.getText().toString());
            wifiModel.setStaPassword(tvApWifiPassword.getText().toString());

        }


        final ProgressDialog show = ProgressDialog.show(mContext,
                mContext.getString(R.string.activity_image_dialog_title),
                mContext.getString(R.string.activity_setting_message));

        new Thread(){
            @Override
            public void run() {
                super.run();
                // The write uses the same port argument 0 as the reads.
                boolean isSetData = Print.setWifiData(0,wifiModel);

                if (isSetData) {

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show.dismiss();
                            // On confirm, the static connection flag and the Print.print instance
                            // are cleared before the print status screen is opened and the host
                            // activity finishes.
                            resultDialog = AlertDialogUtil.sureDialog(mContext, mContext.getString(R.string.activity_image_dialog_title), mContext.getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
                                @Override
                                public void onSure() {

                                    Print.isConnection = false;
                                    Print.print = null;

                                    ActivityUtilitys.startActivityPrintStatus(mContext);

                                    mContext.finish();

                                }
                            });
                        }
                    });
                }else {

                    // A failed write only closes the progress dialog; the form keeps its values so
                    // the user can try again.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            show.dismiss();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Routes row taps by view id to the matching picker or dialog; any other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wifi_password_method:
                setEncryptionMethod();
                break;
            case R.id.rl_wifi_model:
                setWifiModel();
                break;
            case R.id.rl_wifi_name:
                setWifiName();
                break;
            case R.id.rl_wifi_addpassword:
                setEncryptionMode();
                break;
            case R.id.rl_wifi_password:
                setWifiPassword();
                break;
            case R.id.rl_wifi_ip:
                setWifiIP();
                break;
            case R.id.rl_wifi_group_id:
                setGroupID();
                break;
        }
    }

    /**
     * Offers group IDs 1 to 4. The chosen text goes straight into tvGroupIdNumber and is later
     * saved as the STA group ID.
     */
    private void setGroupID() {
        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add("1");
        content.add("2");
        content.add("3");
        content.add("4");

        util.bottomPopupWindow(getString(R.string.activity_wifi_setting_group_id), content, tvGroupIdNumber, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvGroupIdNumber.setText(content.get(position));
            }
        });
    }

    /**
     * The methods offered depend on the encryption mode shown: OPEN gives NONE, SHARED gives WEP,
     * and WPAPSK or WPA2PSK give TKIP and AES. Any other mode text leaves the list empty.
     */
    private void setEncryptionMethod() {
        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();

        String password = tvAddpassword.getText().toString();

        if("OPEN".equals(password)){
            content.add("NONE");
        }
        if("SHARED".equals(password)){
            content.add("WEP");
        }
        if("WPAPSK".equals(password)){
            content.add("TKIP");
            content.add("AES");
        }
        if("WPA2PSK".equals(password)){
            content.add("TKIP");
            content.add("AES");
        }
        util.bottomPopupWindow(getString(R.string.activity_wifi_setting_password_method), content, tvPasswordMethod, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // position indexes the same list that was shown, so the picked text is copied
                // exactly.
                tvPasswordMethod.setText(content.get(position));
            }
        });
    }

    /**
     * STA mode offers OPEN, SHARED, WPAPSK and WPA2PSK, while AP mode offers only OPEN and
     * WPA2PSK. Once settings have been read, picking a mode also resets the method, group and
     * password rows through setBottomView.
     */
    private void setEncryptionMode() {
        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add("OPEN");
        if (mWifiModel == 0){
            content.add("SHARED");
            content.add("WPAPSK");
        }
        content.add("WPA2PSK");

        util.bottomPopupWindow(getString(R.string.activity_wifi_setting_password_model), content, tvAddpassword, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvAddpassword.setText(content.get(position));
                if(wifiData != null){
                    setBottomView(content.get(position));
                }
            }
        });
    }

    /**
     * Applies the default method and row states for a mode. For example, SHARED gives method WEP
     * with both group ID and password enabled, OPEN gives NONE with both disabled, and either WPA
     * mode gives TKIP with only the password enabled.
     */
    private void setBottomView(String type) {
        if("OPEN".equals(type)){
            setGroupAndPassword("NONE",false,false);
        }

        if("SHARED".equals(type)){
            setGroupAndPassword("WEP",true,true);
        }

        if("WPAPSK".equals(type)){
            setGroupAndPassword("TKIP",false,true);
        }

        if("WPA2PSK".equals(type)){
            setGroupAndPassword("TKIP",false,true);
        }
    }

    /**
     * Enabled rows get white text, the common_btn_next icon and an enabled layout. Disabled rows
     * get half-transparent text, the connect_nav_btn_next icon and a disabled layout.
     */
    private void setGroupAndPassword(String type,boolean groupId,boolean password) {
        tvPasswordMethod.setText(type);

        setTextView(tvGroupIdNumber,groupId);
        setTextView(tvGroupId,groupId);
        ivGroupIdNext.setImageResource(groupId ? R.drawable.common_btn_next : R.drawable.connect_nav_btn_next);
        rlWifiGroupId.setEnabled(groupId);

        setTextView(tvApWifiPassword,password);
        setTextView(tvPassword,password);
        ivApWifiPasswordNext.setImageResource(password   ? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        rlWifiPassword.setEnabled(password);
    }

    /**
     * In STA mode, switching DHCP on disables and greys the IP row, and switching it off enables
     * it again. In AP mode (mWifiModel 1) the switch leaves the IP row alone, since setModelView
     * keeps the AP IP always editable.
     */
    private void setDHCP() {

        sbDhcp.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if(mWifiModel == 1)return;

                rlWifiIp.setEnabled(!isChecked);
                setTextView(tvIp,!isChecked);
                setTextView(tvIpAddress,!isChecked);

                ivIpNext.setImageResource(isChecked ? R.drawable.connect_nav_btn_next : R.drawable.common_btn_next);

            }
        });
    }

    private void setWifiIP() {
        if(TextUtils.isEmpty(tvIp.getText().toString()))tvIp.setText("192.168.1.1");
        setPopupWindow(tvIp);
    }

    /**
     * Empty input is ignored. Otherwise the password must be 8 to 31 characters long and pass
     * OtherTool.isChz and OtherTool.hasEmoji as false. For example, a 7-character password shows
     * the error prompt and the old value stays.
     */
    private void setWifiPassword() {
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_wifi_setting_password_message), "", new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String result) {

                if(TextUtils.isEmpty(result))return;

                if(result.length() < 8 
                        || result.length() > 31 
                        || OtherTool.isChz(result)
                        || OtherTool.hasEmoji(result)){
                    AlertDialogUtil.sureDialog(mContext,getString(R.string.activity_image_dialog_title),getString(R.string.activity_wifi_setting_password_error),false,null);
                    return;
                }
                
                tvApWifiPassword.setText(result);
            }
        });
    }

    /**
     * Does nothing until settings have been read. In STA mode the user picks from a scan of nearby
     * hotspots; in AP mode the name is typed.
     */
    private void setWifiName() {
        if (wifiData == null) return;

        if (mWifiModel == 0) {
            final AlertDialogUtil util = new AlertDialogUtil(mContext);
            final List<String> content = new ArrayList<>();
            // The first popup holds a single entry, so any pick starts the scan.
            content.add(getString(R.string.activity_wifi_setting_scan));

            util.bottomPopupWindow(getString(R.string.activity_wifi_setting_ap_wifi), content, tvAddpassword, new AlertDialogUtil.SetOnLister() {
                @Override
                public void Lister(int position) {
                    final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));


                    new Thread() {
                        @Override
                        public void run() {
                            super.run();


                            // The scan runs off the UI thread, and its result is shown after
                            // posting back to it.
                            final List<ScanWifiData> wifiScan = Print.getWifiScan(0);

                            mContext.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressDialog.dismiss();

                                    // An empty scan shows a prompt instead of a list.
                                    if (wifiScan.size() == 0){
                                        AlertDialogUtil.sureDialog(mContext,getString(R.string.activity_image_dialog_title),getString(R.string.activity_wifi_setting_no_hotspot),false,null);
                                        return;
                                    }


                                    final AlertDialogUtil util = new AlertDialogUtil(mContext);
                                    final List<String> content = new ArrayList<>();

                                    // Names are added in scan order, so a picked position also
                                    // indexes wifiScan for the same hotspot's mode and method.
                                    for (int i = 0; i < wifiScan.size(); i++) {
                                        content.add(wifiScan.get(i).getWifiName());
                                    }

                                    util.bottomPopupWindow(getString(R.string.activity_wifi_setting_scan), content, tvWifiModel, new AlertDialogUtil.SetOnLister() {
                                        @Override
                                        public void Lister(int position) {

                                            tvWifiName.setText(content.get(position));

                                            // The hotspot's encryption mode then decides the rows
                                            // below: group ID is enabled only for SHARED, and the
                                            // password for any mode but OPEN, the same rules
                                            // setModelView uses.
                                            tvAddpassword.setText(wifiScan.get(position).getEncryptionMode());

                                            //设置底部view

                                            rlWifiGroupId.setEnabled("SHARED".equals(tvAddpassword.getText().toString()));
                                            setTextView(tvGroupId,"SHARED".equals(tvAddpassword.getText().toString()));
                                            setTextView(tvGroupIdNumber,"SHARED".equals(tvAddpassword.getText().toString()));
                                            ivGroupIdNext.setImageResource(! "SHARED".equals(tvAddpassword.getText().toString()) ?
                                                    R.drawable.connect_nav_btn_next : R.drawable.common_btn_next);

                                            rlWifiPassword.setEnabled(!"OPEN".equals(tvAddpassword.getText().toString()));

                                            setTextView(tvPassword,!"OPEN".equals(tvAddpassword.getText().toString()));
                                            setTextView(tvApWifiPassword,!"OPEN".equals(tvAddpassword.getText().toString()));
                                            ivApWifiPasswordNext.setImageResource("OPEN".equals(tvAddpassword.getText().toString()) ?
                                                    R.drawable.connect_nav_btn_next : R.drawable.common_btn_next);

                                            // The method comes from the scan entry itself, not
                                            // from the defaults in setBottomView.
                                            tvPasswordMethod.setText(wifiScan.get(position).getEncryptionMethod());

                                        }
                                    });
                                }
                            });
                        }
                    }.start();
                }
            });
        }else {
            AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_wifi_setting_name_message), "", new AlertDialogUtil.setEdTextListener() {
                @Override
                public void onResult(String result) {
                    if (TextUtils.isEmpty(result)) return;


                    // AP names are limited to 31 characters and rejected when OtherTool.hasEmoji,
                    // isChz or isSign returns true; an empty result was already ignored above.
                    if(result.length() > 31 || OtherTool.hasEmoji(result) || OtherTool.isChz(result) || OtherTool.isSign(result)){
                        AlertDialogUtil.sureDialog(mContext,getString(R.string.activity_image_dialog_title),getString(R.string.activity_wifi_setting_wifi_name_error),false,null);
                        return;
                    }
                    tvWifiName.setText(result);
                }
            });
        }
    }

    /**
     * Position 0 is STA and 1 is AP, stored directly as mWifiModel, so the list order must match
     * the 0/1 meaning used elsewhere.
     */
    private void setWifiModel() {
        final AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add("STA");
        content.add("AP");
        util.bottomPopupWindow(getString(R.string.activity_wifi_setting_model), content, tvWifiModel, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvWifiModel.setText(content.get(position));
                mWifiModel = position;
                setModelView(mWifiModel == 0);
                // Clearing runs after setModelView, which had filled in the stored STA name.
                // Switching to STA therefore always starts with an empty name, and setSave asks
                // for a hotspot until one is picked.
                if(mWifiModel == 0) {
                    tvWifiName.setText("");
                }

            }
        });

    }

    /**
     * Fills every row from wifiData for the chosen mode, leaving the form as it is when nothing
     * has been read. The DHCP, encryption method and group ID rows are shown only for STA.
     */
    private void setModelView(boolean isSTA) {

        if (wifiData == null) return;

        tvWifiName.setText(isSTA ? wifiData.getStaName() : wifiData.getApName());

        rlDhcp.setVisibility(isSTA ? View.VISIBLE:View.GONE);
        sbDhcp.setChecked(wifiData.isDhcp());
        tvIp.setText(isSTA ? wifiData.getStaIP() : wifiData.getApIP());

        // In AP mode the IP row is always editable. In STA mode it is editable only while DHCP is
        // off, matching the DHCP listener.
        if(!isSTA){
            rlWifiIp.setEnabled(true);

            setTextView(tvIp,true);
            setTextView(tvIpAddress,true);

            ivIpNext.setImageResource(R.drawable.common_btn_next);

        }else {
            rlWifiIp.setEnabled(!wifiData.isDhcp());

            setTextView(tvIp,!wifiData.isDhcp());
            setTextView(tvIpAddress,!wifiData.isDhcp());
            ivIpNext.setImageResource(wifiData.isDhcp() ? R.drawable.connect_nav_btn_next : R.drawable.common_btn_next);
        }


        tvAddpassword.setText(isSTA ? wifiData.getStaEncryptionMode() : wifiData.getApEncryptionMode());


        // Decided from the text just set, so group ID is enabled only for SHARED and the password
        // row for any mode but OPEN.
        rlWifiGroupId.setEnabled("SHARED".equals(tvAddpassword.getText().toString()));

        setTextView(tvGroupId,"SHARED".equals(tvAddpassword.getText().toString()));
        setTextView(tvGroupIdNumber,"SHARED".equals(tvAddpassword.getText().toString()));

        ivGroupIdNext.setImageResource(! "SHARED".equals(tvAddpassword.getText().toString()) ?
                R.drawable.connect_nav_btn_next : R.drawable.common_btn_next);


        rlWifiPassword.setEnabled(!"OPEN".equals(tvAddpassword.getText().toString()));
        setTextView(tvPassword,!"OPEN".equals(tvAddpassword.getText().toString()));
        setTextView(tvApWifiPassword,!"OPEN".equals(tvAddpassword.getText().toString()));
        ivApWifiPasswordNext.setImageResource("OPEN".equals(tvAddpassword.getText().toString()) ?
                R.drawable.connect_nav_btn_next:R.drawable.common_btn_next);

        rlWifiPasswordMethod.setVisibility(isSTA    ? View.VISIBLE:View.GONE );
        // The STA method and group ID are filled in both modes; their rows are hidden in AP mode.
        tvPasswordMethod.setText(wifiData.getStaEncryptionMethod());

        rlWifiGroupId.setVisibility(isSTA ? View.VISIBLE:View.GONE);
        // A stored group ID of "0" is shown as blank.
        tvGroupIdNumber.setText("0".equals(wifiData.getStaGroupID()) ? "" : wifiData.getStaGroupID());


        tvApWifiPassword.setText(isSTA ? wifiData.getStaPassword():wifiData.getApPassword());

        tvMAC.setText(wifiData.getMAC());
    }


    /**
     * Opens four wheels, one per octet, preset from textView's text, and writes the chosen address
     * back on confirm. The text is split on a literal dot, since the backslashes escape the regex.
     * Anything without exactly four parts, such as "10.0.0", opens nothing.
     */
    private void setPopupWindow(final TextView textView){
        String ip = textView.getText().toString();
        String [] octets = ip.split("\\.");
        if(octets.length != 4)return;

        final AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);

        alertDialogUtil.setPopupWindow(R.layout.item_four_wheelview);

        final Wheel3DView wheelOne = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_one);
        wheelOne.setEntries(ipArray);
        wheelOne.setSelectedColor(getResources().getColor(R.color.black));
        wheelOne.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelOne.setCurrentIndex(Integer.valueOf(octets[0]));

        final Wheel3DView wheelTwo = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_two);
        wheelTwo.setEntries(ipArray);
        wheelTwo.setSelectedColor(getResources().getColor(R.color.black));
        wheelTwo.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelTwo.setCurrentIndex(Integer.valueOf(octets[1]));


        final Wheel3DView wheelThree = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_three);
        wheelThree.setEntries(ipArray);
        wheelThree.setSelectedColor(getResources().getColor(R.color.black));
        wheelThree.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelThree.setCurrentIndex(Integer.valueOf(octets[2]));

        final Wheel3DView wheelFour = (Wheel3DView) alertDialogUtil.PopupWindowfindView(R.id.wheel_four);
        wheelFour.setEntries(ipArray);
        wheelFour.setSelectedColor(getResources().getColor(R.color.black));
        wheelFour.setUnselectedColor(getResources().getColor(R.color.color_gray));
        wheelFour.setCurrentIndex(Integer.valueOf(octets[3]));

        Button btnCancel = (Button) alertDialogUtil.PopupWindowfindView(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogUtil.disPopupWindow();
            }
        });

        Button btnDefine = (Button) alertDialogUtil.PopupWindowfindView(R.id.btn_define);
        btnDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each current item is one of the "0" to "255" strings, so joining them with dots
                // gives an address such as 10.0.0.5.
                String one = wheelOne.getCurrentItem().toString();
                String two= wheelTwo.getCurrentItem().toString();
                String three = wheelThree.getCurrentItem().toString();
                String four = wheelFour.getCurrentItem().toString();

                textView.setText(one+"."+two+"."+three+"."+four);

                alertDialogUtil.disPopupWindow();
            }
        });

        TextView tvTitle = (TextView) alertDialogUtil.PopupWindowfindView(R.id.tv_title);

        tvTitle.setText(getString(R.string.activity_wifi_setting_ip_address));
        // The popup is anchored to the TextView it edits.
        alertDialogUtil.showPopupWindow(textView);
    }

    /**
     * A true isEnable gives white text, and false gives the half-transparent colour used for
     * disabled rows.
     */
    private void setTextView(TextView view,boolean isEnable) {
        Resources resources = mContext.getResources();
        view.setTextColor(isEnable  ? resources.getColor(R.color.white) : resources.getColor(R.color.contact_half_trans_bg));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding sets isFinish so a pending read is not applied. Showing again clears it, though
        // no new read starts here.
        isFinish = hidden;

    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("wifi :onStop");
        // Marks the fragment as finished so that a read still running will not touch the form.
        isFinish = true;
    }

    /**
     * Dismisses the post-save confirmation if it is still on screen; it does nothing before a save
     * has succeeded.
     */
    public void setCloseProgress() {
        if(resultDialog != null && resultDialog.isShowing()){
            resultDialog.dismiss();
        }
    }
}
