/*
 * Shows and edits a printer's automatic cutter settings: an auto-cut switch, cover-open and power
 * cut switches, a cut distance and a test cut. onStart asks PrintUtil.isHave which settings the
 * connected printer supports, then getData reads the current values on a worker thread and posts
 * the switch states to the UI thread. setSave writes the switch states back through the same
 * haveStatus branch used for reading, then offers to disconnect and leave. The cover and power
 * switches refuse touches while the auto-cut switch is off. isFinish, set by lifecycle callbacks,
 * stops the loader from touching views.
 */
package prt.no.utility.fragment;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.suke.widget.SwitchButton;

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

public class FunctionCutFragment extends BaseFragment {


    @BindView(R.id.sb_cut_status)
    SwitchButton sbCutStatus;
    @BindView(R.id.sb_cut_cover)
    SwitchButton sbCutCover;
    @BindView(R.id.sb_cut_power)
    SwitchButton sbCutPower;
    @BindView(R.id.tv_cut_distance)
    TextView tvCutDistance;
    @BindView(R.id.tv_cut_test)
    TextView tvCutTest;
    @BindView(R.id.rl_cut_distance)
    RelativeLayout rlCutDistance;
    @BindView(R.id.rl_cut_test)
    RelativeLayout rlCutTest;
    @BindView(R.id.rl_cut_status)
    RelativeLayout rlCutStatus;
    @BindView(R.id.rl_cut_cover)
    RelativeLayout rlCutCover;
    @BindView(R.id.rl_cut_power)
    RelativeLayout rlCutPower;
    @BindView(R.id.iv_cut_model_next)
    ImageView ivCutModelNext;
    @BindView(R.id.iv_cut_open_time_next)
    ImageView ivCutOpenTimeNext;
    private FragmentActivity mContext;
    /**
     * Results of printUtil.isHave for half cut, power cut and full cut; a value equal to
     * printUtil.noPrint means that feature is absent, so its row is hidden or its test option left
     * out, and each value is also passed to Print calls.
     */
    private int have, havePowerCut, haveAll;
    /**
     * Chooses how settings are read and written: 0 uses the raw block in printDialdata, 1 uses one
     * getter and setter per setting, and any other value reads and writes nothing.
     */
    private int haveStatus;
    private PrintUtil printUtil;
    /**
     * Raw settings block read when haveStatus is 0; getData and setSave treat it as usable only
     * with at least two bytes, and setSave passes it to setPrintCutStatus.
     */
    private byte[] printDialdata;
    /**
     * Distance sent with test cuts; it starts at 1, is never read from the printer, and only
     * setCutDistance replaces it, with a non-negative integer.
     */
    private int mDistance = 1;
    private int haveDistance;
    /**
     * isFinish is set from lifecycle callbacks and read by the loader thread, which returns early
     * when it is true so it does not touch views after the page is hidden or stopped; it still
     * closes its dialog unless the activity is already gone.
     */
    private boolean isCutStatus = true, isCutCover = true, isCutPower = true, isFinish = false;
    Unbinder unbinder;
    Unbinder unbinder1;

    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();
        printUtil = PrintUtil.getPrintUtil();
        // Returning true on ACTION_DOWN consumes the touch, so the switch does not toggle while
        // auto-cut is off; setCutDialog offers to turn auto-cut on instead.
        sbCutCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!sbCutStatus.isChecked()) {//自动切刀状态：0为关闭，1为打开
                        setCutDialog();
                        return true;
                    }
                }
                return false;
            }
        });
        // Same guard as the cover switch: power cut cannot be changed while auto-cut is off.
        sbCutPower.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!sbCutStatus.isChecked()) {//自动切刀状态：0为关闭，1为打开
                        setCutDialog();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset here because onStop and onHiddenChanged leave it true; without this the new loader
        // would return before showing any data.
        isFinish = false;
        have = printUtil.isHave(PrintList.PrintCutHalf);//切刀模式
        haveStatus = printUtil.isHave(PrintList.PrintCutStatus);//自动切刀开关状态
        haveDistance = printUtil.isHave(PrintList.PrintCutDistance);//切刀张数
        haveAll = printUtil.isHave(PrintList.PrintCutAll);//切刀模式
        havePowerCut = printUtil.isHave(PrintList.PrintPowerCut);//开关机自动切刀
        // The power row is hidden when unsupported, and setSave likewise skips the power write in
        // that case.
        rlCutPower.setVisibility(havePowerCut == printUtil.noPrint ? View.GONE : View.VISIBLE);
        getData();
    }

    /**
     * Blocking printer reads run on a worker thread; view updates are posted back with
     * runOnUiThread. If haveStatus is neither 0 nor 1, no settings are read and the progress
     * dialog is closed.
     */
    private void getData() {
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));
        new Thread() {
            @Override
            public void run() {
                super.run();
                Print.cleanReadData();
                if (haveStatus == 0) {
                    printDialdata = Print.getPrintDialdata(have);//自动切刀开关状态：0为关闭，1为打开
                    if (isFinish) {
                        if (progressDialog.isShowing() && !mContext.isDestroyed()) progressDialog.dismiss();
                        return;
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    // Byte index 1 is read below, so a reply shorter than two bytes counts as a
                    // failed read and is reported in the status view.
                    if (printDialdata == null || printDialdata.length < 2) {
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));//获取数据失败
                        return;
                    } else {
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Auto-cut counts as on when bit 0x04 of byte 1 is clear: a byte
                                // of 0x06 masks to 0x04, so the switch is unchecked; 0x02 masks to
                                // 0, so it is checked.
                                isCutStatus = ((printDialdata[1] & 0x04) != 4);
                                sbCutStatus.setChecked(isCutStatus);
                            }
                        });
                    }
                } else if (haveStatus == 1) {
                    final int printCutStatus = Print.getPrintCutStatus(haveStatus);//自动切刀开关状态：0为关闭，1为打开
                    if (isFinish) {
                        if (progressDialog.isShowing() && !mContext.isDestroyed()) progressDialog.dismiss();
                        return;
                    }
                    // A result of -1 marks a failed read, and cover and power are then not read at
                    // all.
                    if (printCutStatus == -1) {
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));//获取数据失败
                        return;
                    }
                    final int printCutCover = Print.getPrintCutCover(haveStatus);//开盖自动切刀：0为关闭，1为打开
                    final int printCutPower = Print.getPrintCutPower(haveStatus);//开机自动切刀：0为关闭，1为打开
                    if (isFinish) {
                        if (progressDialog.isShowing() && !mContext.isDestroyed()) progressDialog.dismiss();
                        return;
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a result of exactly 1 checks a switch; any other value leaves
                            // it unchecked.
                            isCutStatus = (printCutStatus == 1);
                            sbCutStatus.setChecked(isCutStatus);
                            isCutCover = (printCutCover == 1);
                            sbCutCover.setChecked(isCutCover);
                            isCutPower = (printCutPower == 1);
                            sbCutPower.setChecked(isCutPower);
                        }
                    });
                } else if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }.start();
    }

    /**
     * Writes the switch states by the same haveStatus branch getData used, then asks whether to
     * disconnect. With haveStatus 0 it needs printDialdata from a successful read, and a failed
     * cover write stops before power is written. With haveStatus 1 a failed status or cover write
     * stops early, and only this branch asks the printer to store its configuration. Any other
     * haveStatus writes nothing but still reaches setDialog.
     */
    public void setSave() {
        if (haveStatus == 0) {
            if (printDialdata == null || printDialdata.length < 2) {
                ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));//获取数据失败
                return;
            }
            Print.setPrintCutStatus(have, printDialdata, sbCutStatus.isChecked());//自动切刀开关状态：0为关闭，1为打开
            if (!Print.setPrintCutCover(have, sbCutCover.isChecked() ? 1 : 0)) {//开盖自动切刀：0为关闭，1为打开
                ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                return;
            }
            if (havePowerCut != printUtil.noPrint)
                Print.setPrintCutPower(havePowerCut, sbCutPower.isChecked() ? 1 : 0);//开关机自动切刀：0为关闭，1为打开
        } else if (haveStatus == 1) {
            if (!Print.setPrintCutStatus(haveStatus, printDialdata, sbCutStatus.isChecked())) {//自动切刀开关状态：0为关闭，1为打开
                ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                return;
            }
            if (!Print.setPrintCutCover(haveStatus, sbCutCover.isChecked() ? 1 : 0)) {//开盖自动切刀：0为关闭，1为打开
                return;
            }
            if (havePowerCut != printUtil.noPrint)
                Print.setPrintCutPower(havePowerCut, sbCutPower.isChecked() ? 1 : 0);//开关机自动切刀：0为关闭，1为打开
            Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);//存储配置
        }
        setDialog();
    }

    @OnClick({R.id.rl_cut_distance, R.id.rl_cut_test})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_cut_distance://切刀张数
                setCutDistance();
                break;
            case R.id.rl_cut_test:
                setTest();
                break;
        }
    }

    /**
     * Lists only supported cut modes, so a chosen position maps through content rather than a
     * fixed index: with only full cut supported, position 0 is full cut. A choice first feeds
     * eight blank lines. Half cut then uses PrintCutHalf when haveStatus is 1 and otherwise
     * setPrintCutDistance with mode 1; full cut uses mode 2. Both distance calls send mDistance,
     * and failures show in the status view.
     */
    private void setTest() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        if (have != printUtil.noPrint)
            content.add(getString(R.string.activity_cut_half));//半切
        if (haveAll != printUtil.noPrint)
            content.add(getString(R.string.activity_cut_all));//全切
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_cut_model), content, sbCutStatus, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                //添加走纸
                try {
                    // A write error here is caught and ignored, and the cut below still runs.
                    HPRTPrinterHelper.WriteData("\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n".getBytes());
                } catch (Exception e) {
                }
                // The choice is matched by its label text, so it stays correct whichever options
                // were left out of content.
                if (content.get(position).equals(getString(R.string.activity_cut_half))) {
                    if (haveStatus == 1) {
                        if (!Print.PrintCutHalf(0)) {//半切
                            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        }
                    } else {
                        if (!Print.setPrintCutDistance(haveDistance, 1, mDistance))//切刀张数
                            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                    }
                } else {
                    if (!Print.setPrintCutDistance(haveDistance, 2, mDistance))//切刀张数,全切
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                }
            }
        });

    }


    /**
     * Accepts only integer text of zero or more: the label shows it with the millimetre unit and
     * mDistance keeps it for later test cuts. Negative input changes nothing, and text that
     * Integer.valueOf cannot parse is dropped by the catch.
     */
    private void setCutDistance() {//切刀张数
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.buzzer_distance_message), "", new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String result) {
                if (OtherTool.isInteger(result)) {
                    try {
                        int data = Integer.valueOf(result);
                        if (data >= 0) {
                            tvCutDistance.setText(data + " " + getString(R.string.buzzer_millimeter));
                            mDistance = data;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    /**
     * Confirming only switches auto-cut on; the cover or power switch that was touched still needs
     * another tap to change.
     */
    private void setCutDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_cut_isopen), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                sbCutStatus.setChecked(true);
            }
        });
    }

    /**
     * Confirming disconnects the printer, opens the print status screen and finishes the hosting
     * activity.
     */
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                mContext.finish();
            }
        });
    }

    /**
     * Hiding the page stops a running loader; showing it again clears the flag but does not
     * reload, since only onStart calls getData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isFinish = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Ethernet :onStop");
        isFinish = true;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_function_cut;
    }
}
