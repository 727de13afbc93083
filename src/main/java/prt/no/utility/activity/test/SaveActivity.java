/*
 * Edits the printer's save settings: two switches for ignoring top and bottom, and three levels
 * for cut spacing, new line and barcode height. Each onStart reads the current values from the
 * printer on a background task and fills the switches and seek bars. Seek bar changes update the
 * percentage labels and the three int fields, and the top-bar save button sends all five values
 * through Print.setPrintSaveSetting. The isHave result for the save feature, computed once in
 * initView, is passed to every read and write call.
 */
package prt.no.utility.activity.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.model.SaveModel;
import prt.no.utility.port.TaskInterface;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ThreadPoolTool;

public class SaveActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    // Views and the status click are bound by the generated view binding
    QMUITopBar topbar;
    /**
     * These three hold the raw seek bar progress, not the percentage shown; they stay 0 until
     * onProgressChanged sets them.
     */
    private int mCutSpacingNumber = 0;
    private int mNewlineNumber = 0;
    private int mBarcodeHeight = 0;//条码高度
    TextView tvPrintStatus;
    RelativeLayout relPrintStatus;
    TextView tvNewlineNumber;
    TextView tvCutSpacingNumber;
    private AlertDialogUtil alertDialogUtil;
    private Context mContext;
    private PrintUtil printUtil;
    /**
     * Result of printUtil.isHave for the save feature, passed unchanged to every Print read and
     * write.
     */
    private int have;
    SeekBar sbCutSpacing;
    SeekBar sbNewLine;
    SwitchButton sbTopNull;
    SwitchButton sbBottomNull;
    TextView tvBarcodeHeight;
    SeekBar sbBarcodeHeight;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        this.mContext = this;
        // Created here because sendData uses it for the success dialog.
        this.alertDialogUtil = new AlertDialogUtil(this);
        TextView textView = new TextView(this.mContext);
        textView.setText(getString(R.string.activity_main_save_setting));
        textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.white));
        textView.setTextSize(20f);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(this.mContext, R.color.color_light_yellow));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btnTabRight = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_print);
        btnTabRight.setTextColor(getResources().getColor(R.color.white));
        btnTabRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendData();
            }
        });
    }

    /**
     * Switches are sent as 1 for checked and 0 for unchecked, followed by the three stored levels.
     * On failure no dialog appears; only the status text is refreshed.
     */
    private void sendData() {
        boolean isSucceed = Print.setPrintSaveSetting(have, sbTopNull.isChecked() ? 1 : 0, sbBottomNull.isChecked() ? 1 : 0, mCutSpacingNumber, mNewlineNumber, mBarcodeHeight);
        if (isSucceed) {
            alertDialogUtil.setParameterSettingSucceededDialog();
        } else {
            ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityUtilitys.PrintStatus(this.mContext, tvPrintStatus);
        // Reading on every onStart keeps the controls in step with the printer after returning
        // from another screen.
        getData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The seek bar listeners are attached here, before onStart's getData, so the setProgress
        // calls in feedBack also update the three level fields.
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_light_yellow);
        printUtil = PrintUtil.getPrintUtil();
        /*获取是否有此功能*/
        have = printUtil.isHave(PrintList.PrintSave);
        sbCutSpacing.setOnSeekBarChangeListener(this);
        sbNewLine.setOnSeekBarChangeListener(this);
        sbBarcodeHeight.setOnSeekBarChangeListener(this);
    }

    private void getData() {
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_setting_getdata));
        ThreadPoolTool.startTask(mContext, new TaskInterface<SaveModel>() {
            @Override
            public SaveModel doTask() {
                Print.cleanReadData();
                SaveModel saveModel = new SaveModel();
                saveModel.printIgnoreTop = Print.getPrintIgnoreTop(have);
                // Only the first read is checked for -1; when it fails, null is returned and the
                // other four reads are skipped.
                if (saveModel.printIgnoreTop == -1) {
                    return null;
                }
                saveModel.printIgnoreBottom = Print.getPrintIgnoreBottom(have);
                saveModel.printLineReducing = Print.getPrintLineReducing(have);
                saveModel.printEnterReducing = Print.getPrintEnterReducing(have);
                saveModel.printBarcodeHeightReducing = Print.getPrintBarcodeHeightReducing(have);
                return saveModel;
            }

            @Override
            public void feedBack(SaveModel data) {
                // Any nonzero value turns the switch on; only 0 turns it off.
                if (data.printIgnoreTop == 0) {
                    sbTopNull.setChecked(false);
                } else {
                    sbTopNull.setChecked(true);
                }
                if (data.printIgnoreBottom == 0) {
                    sbBottomNull.setChecked(false);
                } else {
                    sbBottomNull.setChecked(true);
                }
                // setProgress triggers onProgressChanged with fromUser false, which copies the
                // printer's value into the matching field and label.
                sbCutSpacing.setProgress(data.printLineReducing);
                sbNewLine.setProgress(data.printEnterReducing);
                sbBarcodeHeight.setProgress(data.printBarcodeHeightReducing);
                // Dismissed only after all controls are filled, so the user cannot edit
                // half-loaded values.
                dismissProgress(progressDialog);
            }

            @Override
            public void error() {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                dismissProgress(progressDialog);
            }
        });
    }

    /**
     * Bound to the status row; opens the print status screen.
     */
    public void onViewClicked() {
        ActivityUtilitys.startActivityPrintStatus(mContext);
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so values set from the printer are stored the same way as values
        // set by the user.
        switch (seekBar.getId()) {
            case R.id.sb_cut_spacing:
                // The label is progress times 25: progress 3 shows "75%" while mCutSpacingNumber
                // stores 3.
                tvCutSpacingNumber.setText((progress * 25) + "%");
                mCutSpacingNumber = progress;
                break;
            case R.id.sb_newLine:
                tvNewlineNumber.setText((progress * 25) + "%");
                mNewlineNumber = progress;
                break;
            case R.id.sb_barcode_height:
                tvBarcodeHeight.setText((progress * 25) + "%");
                mBarcodeHeight = progress;
        }
    }

    /**
     * Only the changed value matters, so the start and stop touch events do nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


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
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }


    /**
     * Returns early while the activity is finishing; otherwise it dismisses only a dialog still
     * showing, so a second call does nothing.
     */
    private void dismissProgress(ProgressDialog progressDialog) {

        if (isFinishing()) {
            return;
        }

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_save;
    }

}
