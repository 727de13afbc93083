/*
 * Black-mark settings screen for a connected printer. On each start, initData reads the current
 * mark settings on a background thread and fills the switches and offset labels on the UI thread.
 * The user edits offsets through input dialogs and the position through a bottom popup; these
 * edits are only kept in fields until the public setSave writes them one by one and then asks the
 * printer to save. The auto and locate-cut switches and the three setting rows stay locked until
 * the master switch is on; touching them offers a dialog that turns it on. isFinish, set from
 * onStop and onHiddenChanged, keeps a late printer read from touching the views.
 */
package prt.no.utility.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import prt.no.utility.utils.ToastUtility;

public class FunctionMarkFragment extends BaseFragment {

    SwitchButton sbMarkStatus;
    RelativeLayout rlMarkStatus;
    ImageView ivMarkPrintStartNext;
    TextView tvMarkPrintStart;
    RelativeLayout rlMarkPrintStart;
    ImageView ivMarkCutStartNext;
    TextView tvMarkCutStart;
    RelativeLayout rlMarkCutStart;
    SwitchButton sbMarkAuto;
    RelativeLayout rlMarkLocate;
    SwitchButton sbMarkLocateCut;
    RelativeLayout rlMarkLocateCut;
    ImageView ivMarkPositionNext;
    TextView tvMarkPosition;
    RelativeLayout rlMarkPosition;
    /**
     * Host activity taken in initView; used for dialogs, toasts, runOnUiThread and finding the
     * status view.
     */
    private FragmentActivity mContext;
    private String[] markPosition;
    /**
     * Signed offsets in whole millimetres; filled by the printer read or the input dialogs, and
     * sent by setSave.
     */
    private int mPrintStart = 0;
    private int mCutStart = 0;
    /**
     * Index picked in the position popup; stays 0 until the user picks one.
     */
    private int mPosition = 0;
    /**
     * Printer capability code from printUtil; passed as the first argument of every Print call
     * here.
     */
    private int have;
    private int havePrintBlackLeftUp;
    /**
     * True while the fragment is stopped or hidden; read by the background thread in initData.
     */
    private boolean isFinish = false;
    private PrintUtil printUtil;

    public FunctionMarkFragment() {
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_function_mark;
    }


