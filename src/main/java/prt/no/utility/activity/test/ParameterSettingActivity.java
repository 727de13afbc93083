/*
 * Shows and edits printer parameters: on each start it asks PrintUtil which settings the connected
 * printer supports. A background thread then reads the current values through Print and posts them
 * into the text views and switches on the UI thread. Tapping a row opens
 * ParamenterSettingDetalActivity or CodepageSettingActivity to change that value; their result is
 * not read here, and the screen refreshes because onStart runs again on return. The two switches
 * write straight to the printer, and a successful write prompts the user to disconnect and go to
 * the status screen. The isPageEndOK and isTakePage flags stop switch changes made during readback
 * from being written back.
 */
package prt.no.utility.activity.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.activity.InformationActivity;
import prt.no.utility.config.Codepage;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

/**
 * 打印设置的界面类
 */
public class ParameterSettingActivity extends BaseActivity {

    @BindView(R.id.btn_print_status)
    ImageView btnPrintStatus;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.tv_codepage)
    TextView tvCodepage;
    @BindView(R.id.rl_codepage)
    RelativeLayout rlCodepage;
    @BindView(R.id.iv_codepage_next)
    ImageView ivCodepageNext;
    @BindView(R.id.sb_pager_end)
    SwitchButton sbPagerEnd;
    @BindView(R.id.view_back_end)
    View viewBackEnd;
    @BindView(R.id.sb_take_pager)
    SwitchButton sbTakePager;
    @BindView(R.id.view_back_takepage)
    View viewBackTakepage;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.iv_country_next)
    ImageView ivCountryNext;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_resolution)
    TextView tvResolution;
    @BindView(R.id.iv_resolution_next)
    ImageView ivResolutionNext;
    @BindView(R.id.rl_resolution)
    RelativeLayout rlResolution;
    @BindView(R.id.tv_font)
    TextView tvFont;
    @BindView(R.id.iv_font_next)
    ImageView ivFontNext;
    @BindView(R.id.rl_font)
    RelativeLayout rlFont;
    @BindView(R.id.tv_print_language)
    TextView tvPrintLanguage;
    @BindView(R.id.iv_print_language_next)
    ImageView ivPrintLanguageNext;
    @BindView(R.id.rl_print_language)
    RelativeLayout rlPrintLanguage;
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    private QMUIAlphaImageButton qmuiAlphaImageButton;
    @BindView(R.id.rl_take_pager)
    RelativeLayout rlTakePager;
    @BindView(R.id.rl_pager_end)
    RelativeLayout rlPagerEnd;
    @BindView(R.id.iv_page_width_next)
    ImageView ivPageWidthNext;
    @BindView(R.id.tv_page_width)
    TextView tvPageWidth;
    @BindView(R.id.rl_page_width)
    RelativeLayout rlPageWidth;
    @BindView(R.id.tv_density)
    TextView tvDensity;
    @BindView(R.id.activity_parameter_setting)
    LinearLayout activityParameterSetting;
    @BindView(R.id.sv_text)
    ScrollView svText;
    private Context mContext;
    private PrintUtil printUtil;
    /**
     * Each have* field holds the result of PrintUtil.isHave for one setting. The code treats -1 as
     * unsupported and 1 as read through that setting's own query. For language, 0 or 2 means the
     * value is decoded from the printDialdata byte array instead.
     */
    private int havePrintLanguage;//打印语言类型
    private int havePrintCodepage;//打印编码类型
    private List<String> arrayStr;//编码
    private List<String> arrayCountry;//国家
    private int mPrintCodepage;//打印编码
    private int mPrintLanguage;//打印语言
    private int mLanguage;
    private int mPrintDensity;//打印浓度
    private int mPrintResolution;//打印分辨率
    private int haveResolution;//分辨率
    private int havePrintDensity;//打印浓度
    /**
     * Indexed by printWidth - 1, so a printWidth of 1 shows 58mm(360dot) and 5 shows 80mm(576dot);
     * a printWidth of 0 leaves the label unchanged.
     */
    private String[] itemWidth = {"58mm(360dot)", "58mm(384dot)", "58mm(416dot)", "80mm(512dot)", "80mm(576dot)"};//打印宽度
    /**
     * Tags passed under SettingTag to tell ParamenterSettingDetalActivity which row was tapped;
     * density sends 7 and resolution sends 6.
     */
    private static final int SETTING_PRINT_LANGUAGE = 1;
    private static final int SETTING_PRINT_COUNTRY = 3;
    private static final int SETTING_PRINT_FONT = 4;
    private static final int SETTING_PRINT_WIDTH = 5;
    private static final int SETTING_PRINT_RESOLUTION = 6;
    private static final int SETTING_PRINT_DENSITY = 7;
    private int mResolution;//分辨率
    /**
     * Raw reply from Print.getPrintDialdata(0), fetched only when density and resolution have no
     * own query. initOther decodes byte 1 of it, and it is forwarded to the density, resolution
     * and language detail screens; it stays null if never fetched.
     */
    private byte[] printDialdata;
    private boolean isProgress = false;
    /**
     * Read only when language support is 0 and bit 0 of printDialdata[1] is clear. initOther maps
     * 0 to Chinese and 1 to Traditional Chinese; any other value leaves the language label empty.
     */
    private int printLanguageChina = 0;//电子标签的语言版本
    private int havePrintCountry;//国家
    private int mPrintCountry;
    private int havePrintWidth;
    private int printWidth;//宽度
    private int havePrintTakePage;//取纸
    private int havePrintPageEnd;//页尾打印
    private int printTakePage;
    private int printPageEnd;
    private int havePrintFont;//字体
    /**
     * Guards for the switch listeners: the readback sets them false before calling setChecked, so
     * that change is not written to the printer. A touch on the switch sets them true again, so
     * changes the user makes are written.
     */
    private boolean isPageEndOK = true;
    private boolean isTakePage = true;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext is first assigned here; getData, the touch listeners and every dialog read it.
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_parameter_setting));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_purple));
        // The left button only closes this screen; the right button opens InformationActivity.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        qmuiAlphaImageButton = topbar.addRightImageButton(R.drawable.home_information_icon, R.id.tabbar_btn_next);
        qmuiAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ParameterSettingActivity.this, InformationActivity.class));
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the disconnect callback during view setup, unlike getData, which runs on every
        // onStart.
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this,R.color.color_purple);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_parameter_setting;
    }

    /**
     * 获取打印属性
     */
    private void getData() {
        // Runs on every onStart, so the switch listeners are set again and all values are reread
        // each time the screen returns to the front, including after a detail screen closes.
        printUtil = PrintUtil.getPrintUtil();//获取打印属性类的单例
        havePrintLanguage = printUtil.isHave(PrintList.PrintLanguage);//判断是否打印语言属性
        havePrintCodepage = printUtil.isHave(PrintList.PrintCodepage);//判断是否打印编码属性
        arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_codepage));
        havePrintCountry = printUtil.isHave(PrintList.PrintCountry);//判断打印国家属性
        arrayCountry = Arrays.asList(getResources().getStringArray(R.array.print_country));
        havePrintFont = printUtil.isHave(PrintList.PrintFont);//判断是否打印字体属性
        havePrintDensity = printUtil.isHave(PrintList.PrintDensity);//判断是否打印浓度
        haveResolution = printUtil.isHave(PrintList.PrintResolution);//判断是否分辨
        havePrintWidth = printUtil.isHave(PrintList.PrintWidth);//打印宽度
        havePrintPageEnd = printUtil.isHave(PrintList.PrintPageEnd);//页尾打印
        // A -1 result shows the overlay view on the switch row. The touch listener below also
        // swallows ACTION_DOWN with a toast, so an unsupported switch cannot be toggled.
        viewBackEnd.setVisibility(havePrintPageEnd == -1 ? View.VISIBLE : View.GONE);
        havePrintTakePage = printUtil.isHave(PrintList.PrintTakePage);//取纸
        viewBackTakepage.setVisibility(havePrintTakePage == -1 ? View.VISIBLE : View.GONE);
        sbPagerEnd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true on ACTION_DOWN consumes the gesture, so the switch never changes.
                // Any other touch re-arms isPageEndOK, so the resulting check change is sent to
                // the printer.
                if (event.getAction() == MotionEvent.ACTION_DOWN && havePrintPageEnd == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return true;
                } else {
                    isPageEndOK = true;
                    return false;
                }

            }
        });

        sbPagerEnd.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Skipped while isPageEndOK is false, that is, when the checked state came from
                // the value read back. A failed write returns without a dialog; a successful one
                // offers to disconnect and open the status screen.
                if (isPageEndOK) {
                    //设置页尾打印属性
                    if (!Print.setPrintPageEnd(havePrintPageEnd, isChecked)) {
                        return;
                    }
                    setDialog();
                }

            }
        });
        sbTakePager.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                // Same guard as the page-end switch, using isTakePage; it is disarmed during
                // readback and re-armed by a touch.
                if (isTakePage) {
                    //设置取纸属性
                    if (!Print.setPrintTakePage(havePrintTakePage, sbTakePager.isChecked())) {
                        return;
                    }
                    setDialog();
                }

            }
        });
        sbTakePager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN && havePrintTakePage == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return true;
                } else {
                    isTakePage = true;
                    return false;
                }

            }
        });
        // The worker thread dismisses this dialog either after an early codepage failure or after
        // all reads, unless the activity is finishing.
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Clears pending read data before the sequential queries start.
                Print.cleanReadData();//清空缓冲区
                if (havePrintCodepage == 1) {
                    mPrintCodepage = Print.getPrintCodepage(havePrintCodepage);
                    // A -1 or -2 from the codepage query stops the whole read: the dialog closes,
                    // the status label is refreshed, and no later value is read or shown.
                    if (mPrintCodepage == -2 || mPrintCodepage == -1) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                        return;
                    }
                }

                if (havePrintCountry == 1) {
                    mPrintCountry = Print.getPrintCountry(havePrintCountry);
                }
                if (havePrintDensity == 1) {
                    mPrintDensity = Print.getPrintDensity(havePrintDensity);
                }
                if (havePrintLanguage == 1) {
                    mPrintLanguage = Print.getPrintLanguage(havePrintLanguage);
                }
                if (haveResolution == 1) {
                    mPrintResolution = Print.getPrintResolution(haveResolution);
                }
                // With no own density, language or resolution query, the values come from
                // printDialdata. If bit 0 of byte 1 is clear (English per initOther is bit set), a
                // separate query decides between the Chinese variants.
                if (havePrintDensity == 0 && havePrintLanguage == 0 && haveResolution == 0) {
                    printDialdata = Print.getPrintDialdata(0);
                    if (printDialdata != null && printDialdata.length > 0) {
                        if ((printDialdata[1] & 1) != 1) {
                            printLanguageChina = Print.getPrintLanguageChina(havePrintLanguage);
                        }
                    }
                }
                // Language support 2 also reads printDialdata but needs no Chinese-variant query;
                // initOther then shows either English or the zrh string.
                if (havePrintDensity == 0 && havePrintLanguage == 2 && haveResolution == 0) {
                    printDialdata = Print.getPrintDialdata(0);
                }
                // Width, page end and take-page are read for any support value other than -1,
                // including 0.
                if (havePrintWidth != -1) {
                    printWidth = Print.getPrintWidth(havePrintWidth);
                }
                if (havePrintPageEnd != -1) {
                    printPageEnd = Print.getPrintPageEnd(havePrintPageEnd);
                }
                if (havePrintTakePage != -1) {
                    printTakePage = Print.getPrintTakePage(havePrintTakePage);
                }
                // If the activity is closing, nothing is dismissed or posted to the UI.
                if (isFinishing()) {
                    return;
                }
                progressDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // View updates must run on the UI thread, so the values read above are
                        // applied here in one batch.
                        if (havePrintDensity > 0) {
                            tvDensity.setText(mPrintDensity + "");//浓度

                        }
                        if (havePrintLanguage > 0) {
                            // Language code 0 shows English, 1 shows Chinese, and any other value
                            // shows Traditional Chinese.
                            tvPrintLanguage.setText(mPrintLanguage == 0 ? getString(R.string.activity_setting_printlanguage_English) : (mPrintLanguage == 1 ? getString(R.string.activity_setting_printlanguage_Chinese) : getString(R.string.activity_setting_printlanguage_TraditionalChinese)));//打印语言
                        }
                        // Negative codepage or country values are not shown. The country value
                        // indexes print_country directly, so a value of 2 shows its third entry.
                        if (havePrintCodepage > 0&& mPrintCodepage>=0) {
                            tvCodepage.setText(Codepage.getCodePageIndex(mPrintCodepage));//编码
                        }
                        if (havePrintCountry > 0&& mPrintCountry>=0) {
                            tvCountry.setText(arrayCountry.get(mPrintCountry));//国家
                        }
                        if (haveResolution > 0) {
                            // A resolution value of 1 shows 180dpi; any other value shows 203dpi.
                            tvResolution.setText(mPrintResolution == 1 ? "180dpi" : "203dpi");//分辨率
                        }
                        // Same condition as the printDialdata fetch, with language 0 or 2 (not 1).
                        // It applies only when bytes actually arrived.
                        if (havePrintDensity == 0 && havePrintLanguage != 1 && haveResolution == 0 && printDialdata != null && printDialdata.length > 0) {
                            initOther();
                        }
                        if (printWidth > 0) {
                            tvPageWidth.setText(itemWidth[printWidth - 1]);//打印宽度
                        }
                        if (havePrintPageEnd != -1) {//页尾
                            // Disarm the listener before setting the switch, so showing the
                            // printer's value neither writes it back nor triggers the reconnect
                            // dialog.
                            isPageEndOK = false;
                            sbPagerEnd.setChecked(printPageEnd == 1 ? true : false);
                        }
                        if (havePrintTakePage != -1) {//取纸
                            isTakePage = false;
                            sbTakePager.setChecked(printTakePage == 1 ? true : false);


                        }
                    }
                });
            }
        };
        thread.start();

    }

    /**
     * Decodes byte 1 of printDialdata into the language, density and resolution labels. It is
     * called only from the UI runnable, when that array is non-empty.
     */
    private void initOther() {
        String strLanguage = "";
        if (havePrintLanguage == 0) {
            if ((printDialdata[1] & 0x01) == 1) {//英文
                strLanguage = getString(R.string.activity_setting_printlanguage_English);
            } else {//0000 0000中 0000 0001可繁体中文
                if (printLanguageChina == 0) {
                    strLanguage = getString(R.string.activity_setting_printlanguage_Chinese);
                } else if (printLanguageChina == 1) {
                    strLanguage = getString(R.string.activity_setting_printlanguage_TraditionalChinese);
                }
            }
        } else if (havePrintLanguage == 2) {
            if ((printDialdata[1] & 0x01) == 1) {//英文
                strLanguage = getString(R.string.activity_setting_printlanguage_English);
            } else {
                strLanguage = getString(R.string.activity_setting_printlanguage_zrh);
            }
        }
        tvPrintLanguage.setText(strLanguage);//打印语言
        // Bits 4-5 give n: 0 shows density 2, 1 shows 3, 2 shows 4, and 3 keeps the default 1.
        // Example: byte 0x10 shifted right by 4 is 1, masked with 3 is still 1, so the label shows
        // density 3.
        int n = (printDialdata[1] >> 4) & 3;
        int mPrintDensity = 1;
        if (n == 0) {
            mPrintDensity = 2;
        }
        if (((printDialdata[1] >> 4) & 3) == 1) {
            mPrintDensity = 3;
        }
        if (((printDialdata[1] >> 4) & 3) == 2) {

            mPrintDensity = 4;
        }
        tvDensity.setText(mPrintDensity + "");//浓度
        // Bit 7 selects the resolution: if 0x80 is set, 1 is stored and 180dpi shown; if clear, 0
        // is stored and 203dpi shown. The signed byte widens to a negative int when bit 7 is set,
        // but & 0x80 still yields 128.
        if ((printDialdata[1] & 0x80) == 128) {
            mResolution = 1;

        } else {
            mResolution = 0;
        }
        tvResolution.setText((printDialdata[1] & 0x80) == 128 ? "180dpi" : "203dpi");

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The status label is refreshed before getData starts rereading every value from the
        // printer.
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);//打印状态码
        getData();

    }


    /**
     * Row taps are routed by view id; each setting row opens its editor for a result, and the
     * status row opens the status screen.
     */
    @OnClick({R.id.rel_print_status, R.id.rl_codepage, R.id.rl_country, R.id.rl_resolution, R.id.rl_font, R.id.rl_print_language, R.id.rl_page_width, R.id.rl_density})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_print_status://打印状态码
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.rl_codepage://设置编码界面
                setCodepage();
                break;
            case R.id.rl_country:
