/*
 * Lets the user read and change a receipt printer's settings. On start, initView asks
 * PrintUtil.isHave for each setting's command index and hides every row whose index is -1. It then
 * reads the current values on a background thread and fills the views on the UI thread. Density,
 * language and resolution take one of two routes: an index above 0 uses its own Print getter and
 * setter, while all three at 0 go together through the printer's dial data byte array, decoded by
 * initOther. Picker dialogs only store a choice in the m* fields, and nothing reaches the printer
 * until the Save button calls save.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.lazylibrary.util.ToastUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.config.Codepage;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class SettingActivity extends BaseActivity {
    /**
     * Assigned in initTopBar and used as the Context for dialogs and for the isFinishing checks,
     * so any code that runs before initTopBar sees null.
     */
    SettingActivity mContext;
    /**
     * Index into codepageArray chosen in Codepage(). It stays 0 until the user picks, so save
     * sends the first array entry if the dialog was never opened.
     */
    private int mCodepage;
    private int mCountry;
    /**
     * Holds the language in Language() dialog order. Values 0 and 1 come from the dialog or from
     * the printer read, and 2 comes only from the dialog when traditional Chinese is offered.
     */
    private int mLanguage = 0;
    /**
     * 0 means 203dpi and 1 means 180dpi, the same order as the Resolution() list and the dial
     * byte's 0x80 bit.
     */
    private int mResolution = 0;
    private int mFont = 0;
    /**
     * The have* fields hold the command index returned by isHave. A value of -1 hides the row and
     * skips both the read and the write of that setting.
     */
    private int havePrintSN;
    private int havePrintName;
    private int havePrintDensity;
    private int havePrintLanguage;
    private int haveResolution;
    /**
     * Reassigned each time Language() opens, so its length follows whether traditional Chinese is
     * supported.
     */
    String[] item;
    private String mPrintStatus;
    private int havePrintStatus;
    private int mPrintResolution;
    /**
     * Filled only on the combined route, where the density, language and resolution indexes are
     * all 0. initOther and save both use it.
     */
    private byte[] printDialdata;
    private int havePrintWidth;
    private int printWidth;
    /**
     * Width choices. mWidth and printWidth point into this list 1-based, so 58(384dot) is 2.
     */
    private String[] itemWidth = {"58(360dot)", "58(384dot)", "58(416dot)", "80(512dot)", "80(576dot)"};
    private String[] codepageArray;
    /**
     * The width value save sends. It stays 0 unless the read returned 1 to 5 or the user picked an
     * entry.
     */
    private int mWidth;
    private int havePrintTakePage;
    private int printTakePage;
    private PrintUtil printUtil;
    private int mPrintDensity;
    private int havePrintPageEnd;
    private int havePrintCountry;
    private int havePrintCodepage;
    private int havePrintFont;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.sb_density)
    SeekBar sbDensity;
    @BindView(R.id.rl_density)
    RelativeLayout rlDensity;
    @BindView(R.id.tv_density_number)
    TextView tvDensityNumber;
    @BindView(R.id.tv_printname)
    TextView tvPrintname;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.rl_language)
    RelativeLayout rlLanguage;
    @BindView(R.id.tv_resolution)
    TextView tvResolution;
    @BindView(R.id.rl_resolution)
    RelativeLayout rlResolution;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.rl_font)
    RelativeLayout rlFont;
    @BindView(R.id.rl_codepage)
    RelativeLayout rlCodepage;
    @BindView(R.id.tv_codepage)
    TextView tvCodepage;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.rl_width)
    RelativeLayout rlWidth;
    @BindView(R.id.sb_take_pager)
    SwitchButton sbTakePager;
    @BindView(R.id.rl_take_pager)
    RelativeLayout rlTakePager;
    @BindView(R.id.sb_pager_end)
    SwitchButton sbPagerEnd;
    @BindView(R.id.rl_pager_end)
    RelativeLayout rlPagerEnd;
    @BindView(R.id.tv_width)
    TextView tvWidth;
    private int mPrintLanguage;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    String mPrintName = "";
    private String mPrintSN = "";

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext must be set before initView runs, because initView's ProgressDialog and worker
        // thread use it.
        mContext = SettingActivity.this;
        topbar.setTitle(getString(R.string.activity_main_parameter_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Save is the only point where edited values are written to the printer.
        Button button = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
        sbDensity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The label shows progress plus one, so a bar at 0 shows 1, and save parses this
                // label back into the density it sends.
                tvDensityNumber.setText((progress + 1) + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Loaded before the reads because both the Codepage dialog and save index into it.
        codepageArray = getResources().getStringArray(R.array.print_codepage);
        // Each lookup decides both whether the row is visible now and whether the worker thread
        // and save touch that setting.
        havePrintName = printUtil.isHave(PrintList.GetPrintName);
        if (havePrintName == -1) tvPrintname.setVisibility(View.GONE);
        havePrintSN = printUtil.isHave(PrintList.GetPrintSN);
        if (havePrintSN == -1) tvSn.setVisibility(View.GONE);
        havePrintStatus = printUtil.isHave(PrintList.GetPrintStatus);
        if (havePrintStatus == -1) tvStatus.setVisibility(View.GONE);
        havePrintLanguage = printUtil.isHave(PrintList.PrintLanguage);
        if (havePrintLanguage == -1) rlLanguage.setVisibility(View.GONE);
        havePrintDensity = printUtil.isHave(PrintList.PrintDensity);
        if (havePrintDensity == -1) rlDensity.setVisibility(View.GONE);
        haveResolution = printUtil.isHave(PrintList.PrintResolution);
        if (haveResolution == -1) rlResolution.setVisibility(View.GONE);
        havePrintWidth = printUtil.isHave(PrintList.PrintWidth);
        if (havePrintWidth == -1) rlWidth.setVisibility(View.GONE);
        havePrintPageEnd = printUtil.isHave(PrintList.PrintPageEnd);
        if (havePrintPageEnd == -1) rlPagerEnd.setVisibility(View.GONE);
        havePrintTakePage = printUtil.isHave(PrintList.PrintTakePage);
        if (havePrintTakePage == -1) rlTakePager.setVisibility(View.GONE);
        havePrintCountry = printUtil.isHave(PrintList.PrintCountry);
        if (havePrintCountry == -1) rlCountry.setVisibility(View.GONE);
        havePrintCodepage = printUtil.isHave(PrintList.PrintCodepage);
        if (havePrintCodepage == -1) rlCodepage.setVisibility(View.GONE);
        havePrintFont = printUtil.isHave(PrintList.PrintFont);
        if (havePrintFont == -1) rlFont.setVisibility(View.GONE);
        // The spinner stays up until the UI runnable below finishes filling the views.
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.activity_setting_getdata));
        progressDialog.show();
        // Printer reads run off the UI thread and only store results into fields. The
        // runOnUiThread block then reads those fields, so views are touched only on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                HPRTPrinterHelper.isLog = true;
                if (havePrintName != -1)
                    mPrintName = Print.getPrintName(havePrintName);
                if (havePrintSN != -1)
                    mPrintSN = Print.getPrintSN(havePrintSN);
                if (havePrintStatus != -1)
                    mPrintStatus = Print.getPrintStatus(havePrintStatus);
                // The test is strictly above 0 here, not just not -1. An index of 0 is not read on
                // its own; when density, language and resolution are all 0, they come together
                // from getPrintDialdata(0).
                if (havePrintDensity > 0)
                    mPrintDensity = Print.getPrintDensity(havePrintDensity);
                if (havePrintLanguage > 0)
                    mPrintLanguage = Print.getPrintLanguage(havePrintLanguage);
                if (haveResolution > 0)
                    mPrintResolution = Print.getPrintResolution(haveResolution);
                if (havePrintDensity == 0 && havePrintLanguage == 0 && haveResolution == 0)
                    printDialdata = Print.getPrintDialdata(0);
                if (havePrintWidth != -1)
                    printWidth = Print.getPrintWidth(havePrintWidth);
                if (havePrintTakePage != -1)
                    printTakePage = Print.getPrintTakePage(havePrintTakePage);
                // Skips the UI update when the activity is already closing, so the views of a
                // finishing activity are not filled.
                if (mContext.isFinishing()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvPrintname.setText(getString(R.string.activity_setting_printname) + mPrintName);
                        tvSn.setText(getString(R.string.activity_setting_sn) + mPrintSN);
                        tvStatus.setText(getString(R.string.activity_setting_printstatus) + mPrintStatus);
                        if (havePrintDensity > 0)
                            sbDensity.setProgress(mPrintDensity - 1);
                        // The language shown is also the one a save keeps, in the Language()
                        // dialog order (0 Chinese, 1 English).
                        if (havePrintLanguage > 0) {
                            tvLanguage.setText(getString(mPrintLanguage == 0 ? R.string.activity_setting_printlanguage_English : R.string.activity_setting_printlanguage_Chinese));
                            mLanguage = mPrintLanguage == 0 ? 1 : 0;
                        }
                        if (haveResolution > 0) {
                            // A printer value of 1 means 180dpi and any other value means 203dpi;
                            // these map to mResolution 1 or 0.
                            tvResolution.setText(mPrintResolution == 1 ? "180dpi" : "203dpi");
                            mResolution = mPrintResolution == 1 ? 1 : 0;
                        }
                        // initOther runs only on the combined route and only when the read
                        // returned data.
                        if (havePrintDensity == 0 && havePrintLanguage == 0 && haveResolution == 0 && printDialdata!=null && printDialdata.length>0)
                            initOther();
                        // printWidth is 1-based into itemWidth, as mWidth is. Values outside 1..5
                        // leave the label unchanged.
                        if (printWidth > 0 && printWidth <= itemWidth.length) {
                            tvWidth.setText(itemWidth[printWidth - 1]);
                            mWidth = printWidth;
                        }
                        // Only a value of 1 turns the switch on; any other value leaves the
                        // layout's default state.
                        if (printTakePage == 1)
                            sbTakePager.setChecked(true);
                        if (!mContext.isFinishing() && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        }.start();
    }

    // Decodes language, density and resolution from the printer's dial switch byte
    private void initOther() {
        // When bit 0x01 of the second byte is set, the language is English (mLanguage 1); when it
        // is clear, the language is Chinese (0).
        if ((printDialdata[1] & 0x01) == 0x01) mLanguage = 1;
        else mLanguage = 0;
        tvLanguage.setText(getString((printDialdata[1] & 0x01) == 0x01 ? R.string.activity_setting_printlanguage_English : R.string.activity_setting_printlanguage_Chinese));
        // Bits 4 and 5 give a density code: codes 0, 1 and 2 become 1, 2 and 3, and code 3 leaves
        // density at 0. For a byte of 0x21 the code is 2, so the density is 3.
        int densityCode = (printDialdata[1] >> 4) & 0x03;
        int density = 0;
        if (densityCode == 0) density = 1;
        if (densityCode == 1) density = 2;
        if (densityCode == 2) density = 3;
        sbDensity.setProgress(density);
        // Bit 0x80 set means 180dpi (mResolution 1); clear means 203dpi.
        if ((printDialdata[1] & 0x80) == 0x80)
            mResolution = 1;
        else mResolution = 0;
        tvResolution.setText((printDialdata[1] & 0x80) == 0x80 ? "180dpi" : "203dpi");
    }

    /**
     * Each listed row opens its picker. The two switch rows are not listed, and save reads them
     * straight from their SwitchButtons.
     */
    @OnClick({R.id.rl_codepage, R.id.rl_language, R.id.rl_font, R.id.rl_resolution, R.id.rl_country, R.id.rl_width})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_language:
                Language();
                break;
            case R.id.rl_font:
                Font();
                break;
            case R.id.rl_resolution:
                Resolution();
                break;
            case R.id.rl_codepage:
                Codepage();
                break;
            case R.id.rl_country:
                Country();
                break;
            case R.id.rl_width:
                Width();
                break;

        }
    }

    /**
     * Writes each supported setting in a fixed order and stops at the first setter that returns
     * false. Later settings are then not sent and no success toast appears, while settings already
     * sent stay applied.
     */
    private void save() {
        if (havePrintDensity > 0) {
            // The density is parsed from the label, which shows bar progress plus one.
            if (!Print.setPrintDensity(havePrintDensity, OtherTool.StrtoInt(tvDensityNumber.getText().toString()))) return;
        }
        if (havePrintLanguage > 0) {
            // Dialog order and printer value are inverted: Chinese (0) is sent as 1 and English as
            // 0, mirroring the read in initView. LanguageEncode is a static field set before the
            // command, so later text is encoded for the chosen language.
            if (mLanguage == 0) {
                HPRTPrinterHelper.LanguageEncode = "gb2312";
                if (!Print.setPrintLanguage(havePrintLanguage, 1)) return;
            } else if (mLanguage == 2) {
                HPRTPrinterHelper.LanguageEncode = "big5";
                // Traditional Chinese uses its own command, and its index is looked up again here
                // rather than kept in a field.
                if (!Print.setPrintTraditionalChinese(printUtil.isHave(PrintList.PrintTraditionalChinese))) return;
            } else {
                if (!Print.setPrintLanguage(havePrintLanguage, 0)) return;
            }
        }

        if (haveResolution > 0) {
            if (!Print.setPrintResolution(haveResolution, mResolution)) return;
        }
        // On the combined route, density, resolution and language are sent together with the dial
        // data. This is skipped when traditional Chinese is chosen or when no dial data was read.
        if (havePrintDensity == 0 && havePrintLanguage == 0 && haveResolution == 0) {
            if (mLanguage != 2 && printDialdata != null && printDialdata.length != 0) {
                if (mLanguage == 0)
                    HPRTPrinterHelper.LanguageEncode = "gb2312";
                if (!Print.setPrintResolutionAndDensity(0, printDialdata, mResolution, OtherTool.StrtoInt(tvDensityNumber.getText().toString()), mLanguage)) return;
            }
        }
        if (havePrintCodepage != -1) {
            // Both the encoding and the code page index are derived from the name of the chosen
            // entry; with no pick, entry 0 is used.
            HPRTPrinterHelper.LanguageEncode = Codepage.getLanguageEncode(codepageArray[mCodepage]);
            if (!Print.setPrintCodepage(havePrintCodepage, Codepage.getCodePageIndex(codepageArray[mCodepage]))) return;
        }

        if (havePrintCountry != -1) {
            // mCountry and mFont stay 0 unless picked, so save sends the first option for any of
            // these rows the user never touched.
            if (!Print.setPrintCountry(havePrintCountry, mCountry)) return;
        }
        if (havePrintFont != -1) {
            if (!Print.setPrintFont(havePrintFont, mFont)) return;
        }
        if (havePrintWidth != -1) {
            // mWidth is 1-based, and 0 is sent if neither the read nor the dialog set it.
            if (!Print.setPrintWidth(havePrintWidth, mWidth)) return;
        }

        if (havePrintPageEnd != -1) {
            // Page end is not read in initView, so the switch's layout default is sent unless the
            // user changed it.
            if (!Print.setPrintPageEnd(havePrintPageEnd, sbPagerEnd.isChecked())) return;
        }

        if (havePrintTakePage != -1) {
            if (!Print.setPrintTakePage(havePrintTakePage, sbTakePager.isChecked())) return;
        }
        ToastUtils.showToast(mContext, getString(R.string.activity_setting_save_succeed));
    }

    /**
     * Pickers only update the label and their m* field; the printer changes only on save.
     */
    private void Codepage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(codepageArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvCodepage.setText(codepageArray[i]);
                mCodepage = i;
            }
        });
        builder.show();
    }

    private void Country() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String[] countryArray = getResources().getStringArray(R.array.print_country);
        builder.setItems(countryArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvCountry.setText(countryArray[i]);
                mCountry = i;
            }
        });
        builder.show();
    }

    private void Width() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setItems(itemWidth, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvWidth.setText(itemWidth[i]);
                // Stored 1-based: tapping 80(512dot), which is index 3, stores 4.
                mWidth = i + 1;
            }
        });
        builder.show();
    }

    private void Resolution() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Order matters here: index 0 is 203dpi and index 1 is 180dpi, the values save sends as
        // mResolution.
        String[] item = {"203dpi", "180dpi"};
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvResolution.setText(item[i]);
                mResolution = i;
            }
        });
        builder.show();
    }

    private void Font() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Index 0 is FontA and index 1 is FontB; save sends the index unchanged.
        String[] item = {"FontA", "FontB"};
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvFont.setText(item[i]);
                mFont = i;
            }
        });
        builder.show();
    }

    private void Language() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // A negative index means there is no traditional Chinese command, so only two entries are
        // offered and mLanguage cannot become 2.
        if (printUtil.isHave(PrintList.PrintTraditionalChinese) < 0)
            item = new String[]{getString(R.string.activity_setting_printlanguage_Chinese), getString(R.string.activity_setting_printlanguage_English)};
        else
            item = new String[]{getString(R.string.activity_setting_printlanguage_Chinese), getString(R.string.activity_setting_printlanguage_English), getString(R.string.activity_setting_printlanguage_TraditionalChinese)};
        builder.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                tvLanguage.setText(item[i]);
                mLanguage = i;
            }
        });
        builder.show();
    }
}
