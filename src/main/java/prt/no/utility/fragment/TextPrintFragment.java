/*
 * Collects text print settings from the screen and sends them to a connected printer as one or
 * more copies. Toggle and alignment handlers flip fields and swap icons, the seek bar keeps
 * leftMargin, an image picker fills ivLog with a logo, and BarcodeActivity's result is kept as the
 * split array. Print reads all of these on a background thread and sends each copy in order. The
 * order is an optional cut and cash-box command, the logo, size, style, inverse, alignment,
 * margin, the text, an optional code, a feed, then the cut or cash-box command set to come after.
 * Shared preferences choose the cut type and the timing of the cut and cash-box commands.
 */
package prt.no.utility.fragment;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;

import java.io.File;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import prt.no.utility.R;
import prt.no.utility.activity.BarcodeActivity;
import prt.no.utility.activity.PrintTextActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class TextPrintFragment extends BaseFragment {
    MaterialSpinner niceSpinner;
    ImageView ivSlipLine;
    ImageView ivBold;
    ImageView ivInverse;
    ImageView ivLeft;
    ImageView ivCenter;
    ImageView ivRight;
    ImageView ivBarNext;
    ImageView ivLog;
    RelativeLayout rlImage;
    RelativeLayout rlBarNext;
    EditText edPageFeed;
    EditText edNumber;
    EditText edText;
    Button btnPrint;
    SwitchButton sbCutter;
    SwitchButton sbCashBox;
    Unbinder unbinder;
    SwitchButton sbLog;
    SwitchButton sbBarcode;

    TextView tvLeftMargin;
    private PrintTextActivity mContext;
    private PrintUtil printUtil;

    /**
     * Request code for the image picker. The barcode screen is started with request code 1, but
     * its answer is recognized by result code 2.
     */
    private int REQUEST_IMAGE = 0;

    /**
     * Style flags toggled by the icons and read by every copy in Print.
     */
    boolean slipline = false;
    boolean bold = false;
    boolean inverse = false;
    /**
     * 0 is left, 1 is center and 2 is right, as set by Left, Center and Right and passed to
     * PrintAlignment.
     */
    int alignment = 0;
    SeekBar pbLeftMargin;
    /**
     * The seek bar value, 0 to 40, sent as the left margin of the text.
     */
    int leftMargin = 0;
    TextView tvLeftMarginNumber;
    private ProgressDialog progressDialog;
    /**
     * Fields from the last BarcodeActivity result. It is null until a result arrives, and it is
     * kept for later prints until the next result replaces it.
     */
    private String[] split;
    TextView tvFontsize;
    Unbinder unbinder1;

    @Override
    public void initView() {
        super.initView();
        mContext = (PrintTextActivity) getActivity();
        // printUtil's isHave result is passed as the first argument of the Print commands in each
        // copy.
        printUtil = PrintUtil.getPrintUtil();

        setProgress();

        // The spinner index runs 0 to 7 and Print sends index + 1, so picking item "3" sends
        // enlargement 3.
        niceSpinner.setItems("1", "2", "3", "4", "5", "6", "7", "8");
    }

    private void setProgress() {
        // With max 40 the margin ranges 0 to 40. Every progress change, including ones not made by
        // the user, is copied into leftMargin and shown as text.
        pbLeftMargin.setMax(40);
        pbLeftMargin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                leftMargin = progress;
                tvLeftMarginNumber.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_text_print;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_slip_line:
                SlipLine();
                break;
            case R.id.iv_bold:
                Bold();
                break;
            case R.id.iv_inverse:
                Inverse();
                break;
            case R.id.iv_left:
                Left();
                break;
            case R.id.iv_center:
                Center();
                break;
            case R.id.iv_right:
                Right();
                break;
            case R.id.rl_bar_next:
                BarNext();
                break;
            case R.id.rl_image:
                selectImage();
                break;
            case R.id.btn_print:
                Print();
                break;
        }
    }

    private void BarNext() {
        Intent intent = new Intent(getActivity(), BarcodeActivity.class);
        intent.putExtra("BARCODE_TEXT", true);
        // The BARCODE_TEXT extra is set to true for the barcode screen, and its answer comes back
        // through onActivityResult.
        startActivityForResult(intent, 1);
    }

    /**
     * Only the chosen icon gets its selected image, so exactly one alignment shows as active.
     */
    private void Right() {
        alignment = 2;
        ivLeft.setImageResource(R.drawable.left_select_no);
        ivCenter.setImageResource(R.drawable.center_select_no);
        ivRight.setImageResource(R.drawable.right_select);
    }

    private void Center() {
        alignment = 1;
        ivLeft.setImageResource(R.drawable.left_select_no);
        ivCenter.setImageResource(R.drawable.center_select);
        ivRight.setImageResource(R.drawable.right_select_no);
    }

    private void Left() {
        alignment = 0;
        ivLeft.setImageResource(R.drawable.left_select);
        ivCenter.setImageResource(R.drawable.center_select_no);
        ivRight.setImageResource(R.drawable.right_select_no);
    }

    /**
     * Each tap flips the flag and swaps the icon to match, so the icon always mirrors the flag
     * that Print sends.
     */
    private void Inverse() {
        inverse = !inverse;
        if (inverse == true) {
            ivInverse.setImageResource(R.drawable.inverse_select);
        } else {
            ivInverse.setImageResource(R.drawable.inverse_select_no);
        }
    }

    private void Bold() {
        bold = !bold;
        if (bold == true) {
            ivBold.setImageResource(R.drawable.bold_select);
        } else {
            ivBold.setImageResource(R.drawable.bold_select_no);
        }
    }

    private void SlipLine() {

        slipline = !slipline;
        if (slipline == true) {
            ivSlipLine.setImageResource(R.drawable.slip_select);
        } else {
            ivSlipLine.setImageResource(R.drawable.slip_select_no);
        }
    }

    /**
     * 打印
     */
    private void Print() {
        // With no printer connection the method returns before any dialog or thread is created.
        if (!Print.IsConnection()) {
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.show();
        // The printer commands run off the UI thread, and the dialog shown above stays up until
        // the loop finishes, breaks or fails.
        new Thread() {
            @Override
            public void run() {
                super.run();
                // This locks the fragment, so a second Print waits until the first job has
                // sent all its copies.
                synchronized (TextPrintFragment.this) {
                    // The copy count is read from edNumber again before each pass. A count of zero
                    // or less prints nothing and only dismisses the dialog.
                    for (int i = 0; i < ManthTool.StrToInt(edNumber.getText().toString()); i++) {
                        try {
                            // Preferences are read for every copy. CUT empty or "0" turns cutting
                            // off, "1" gives a half cut and any other value a full cut. CUT_BEFORE
                            // equal to "TRUE" cuts before the content, otherwise after the feed.
                            // For example, CUT "2" with no CUT_BEFORE gives a full cut after each
                            // copy.
                            String cutValue = OtherTool.ReadSharedPreferences(mContext, "CUT");
                            String cutBeforeValue = OtherTool.ReadSharedPreferences(mContext, "CUT_BEFORE");
                            if (sbCutter.isChecked() && !TextUtils.isEmpty(cutValue) && !"0".equals(cutValue)) {
                                if ("TRUE".equals(cutBeforeValue)) {
                                    if ("1".equals(cutValue)) {
                                        Print.PrintCutHalf(printUtil.isHave(PrintList.PrintCutHalf));
                                    } else {
                                        Print.PrintCutAll(printUtil.isHave(PrintList.PrintCutAll));
                                    }
                                }
                            }
                            String cashValue = OtherTool.ReadSharedPreferences(mContext, "CASHBOXPRINT");
                            String cashModel = OtherTool.ReadSharedPreferences(mContext, "CASHBOXMODEL");
                            // CASHBOXPRINT "2" sends the cash-box command after the copy. Any
                            // other value, unset included, sends it here before the content, with
                            // cashModel as the mode.
                            if (sbCashBox.isChecked() && !"2".equals(cashValue)) {
                                Print.PrintCashBox(printUtil.isHave(PrintList.PrintCashBox), OtherTool.StrtoInt(cashModel));
                            }
                            // The logo is centered before printing, and the text alignment is sent
                            // again below, so the centering does not carry over to the text.
                            if (sbLog.isChecked()) {
                                Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), 1);
                                BitmapDrawable bd = (BitmapDrawable) ivLog.getDrawable();
                                Bitmap bitmap = bd.getBitmap();
                                if (bitmap != null) {
                                    HPRTPrinterHelper.PrintBitmap(bitmap, (byte) 0, (byte) 0, 200);
                                }
                            }
                            // Size and style are sent before the text in every copy, so each copy
                            // uses the current screen settings.
                            Print.PrintTextEnlarge(printUtil.isHave(PrintList.PrintTextEnlarge), niceSpinner.getSelectedIndex() + 1);

                            Print.PrintTextStyle(printUtil.isHave(PrintList.PrintTextStyle), bold, slipline);

                            Print.PrintTextAntiWhite(printUtil.isHave(PrintList.PrintTextAntiWhite), inverse);

                            Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), alignment);

                            Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), leftMargin);
                            // Page printing is used only when the printer supports it and the
                            // activity's isPagetoText is set; otherwise the text is sent as plain
                            // text.
                            if(printUtil.isHave(PrintList.PagePrint)&& mContext.isPagetoText) {
                                mContext.PagePrint(edText.getText().toString());
                            }else {
                                Print.PrintText(edText.getText().toString());
                            }
                            // The field count must match the type. "1" needs 9 fields: margin,
                            // font and six barcode values. "2" needs 5 fields for a QR code, and
                            // "3" needs 9 fields for PDF417. Any other shape prints no code. For
                            // example, "2,abc,4,3,1" sends "abc" and the numbers 4, 3 and 1 to
                            // QRcodePrint.
                            if (sbBarcode.isChecked() && split != null) {
                                if ("1".equals(split[0]) && split.length == 9) {
                                    // If setting the margin fails, the remaining copies are
                                    // skipped and the progress dialog is dismissed below.
                                    if (!Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), OtherTool.StrtoInt(split[1]))) break;
                                    Print.setPrintFont(printUtil.isHave(PrintList.PrintFont), OtherTool.StrtoInt(split[2]));

                                    Print.BarcodePrint(printUtil.isHave(PrintList.BarcodePrint), OtherTool.StrtoInt(split[3]), split[4], OtherTool.StrtoInt(split[5]), OtherTool.StrtoInt(split[6]), OtherTool.StrtoInt(split[7]), OtherTool.StrtoInt(split[8]));
                                } else if ("2".equals(split[0]) && split.length == 5) {
                                    Print.QRcodePrint(printUtil.isHave(PrintList.QRcodePrint), split[1], OtherTool.StrtoInt(split[2]), OtherTool.StrtoInt(split[3]), OtherTool.StrtoInt(split[4]));
                                } else if ("3".equals(split[0]) && split.length == 9) {
                                    Print.PDF417Print(printUtil.isHave(PrintList.PDF417Print), split[1], OtherTool.StrtoInt(split[2]), OtherTool.StrtoInt(split[3]), OtherTool.StrtoInt(split[4]), OtherTool.StrtoInt(split[5]), OtherTool.StrtoInt(split[6]), OtherTool.StrtoInt(split[7]), OtherTool.StrtoInt(split[8]));
                                }
                            }
                            // The feed from edPageFeed is sent before the after-content cut and
                            // cash-box command.
                            Print.PrintFeed(printUtil.isHave(PrintList.PrintFeed), ManthTool.StrToInt(edPageFeed.getText().toString()));

                            if (sbCutter.isChecked() && !TextUtils.isEmpty(cutValue) && !"0".equals(cutValue)) {
                                if (!"TRUE".equals(cutBeforeValue)) {
                                    if ("1".equals(cutValue)) {
                                        Print.PrintCutHalf(printUtil.isHave(PrintList.PrintCutHalf));
                                    } else {
                                        Print.PrintCutAll(printUtil.isHave(PrintList.PrintCutAll));
                                    }
                                }
                            }
                            if (sbCashBox.isChecked() && "2".equals(cashValue)) {
                                Print.PrintCashBox(printUtil.isHave(PrintList.PrintCashBox), OtherTool.StrtoInt(cashModel));
                            }

                        } catch (Exception e) {
                            // The first failure stops every remaining copy.
                            LogUtil.d(e.toString());
                            // The dialog is dismissed only while it is showing and the activity is
                            // not finishing.
                            if (progressDialog.isShowing() && !mContext.isFinishing()) {
                                progressDialog.dismiss();
                            }
                            return;
                        }
                    }
                    // Reached after all copies are sent or after the margin-failure break.
                    if (progressDialog.isShowing() && !mContext.isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        }.start();


    }


    private void selectImage() {
        // single() limits the choice to one image and showCamera(true) adds a camera entry. The
        // result returns to this fragment's onActivityResult with REQUEST_IMAGE.
        MultiImageSelector.create(mContext)
                          .showCamera(true) // 是否显示相机
                          .single() // 单选模式
                          .start(this, REQUEST_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the first selected path is used, because the picker runs in single mode.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // 获取返回的图片列表
            List<String> path = data.getStringArrayListExtra("select_result");
            // 显示
            File file = new File(path.get(0));
            // Picasso scales the image to fit inside 240x240 while keeping its aspect ratio and
            // loads it into ivLog, which Print later reads as a BitmapDrawable.
            Picasso.with(mContext).load(file).resize(240, 240).centerInside().into(ivLog);
        }
        // This branch checks only the result code, so any result coded 2 is read as barcode
        // parameters.
        if (resultCode == 2) {
            String stringExtra = data.getStringExtra("BARCODE_PARATMER");
            // Splitting on commas gives the field array that Print checks; for example,
            // "2,abc,4,3,1" becomes five fields.
            split = stringExtra.split(",");
        }


    }
}