//设置国家界面
                setCountry();
                break;
            case R.id.rl_resolution:
//分辨率设置界面
                setResolution();
                break;
            case R.id.rl_font:
//设置字体界面
                setFont();
                break;
            case R.id.rl_print_language:
//设置打印语言界面
                setLanguage();
                break;
            case R.id.rl_page_width:
//打印宽度
                setPageWidth();
                break;
            case R.id.rl_density:
                //打印的浓度
                setDensity();
                break;
        }
    }

    /**
     * Passes printDialdata along, which is null when density and the other values were read
     * through their own queries.
     */
    private void setDensity() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_DENSITY);
        intent.putExtra("printDialdata", printDialdata);
        startActivityForResult(intent, 0);

    }

    /**
     * 打印分辨率
     */
    private void setResolution() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_RESOLUTION);
        intent.putExtra("printDialdata", printDialdata);
        startActivityForResult(intent, 0);
    }

    /**
     * 设置打印宽度
     */
    private void setPageWidth() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_WIDTH);
        startActivityForResult(intent, 0);
    }

    /**
     * 设置字体界面
     */
    private void setFont() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_FONT);
        startActivityForResult(intent, 0);
    }

    /**
     * 设置打印国家
     */
    private void setCountry() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_COUNTRY);
        startActivityForResult(intent, 0);
    }

    /**
     * 设置编码页面
     */
    private void setCodepage() {
        // Codepage uses its own screen and sends no setting tag or printDialdata.
        Intent intent = new Intent(this, CodepageSettingActivity.class);
        startActivityForResult(intent, 0);

    }

    /**
     * 设置打印语言
     */
    private void setLanguage() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, SETTING_PRINT_LANGUAGE);
        intent.putExtra("printDialdata", printDialdata);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is read here; onStart, which runs when this screen comes back, calls getData
        // and refreshes every value from the printer.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Shown after a successful switch write; confirming disconnects the printer, opens the status
     * screen and closes this one.
     */
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                finish();

            }
        });
    }

    /**
     * 打印状态回调
     */
    private void setPrintStatus() {

        // Registers with the shared PrintStatus instance. On disconnect, unless the activity is
        // finishing, the callback refreshes the status label and shows a dialog whose confirm
        // button opens the status screen.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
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

}
