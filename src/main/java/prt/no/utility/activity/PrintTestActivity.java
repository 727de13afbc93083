/*
 * A test screen that sends the write box's contents to the printer, either as GBK text or as bytes
 * parsed from hex, once or repeatedly at an interval, and shows bytes read back from the printer
 * as hex in the read box. The print button starts a worker thread that calls sendData. sendData
 * writes the data, then may clear the boxes and may read the reply, passing every view change
 * through runOnUiThread. Loading a file opens a file picker, and onActivityResult then fills the
 * write box with the file's bytes as hex, which fits the hex send mode that initView selects. The
 * sending field is the state shared between clicks and is guarded by the activity's monitor.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lazylibrary.util.ToastUtils;
import com.leon.lfilepickerlibrary.LFilePicker;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.utils.OtherTool;

public class PrintTestActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_text_name)
    TextView tvTextName;
    @BindView(R.id.btn_txt_load)
    Button btnTxtLoad;
    @BindView(R.id.ed_writetext)
    EditText edWritetext;
    @BindView(R.id.btn_read)
    Button btnRead;
    @BindView(R.id.ed_readtext)
    EditText edReadtext;
    @BindView(R.id.rb_text_send)
    RadioButton rbTextSend;
    @BindView(R.id.rb_hex_send)
    RadioButton rbHexSend;
    @BindView(R.id.rg_send)
    RadioGroup rgSend;
    @BindView(R.id.cb_loop_send)
    AppCompatCheckBox cbLoopSend;
    @BindView(R.id.ed_interval)
    EditText edInterval;
    @BindView(R.id.cb_send_read)
    AppCompatCheckBox cbSendRead;
    @BindView(R.id.ed_readdata_length)
    EditText edReaddataLength;
    @BindView(R.id.cb_send_clear)
    AppCompatCheckBox cbSendClear;
    /**
     * Set in initTopBar and used as the Context for toasts and for the file picker.
     */
    PrintTestActivity mContext;
    /** The thread of the last send or loop that the print button started. */
    private Thread sending;

    // region 变量
    int REQUESTCODE_FROM_ACTIVITY = 1000;    //  请求码
    // endregion

    @Override
    protected int getContentView() {
        return R.layout.activity_print_test;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_main_print_test));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintTestActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Hex mode starts selected, which suits the hex text that a file load puts into the write
        // box.
        rgSend.check(rbHexSend.getId());
        // Returning false lets the EditText still handle each touch itself, for the cursor and for
        // scrolling.
        edWritetext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.ed_writetext) {
                    if (OtherTool.canVerticalScroll(edWritetext)) {
                        // While the box can still scroll vertically, the parent is kept from
                        // taking the gesture, so the drag scrolls the box instead of the screen.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // ACTION_MASK removes the pointer-index bits, so the check also matches a lift
                    // that comes after multi-touch.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_print, R.id.btn_clear, R.id.btn_txt_load, R.id.btn_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_print:
                Print();
                break;
            case R.id.btn_clear:
                Clear();
                break;
            case R.id.btn_txt_load:
                loadFile();
                break;
            case R.id.btn_read:
                Read();
                break;
        }
    }


    private void Read() {
        try {
            // A null result, an empty result and any exception all give the same no-data toast.
            byte[] bytes = HPRTPrinterHelper.ReadData(1000);
            if (bytes == null || bytes.length == 0) {
                ToastUtils.showToast(mContext, getResources().getString(R.string.activity_test_nodata));
            } else {
                // The new hex is appended to the box, so repeated reads build up until Clear is
                // pressed.
                edReadtext.setText(edReadtext.getText().toString() + HPRTPrinterHelper.bytetohex(bytes));
            }
        } catch (Exception ex) {
            ToastUtils.showToast(mContext, getResources().getString(R.string.activity_test_nodata));
        }
    }

    private void Clear() {
        edWritetext.setText("");
        edReadtext.setText("");
    }

    private void loadFile() {
        // The picker allows one selection and starts at the external storage root; its result
        // comes back through onActivityResult.
        new LFilePicker()
                .withActivity(mContext)
                .withRequestCode(REQUESTCODE_FROM_ACTIVITY)
                .withStartPath(Environment.getExternalStorageDirectory().getAbsolutePath())
                .withTitle(this.getResources().getString(R.string.activity_print_documents_txt_load))
                .withMutilyMode(false)
                .withBackgroundColor("#0093b2")
                .withTitleColor("#ffffff")
                .start();
    }

    private void Print() {
        // The text is captured once, at the click, so a loop keeps resending it even after the box
        // is edited or emptied by send-clear.
        final String data = edWritetext.getText().toString();
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // Only the thread start is under the lock; single sends from separate clicks can still
        // overlap on the printer, but a loop click while a send or loop runs starts no second one.
        synchronized (this) {
            if (cbLoopSend.isChecked() && sending != null && sending.isAlive()) {
                return;
            }
            sending = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        if (cbLoopSend.isChecked()) {
                            // The checkbox is read again on every pass, so unchecking it ends the
                            // loop after the current send and sleep.
                            while (cbLoopSend.isChecked()) {
                                sendData(data);
                                // An interval that StrtoInt cannot turn into a valid sleep throws,
                                // and the catch then ends the loop with a message.
                                sleep(OtherTool.StrtoInt(edInterval.getText().toString()));
                            }
                        } else {
                            sendData(data);
                        }

                    } catch (Exception ex) {
                        // Any exception from sendData or sleep ends this thread, and the send-fail
                        // toast is its only report.
                        ToastUtils.showToast(mContext, getString(R.string.activity_main_send_fail));
                    }
                }
            };
            sending.start();
        }


    }

    private void sendData(String data) throws Exception {
        // Text mode encodes as GBK; hex mode expects the box to hold hex digits, as produced by
        // file load.
        // A failed write throws, so the sending thread stops and says so.
        if (rbTextSend.isChecked()) {
            // Only a return of -1 counts as a failure; any other value is taken as a successful
            // write.
            if (HPRTPrinterHelper.WriteData(data.getBytes("GBK")) == -1) throw new Exception("write failed");
        } else {
            if (HPRTPrinterHelper.WriteData(OtherTool.HexToByte(data)) == -1) throw new Exception("write failed");
        }
        // Both runnables are posted in order from the same worker thread, so the clear always runs
        // before the read-back append and the new reply stays visible.
        if (cbSendClear.isChecked()) {
            // View changes run on the UI thread because sendData is called from a worker thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    edWritetext.setText("");
                    edReadtext.setText("");
                }
            });
        }
        if (cbSendRead.isChecked()) {
            // An empty or null reply returns quietly, with no toast and no view change.
            final byte[] bytes = HPRTPrinterHelper.ReadData(5000);
            if (bytes == null || bytes.length == 0) {
                return;
            }
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    edReadtext.setText(edReadtext.getText().toString() + HPRTPrinterHelper.bytetohex(bytes));
                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results for other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUESTCODE_FROM_ACTIVITY) {
            List<String> list = data.getStringArrayListExtra("paths");
            // The picker runs in single-selection mode, so only the first path is used.
            String path = list.get(0);
            if (TextUtils.isEmpty(path)) {
                return;
            }
            tvTextName.setText(path);
            File file = new File(path);
            try {
                InputStream istream = new FileInputStream(file);
                byte[] bytes = OtherTool.InputStreamToByte(istream);
                // Each byte of the file becomes hex text, so in hex mode the file is sent to the
                // printer byte for byte.
                edWritetext.setText(HPRTPrinterHelper.bytetohex(bytes));
            } catch (Exception ex) {
                // A read failure shows this toast, while tvTextName still shows the chosen path.
                ToastUtils.showToast(mContext, getString(R.string.activity_documents_read_error));
            }
        }
    }

}