    @Override
    public void initView() {
        super.initView();
        this.mContext = getActivity();

        markPosition = new String[]{
                getString(R.string.activity_black_mark_left_down),
                getString(R.string.activity_black_mark_center),
                getString(R.string.activity_black_mark_left_up)
        };

        // On ACTION_DOWN with the master switch off, this shows the enable dialog and returns
        // true, consuming the touch so the switch does not flip. In every other case it returns
        // false and the switch handles the touch itself.
        sbMarkAuto.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!sbMarkStatus.isChecked()) {
                        setDialog();
                        return true;
                    }
                }
                return false;
            }
        });

        // Same lock as for the auto switch: no change while the master switch is off.
        sbMarkLocateCut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!sbMarkStatus.isChecked()) {
                        setDialog();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Runs on every onStart, so the screen re-reads the printer each time it comes back.
     */
    private void initData() {
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintBlack);
        havePrintBlackLeftUp = printUtil.isHave(PrintList.PrintBlackLeftUp);
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));
        // Shows the held offsets at once (0 on a first start), before the printer read replaces
        // them.
        tvMarkPrintStart.setText(mPrintStart + getString(R.string.buzzer_millimeter));
        tvMarkCutStart.setText(mCutStart + getString(R.string.buzzer_millimeter));
        // The printer read blocks, so it runs off the main thread; view changes are posted back
        // with runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                Print.cleanReadData();
                final byte[] data = Print.getPrintMarkStatus(have);
                // The fragment may have gone away during the blocking read. The views are then
                // left alone, and the dialog is closed unless the activity is already gone.
                if (isFinish) {
                    if (progressDialog.isShowing() && !mContext.isDestroyed()) progressDialog.dismiss();
                    return;
                }
                if (progressDialog.isShowing()) progressDialog.dismiss();
                // A null reply leaves every switch and label unchanged; only the shared status
                // view is refreshed.
                if (data == null) {
                    ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                    return;
                }
                mContext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Switches are only ever set to true here, so a 0 byte leaves a switch as
                        // it was. The reply is read at indexes 0 and 2 to 9; index 1 is not used.
                        if (data[0] == 1) sbMarkStatus.setChecked(true);
                        if (data[2] == 1) sbMarkAuto.setChecked(true);
                        if (data[3] == 1) sbMarkLocateCut.setChecked(true);
                        // sign flag followed by a little-endian value in 1/8 mm steps
                        String printStart = (data[4] == 1 ? "-" : "") +
                                String.valueOf(((data[5] & 0xff) + (data[6] & 0xff) * 256) / 8);
                        // Example: bytes 1, 0x50, 0x00 give (80 + 0) / 8 = 10, so the text is
                        // "-10" and mPrintStart is -10. Integer division truncates, so 85 also
                        // gives 10.
                        mPrintStart = Integer.valueOf(printStart);
                        tvMarkPrintStart.setText(printStart + getString(R.string.buzzer_millimeter));
                        // Cut start uses the same layout at indexes 7, 8 and 9.
                        String cutStart = (data[7] == 1 ? "-" : "") +
                                String.valueOf(((data[8] & 0xff) + (data[9] & 0xff) * 256) / 8);
                        mCutStart = Integer.valueOf(cutStart);
                        tvMarkCutStart.setText(cutStart + getString(R.string.buzzer_millimeter));
                    }
                });
            }
        }.start();
    }

    /**
     * Writes the settings in a fixed order (master switch, print offset, cut offset, auto, auto
     * cut, position) and then sends the save command. The sequence stops at the first call that
     * returns false. Only a failed master-switch write refreshes the status view; the other steps
     * just stop. The result dialog appears only when every call succeeds.
     */
    public void setSave() {
        if (!Print.setPrintBlackSwitch(have, sbMarkStatus.isChecked() ? 1 : 0)) {
            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
            return;
        }
        if (!Print.setPrintBlackPrint(have, mPrintStart)) return;
        if (!Print.setPrintBlackCut(have, mCutStart)) return;
        if (!Print.setPrintBlackAuto(have, sbMarkAuto.isChecked() ? 1 : 0)) return;
        if (!Print.setPrintBlackAutoCut(have, sbMarkLocateCut.isChecked() ? 1 : 0)) return;
        if (!Print.setPrintBlackPosition(have, mPosition)) return;
        if (!Print.setPrintBlackSave(have)) return;
        setResultDialog();
    }

    /**
     * Linked to the three rows by the view binding. With the master switch off, no editor opens;
     * the enable dialog appears instead.
     */
    public void onViewClicked(View view) {
        if (!sbMarkStatus.isChecked()) {
            setDialog();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_mark_print_start:
                setPrintStart();
                break;
            case R.id.rl_mark_cut_start:
                setCutStart();
                break;
            case R.id.rl_mark_posvition:
                setPosition();
                break;
        }
    }

    /**
     * When have is -1 the list is empty, so the popup offers no choices. The picked index is
     * stored in mPosition, which setSave sends: 0 left-down, 1 center, 2 left-up.
     */
    private void setPosition() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        if (have != printUtil.noPrint) {
            content.add(getString(R.string.activity_black_mark_left_down));
            content.add(getString(R.string.activity_black_mark_center));
            content.add(getString(R.string.activity_black_mark_left_up));
        }
        util.bottomPopupWindow(getString(R.string.activity_cut_model), content, sbMarkStatus, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // The popup passes an index into content, so the index and the label shown always
                // come from the same list.
                mPosition = position;
                tvMarkPosition.setText(content.get(position));
            }
        });
    }

    private void setCutStart() {
        String message = getString(R.string.mark_cut_start_message_25);
        // A substring test on the joined text. A full model name such as TP806 matches, and so
        // does any shorter piece of the text, such as TP80.
        if ("TP801,TP806,TP809".contains(Print.print.getPrintName())) {
            message = getString(R.string.mark_cut_start_message);
        }
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), message, "", new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String s) {
                // Text that is not an integer gets a format-error toast, and mCutStart is left
                // unchanged.
                if (!OtherTool.isInteger(s)) {
                    ToastUtility.showToast(mContext, getString(R.string.parameter_format_error));
                    return;
                }
                // Integer.valueOf throws NumberFormatException for text outside the int range; the
                // catch reports that as out of range.
                try {
                    int offset = Integer.valueOf(s);
                    // Only a lower bound is checked: -20 for TP806/TP809 and -22 for other models.
                    // For example, -21 is rejected on a TP806 but accepted on other models.
                    if ("TP806,TP809".contains(Print.print.getPrintName())) {
                        if (offset < -20) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                            return;
                        }
                    } else {
                        if (offset < -22) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                            return;
                        }
                    }
                    // The new value is only held here; it reaches the printer when setSave runs.
                    tvMarkCutStart.setText(offset + " " + getString(R.string.buzzer_millimeter));
                    mCutStart = offset;
                } catch (Exception ex) {
                    ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                }
            }
        });
    }

    /**
     * Same flow as setCutStart but for the print start offset, with its own model list and lower
     * bounds.
     */
    private void setPrintStart() {
        String message = getString(R.string.mark_print_start_message);
        if ("TP806,TP809".contains(Print.print.getPrintName())) {
            message = getString(R.string.mark_print_start_message_15);
        }
        AlertDialogUtil.edTextDialog(mContext, getString(R.string.activity_image_dialog_title), message, "", new AlertDialogUtil.setEdTextListener() {
            @Override
            public void onResult(String s) {
                if (!OtherTool.isInteger(s)) {
                    ToastUtility.showToast(mContext, getString(R.string.parameter_format_error));
                    return;
                }
                try {
                    int offset = Integer.valueOf(s);
                    // Lower bound is -6 for TP801/TP806/TP809 and -11 for other models. For
                    // example, -8 is rejected on a TP801 and accepted elsewhere.
                    if ("TP801,TP806,TP809".contains(Print.print.getPrintName())) {
                        if (offset < -6) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                            return;
                        }
                    } else {
                        if (offset < -11) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                            return;
                        }
                    }
                    tvMarkPrintStart.setText(offset + " " + getString(R.string.buzzer_millimeter));
                    mPrintStart = offset;
                } catch (Exception ex) {
                    ToastUtility.showToast(mContext, getString(R.string.parameter_out_range));
                }
            }
        });
    }

    /**
     * On confirm, this only turns the master switch on in the UI; the printer gets the new state
     * when setSave runs.
     */
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_black_mark_isopen), true, new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        sbMarkStatus.setChecked(true);
                    }
                });
    }

    private void setResultDialog() {
        // Drops the printer connection before the dialog. On confirm, the print status activity
        // opens and the host activity finishes.
        Print.disConnection();
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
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
        // Becoming visible again clears the flag but does not start a new read; only onStart does
        // that.
        isFinish = hidden;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("Ethernet :onStart");
        // initData starts the thread before isFinish is cleared on the next line.
        initData();
        isFinish = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Ethernet :onStop");
        // A read still in progress will then close its dialog and leave the views alone.
        isFinish = true;
    }
}
