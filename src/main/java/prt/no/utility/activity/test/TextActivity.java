/*
 * Builds and sends a text print job from one screen. The user types text and can add a logo image,
 * a barcode, an alignment, a left margin, a text style, a cash-drawer pulse and a paper cut.
 * Dialog callbacks and onActivityResult store these choices in fields, and printText reads them
 * when the job starts. The job runs on a single-thread executor and sends Print commands in a
 * fixed order: logo above, barcode before, text, logo below, barcode after, cash box, paper feed,
 * cut, then a reset of styles. When printUtil.isHave(...) returns -1, the feature is treated as
 * missing on the connected printer, and the matching controls are blocked.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.BindView;
import butterknife.OnClick;
import me.nereo.multi_image_selector.MultiImageSelector;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Bitmaptooth;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

import rx.functions.Action1;

public class TextActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.ed_text)
    EditText edText;
    @BindView(R.id.tv_select_logo)
    TextView tvSelectLogo;
    @BindView(R.id.iv_select_logo_next)
    ImageView ivSelectLogoNext;
    @BindView(R.id.rl_text_select_logo)
    RelativeLayout rlTextSelectLogo;
    @BindView(R.id.iv_logo_position_next)
    ImageView ivLogoPositionNext;
    @BindView(R.id.rl_text_logo_position)
    RelativeLayout rlTextLogoPosition;
    @BindView(R.id.tv_logo_position)
    TextView tvLogoPosition;
    @BindView(R.id.sb_logo)
    SwitchButton sbLogo;
    @BindView(R.id.rl_text_logo)
    RelativeLayout rlTextLogo;
    @BindView(R.id.tv_alignment)
    TextView tvAlignment;
    @BindView(R.id.iv_alignment_next)
    ImageView ivAlignmentNext;
    @BindView(R.id.rl_text_alignment)
    RelativeLayout rlTextAlignment;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_margin)
    TextView tvMargin;
    @BindView(R.id.iv_margin_next)
    ImageView ivMarginNext;
    @BindView(R.id.rl_text_left_margin)
    RelativeLayout rlTextLeftMargin;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.rl_text_style)
    RelativeLayout rlTextStyle;
    @BindView(R.id.tv_select_barcode)
    TextView tvSelectBarcode;
    @BindView(R.id.iv_select_barcode_next)
    ImageView ivSelectBarcodeNext;
    @BindView(R.id.rl_text_select_barcode)
    RelativeLayout rlTextSelectBarcode;
    @BindView(R.id.tv_barcode_position)
    TextView tvBarcodePosition;
    @BindView(R.id.iv_barcode_position_next)
    ImageView ivBarcodePositionNext;
    @BindView(R.id.rl_text_barcode_position)
    RelativeLayout rlTextBarcodePosition;
    @BindView(R.id.sb_barcode)
    SwitchButton sbBarcode;
    @BindView(R.id.rl_text_barcode)
    RelativeLayout rlTextBarcode;
    @BindView(R.id.sb_cash)
    SwitchButton sbCash;
    @BindView(R.id.rl_text_cash)
    RelativeLayout rlTextCash;
    @BindView(R.id.sb_cut)
    SwitchButton sbCut;
    @BindView(R.id.rl_text_cut)
    RelativeLayout rlTextCut;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.sv_text)
    ScrollView svText;
    @BindView(R.id.activity_text)
    RelativeLayout activityText;
    @BindView(R.id.view_logo_position)
    View viewLogoPosition;
    @BindView(R.id.view_logo_top)
    View viewLogoTop;
    @BindView(R.id.view_logo_center)
    View viewLogoCenter;
    @BindView(R.id.view_logo_end)
    View viewLogoEnd;
    @BindView(R.id.view_logo_select)
    View viewLogoSelect;
    /**
     * Shared instance from PrintUtil.getPrintUtil. Its isHave lookups are passed as the first
     * argument of each Print command, and -1 marks a feature as missing.
     */
    private PrintUtil printUtil;
    /**
     * A new dialog is made on each printText call, but it is shown only when a logo will print.
     * The worker and failure paths check isShowing first, so dismissing a hidden dialog does
     * nothing.
     */
    private ProgressDialog progressDialog;
    private Context mContext;
    /**
     * The three style flags are set only by setTextStyle. They are also sent to TextStyleActivity
     * as extras, so that screen opens with the current choices.
     */
    private boolean isUnderline = false;
    private boolean isBold = false;
    private boolean isInverter = false;
    /**
     * Request code for the image picker. onActivityResult switches on resultCode rather than on
     * this value.
     */
    int REQUEST_IMAGE = 0;
    int BARCODE_REQUESTCODE = 2;
    /**
     * Decoded logo, scaled down to Print.PageWidth when it is wider. Null means no logo can print,
     * even when sbLogo is on.
     */
    private Bitmap bmp;
    private int mAlignment = 1;//对齐方式
    private int mLeftMargin = 0;//左边距
    /**
     * Index into R.array.logo_postition. Values 0 to 2 print the logo before the text, using the
     * value as the alignment. Values of 3 and above print it after the text, using the value minus
     * 3 as the alignment.
     */
    private int mLogoPosition = 1;//Logo位置
    /**
     * Index into R.array.barcode_postition. Only 0 (before the text) and 1 (after the text) lead
     * printText to print the barcode.
     */
    private int mBarcodePosition = 1;//条码排版位置
    /**
     * Display labels for 1D barcode types. onActivityResult picks one from the type number that
     * BarcodeActivity returns.
     */
    private String[] mBarcodeType;
    /**
     * Tags matched against the first comma-separated field of the barcode parameters to tell 1D,
     * QR Code and PDF417 apart.
     */
    private String barcode = "1";
    private String qrcode = "2";
    private String pdf417 = "3";
    private String[] barcodeParams;
    /**
     * Shows the success notice once a job has been sent.
     */
    private SVProgressHUD svProgressHUD;
    /**
     * Set once in initView from the printer's image support. It gates the logo switch, logo
     * picking and logo positioning.
     */
    private boolean enPrintLogo;
    /**
     * Static single-thread executor, so print jobs run one at a time in submission order. initView
     * creates a new one and onDestroy shuts it down.
     */
    private static ExecutorService executorService;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext is assigned here and used by later dialogs, toasts, permission requests and the
        // status listener.
        mContext = this;
        //标题
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_print_txt));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_scarlet));
        // The back button in the top bar just closes this screen.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the disconnect listener, so a lost printer connection raises a dialog on this
        // screen.
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_scarlet);
        printUtil = PrintUtil.getPrintUtil();
        OtherTool.edtextScrollView(edText);
        mBarcodeType = getResources().getStringArray(R.array.barcode_type);
        svProgressHUD = new SVProgressHUD(mContext);
        executorService = Executors.newSingleThreadExecutor();
        // Image support is read once here. The cut switch, by contrast, re-checks its feature on
        // every touch in setLogoView.
        enPrintLogo = printUtil.isHave(PrintList.PrintImage) != -1;
        setLogoView();
    }

    private void setLogoView() {
        if (enPrintLogo) {
            viewLogoEnd.setVisibility(View.GONE);
            viewLogoEnd.setVisibility(View.GONE);
            viewLogoEnd.setVisibility(View.GONE);
        }
        // Returning true on ACTION_DOWN consumes the touch, so the switch cannot toggle when
        // images are unsupported; the user sees a toast instead. Returning false lets SwitchButton
        // handle the touch as usual.
        sbLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!enPrintLogo) {
                        ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                        return true;
                    }
                }
                return false;
            }
        });
        // Same touch gate for the cut switch, but it asks printUtil on each press instead of using
        // a cached flag.
        sbCut.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (printUtil.isHave(PrintList.PrintCutStatus) == -1) {
                        ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_text_select_logo, R.id.rl_text_logo_position, R.id.rl_text_alignment, R.id.rl_text_left_margin, R.id.rl_text_style, R.id.rl_text_select_barcode, R.id.rl_text_barcode_position, R.id.btn_print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_text_select_logo:
                setLogo();
                break;
            case R.id.rl_text_logo_position:
                setLogoPosition();
                break;
            case R.id.rl_text_alignment:
                setAlignment();
                break;
            case R.id.rl_text_left_margin:
                setLeftMargin();
                break;
            case R.id.rl_text_style:
                // Request code 1 is sent, but the reply is matched in onActivityResult by
                // TextStyleActivity.textStyleResultCode.
                Intent intent = new Intent(TextActivity.this, TextStyleActivity.class);
                intent.putExtra("underline", isUnderline);
                intent.putExtra("bold", isBold);
                intent.putExtra("inverter", isInverter);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_text_select_barcode:
                setBarcode();
                break;
            case R.id.rl_text_barcode_position:
                setBarPosition();
                break;
            case R.id.btn_print:
                printText();
                break;
        }
    }

    private void printText() {
        // With no printer connection, printing stops silently here.
        if (!Print.IsConnection()) {
            return;
        }

        // Rejects the job only when all three parts are missing: the text is empty, the logo is
        // off or has no bitmap, and the barcode is off or has no label. For example, empty text
        // with the logo switched on and a bitmap loaded still prints.
        if (TextUtils.isEmpty(edText.getText().toString()) && (!sbLogo.isChecked() || bmp == null) && (!sbBarcode
                .isChecked() || TextUtils.isEmpty(tvSelectBarcode.getText().toString()))) {
            ToastUtility.showToast(mContext, getString(R.string.activity_text_place_input));
            return;
        }
        // Text containing emoji is refused before anything is sent to the printer.
        if (OtherTool.hasEmoji(edText.getText().toString())) {
            ToastUtility.showToast(mContext, getString(R.string.activity_text_emoji));
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.activity_print_message));
        if (bmp != null && sbLogo.isChecked()) {
            progressDialog.show();
        }
        // All printer writes happen on the executor thread. Each failure path dismisses the dialog
        // and posts the reconnect dialog through setDialog.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // Logo positions 0 to 2 print above the text. A failed alignment command ends
                    // the job before any bitmap is sent.
                    if (sbLogo.isChecked() && mLogoPosition < 3 && bmp != null) {
                        if (!Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), mLogoPosition)) {
                            if (progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            setDialog();
                            return;
                        }
                        Print.printBitmap(printUtil.isHave(PrintList.PrintImage), bmp, 0);
                    }

                    // Position 0 prints the barcode before the text. A false result from
                    // printBarcode means it has already handled the dialogs, so the job just
                    // returns.
                    if (sbBarcode.isChecked() && mBarcodePosition == 0 && !TextUtils.isEmpty(tvSelectBarcode
                            .getText().toString())) {
                        if (!printBarcode()) {
                            return;
                        }
                    }

                    if (!TextUtils.isEmpty(edText.getText().toString())) {
                        // The text style is the first text command. If it fails, the job stops
                        // before alignment, margin or text are sent.
                        if (!Print.PrintTextStyle(printUtil.isHave(PrintList.PrintTextStyle), isBold, isUnderline)) {
                            if (progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            setDialog();
                            return;
                        }
                        // Inversion, alignment and left margin are set before the text so they
                        // apply to it.
                        Print.PrintTextAntiWhite(printUtil.isHave(PrintList.PrintTextAntiWhite), isInverter);
                        Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), mAlignment);
                        Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), mLeftMargin);

                        Print.PrintText(edText.getText().toString());
                        // A non-zero margin is set back to 0 after the text, so the logo and other
                        // output after it start at the edge. A 1D barcode then sets its own
                        // margin.
                        if (mLeftMargin != 0)
                            Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), 0);
                    }
                    // Logo positions of 3 and above print below the text. For example, position 4
                    // is sent with alignment 4 - 3 = 1.
                    if (sbLogo.isChecked() && mLogoPosition > 2 && bmp != null) {
                        Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), mLogoPosition - 3);
                        Print.printBitmap(printUtil.isHave(PrintList.PrintImage), bmp, 0);
                    }

                    // Position 1 prints the barcode after the text and any lower logo.
                    if (sbBarcode.isChecked() && mBarcodePosition == 1 && !TextUtils.isEmpty(tvSelectBarcode
                            .getText().toString())) {
                        if (!printBarcode()) {
                            return;
                        }
                    }
                    if (sbCash.isChecked()) {
                        //打开钱箱
                        Print.PrintCashBox(printUtil.isHave(PrintList.PrintCashBox), 2);
                    }
                    // Writes eight CR LF pairs straight through HPRTPrinterHelper to feed the
                    // paper out before the optional cut.
                    HPRTPrinterHelper.WriteData(("\r\n\r\n\r\n" + "\r\n\r\n\r\n" + "\r\n\r\n").getBytes());

                    if (sbCut.isChecked()) {
                        // The cut comes after the feed, so the printed content is clear of the
                        // cutter.
                        Print.PrintCutHalf(printUtil.isHave(PrintList.PrintCutHalf));
                    }

                    // Resets bold, underline, inversion and alignment to defaults, so the next job
                    // does not inherit this job's style.
                    Print.PrintTextStyle(printUtil.isHave(PrintList.PrintTextStyle), false, false);
                    Print.PrintTextAntiWhite(printUtil.isHave(PrintList.PrintTextAntiWhite), false);
                    Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), 0);
                    // Dialog and HUD changes must run on the UI thread. The success notice is
                    // skipped if the HUD is already showing.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            if (svProgressHUD != null && !svProgressHUD.isShowing()) {
                                svProgressHUD.showSuccessWithStatus(getString(R.string.send_succeed), SVProgressHUD.SVProgressHUDMaskType.None);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any exception ends the job with only a log line and a dismissed dialog; no
                    // success notice is shown.
                    LogUtil.d(String.valueOf(e.getMessage()));
                    if (progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * 打印条码
     *
     * @return false when a barcode command failed; the dialogs are then handled and the job stops
     */
    private boolean printBarcode() {
        // barcodeParams stays null until a barcode has been returned from BarcodeActivity. Until
        // then, nothing is printed.
        if (barcodeParams == null) {
            return true;
        }
        //1D条码
        if (barcode.equals(barcodeParams[0]) && barcodeParams.length == 9) {
            // 1D layout has nine fields: tag, left margin, font, type, data, then four integers
            // for BarcodePrint. Only a failure to set the margin ends the job.
            if (!Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), OtherTool.StrtoInt(barcodeParams[1]))) {
                progressDialog.dismiss();
                setDialog();
                return false;
            }

            // Field 2 is passed as the font setting before the barcode command.
            Print.setPrintFont(printUtil.isHave(PrintList.PrintFont), OtherTool.StrtoInt(barcodeParams[2]));

            // Fields 3 to 8 go to BarcodePrint in order, with field 4 passed as the raw data
            // string.
            Print.BarcodePrint(printUtil.isHave(PrintList.BarcodePrint),
                    OtherTool.StrtoInt(barcodeParams[3]), barcodeParams[4],
                    OtherTool.StrtoInt(barcodeParams[5]), OtherTool.StrtoInt(barcodeParams[6]),
                    OtherTool.StrtoInt(barcodeParams[7]), OtherTool.StrtoInt(barcodeParams[8]));
        } else if (qrcode.equals(barcodeParams[0]) && barcodeParams.length == 5) {//2D条码--QR Code
            // QR layout has five fields: tag, data, then three integers. A failed command stops
            // the job.
            if (!Print.QRcodePrint(printUtil.isHave(PrintList.QRcodePrint),
                    barcodeParams[1], OtherTool.StrtoInt(barcodeParams[2]),
                    OtherTool.StrtoInt(barcodeParams[3]),
                    OtherTool.StrtoInt(barcodeParams[4]))) {
                progressDialog.dismiss();
                setDialog();
                return false;
            }
        } else if (pdf417.equals(barcodeParams[0]) && barcodeParams.length == 9) {//2D条码--PDF417
            // PDF417 layout has nine fields: tag, data, then seven integers. A failed command
            // stops the job.
            if (!Print.PDF417Print(printUtil.isHave(PrintList.PDF417Print),
                    barcodeParams[1], OtherTool.StrtoInt(barcodeParams[2]),
                    OtherTool.StrtoInt(barcodeParams[3]),
                    OtherTool.StrtoInt(barcodeParams[4]),
                    OtherTool.StrtoInt(barcodeParams[5]),
                    OtherTool.StrtoInt(barcodeParams[6]),
                    OtherTool.StrtoInt(barcodeParams[7]),
                    OtherTool.StrtoInt(barcodeParams[8]))) {
                progressDialog.dismiss();
                setDialog();
                return false;
            }
        }
        // Also reached when the tag or field count matches no layout. In that case nothing is
        // printed and the job carries on.
        return true;
    }

    private void setBarcode() {
        // The TEXTTOBARTAG extra tells BarcodeActivity to reply with TextresultCode and a
        // BARCODE_PARATMER string.
        Intent intent = new Intent(TextActivity.this, BarcodeActivity.class);
        intent.putExtra("TEXTTOBARTAG", "TEXTTOBAR");
        startActivityForResult(intent, BARCODE_REQUESTCODE);
    }

    private void setBarPosition() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        // Offers the barcode position list from the bottom of the screen, anchored to the top bar.
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.barcode_postition));
        util.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvBarcodePosition.setText(content.get(position));
                // The list index is stored directly, so 0 and 1 must match the before-text and
                // after-text branches used in printText.
                mBarcodePosition = position;
            }
        });
    }

    private void setLogoPosition() {
        // With no image support, choosing a logo position is refused as well as picking a logo.
        if (!enPrintLogo) {
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }

        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.logo_postition));
        util.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvLogoPosition.setText(content.get(position));
                // The raw list index becomes mLogoPosition, so the list order sets which entries
                // print above or below the text.
                mLogoPosition = position;
            }
        });
    }

    private void setLogo() {
        if (!enPrintLogo) {
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }
        // The picker opens only when RxPermissions reports that all three permissions were
        // granted. Otherwise nothing happens.
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            // Picks a single image, with the camera offered. The path comes back
                            // as RESULT_OK with a "select_result" list.
                            MultiImageSelector.create(mContext)
                                    .showCamera(true)
                                    .single()
                                    .start(TextActivity.this, REQUEST_IMAGE);
                        }
                    }
                });
    }

    private void setLeftMargin() {
        AlertDialogUtil.edTextAppearDialog(mContext,
                getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_text_dialog_message),
                "", new AlertDialogUtil.setEdTextAppearListener() {
                    @Override
                    public void onResult(AlertDialog dialog, String result) {
                        // Invalid input shows a toast and returns without dismissing, so the
                        // dialog stays open for another try.
                        if (TextUtils.isEmpty(result)) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_none));
                            return;
                        } else if (!OtherTool.isInteger(result)) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_integer));
                            return;
                        }
                        int margin = Integer.valueOf(result);
                        // Accepts 0 to 68 inclusive. For example, "70" is refused, while "12" sets
                        // tvMargin and mLeftMargin to 12.
                        if (margin < 0 || margin > 68) {
                            ToastUtility.showToast(mContext, getString(R.string.parameter_range) + "0-68 mm");
                            return;
                        }
                        tvMargin.setText(result);
                        mLeftMargin = margin;
                        dialog.dismiss();
                    }
                });
    }

    private void setAlignment() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.alignment));
        util.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvAlignment.setText(content.get(position));
                // The chosen list index is passed straight to PrintAlignment in printText.
                mAlignment = position;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, so any RESULT_OK reply is read as an image picker result
        // carrying "select_result".
        switch (resultCode) {
            case RESULT_OK:
                List<String> path = data.getStringArrayListExtra("select_result");
                // Each path replaces bmp. With the picker in single mode there is one path, and
                // the last path decoded is the one kept.
                for (int i = 0; i < path.size(); i++) {
                    bmp = BitmapFactory.decodeFile(path.get(i));
                    // A file that cannot be decoded leaves no logo selected.
                    if (bmp == null) {
                        tvSelectLogo.setText("");
                        continue;
                    }
                    // A logo wider than Print.PageWidth is redrawn at PageWidth wide, with the
                    // height from ManthTool.getHeight. Narrower images are left as they are.
                    if (bmp.getWidth() > Print.PageWidth) {
                        bmp = Bitmaptooth.Tobitmap(bmp, Print.PageWidth, ManthTool.getHeight(Print.PageWidth, bmp.getWidth(), bmp.getHeight()));
                    }
                    tvSelectLogo.setText(new File(path.get(i)).getName());
                }
                break;
            case BarcodeActivity.TextresultCode:
                // The barcode parameters arrive as one comma-separated string. The split is kept in
                // barcodeParams so that printBarcode can read it at print time.
                barcodeParams = data.getStringExtra("BARCODE_PARATMER").split(",");
                if (barcodeParams.length > 0) {
                    if (barcode.equals(barcodeParams[0]) && barcodeParams.length == 9) {
                        // The label index is the parsed type number minus the character code of
                        // 'A' (65). For example, a type of 65 picks the first label.
                        tvSelectBarcode.setText(mBarcodeType[OtherTool.StrtoInt(barcodeParams[3]) - 'A']);
                    } else if (qrcode.equals(barcodeParams[0]) && barcodeParams.length == 5) {
                        tvSelectBarcode.setText(getString(R.string.activity_barcode_qrcode));
                    } else if (pdf417.equals(barcodeParams[0]) && barcodeParams.length == 9) {
                        tvSelectBarcode.setText("PDF417");
                    }
                }
                break;
            case TextStyleActivity.textStyleResultCode:
                setTextStyle(data);
                break;
        }
    }


    private void setTextStyle(Intent data) {
        // Rebuilds all three flags from the reply. The label lists each chosen style followed by a
        // space and is empty when none is chosen.
        String style = "";
        isUnderline = data.getBooleanExtra("underline", false);
        if (isUnderline) {
            style = style + getString(R.string.fragment_textprint_underline) + " ";
        }
        isBold = data.getBooleanExtra("bold", false);
        if (isBold) {
            style = style + getString(R.string.fragment_textprint_bold) + " ";
        }
        isInverter = data.getBooleanExtra("inverter", false);
        if (isInverter) {
            style = style + getString(R.string.fragment_textprint_inverter) + " ";
        }
        tvStyle.setText(style);
    }

    private void setPrintStatus() {
        // PrintStatus is fetched through getPrintStatus(mContext) and given this screen's
        // listener. On disconnect, unless the screen is finishing, it shows a dialog whose confirm
        // button opens the print status screen.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                if (isFinishing()) {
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

    private void setDialog() {
        // Posts the same reconnect dialog to the UI thread, so the print worker can call it from
        // the background.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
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
    protected void onDestroy() {
        super.onDestroy();
        // shutdownNow also tries to interrupt a job that is still running, and drops any job that
        // has not started.
        executorService.shutdownNow();
    }
}
