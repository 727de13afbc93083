/*
 * Printer test screen that sends user-entered text or hex, or a loaded file's bytes as hex, to the
 * printer through HPRTPrinterHelper and appends reply bytes as hex. Settings chosen in dialogs and
 * switches live in fields that the background send task reads: data style, loop interval, read
 * length, clear-after-send and read-after-send. printSend submits work to a single-thread
 * executor; in loop mode it repeats sendData until the switch, the Stop button, onStop or an error
 * clears the volatile loop flag, or the executor shuts down. Worker-side view changes go through
 * runOnUiThread, and the loop and read-after-send switches uncheck each other.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

import rx.functions.Action1;

public class TestActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ed_write_text)
    EditText edWriteText;
    @BindView(R.id.lin_add)
    LinearLayout linAdd;
    @BindView(R.id.ed_read_text)
    TextView edReadText;
    @BindView(R.id.sv_text)
    ScrollView svText;
    @BindView(R.id.lin_bottom)
    LinearLayout linBottom;
    @BindView(R.id.rl_read_length)
    RelativeLayout rlReadLength;
    @BindView(R.id.rl_send_clear)
    RelativeLayout rlSendClear;
    @BindView(R.id.rl_send_read)
    RelativeLayout rlSendRead;
    @BindView(R.id.rl_loop_send)
    RelativeLayout rlLoopSend;
    @BindView(R.id.rl_loop_send_switch)
    RelativeLayout rlLoopSendSwitch;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.activity_test)
    RelativeLayout activityTest;
    @BindView(R.id.rl_data_style)
    RelativeLayout rlDataStyle;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_data_style)
    TextView tvDataStyle;
    @BindView(R.id.tv_loop_send)
    TextView tvLoopSend;
    @BindView(R.id.tv_read_length_text)
    TextView tvReadLengthText;
    @BindView(R.id.tv_read_length)
    TextView tvReadLength;
    @BindView(R.id.iv_send_clear)
    ImageView ivSendClear;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_interval)
    TextView tvInterval;
    @BindView(R.id.sb_loop_send_switch)
    SwitchButton sbLoopSendSwitch;
    @BindView(R.id.sb_send_read)
    SwitchButton sbSendRead;
    @BindView(R.id.iv_data_style_next)
    ImageView ivDataStyleNext;
    @BindView(R.id.iv_loop_send_next)
    ImageView ivLoopSendNext;
    @BindView(R.id.iv_read_length_next)
    ImageView ivReadLengthNext;

    /**
     * Assigned in initTopBar; the rest of the screen uses it as this activity's Context for
     * resources, dialogs, toasts and the picker.
     */
    private Context mContext;
    /**
     * Positions in the test_select_add list that selectAdd maps to manual entry and to file
     * selection.
     */
    private final int MANUAL = 0;//手动输入
    private final int FILE_SELECT = 1;
    private SVProgressHUD svProgressHUD;
    /**
     * dataStyle doubles as the index chosen in the data-style list, so the order of
     * test_select_data_style must match TEXT then HEX.
     */
    private final int TEXT = 0, HEX = 1;
    /**
     * Starts as HEX, and setClear returns it to HEX together with the hex-send label.
     */
    private int dataStyle = HEX;
    /**
     * Request code that ties the file picker's result back to onActivityResult.
     */
    int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Loop interval in milliseconds, held as text. setLoopSend stores only values of at most 10000
     * with no more than 5 characters, and the loop parses it again before each sleep.
     */
    private String time = "3000";
    /**
     * Volatile because the worker thread reads loop and sendClean while the UI thread and
     * lifecycle callbacks change them.
     */
    volatile boolean sendAndRead = false, sendClean = false, loop = false;
    /**
     * Largest number of reply bytes shown per read-after-send, held as text; setReadLength stores
     * only values from 1 to 256.
     */
    private String mReadLength = "256";
    /**
     * Static, so every instance of this screen shares one executor; printSend creates a new one
     * once the current one has been shut down.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();


    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        // Builds a white 20sp title view for the centre of the top bar and adds a back button that
        // finishes the activity.
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_print_test));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_light_yellow));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_light_yellow);
        OtherTool.edtextScrollView(edWriteText);
        svProgressHUD = new SVProgressHUD(mContext);
        sbLoopSendSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setSendLoop(isChecked);
            }
        });
        // Applies the off appearance to the loop row at startup without waiting for a change on
        // the switch.
        setSendLoop(false);
        sbSendRead.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                setReadLength(isChecked);
            }
        });
        // Likewise starts the read-length row in its off appearance.
        setReadLength(false);
    }

    /**
     * Colours the loop labels and arrow to show on or off, and makes the interval row clickable
     * only while looping. Turning looping on unchecks read-after-send, so the two modes are never
     * on together.
     */
    private void setSendLoop(boolean isChecked) {
        setTextView(tvLoopSend, isChecked);
        setTextView(tvInterval, isChecked);
        rlLoopSend.setEnabled(isChecked);
        setImageView(ivLoopSendNext, isChecked);
        if (isChecked) {
            sbSendRead.setChecked(false);
        }
    }

    /**
     * Mirror of setSendLoop for the read-length row: turning read-after-send on unchecks the loop
     * switch.
     */
    private void setReadLength(boolean isChecked) {
        setTextView(tvReadLengthText, isChecked);
        setTextView(tvReadLength, isChecked);
        rlReadLength.setEnabled(isChecked);
        setImageView(ivReadLengthNext, isChecked);
        if (isChecked) {
            sbLoopSendSwitch.setChecked(false);
        }
    }

    @OnClick({R.id.tv_read, R.id.lin_add, R.id.rl_read_length, R.id.rl_send_clear, R.id.rl_send_read, R.id.rl_loop_send, R.id.btn_print, R.id.rl_data_style, R.id.btn_clear})
    public void onViewClicked(View view) {
        // Routes each bound click by view id to the matching action.
        switch (view.getId()) {
            case R.id.tv_read:
                read();
                break;
            case R.id.lin_add:
                selectAdd();
                break;
            case R.id.rl_read_length:
                setReadLength();
                break;
            case R.id.rl_send_clear:
                setSendClear();
                break;
            case R.id.rl_loop_send:
                setLoopSend();
                break;
            case R.id.btn_print:
                printSend();
                break;
            case R.id.rl_data_style:
                setDataStyle();
                break;
            case R.id.btn_clear:
                setClear();
                break;
        }

    }

    /**
     * Polls the printer once with ReadData and appends any bytes to the reply box as hex; if
     * nothing arrives it shows a toast. Exceptions from the read are swallowed.
     */
    private void read() {
        try {
            byte[] data = HPRTPrinterHelper.ReadData(1000);
            if (data != null && data.length != 0) {
                edReadText.setText(edReadText.getText().toString() + HPRTPrinterHelper.bytetohex(data));
            } else {
                ToastUtility.showToast(mContext, getResources().getString(R.string.activity_test_nodata));
            }
        } catch (Exception e) {

        }
    }

    private void printSend() {
        // The button label decides the action. The send label starts a send; the stop label, which
        // is shown only while a loop send is submitted, stops it.
        if (btnPrint.getText().equals(getString(R.string.activity_test_sending))) {
            String data = edWriteText.getText().toString();
            // Empty input shows a toast and submits nothing.
            if (TextUtils.isEmpty(data)) {
                ToastUtility.showToast(mContext, getString(R.string.activity_test_nodata));
                return;
            }
            // After Stop or onDestroy has shut the executor down, a fresh one is created, so a
            // later send still runs.
            if (executorService.isShutdown()) {
                executorService =Executors.newSingleThreadExecutor();
            }
            // Captured so that this task checks its own executor's shutdown state, not whatever
            // executorService points to after a later replacement.
            final ExecutorService service = executorService;
            executorService.submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The switch is read on the worker thread when the task starts, so it
                        // decides between loop and single send at that moment.
                        if (sbLoopSendSwitch.isChecked()) {
                            loop = true;
                            // The loop ends when the switch is turned off, on stop or destroy,
                            // when Stop is pressed (which shuts its executor down, so a newer send
                            // that sets loop again does not keep it going), or on the first send
                            // error; for example, with time "3000" it sends about every 3 seconds.
                            while (loop && !service.isShutdown()) {
                                sendData(data);
                                Thread.sleep(OtherTool.StrtoInt(time));
                                if (!sbLoopSendSwitch.isChecked()) {
                                    loop = false;
                                }
                            }
                            // Stop has already reset the label; a loop that ends otherwise resets
                            // it here.
                            if (!service.isShutdown()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        btnPrint.setText(getString(R.string.activity_test_sending));
                                    }
                                });
                            }
                        } else {
                            // Single send: success is shown only if the screen is not finishing
                            // and the HUD is not already showing, so repeated quick sends do not
                            // stack HUDs.
                            sendData(data);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (isFinishing()) {
                                        return;
                                    }
                                    if (svProgressHUD.isShowing()) {
                                        return;
                                    } else {
                                        svProgressHUD.showSuccessWithStatus(getString(R.string.send_succeed), SVProgressHUD.SVProgressHUDMaskType.None);
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Any failure ends the loop and restores the send label with an error
                        // toast. This includes a write failure from sendData, bad hex input, or a
                        // sleep interrupted by shutdownNow.
                        loop = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnPrint.setText(mContext.getString(R.string.activity_test_sending));
                                ToastUtility.showToast(mContext, mContext.getString(R.string.activity_test_data_error));
                            }
                        });

                    }

                }
            });
            // Only loop sends switch the label to Stop, so after a single send the button is ready
            // for the next press.
            if (sbLoopSendSwitch.isChecked()) {
                btnPrint.setText(getString(R.string.activity_test_stop));
            }
        } else {
            //停止发送
            loop = false;
            btnPrint.setText(getString(R.string.activity_test_sending));
            // shutdown lets the running loop finish its current sleep, after which it sees its
            // executor shut down and exits.
            executorService.shutdown();
        }
    }

    /**
     * Writes one payload, then optionally clears both text boxes and reads a reply. It runs on the
     * worker thread, so every view change it makes is posted to the UI thread.
     */
    private void sendData(String data) throws Exception {
        if (dataStyle == TEXT) {
            // Text mode encodes with the GBK charset, and hex mode parses the field as hex digits.
            // A failed write throws, so the caller reports the error instead of success.
            if (HPRTPrinterHelper.WriteData(data.getBytes("GBK")) == -1) {
                throw new IOException("write failed");
            }
        } else {
            if (HPRTPrinterHelper.WriteData(OtherTool.HexToByte(data)) == -1) {
                throw new IOException("write failed");
            }
        }
        // The clear is posted after the write has succeeded, so the payload already sent is
        // unaffected and a failed write keeps the input.
        if (sendClean) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    edWriteText.setText("");
                    edReadText.setText("");
                }
            });
        }
        // Read-after-send calls ReadData(2000); a null or empty reply adds nothing to the box.
        if (sbSendRead.isChecked()) {
            byte[] bytes = HPRTPrinterHelper.ReadData(2000);
            if (bytes == null || bytes.length == 0) {
                return;
            }
            // A reply longer than mReadLength is cut to its first mReadLength bytes. For example,
            // a 300-byte reply with a limit of 256 appends only the first 256 bytes as hex, while
            // a 100-byte reply is shown whole.
            if (bytes.length <= Integer.valueOf(mReadLength)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edReadText.setText(edReadText.getText().toString() + HPRTPrinterHelper.bytetohex(bytes));
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int length = Integer.valueOf(mReadLength);
                        byte[] b = new byte[length];
                        for (int k = 0; k < length; k++) {
                            b[k] = bytes[k];
                        }
                        edReadText.setText(edReadText.getText().toString() + HPRTPrinterHelper.bytetohex(b));
                    }
                });
            }

        }

    }

    /**
     * Restores every default: the add row replaces the editor, both boxes are emptied, hex mode, a
     * 3000 interval, a read length of 256, all flags and both switches off, the send label, and
     * the clear icon hidden.
     */
    private void setClear() {
        linAdd.setVisibility(View.VISIBLE);
        edWriteText.setVisibility(View.GONE);
        edWriteText.setText("");
        edReadText.setText("");
        tvDataStyle.setText(getString(R.string.activity_test_hexsend));
        dataStyle = HEX;
        tvLoopSend.setText("3000");
        time = "3000";
        tvReadLengthText.setText("256");
        mReadLength = "256";
        sendAndRead = false;
        sendClean = false;
        loop = false;
        sbSendRead.setChecked(false);
        sbLoopSendSwitch.setChecked(false);
        btnPrint.setText(getString(R.string.activity_test_sending));
        ivSendClear.setVisibility(View.GONE);
    }

    /**
     * Toggles clear-after-send; the icon's visibility mirrors the flag.
     */
    private void setSendClear() {
        sendClean = !sendClean;
        ivSendClear.setVisibility(sendClean ? View.VISIBLE : View.GONE);
    }

    /**
     * Edits the loop interval in a text dialog seeded with the current value. Invalid input shows
     * a toast and keeps the dialog open, because dismiss runs only on success.
     */
    private void setLoopSend() {
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_test_input_message), time, new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog dialog, String message) {
                // Rejects empty, non-integer, signed, longer than 5 characters, or above 10000;
                // for example 3000 passes and 20000 fails. The length test runs before
                // Integer.valueOf, so at most 5 digits are ever parsed and parsing cannot
                // overflow.
                if (TextUtils.isEmpty(message) || !OtherTool.isInteger(message) || OtherTool.isSign(message) || message.length() > 5
                        || Integer.valueOf(message) > 10000) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_test_error));
                    return;
                }
                tvLoopSend.setText(message + getString(R.string.activity_test_millisecond));
                time = message;
                dialog.dismiss();
            }
        });
    }

    /**
     * Edits the read-after-send byte limit, with the same rule that the dialog stays open on
     * invalid input.
     */
    private void setReadLength() {
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_test_message), mReadLength, new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog dialog, String message) {
                // Accepts 1 to 256, and at most 3 digits, so the value fits the truncation buffer
                // in sendData.
                if (TextUtils.isEmpty(message)|| !OtherTool.isInteger(message) || OtherTool.isSign(message) || message.length() > 3 || Integer.valueOf(message) < 1 || Integer.valueOf(message) > 256) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_test_message));
                    return;
                }
                tvReadLengthText.setText(message);
                mReadLength = message;
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the data-style list anchored at the top bar, and stores the tapped position as
     * dataStyle along with its label.
     */
    private void setDataStyle() {
        final AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.test_select_data_style));
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_test_data_style), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvDataStyle.setText(content.get(position));
                dataStyle = position;
            }
        });
    }

    /**
     * Offers manual entry, which swaps the add row for the editor, or file selection, which starts
     * loadFile.
     */
    private void selectAdd() {
        final AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.test_select_add));
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_test_select_data), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                switch (position) {
                    case MANUAL:
                        linAdd.setVisibility(View.GONE);
                        edWriteText.setVisibility(View.VISIBLE);
                        break;
                    case FILE_SELECT:
                        loadFile();
                        break;
                }
            }
        });
    }

    /**
     * Requests the storage permissions, then opens a single-file picker at the external storage
     * root. The chosen path comes back through onActivityResult under REQUESTCODE_FROM_ACTIVITY.
     */
    private void loadFile() {
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                new LFilePicker().withActivity((Activity) mContext)
                        .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                        .withStartPath(Environment.getExternalStorageDirectory()
                                .getAbsolutePath())
                        .withTitle(getResources().getString(R.string.activity_print_documents_txt_load))
                        .withMutilyMode(false)
                        .withBackgroundColor("#ffb752")
                        .withTitleColor("#ffffff")
                        .start();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. The first chosen file is read whole and
        // shown as hex, so a send in hex mode, the default, writes the file's exact bytes.
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_FROM_ACTIVITY) {
            List<String> list = data.getStringArrayListExtra("paths");
            String path = list.get(0);
            if (TextUtils.isEmpty(path))
                return;
            File file = new File(path);
            try {
                byte[] bytes = OtherTool.InputStreamToByte(new FileInputStream(file));
                edWriteText.setText(HPRTPrinterHelper.bytetohex(bytes));
                linAdd.setVisibility(View.GONE);
                edWriteText.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                // A read failure shows a toast and leaves the editor and the add row as they were.
                ToastUtility.showToast(mContext, getString(R.string.activity_documents_read_error));
            }
        }
    }

    /**
     * Clearing loop here makes a running loop exit after its current send and sleep, and
     * clear-after-send is switched off.
     */
    @Override
    protected void onStop() {
        super.onStop();
        sendAndRead = false;
        sendClean = false;
        loop = false;
    }

    /**
     * Prompts the user to connect a printer when the connection is lost.
     */
    private void setPrintStatus() {
        // disConnect does nothing once the activity is finishing; otherwise it shows a dialog
        // whose confirm button opens the printer connection screen.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {

            @Override
            public void disConnect() {
                if (isFinishing()) return;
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
     * White text marks an enabled row and the translucent colour marks a disabled one.
     */
    private void setTextView(TextView textView, boolean isChecked) {
        textView.setTextColor(isChecked ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.contact_half_trans_bg));
    }

    /**
     * Swaps the arrow icon to match the row's enabled state.
     */
    private void setImageView(ImageView imageView, boolean isChecked) {
        imageView.setImageResource(isChecked ? R.drawable.common_btn_next : R.drawable.connect_nav_btn_next);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow interrupts a running loop's sleep, which ends the task through its catch
        // block; the next send on a new screen creates a fresh executor.
        executorService.shutdownNow();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_test;
    }
}
