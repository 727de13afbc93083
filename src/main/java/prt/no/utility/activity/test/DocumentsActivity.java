/*
 * The document screen's flow runs as follows. loadFile asks for storage permissions and opens a
 * single-file picker. onActivityResult accepts only a .txt file, decodes it into the text field
 * and shows it. printDocuments then takes a copy of that text, and on a single background thread
 * getPrintBitmaps cuts it into page pictures, which are printed in order and followed by blank
 * lines. Results come back to the UI thread through dismissProgress and setDialog, while
 * setPrintStatus separately shows a connection prompt when the printer disconnects.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.leon.lfilepickerlibrary.LFilePicker;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

import rx.functions.Action1;

/**
 * Prints a text document: the user picks a .txt file, its text is drawn on white pictures of the
 * printer's width (Print.PageWidth) and the pictures are printed one after another.
 */
public class DocumentsActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rl_documents_file)
    RelativeLayout rlDocumentsFile;
    @BindView(R.id.tv_documents_file)
    TextView tvDocumentsFile;
    @BindView(R.id.tv_documents_text)
    TextView tvDocumentsText;
    @BindView(R.id.btn_documents_print)
    Button btnDocumentsPrint;

    /**
     * Matched in onActivityResult to recognise the picker's result among other activity results.
     */
    private static final int REQUESTCODE_FROM_ACTIVITY = 1000;
    /**
     * Text size and lines per picture, in printer dots. A picture holds at most PAGE_LINES lines so
     * that no single bitmap grows with the length of the document.
     */
    private static final int TEXT_SIZE = 24;
    private static final int PAGE_LINES = 40;
    /**
     * A single static executor serialises print jobs, as in ImagenNewActivity.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();
    /**
     * Assigned in initTopBar and used as the context for dialogs, toasts and the permission
     * request.
     */
    private Context mContext;
    /**
     * A new dialog is created for each print job. dismissProgress always acts on the most recent
     * one.
     */
    private ProgressDialog progressDialog;
    /**
     * Starts empty, so printing is refused until a file has been read. It is replaced only after a
     * read succeeds.
     */
    private String text = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_documents;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_documents_title));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_purple));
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
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
    }

    /**
     * Bound to the file row and the print button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_documents_file:
                loadFile();
                break;
            case R.id.btn_documents_print:
                printDocuments();
                break;
        }
    }

    private void loadFile() {
        // request emits a single true only when both permissions are granted. On any denial
        // nothing happens and no message is shown.
        new RxPermissions((Activity) mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                if (!granted) return;
                // Single-select picker that starts at the external storage root. Its result
                // returns through onActivityResult under REQUESTCODE_FROM_ACTIVITY.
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
        if (resultCode == RESULT_OK && requestCode == REQUESTCODE_FROM_ACTIVITY && data != null) {
            // Single-select mode, so only the first path is used.
            List<String> list = data.getStringArrayListExtra("paths");
            if (list == null || list.size() == 0 || TextUtils.isEmpty(list.get(0)))
                return;
            File file = new File(list.get(0));
            // The extension check ignores case, so "NOTES.TXT" is accepted while "notes.log" gets
            // the txt-only toast.
            if (!file.getName().toLowerCase().endsWith(".txt")) {
                ToastUtility.showToast(mContext, getString(R.string.activity_documents_txt_only));
                return;
            }
            try {
                // If the read or decode fails, the previous text and both labels stay unchanged.
                text = readText(OtherTool.InputStreamToByte(new FileInputStream(file)));
            } catch (Exception e) {
                ToastUtility.showToast(mContext, getString(R.string.activity_documents_read_error));
                return;
            }
            // The labels change only after text has been replaced successfully.
            tvDocumentsFile.setText(file.getName());
            tvDocumentsText.setText(text);
        }
    }

    /**
     * Decodes the file as UTF-8 (dropping a byte-order mark), or as GBK when it is not valid
     * UTF-8.
     */
    private String readText(byte[] bytes) throws Exception {
        String result;
        try {
            // A decoder made by newDecoder reports malformed input as a CharacterCodingException
            // instead of substituting characters. That exception is what switches to GBK, for
            // example when a byte above 0x7F is followed directly by plain ASCII.
            result = Charset.forName("UTF-8").newDecoder().decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException e) {
            result = new String(bytes, "GBK");
        }
        // Runs after either decoding. A leading U+FEFF is removed so that it is never drawn at the
        // start of the first line.
        if (result.startsWith("\uFEFF")) {
            result = result.substring(1);
        }
        return result;
    }

    /**
     * Returns without printing when no text is loaded or no printer is connected; otherwise it
     * shows a progress dialog and prints on the executor.
     */
    private void printDocuments() {
        // Trimming means a file with only spaces or line breaks counts as having no text.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtility.showToast(mContext, getString(R.string.activity_documents_no_text));
            return;
        }
        // With no connection the method returns without any toast or dialog.
        if (!Print.IsConnection()) {
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.activity_print_message));
        progressDialog.show();
        // A final local copy is needed for the anonymous Runnable. It also keeps the job on the
        // text that existed when the button was pressed, even if another file is loaded meanwhile.
        final String printText = text;
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    PrintUtil printUtil = PrintUtil.getPrintUtil();
                    // The pages are rendered on the executor thread, off the UI thread.
                    List<Bitmap> bitmaps = getPrintBitmaps(printText, Print.PageWidth);
                    for (int i = 0; i < bitmaps.size(); i++) {
                        // The loop stops at the first page that fails. Later pages are not sent,
                        // the progress dialog is closed and the connection prompt is shown.
                        if (!Print.printBitmap(printUtil.isHave(PrintList.PrintImage), bitmaps.get(i), 0)) {
                            dismissProgress();
                            setDialog();
                            return;
                        }
                    }
                    // Blank lines after the document, so it can be torn off.
                    String blankLines = "\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n";
                    // Sent only after every page has printed. The return value of WriteData is not
                    // checked.
                    HPRTPrinterHelper.WriteData(blankLines.getBytes());
                    dismissProgress();
                    ToastUtility.showToast(mContext, getString(R.string.print_succeed));
                } catch (Exception e) {
                    // Any exception only closes the progress dialog, and no message is shown.
                    dismissProgress();
                }
            }
        });
    }

    /**
     * Lays the text out at the given width, wrapping long lines, and cuts the layout into white
     * pictures of at most PAGE_LINES lines each.
     */
    private List<Bitmap> getPrintBitmaps(String printText, int width) {
        TextPaint paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(TEXT_SIZE);
        // The layout is exactly the page width, so lines wrap at Print.PageWidth pixels. It uses a
        // spacing multiplier of 1.0, no extra spacing and no font padding.
        StaticLayout layout = new StaticLayout(printText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0f, false);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int first = 0; first < layout.getLineCount(); first += PAGE_LINES) {
            int last = Math.min(first + PAGE_LINES, layout.getLineCount());
            int top = layout.getLineTop(first);
            // getLineTop(last) is the top of the first line after the page. When last equals the
            // line count, it is the bottom of the layout.
            int height = layout.getLineTop(last) - top;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            // Shifting up by top makes line first draw at y = 0. Lines outside the page fall
            // beyond the bitmap's bounds and are clipped.
            canvas.translate(0, -top);
            layout.draw(canvas);
            bitmaps.add(bitmap);
        }
        return bitmaps;
    }

    private void dismissProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Skips the dismissal when the dialog is already closed or the activity is
                // finishing.
                if (progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    private void setDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Shown after a page fails to print. Confirming opens the print status screen
                // through ActivityUtilitys.
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }

    private void setPrintStatus() {
        // Registers the disconnect callback on the PrintStatus instance obtained with this
        // activity's context.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // No dialog is shown once the activity is finishing.
                if (DocumentsActivity.this.isFinishing()) {
                    return;
                }
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }
}
