/*
 * Loads five print-layout settings off the main thread and shows them as two switches and three
 * four-way radio groups, then writes the user's choices back when the top bar's save button is
 * tapped. initView fetches each value through Print using the `have` value from PrintUtil, stops
 * at the first value that comes back as -1, and otherwise posts one UI update that sets every
 * control and closes the progress dialog. save() turns the current controls back into numbers.
 * Both switches become 1 or 0, and the three getters map each radio group to a value from 0 to 3.
 * Those numbers go to Print.setPrintSaveSetting with the same `have`.
 */
package prt.no.utility.activity;

import android.app.ProgressDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.github.lazylibrary.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SaveSettingActivity extends BaseActivity {
    QMUITopBar topbar;
    SwitchButton sbTopNull;
    SwitchButton sbBottomNull;
    RadioButton rbSpacingNothing;
    RadioButton rbSpacing25;
    RadioButton rbSpacing50;
    RadioButton rbSpacing75;
    RadioGroupPlus rgSpacing;
    RadioButton rbNewlineNothing;
    RadioButton rbNewline25;
    RadioButton rbNewline50;
    RadioButton rbNewline75;
    RadioGroupPlus rgNewline;
    RadioButton rbBarcodeheightNothing;
    RadioButton rbBarcodeheight25;
    RadioButton rbBarcodeheight50;
    RadioButton rbBarcodeheight75;
    RadioGroupPlus rgBarcodeheight;
    /**
     * Value from PrintUtil.isHave(PrintList.PrintSave). Each Print read in initView and the write
     * in save() receive it unchanged.
     */
    private int have;
    private PrintUtil printUtil;
    /**
     * Set in initTopBar and read by initView for the ProgressDialog and by the background thread's
     * isFinishing checks, so initTopBar must run before initView.
     */
    SaveSettingActivity mContext;

    /**
     * Builds the title bar. The back button closes the screen without saving, and the right text
     * button is the only caller of save().
     */
    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Assigned here because initView's ProgressDialog and the toast in save() both use this
        // field.
        mContext = this;
        topbar.setTitle(getString(R.string.activity_main_save_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        //添加左边proitem按钮
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back,
                R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without writing anything, so any changes made on screen are dropped.
                finish();
            }
        });
        //添加右边proitem按钮
        Button btnSave = topbar.addRightTextButton(getString(R.string.activity_setting_save),
                R.id.tabbar_btn_next);
        btnSave.setTextColor(getResources().getColor(R.color.colorAccent));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Creates the spinner dialog, then reads all five settings on a new thread so the UI thread
     * never waits on the printer calls.
     */
    @Override
    protected void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintSave);
        final ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        progressDialog.setMessage(getString(R.string.activity_setting_getdata));// 设置提示内容
        // Shown before the thread starts. Every exit path of the thread, whether it aborts on -1
        // or completes, has to dismiss it.
        progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                super.run();
                final int printIgnoreTop = Print.getPrintIgnoreTop(have);
                // A -1 from any read ends the load. The dialog closes, and the controls keep
                // whatever state the layout gave them.
                if (printIgnoreTop == -1) {
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    return;
                }
                final int printIgnoreBottom = Print.getPrintIgnoreBottom(have);
                if (printIgnoreBottom == -1) {
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    return;
                }
                final int printLineReducing = Print.getPrintLineReducing(have);
                if (printLineReducing == -1) {
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    return;
                }
                final int printEnterReducing = Print.getPrintEnterReducing(have);
                if (printEnterReducing == -1) {
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    return;
                }
                final int printBarcodeHeightReducing = Print.getPrintBarcodeHeightReducing(have);
                if (printBarcodeHeightReducing == -1) {
                    if (!mContext.isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                    return;
                }
                // View changes are posted to the UI thread because this code runs on the worker
                // thread. Each switch becomes checked for any value other than 0.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //顶部空行开关；0：关，1：开
                        if (printIgnoreTop == 0) {
                            sbTopNull.setChecked(false);
                        } else {
                            sbTopNull.setChecked(true);
                        }
                        //底部空行开关；0：关，1：开
                        if (printIgnoreBottom == 0) {
                            sbBottomNull.setChecked(false);
                        } else {
                            sbBottomNull.setChecked(true);
                        }
                        //设置行间距
                        if (printLineReducing == 0) {
                            // Radio mapping used for all three groups: 0 selects nothing, 1
                            // selects 25 and 2 selects 50.
                            rgSpacing.check(rbSpacingNothing.getId());
                        } else if (printLineReducing == 1) {
                            rgSpacing.check(rbSpacing25.getId());
                        } else if (printLineReducing == 2) {
                            rgSpacing.check(rbSpacing50.getId());
                        } else {
                            // Any other value, 3 included, selects the 75 button. For example, 5
                            // would still show 75, and saving would then send 3.
                            rgSpacing.check(rbSpacing75.getId());
                        }
                        //设置换行减少量
                        if (printEnterReducing == 0) {
                            rgNewline.check(rbNewlineNothing.getId());
                        } else if (printEnterReducing == 1) {
                            rgNewline.check(rbNewline25.getId());
                        } else if (printEnterReducing == 2) {
                            rgNewline.check(rbNewline50.getId());
                        } else {
                            rgNewline.check(rbNewline75.getId());
                        }
                        //设置条码高度减少量
                        if (printBarcodeHeightReducing == 0) {
                            rgBarcodeheight.check(rbBarcodeheightNothing.getId());
                        } else if (printBarcodeHeightReducing == 1) {
                            rgBarcodeheight.check(rbBarcodeheight25.getId());
                        } else if (printBarcodeHeightReducing == 2) {
                            rgBarcodeheight.check(rbBarcodeheight50.getId());
                        } else {
                            rgBarcodeheight.check(rbBarcodeheight75.getId());
                        }
                        // Skips the dismiss when the activity is already finishing, since its
                        // window is being torn down.
                        if (!mContext.isFinishing()) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }
                });

            }
        }.start();
    }

    /**
     * Reads the three radio groups and the two switches and sends all five values in one call.
     */
    private void save() {
        int spacing = getSpacing();
        int enter = getEnter();
        int barcodeHeight = getBarcodeHeight();
        // A checked switch is sent as 1 and an unchecked one as 0, matching how initView reads
        // them back.
        if (Print.setPrintSaveSetting(have, sbTopNull.isChecked() ? 1 : 0, sbBottomNull.isChecked() ? 1 : 0,
                spacing, enter,
                barcodeHeight)) {
            // Shown only when the call returns true. A false result gives the user no message.
            ToastUtils.showToast(mContext, getString(R.string.activity_setting_save_succeed));
        }
    }

    /**
     * Reverses the loader's mapping: nothing gives 0, 25 gives 1, 50 gives 2 and 75 gives 3. Any
     * other id, including no checked button, falls back to 0.
     */
    private int getBarcodeHeight() {
        int barcodeHeight;
        int id = rgBarcodeheight.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_barcodeheight_noting:
                barcodeHeight = 0;
                break;
            case R.id.rb_barcodeheight_25:
                barcodeHeight = 1;
                break;
            case R.id.rb_barcodeheight_50:
                barcodeHeight = 2;
                break;
            case R.id.rb_barcodeheight_75:
                barcodeHeight = 3;
                break;
            default:
                barcodeHeight = 0;
                break;
        }
        return barcodeHeight;
    }

    /**
     * Same mapping as getBarcodeHeight, applied to rgNewline. For example, a checked rb_newline_50
     * returns 2, and no checked button returns 0.
     */
    private int getEnter() {
        int enter;
        int id = rgNewline.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_newline_noting:
                enter = 0;
                break;
            case R.id.rb_newline_25:
                enter = 1;
                break;
            case R.id.rb_newline_50:
                enter = 2;
                break;
            case R.id.rb_newline_75:
                enter = 3;
                break;
            default:
                enter = 0;
                break;
        }
        return enter;
    }

    /**
     * Same mapping applied to rgSpacing. This is the line-spacing value passed second-to-third in
     * setPrintSaveSetting.
     */
    private int getSpacing() {
        int spacing;
        int id = rgSpacing.getCheckedRadioButtonId();
        switch (id) {
            case R.id.rb_spacing_noting:
                spacing = 0;
                break;
            case R.id.rb_spacing_25:
                spacing = 1;
                break;
            case R.id.rb_spacing_50:
                spacing = 2;
                break;
            case R.id.rb_spacing_75:
                spacing = 3;
                break;
            default:
                spacing = 0;
                break;
        }
        return spacing;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_save_setting;
    }

}
