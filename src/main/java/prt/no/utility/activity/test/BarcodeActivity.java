/*
 * Lets the user configure, preview and print a one-dimensional barcode, a QR code or a PDF417
 * symbol, or hand the settings back to the screen that opened it. initView loads the sample data
 * and type name arrays, previews the default Code128 style (8), reads the printer capability flags
 * and registers a disconnect listener. Row taps arrive in onViewClicked, which opens a dialog;
 * each dialog callback updates a label, usually a field too, and sometimes redraws the preview
 * through setViewData. onActivityResult switches the style and the visible panel. printBarcode
 * encodes the data with HPRTbarcode to check its width against 560, then either sends Print
 * commands or calls startText. Several settings (QR size, PDF417 columns, rows, module width and
 * height, error model) live only in their TextView labels and are parsed back from them when
 * printing.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.evbelor.barcode.HPRTbarcode;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Bitmaptooth;
import prt.no.utility.utils.EncodingUtils;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

/**
 * 条码打印、二维码打印、pdf417打印
 */
public class BarcodeActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Assigned in initTopBar; setPrintStatus and every dialog helper pass it on, so they rely on
     * initTopBar having run first.
     */
    private Context mContext;
    RelativeLayout activityBarcode2;
    QMUITopBar topbar;
    TextView tvBarcodeTop;
    ScrollView svText;
    LinearLayout linBarcode;
    LinearLayout linQrcode;
    LinearLayout linPdf417;
    /**
     * Shows the generated preview bitmap for whichever style is selected.
     */
    ImageView ivBarcodePreview;
    /**
     * Human-readable text under the preview bar; setHriPosition shows it for the below and both
     * positions, and tvBarcodeTop (above the bar) for the top and both positions.
     */
    TextView tvBarcode;
    RelativeLayout rlBarcodeStyle;
    TextView tvBarcodeStyle;
    ImageView ivBarcodeStyleNext;
    RelativeLayout rlBarcodeData;
    TextView tvBarcodeData;
    ImageView ivBarcodeDataNext;
    RelativeLayout rlBarcodeAlignment;
    TextView tvBarcodeAlignment;
    ImageView ivBarcodeAlignmentNext;
    RelativeLayout rlBarcodeHeight;
    TextView tvBarcodeHeight;
    ImageView ivBarcodeHeightNext;
    RelativeLayout rlBarcodeWidth;
    TextView tvBarcodeWidth;
    ImageView ivBarcodeWidthNext;
    RelativeLayout rlBarcodeHri;
    TextView tvHri;
    ImageView ivHriNext;
    RelativeLayout rlHriFont;
    TextView tvHriFont;
    ImageView ivHriFontNext;
    RelativeLayout rlQrcodeAlignment;
    TextView tvQrcodeAlignment;
    ImageView ivQrcodeAlignmentNext;
    RelativeLayout rlQrcodeData;
    TextView tvQrcodeData;
    ImageView ivQrcodeDataNext;
    RelativeLayout rlQrcodeSize;
    TextView tvQrcodeSize;
    ImageView ivQrcodeSizeNext;
    RelativeLayout rlQrcodeError;
    TextView tvQrcodeError;
    ImageView ivQrcodeErrorNext;
    RelativeLayout rlPdf417Alignment;
    TextView tvPdf417Alignment;
    ImageView ivPdf417AlignmentNext;
    RelativeLayout rlPdf417Data;
    TextView tvPdf417Data;
    ImageView ivPdf417DataNext;
    RelativeLayout rlPdf417Columns;
    TextView tvColumns;
    ImageView ivColumnsNext;
    RelativeLayout rlRow;
    TextView tvRow;
    ImageView ivRowNext;
    RelativeLayout rlPdf417Width;
    TextView tvPdf417Width;
    ImageView ivPdf417WidthNext;
    RelativeLayout rlPdf417Height;
    TextView tvPdf417Height;
    ImageView ivPdf417HeightNext;
    RelativeLayout rlPdf417ErrModel;
    TextView tvPdf417ErrModel;
    ImageView ivPdf417ErrModelNext;
    RelativeLayout rlPdf417ErrLevel;
    TextView tvPdf417ErrLevel;
    ImageView ivPdf417ErrLevelNext;
    /**
     * Its progress is mirrored into tvLeftNumber, and printBarcode and startText read the margin
     * from that label rather than from the seek bar.
     */
    SeekBar sbLeftMargin;
    TextView tvLeftNumber;
    Button btnClear;
    Button btnPrint;
    View line;
    LinearLayout linBottom;

    /**
     * Font indices match the list positions of the HRI font popup; the two sizes only set the
     * preview text size and are never sent to the printer.
     */
    private final int mFontA = 0, mFontB = 1;
    private final int mFontASize = 16, mFontBSize = 14;
    /**
     * Starts at HRIPositionBELOW (2), and setClear restores that. The same 0..3 value drives the
     * preview visibility and is passed unchanged to Print.BarcodePrint and startText.
     */
    private int mHRIPosition = 2;
    private final int HRIPositionNO = 0, HRIPositionTOP = 1, HRIPositionBELOW = 2, HRIPositionALL = 3;
    /**
     * Alignment values are list positions of the alignment popup: printBarcode treats 1 as centre,
     * 2 as right and anything else as left when it computes the horizontal space used.
     */
    private int mBarcodeAlignment = 1;//默认居中
    private int mBarcodeHeight = 80;
    private int mBarcodeWidth = 2;
    private int mQRcodeAlignment = 1;//默认居中
    /**
     * Kept in the range 0..3 so setViewData can map it to a ZXing level; printing and startText
     * send it as mQRcodeError + 48, e.g. H (3) goes out as 51.
     */
    private int mQRcodeError = 0;//默认L
    private final int QRcodeErrorL = 0, QRcodeErrorM = 1, QRcodeErrorQ = 2, QRcodeErrorH = 3;

    private int mPDF417Alignment = 1;

    private int mFont = mFontA;

    /**
     * Its meaning depends on the error model label: a 0-based level index in level mode, or the
     * chosen ratio 1..40 in ratio mode.
     */
    private int mPDF417ErrLevel = 0;

    /**
     * Style index 0..10 as labelled in setInputData (0 UPC-A through 8 Code128, 9 QR code, 10
     * PDF417); it indexes the sample data and type name arrays and chooses every branch in
     * printing. It starts at 8 to match the preview drawn in initView.
     */
    private int barcodeStyle = 8;
    /**
     * Panel kind codes for setLinView; the same numbers 1, 2 and 3 open the parameter string built
     * in startText.
     */
    private int barcode = 1;
    private int qrcode = 2;
    private int pdf417 = 3;


    private String[] barcodeDataArray;
    private String[] barcodeTypeArray;

    private PrintUtil printUtil;
    /**
     * Capability flags read once in initView from PrintUtil.isHave and handed as the first
     * argument to the matching Print call.
     */
    private int haveBarcodePrint, havePrintFont, haveAlignment, haveLeftMargin, haveQRcodePrint, havePDF417Print;//是否支持对应指令

    private SVProgressHUD svProgressHUD;
    /**
     * Result code returned with the parameter string when this screen was opened to supply a
     * barcode back to its caller.
     */
    public final static int TextresultCode = 0x03;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Set here, before any dialog or status listener can need a context.
        mContext = BarcodeActivity.this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_print_barcode));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        // The title is a plain TextView placed as the top bar's centre view, so its colour and
        // size are controlled here.
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_yellow));
        //返回按钮
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Back only closes the screen; no result is set, so a caller waiting for
                        // TextresultCode gets none.
                        finish();
                    }
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_barcode2;
    }

    @Override
    protected void initView() {
        // Runs the base setup first so the view fields used below are available.
        super.initView();
        StatusBarUtils.setWindowStatusBarColor(BarcodeActivity.this, R.color.color_yellow);
        sbLeftMargin.setOnSeekBarChangeListener(this);
        barcodeDataArray = getResources().getStringArray(R.array.barcode_data);
        barcodeTypeArray = getResources().getStringArray(R.array.barcode_type);
        // Preview the Code128 sample (style 8) so the initial screen agrees with barcodeStyle's
        // default.
        setViewData(8, barcodeDataArray[8]);
        Intent intent = getIntent();
        if (intent != null) {
            // Only the TEXTTOBARTAG extra changes behaviour: the print button text becomes the
            // flag that printBarcode compares against to decide between printing and returning
            // parameters via startText.
            if ("TEXTTOBAR".equals(intent.getStringExtra("TEXTTOBARTAG"))) {
                btnPrint.setText(getString(R.string.activity_barcode_sure));
            }
        }
        // Each flag is queried once here; a later change in printer capability is not seen until
        // the screen is recreated.
        printUtil = PrintUtil.getPrintUtil();
        //判断当前设备能否使用对应的指令
        haveBarcodePrint = printUtil.isHave(PrintList.BarcodePrint);
        haveAlignment = printUtil.isHave(PrintList.PrintAlignment);
        haveLeftMargin = printUtil.isHave(PrintList.PrintSetLeftMargin);
        havePrintFont = printUtil.isHave(PrintList.PrintFont);
        haveQRcodePrint = printUtil.isHave(PrintList.QRcodePrint);
        havePDF417Print = printUtil.isHave(PrintList.PDF417Print);
        //获取状态信息
        setPrintStatus();
        svProgressHUD = new SVProgressHUD(BarcodeActivity.this);
    }

    /**
     * 参数传入数据进行预览
     *
     * @param position
     */
    private void setViewData(int position, String string) {
        Bitmap bitmap;
        // Style 9 draws a QR preview at the selected error level; if mQRcodeError were outside
        // 0..3 the level would stay null.
        if (position == 9) {
            tvBarcode.setVisibility(View.GONE);
            ErrorCorrectionLevel errorCorrectionLevel = null;
            switch (mQRcodeError) {
                case QRcodeErrorL:
                    errorCorrectionLevel = ErrorCorrectionLevel.L;
                    break;
                case QRcodeErrorM:
                    errorCorrectionLevel = ErrorCorrectionLevel.M;
                    break;
                case QRcodeErrorQ:
                    errorCorrectionLevel = ErrorCorrectionLevel.Q;
                    break;
                case QRcodeErrorH:
                    errorCorrectionLevel = ErrorCorrectionLevel.H;
                    break;
            }
            // The QR is generated at 100 by 100 and then scaled to a square dim_120 bitmap for the
            // preview.
            bitmap = EncodingUtils.createQRCode(string, 100, 100, null, errorCorrectionLevel);
            if (bitmap == null) {
                // A failed encode returns before any label changes, so the data label, preview and
                // type name all keep their previous values and the new input is dropped.
                return;
            }
            bitmap = Bitmaptooth.Tobitmap(bitmap, getResources().getDimensionPixelSize(R.dimen.dim_120), getResources().getDimensionPixelSize(R.dimen.dim_120));
            ivBarcodePreview.setImageBitmap(bitmap);
            tvQrcodeData.setText(string);
        } else if (position == 10) {
            tvBarcode.setVisibility(View.GONE);
            bitmap = EncodingUtils.createPDF417(string, 250, 100);
            if (bitmap == null) {
                return;
            }
            bitmap = Bitmaptooth.Tobitmap(bitmap, getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelSize(R.dimen.dim_120));
            ivBarcodePreview.setImageBitmap(bitmap);
            tvPdf417Data.setText(string);
        } else {
            bitmap = EncodingUtils.createBarcode(string, BarcodeFormat.CODE_128, 250, 100, false);
            if (bitmap == null) {
                return;
            }
            bitmap = Bitmaptooth.Tobitmap(bitmap, getResources().getDisplayMetrics().widthPixels, getResources().getDimensionPixelSize(R.dimen.dim_70));
            ivBarcodePreview.setImageBitmap(bitmap);
            // Reapplies the stored HRI position because the 2D branches hide tvBarcode with GONE,
            // and switching back must restore the chosen visibility.
            setHriPosition(mHRIPosition);
            tvBarcode.setText(string);
            tvBarcode.setTextSize(mFont == mFontA ? mFontASize : mFontBSize);
            tvBarcodeTop.setText(string);
            tvBarcodeTop.setTextSize(mFont == mFontA ? mFontASize : mFontBSize);
            // Writing the data label here is what stores the value, since printing and startText
            // read the data from this label.
            tvBarcodeData.setText(string);
        }
        // barcodeTypeArray and barcodeDataArray are indexed by style, so both resource arrays must have an
        // entry for every style from 0 to 10.
        tvBarcodeStyle.setText(barcodeTypeArray[position]);
    }

    /**
     * Single click handler for every settings row and both buttons, dispatching on the view id;
     * rows for hidden panels cannot be tapped, so each branch acts on the current style.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_row:
                setRow();
                break;
            case R.id.rl_hri_font:
                setHRIFont();
                break;
            case R.id.rl_barcode_style:
                // Request code 0; onActivityResult reads only the result code and the BARCODEKEY
                // extra, not the request code.
                startActivityForResult(new Intent(BarcodeActivity.this, BarcodeStyleActivity.class), 0);
                break;
            case R.id.rl_pdf417_width:
                setPDF417Width();
                break;
            case R.id.rl_barcode_width:
                setBarcodeWidth();
                break;
            case R.id.rl_barcode_hri:
                setBarcodeHri();
                break;
            case R.id.rl_barcode_height://条码高度
                setBarcodeHeight();
                break;
            case R.id.rl_qrcode_size:
                setQRcodeSize();
                break;
            case R.id.rl_pdf417_err_level:
                setPDF417ErrorLevel();
                break;
            case R.id.rl_pdf417_err_model:
                setPDF417ErrorModel();
                break;
            case R.id.rl_pdf417_height:
                setPDF417Height();
                break;
            case R.id.rl_barcode_data:
                // Each data row opens the input dialog pre-filled with the current label text for
                // that symbol type.
                setInputData(tvBarcodeData.getText().toString());
                break;
            case R.id.rl_qrcode_data:
                setInputData(tvQrcodeData.getText().toString());
                break;
            case R.id.rl_pdf417_data:
                setInputData(tvPdf417Data.getText().toString());
                break;
            case R.id.rl_barcode_alignment:
                setBarcodeAlignment();
                break;
            case R.id.rl_qrcode_alignment:
                setQRcodeAlignment();
                break;
            case R.id.rl_qrcode_error:
                setQRcodeError();
                break;
            case R.id.rl_pdf417_columns:
                setColumns();
                break;
            case R.id.rl_pdf417_alignment://条码对齐方式
                setPDF417Alignment();
                break;
            case R.id.btn_print://打印
                printBarcode();
                break;
            case R.id.btn_clear://清除设置
                setClear();
                break;

        }
    }

    /**
     * 清除设置
     */
    private void setClear() {
        // Reloads the sample data for the current style first; setViewData applies the old HRI
        // position and font, which is why the lines below then set visibility and text sizes
        // explicitly.
        setViewData(barcodeStyle, barcodeDataArray[barcodeStyle]);
        tvHri.setText(getString(R.string.activity_barcodeactivity_hri_bottom));
        mHRIPosition = HRIPositionBELOW;

        tvBarcode.setVisibility(View.VISIBLE);
        tvBarcodeTop.setVisibility(View.INVISIBLE);

        tvHriFont.setText("FontA");
        mFont = mFontA;
        tvBarcode.setTextSize(mFontASize);
        tvBarcodeTop.setTextSize(mFontASize);

        tvBarcodeAlignment.setText(getString(R.string.activity_black_mark_center));
        mBarcodeAlignment = 1;

        tvBarcodeHeight.setText("80");
        mBarcodeHeight = 80;

        tvBarcodeWidth.setText("2");
        mBarcodeWidth = 2;

        tvQrcodeAlignment.setText(getString(R.string.activity_black_mark_center));
        mQRcodeAlignment = 1;

        // QR size, columns, rows and PDF417 module width and height have no backing field, so
        // resetting the label is the whole reset.
        tvQrcodeSize.setText("3");

        tvQrcodeError.setText("L");
        mQRcodeError = 0;

        tvColumns.setText("1");

        tvRow.setText("20");

        tvPdf417Height.setText("3");

        tvPdf417Width.setText("3");

        // Resets the model label to level mode together with level 0, keeping the pair consistent
        // with setPDF417ErrorModel.
        tvPdf417ErrModel.setText(getString(R.string.fragmrnt_qrcode_levelmodel));

        tvPdf417ErrLevel.setText("0");
        mPDF417ErrLevel = 0;

        tvPdf417Alignment.setText(getString(R.string.activity_black_mark_center));
        mPDF417Alignment = 1;

        // setProgress may fire onProgressChanged and write "0", so the label is set afterwards to
        // give the final text.
        sbLeftMargin.setProgress(0);
        tvLeftNumber.setText("00");
    }

    /**
     * PDF417对其方式
     */
    private void setPDF417Alignment() {
        // Stores the popup position directly as the PDF417 alignment used by printBarcode and sent
        // through Print.PrintAlignment.
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.alignment));
        dialogUtil.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvPdf417Alignment.setText(content.get(position));
                mPDF417Alignment = position;
            }
        });
    }

    /**
     * PDF417error level
     */
    private void setPDF417ErrorLevel() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        // Level mode offers the pdf417_errorlevel resource list, and its position is the stored
        // level.
        String[] array = getResources().getStringArray(R.array.pdf417_errorlevel);
        List<String> content = Arrays.asList(array);
        // In ratio mode the levels are offered as 1..40 and mPDF417ErrLevel stores the value shown,
        // position + 1; in level mode the position is stored and shown as the level.
        if (tvPdf417ErrModel.getText().toString().equals(getString(R.string.fragmrnt_qrcode_ratiomodel))) {
            // Ratio mode replaces the list with "1" to "40", so position 0 maps to ratio 1 and
            // position 39 to ratio 40.
            array = new String[40];
            for (int i = 0; i < 40; i++) {
                array[i] = "" + (i + 1);
            }
            content = Arrays.asList(array);
        }
        dialogUtil.bottomPopupWindow(getString(R.string.fragmrnt_qrcode_errorlevel), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                mPDF417ErrLevel = position;
                if (tvPdf417ErrModel.getText().toString().equals(getString(R.string.fragmrnt_qrcode_ratiomodel))) {
                    mPDF417ErrLevel = position + 1;
                    tvPdf417ErrLevel.setText(mPDF417ErrLevel + "");
                } else {
                    tvPdf417ErrLevel.setText(position + "");
                }
            }
        });
    }

    /**
     * PDF417error model
     */
    private void setPDF417ErrorModel() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        String[] array = getResources().getStringArray(R.array.pdf417_err_model);
        final List<String> content = Arrays.asList(array);
        dialogUtil.bottomPopupWindow(getString(R.string.fragmrnt_qrcode_modelwidth), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // The label text, not a field, records which model is active; every later check
                // compares it with the level-model or ratio-model string.
                tvPdf417ErrModel.setText(content.get(position));
                // Changing the model resets the label and the stored level to the first level of
                // that model.
                if (position == 1) {
                    tvPdf417ErrLevel.setText("1");
                    mPDF417ErrLevel = 1;
                }
                if (position == 0) {
                    tvPdf417ErrLevel.setText("0");
                    mPDF417ErrLevel = 0;
                }
            }
        });
    }

    /**
     * 设置PDF417宽度
     */
    private void setPDF417Width() {
        // Choices 2 to 8 are fixed here; only the label keeps the result, and it is parsed with
        // OtherTool.StrtoInt when printing.
        String[] data = {"2", "3", "4", "5", "6", "7", "8"};
        AlertDialogUtil.setSureLister lister = new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String result, int position) {
                tvPdf417Width.setText(result);
            }
        };
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        dialogUtil.oneWheelPopupWindow(getString(R.string.fragmrnt_qrcode_modelwidth), data, topbar, lister);
    }

    /**
     * 设置PDF417高度
     */
    private void setPDF417Height() {
        // Same 2 to 8 choice list as the module width; the value is kept only in tvPdf417Height.
        String[] data = {"2", "3", "4", "5", "6", "7", "8"};
        AlertDialogUtil.setSureLister lister = new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String result, int position) {
                tvPdf417Height.setText(result);
            }
        };
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        dialogUtil.oneWheelPopupWindow(getString(R.string.fragmrnt_qrcode_rowheight), data, topbar, lister);
    }

    /**
     * 设置行数
     */
    private void setRow() {
        // Rows use the pdf417_columns resource list as well, so both pickers offer the same
        // values.
        String[] data = getResources().getStringArray(R.array.pdf417_columns);
        AlertDialogUtil.setSureLister lister = new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String result, int position) {
                tvRow.setText(result);
            }
        };
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        dialogUtil.oneWheelPopupWindow(getString(R.string.fragmrnt_qrcode_row), data, topbar, lister);
    }

    /**
     * 设置列数
     */
    private void setColumns() {
        // The selected column count lives only in tvColumns and is parsed back when printing.
        String[] data = getResources().getStringArray(R.array.pdf417_columns);
        AlertDialogUtil.setSureLister lister = new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String result, int position) {
                tvColumns.setText(result);
            }
        };
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        dialogUtil.oneWheelPopupWindow(getString(R.string.fragmrnt_qrcode_columns), data, topbar, lister);
    }

    /**
     * 设置QRcode纠错等级
     */
    private void setQRcodeError() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.qr_error));
        dialogUtil.bottomPopupWindow(getString(R.string.fragmrnt_qrcode_errorlevel), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // The label takes the single character just before the last one of the chosen
                // entry, e.g. an entry written as "Level (M)" gives "M"; an entry shorter than two
                // characters would throw.
                tvQrcodeError.setText(content.get(position).substring(content.get(position).length() - 2, content.get(position).length() - 1));
                mQRcodeError = position;
                // Redraws the preview so it reflects the new error correction level straight away.
                setViewData(barcodeStyle, tvQrcodeData.getText().toString());
            }
        });
    }

    /**
     * 设置QRcode大小
     */
    private void setQRcodeSize() {
        // Sizes come from the qr_size resource array; the label text is parsed when printing and
        // copied as text into startText.
        String[] data = getResources().getStringArray(R.array.qr_size);
        AlertDialogUtil.setSureLister lister = new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String result, int position) {
                tvQrcodeSize.setText(result);
            }
        };
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        dialogUtil.oneWheelPopupWindow(getString(R.string.fragmrnt_qrcode_size), data, topbar, lister);
    }

    /**
     * 设置QR对齐方式
     */
    private void setQRcodeAlignment() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.alignment));
        dialogUtil.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // Position becomes mQRcodeAlignment, passed directly to Print.QRcodePrint and
                // added to the returned parameter string.
                tvQrcodeAlignment.setText(content.get(position));
                mQRcodeAlignment = position;
            }
        });
    }

    /**
     * 设置条形码宽度
     */
    private void setBarcodeWidth() {
        AlertDialogUtil.setEdTextAppearListener listener = new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog alertDialog, String editStr) {
                // Only a single digit passes the length check, and the range check narrows it to
                // 2..6: "3" is accepted, "7" and "12" are rejected. The dialog is dismissed only
                // on success, so a rejected value keeps it open with a toast.
                if (OtherTool.isInteger(editStr) && editStr.length() <= 1 && editStr.length() != 0) {
                    if (Integer.valueOf(editStr) >= 2 && Integer.valueOf(editStr) <= 6) {
                        alertDialog.dismiss();
                        tvBarcodeWidth.setText(editStr);
                        mBarcodeWidth = Integer.valueOf(editStr);
                    } else {
                        ToastUtility.show(mContext, getString(R.string.activity_barcodeactivity_input_error));
                    }
                } else {
                    ToastUtility.show(mContext, getString(R.string.activity_barcodeactivity_input_error));
                }
            }
        };
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_barcodeactivity_width_message), "" + mBarcodeWidth, listener);
    }

    /**
     * 设置条形码高度
     */
    private void setBarcodeHeight() {
        AlertDialogUtil.setEdTextAppearListener listener = new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog alertDialog, String editStr) {
                // Up to three digits in the range 1..255 pass; the label is rewritten from the
                // parsed number, so "080" is shown and stored as 80.
                if (OtherTool.isInteger(editStr) && editStr.length() <= 3 && editStr.length() != 0) {
                    if (Integer.valueOf(editStr) >= 1 && Integer.valueOf(editStr) <= 255) {
                        alertDialog.dismiss();
                        tvBarcodeHeight.setText(Integer.valueOf(editStr) + "");
                        mBarcodeHeight = Integer.valueOf(editStr);
                    } else {
                        ToastUtility.show(mContext, getString(R.string.activity_barcodeactivity_input_error));
                    }
                } else {
                    ToastUtility.show(mContext, getString(R.string.activity_barcodeactivity_input_error));
                }
            }
        };
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_barcodeactivity_height_message), "" + mBarcodeHeight, listener);
    }

    /**
     * 条形码对齐方式
     */
    private void setBarcodeAlignment() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.alignment));
        dialogUtil.bottomPopupWindow(getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // Alignment for the one-dimensional panel; printBarcode also uses it for the width
                // check when the style is 0..8.
                tvBarcodeAlignment.setText(content.get(position));
                mBarcodeAlignment = position;
            }
        });
    }

    /**
     * 选择HRIFont
     */
    private void setHRIFont() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.barcode_hri_font));
        dialogUtil.bottomPopupWindow(getString(R.string.activity_barcodeactivity_hri_font), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvHriFont.setText(content.get(position));
                // The popup position is stored as the font index; any position other than mFontA
                // is previewed with the font B size.
                mFont = position;
                if (mFont == mFontA) {
                    tvBarcodeTop.setTextSize(mFontASize);
                    tvBarcode.setTextSize(mFontASize);
                } else {
                    tvBarcodeTop.setTextSize(mFontBSize);
                    tvBarcode.setTextSize(mFontBSize);
                }
            }
        });
    }

    /**
     * 设置字符打印的位置
     */
    private void setBarcodeHri() {
        AlertDialogUtil dialogUtil = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(getResources().getStringArray(R.array.barcode_hri));
        dialogUtil.bottomPopupWindow(getString(R.string.activity_barcodeactivity_select_hri), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvHri.setText(content.get(position));
                // The popup positions must line up with HRIPositionNO..HRIPositionALL, because the
                // position is stored and later printed without any mapping.
                mHRIPosition = position;
                setHriPosition(position);
            }
        });
    }

    /**
     * Uses INVISIBLE rather than GONE, so the preview keeps its layout whichever labels are
     * hidden; a value outside 0..3 leaves both labels as they were.
     */
    private void setHriPosition(int position) {
        switch (position) {
            case HRIPositionNO:
                tvBarcodeTop.setVisibility(View.INVISIBLE);
                tvBarcode.setVisibility(View.INVISIBLE);
                break;
            case HRIPositionTOP:
                tvBarcodeTop.setVisibility(View.VISIBLE);
                tvBarcode.setVisibility(View.INVISIBLE);
                break;
            case HRIPositionBELOW:
                tvBarcodeTop.setVisibility(View.INVISIBLE);
                tvBarcode.setVisibility(View.VISIBLE);
                break;
            case HRIPositionALL:
                tvBarcodeTop.setVisibility(View.VISIBLE);
                tvBarcode.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 打印条码
     */
    private void printBarcode() {
        // The encoder's first element is treated as the symbol width in the checks below, so the
        // data is encoded even when the printer will receive a different command.
        int[] intData;
        if (barcodeStyle == 9) {
            // The QR data and size are read from the labels, and the error level is sent as its
            // digit character (mQRcodeError + 48).
            intData = HPRTbarcode.getQrcode(tvQrcodeData.getText().toString(), 10, OtherTool.StrtoInt(tvQrcodeSize.getText().toString()), mQRcodeError + 48, 1, 1);
        } else if (barcodeStyle == 10) {
            // In level mode the model byte is 48 and the level is sent as an ASCII digit (index +
            // 48); in ratio mode the model byte is 49 and the ratio 1..40 is sent raw. The same
            // two expressions are repeated for printing and for startText, so changes must be kept
            // in step in all three places.
            intData = HPRTbarcode.getPDF417(tvPdf417Data.getText().toString(), 9, OtherTool.StrtoInt(tvColumns.getText().toString()), OtherTool.StrtoInt(tvRow.getText().toString()), OtherTool.StrtoInt(tvPdf417Width.getText().toString()), OtherTool.StrtoInt(tvPdf417Height.getText().toString()), getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? 48 : 49, getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? mPDF417ErrLevel + 48 : mPDF417ErrLevel, 0);
            // A null result from the PDF417 encoder is reported with its own message here, before
            // the general null check below can run.
            if (intData == null) {//返回字节流为空证明，数据错误，不可生成pdf417
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_barcode_pdf417_error), false, null);
                return;
            }
        } else {
            String codeData = tvBarcodeData.getText().toString();
            // Code128 data gets a "{A" prefix and Codabar is wrapped in "D"…"A"; the same
            // rewriting is repeated in the print branch and in startText and must stay identical
            // in all three.
            if (barcodeStyle == 8) {//code128
                codeData = "{A" + codeData;
            } else if (barcodeStyle == 6) {//codebar加上起止符
                codeData = "D" + codeData + "A";
            }
            // For one-dimensional styles the measurement uses the stored module width, the height
            // and the style index.
            intData = HPRTbarcode.getBarcode(codeData, mBarcodeWidth, mBarcodeHeight, barcodeStyle);
        }
        if (intData == null) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_save_setting_data_error), getString(R.string.activity_save_setting_data_error),
                    false, null);
            return;
        }
        // A symbol wider than 560 on its own is rejected before alignment and margin are
        // considered.
        if (intData[0] > 560) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_save_setting_data_error), getString(R.string.activity_barcodeactivity_width_error),
                    false, null);
            return;
        }
        //计算条码整体宽度需要加上对齐方式，以及左边的偏移
        int left = 0;
        // The offset follows the alignment the symbol is printed with: the QR, PDF417 or barcode row.
        int alignment = barcodeStyle == 9 ? mQRcodeAlignment : barcodeStyle == 10 ? mPDF417Alignment : mBarcodeAlignment;
        if (alignment == 1) {//居中
            // For example, with width 200 and centre alignment, left = (560 - 200) / 2 = 180; a
            // margin label of 10 adds 80, giving 180 + 80 + 200 = 460, which passes, while a
            // margin of 30 gives 620 and is rejected.
            left = (560 - intData[0]) / 2;
        } else if (alignment == 2) {//右
            left = 560 - intData[0];
        }
        // The total is the alignment offset, plus the margin label times 8, plus the symbol width;
        // with left alignment the offset is 0.
        left = left + OtherTool.StrtoInt(tvLeftNumber.getText().toString()) * 8 + intData[0];
        LogUtil.d("条码宽度：" + left);
        LogUtil.d("barcode：" + intData[0]);
        if (left > 560) {
            AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_save_setting_data_error), getString(R.string.activity_barcodeactivity_width_error),
                    false, null);
            return;
        }
        // The button text decides the mode: it equals activity_barcode_sure only when initView saw
        // the TEXTTOBAR tag.
        if (getString(R.string.activity_barcode_sure).equals(btnPrint.getText().toString())) {
            startText();
        } else {
            // If setting the left margin reports failure, nothing is printed and the reset calls
            // below are also skipped.
            if (!Print.PrintSetLeftMargin(haveLeftMargin, OtherTool.StrtoInt(tvLeftNumber.getText().toString()))) {
                return;
            }
            if (barcodeStyle == 9) {
                // QR alignment is passed as a parameter of the QR command itself, unlike PDF417,
                // which sets alignment with a separate command first.
                Print.QRcodePrint(haveQRcodePrint, tvQrcodeData.getText().toString(), OtherTool.StrtoInt(tvQrcodeSize.getText().toString()),
                        mQRcodeError + 48, mQRcodeAlignment);
            } else if (barcodeStyle == 10) {
                Print.PrintAlignment(haveAlignment, mPDF417Alignment);
                Print.PDF417Print(havePDF417Print, tvPdf417Data.getText().toString(), OtherTool.StrtoInt(tvColumns.getText().toString()),
                        OtherTool.StrtoInt(tvRow.getText().toString()), OtherTool.StrtoInt(tvPdf417Width.getText().toString()),
                        OtherTool.StrtoInt(tvPdf417Height.getText().toString()), getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? 48 : 49,
                        getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? mPDF417ErrLevel + 48 : mPDF417ErrLevel, 0);
            } else {
                // The HRI font is set before the barcode command so the human-readable text uses
                // it; the style goes out as barcodeStyle + 'A', e.g. Code128 (8) becomes 73.
                Print.setPrintHRIFont(havePrintFont, mFont);
                String codeData = tvBarcodeData.getText().toString();
                if (barcodeStyle == 8) {//code128
                    codeData = "{A" + codeData;
                } else if (barcodeStyle == 6) {//codebar加上起止符
                    codeData = "D" + codeData + "A";
                }
                Print.BarcodePrint(haveBarcodePrint, barcodeStyle + 'A', codeData, mBarcodeWidth, mBarcodeHeight, mHRIPosition, mBarcodeAlignment);
            }
            // Both resets run after every printed symbol so later output from other screens does
            // not inherit this margin or alignment.
            Print.PrintSetLeftMargin(haveLeftMargin, 0); //打印一次后左边距归位
            Print.PrintAlignment(haveAlignment, 0);//打印一次后对齐归位
            //换行
            try {
                // A CR LF pair ends the line; any exception from this write is caught, and the
                // success message below still appears.
                HPRTPrinterHelper.WriteData(new byte[]{0x0d, 0x0a});
            } catch (Exception e) {
            }
            // The success HUD is shown only when none is already on screen.
            if (svProgressHUD != null && !svProgressHUD.isShowing())
                svProgressHUD.showSuccessWithStatus(getString(R.string.print_succeed), SVProgressHUD.SVProgressHUDMaskType.None);
        }
    }

    /**
     * 返回到富文本
     */
    private void startText() {
        Intent intent = new Intent();
        // The first field is the kind code (2 for QR) followed by data, size label, error digit
        // and alignment, all joined with commas.
        if (barcodeStyle == 9) {
            intent.putExtra("BARCODE_PARATMER", 2 + "," + tvQrcodeData.getText().toString() + "," + tvQrcodeSize.getText().toString() + "," + (mQRcodeError + 48) + "," + mQRcodeAlignment);
        } else if (barcodeStyle == 10) {
            // The PDF417 string is kind 3, then data, columns, rows, module width, height, model
            // byte, level byte and a trailing 0, using the same model and level expressions as
            // printBarcode.
            intent.putExtra("BARCODE_PARATMER", 3 + "," + tvPdf417Data.getText().toString() + "," + OtherTool.StrtoInt(tvColumns.getText().toString()) +
                    "," + OtherTool.StrtoInt(tvRow.getText().toString()) + "," + tvPdf417Width.getText().toString() + "," + tvPdf417Height.getText().toString() + "," +
                    (getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? 48 : 49) + "," + (getString(R.string.fragmrnt_qrcode_levelmodel).equals(tvPdf417ErrModel.getText().toString()) ? (mPDF417ErrLevel + 48) : mPDF417ErrLevel) + "," + 0);
        } else {
            String codeData = tvBarcodeData.getText().toString();
            if (barcodeStyle == 8) {//code128
                codeData = "{A" + codeData;
            } else if (barcodeStyle == 6) {//codebar加上起止符
                codeData = "D" + codeData + "A";
            }
            // The barcode string is kind 1, margin, font, style + 65 (the same value as style +
            // 'A' when printing), rewritten data, width, height, HRI position and alignment; only
            // this kind carries the left margin and font.
            intent.putExtra("BARCODE_PARATMER", 1 + "," + (OtherTool.StrtoInt(tvLeftNumber.getText().toString())) + "," + mFont + "," + (barcodeStyle + 65) + "," + codeData + "," +
                    OtherTool.StrtoInt(tvBarcodeWidth.getText().toString()) + "," + mBarcodeHeight + "," + mHRIPosition + "," + mBarcodeAlignment);
        }
        // The result is set under TextresultCode rather than RESULT_OK, so the caller must check
        // for that code.
        setResult(TextresultCode, intent);
        finish();
    }

    /**
     * 输入数据
     */
    private void setInputData(String strBarcode) {
        AlertDialogUtil.setEdTextAppearListener listener = new AlertDialogUtil.setEdTextAppearListener() {
            @Override
            public void onResult(AlertDialog alertDialog, String editStr) {
                // Validation is chosen by the current style; on failure a toast is shown and the
                // method returns with the dialog still open, so setViewData runs only for accepted
                // input.
                switch (barcodeStyle) {
                    case 0://UPC-A
                        if ((editStr.length() == 11 || editStr.length() == 12) && OtherTool.isInteger(editStr) && !OtherTool.hasEmoji(editStr)) {
                            alertDialog.dismiss();
                        } else {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_upca));
                            return;
                        }
                        break;
                    case 1://UPC-E
                        // UPC-E uses exactly the UPC-A rule: 11 or 12 digits.
                        if ((editStr.length() == 11 || editStr.length() == 12) && OtherTool.isInteger(editStr) && !OtherTool.hasEmoji(editStr)) {
                            alertDialog.dismiss();
                        } else {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_upca));
                            return;
                        }
                        break;
                    case 2://EAN13
                        if ((editStr.length() == 12 || editStr.length() == 13) && OtherTool.isInteger(editStr) && !OtherTool.hasEmoji(editStr)) {
                            alertDialog.dismiss();
                        } else {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_ean13));
                            return;
                        }
                        break;
                    case 3://EAN8
                        if ((editStr.length() == 7 || editStr.length() == 8) && OtherTool.isInteger(editStr) && !OtherTool.hasEmoji(editStr)) {
                            alertDialog.dismiss();
                        } else {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_ean8));
                            return;
                        }
                        break;
                    case 4://Code39
                        if (editStr.length() < 1 || OtherTool.isLowerCaseLetter(editStr) || OtherTool.isChz(editStr) || OtherTool.isSignCode39(editStr) || OtherTool.hasEmoji(editStr) || editStr.length() > 80) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_code39));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 5://ITF
                        // ITF needs an even number of digits between 2 and 80, e.g. "1234" passes
                        // and "123" fails the modulo check.
                        if (editStr.length() < 2 || !OtherTool.isInteger(editStr) || OtherTool.hasEmoji(editStr) || editStr.length() % 2 != 0 || editStr.length() > 80) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_itf));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 6://Codabar
                        // Codabar data must have at least two characters; the D and A wrapping is
                        // added only at print time, so the user does not type it.
                        if (editStr.length() < 2 || OtherTool.isChz(editStr) || OtherTool.isSignCODEBAR(editStr) || OtherTool.isLetter(editStr) || OtherTool.hasEmoji(editStr) || editStr.length() > 80) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_codebar));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 7://Code93
                        if (editStr.length() < 1 || OtherTool.isChz(editStr) || OtherTool.hasEmoji(editStr) || editStr.length() > 80) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_code93));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 8://Code128
                        if (editStr.length() < 1 || OtherTool.isChz(editStr) || OtherTool.hasEmoji(editStr) || OtherTool.isLowerCaseLetter(editStr) || editStr.length() > 80) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_code128));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 9://QRcode
                        // The two 2D styles only require non-empty text without emoji; there is no
                        // length limit here, so an encoding failure shows up later as a null
                        // bitmap or null print data.
                        if (editStr.length() < 1 || OtherTool.hasEmoji(editStr)) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_pdf417));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    case 10://PDF417
                        if (editStr.length() < 1 || OtherTool.hasEmoji(editStr)) {
                            ToastUtility.show(mContext, getString(R.string.activity_barcode_pdf417));
                            return;
                        } else {
                            alertDialog.dismiss();
                        }
                        break;
                    // A style outside 0..10 skips validation and goes straight to the preview.
                    default:
                        alertDialog.dismiss();
                        break;
                }
                // Accepted input is committed by redrawing, since setViewData writes the data
                // label that printing reads.
                setViewData(barcodeStyle, editStr);
            }
        };
        AlertDialogUtil.edTextAppearDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_barcode_dialog_message), strBarcode, listener);
    }

    /**
     * Shows the generic input error inside the settings-error dialog, the same pairing
     * printBarcode uses for its width errors.
     */
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_save_setting_data_error), getString(R.string.activity_barcodeactivity_input_error),
                false, null);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stores the raw progress as text, e.g. 5 becomes "5", which the print path parses and
        // multiplies by 8.
        tvLeftNumber.setText(progress + "");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with data counts; a cancelled style picker leaves the style and panel
        // unchanged, and a missing BARCODEKEY extra falls back to Code128 (8).
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            barcodeStyle = data.getIntExtra("BARCODEKEY", 8);
            // The preview is redrawn with the new style's sample data before the matching panel is
            // shown, replacing any data the user entered for the old style.
            setViewData(barcodeStyle, barcodeDataArray[barcodeStyle]);
            // Styles 0 to 8 all share the one-dimensional panel; 9 and 10 get their own panels.
            switch (barcodeStyle) {
                case 0:
                    setLinView(barcode);
                    break;
                case 1:
                    setLinView(barcode);
                    break;
                case 2:
                    setLinView(barcode);
                    break;
                case 3:
                    setLinView(barcode);
                    break;
                case 4:
                    setLinView(barcode);
                    break;
                case 5:
                    setLinView(barcode);
                    break;
                case 6:
                    setLinView(barcode);
                    break;
                case 7:
                    setLinView(barcode);
                    break;
                case 8:
                    setLinView(barcode);
                    break;
                case 9:
                    setLinView(qrcode);
                    break;
                case 10:
                    setLinView(pdf417);
                    break;
            }
        }
    }

    /**
     * linearlayout可见
     *
     * @param kind 1表示一维码，2表示二维码，3表示pdf417
     */
    public void setLinView(int kind) {
        // Exactly one of the three panels is left visible; a kind other than 1, 2 or 3 changes
        // nothing.
        if (kind == barcode) {
            linPdf417.setVisibility(View.GONE);
            linQrcode.setVisibility(View.GONE);
            linBarcode.setVisibility(View.VISIBLE);
            return;
        }
        if (kind == qrcode) {
            linPdf417.setVisibility(View.GONE);
            linBarcode.setVisibility(View.GONE);
            linQrcode.setVisibility(View.VISIBLE);
            return;
        }
        if (kind == pdf417) {
            linBarcode.setVisibility(View.GONE);
            linQrcode.setVisibility(View.GONE);
            linPdf417.setVisibility(View.VISIBLE);
            return;
        }
    }

    /**
     * 获取打印机状态信息
     */
    private void setPrintStatus() {
        // Registers this screen's listener with the PrintStatus instance for mContext; only the
        // disconnect callback is handled here.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // Skips the dialog while the activity is finishing, so no dialog is attached to a
                // closing window.
                if (isFinishing()) {
                    return;
                }
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                        getString(R.string.activity_main_please_connection), true,
                        getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                // Confirming the dialog opens the printer status screen through
                                // ActivityUtilitys so the user can reconnect.
                                ActivityUtilitys.startActivityPrintStatus(mContext);
                            }
                        });
            }
        });
    }
}
