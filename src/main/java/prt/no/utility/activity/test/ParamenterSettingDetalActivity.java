/*
 * Shows one printer setting as a single-choice list and applies the chosen row to the printer. The
 * intent's setting type, read in getData, picks the title, the row labels and whether extra
 * printDialdata bytes are kept; getData also caches the stored PrintUtil values that decide which
 * Print call each save helper makes. A row tap stores its index in mPosition and moves the check
 * mark, and the save button hands that index to the helper for the type. A code page choice goes
 * back to the caller as a result; other saves refresh the status text on failure or end in a
 * disconnect dialog.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

public class ParamenterSettingDetalActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.btn_print_status)
    ImageView btnPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_setting)
    RecyclerView recySetting;
    @BindView(R.id.activity_paramenter_setting_detal)
    LinearLayout activityParamenterSettingDetal;
    /**
     * Text for the top bar's center view; set by getData before initTopBar builds the bar.
     */
    private String mTitle = "";
    /**
     * 传递过来的TAG
     */
    public static String SettingTag = "TAG";
    private Context mContext;
    /**
     * 存储管理
     */
    private PrintUtil printUtil;
    /**
     * Row labels for the list. For types 1 to 7 it becomes a fixed-size list from Arrays.asList,
     * so rows cannot be added or removed through it.
     */
    private List<String> arrayStr;
    private BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter;
    /**
     * 位置
     */
    private int mPosition = -1;
    /**
     * Value of mPosition until a row is tapped; setSave refuses to run while it holds.
     */
    private final int NO_SELECT = -1;
    /**
     * 左侧菜单的位置
     */
    private int settingType;
    /**
     * Extra bytes from the intent. They are read only for type 1 when the language value is 0 or
     * 2, for type 6 when the resolution value is 0, and for type 7 when the density value is 0;
     * otherwise this stays null.
     */
    private byte[] printDialdata;
    /**
     * code页选择返回
     */
    public static String CodepageTag = "CodepageTag";
    /**
     * Result code sent with the code page choice; the caller must check for this value.
     */
    public static int Result = 1;
    /**
     * Each have* value below is read once from PrintUtil in getData and picks between branches of
     * the save helpers.
     */
    private int havePrintLanguage;
    private int havePrintCodepage;
    private int havePrintCountry;
    private int havePrintFont;
    private int haveResolution;
    private int havePrintWidth;
    private int havePrintDensity;

    @Override
    protected int getContentView() {
        return R.layout.activity_paramenter_setting_detal;
    }

    /**
     * 设置初始化的标题
     */
    @Override
    protected void initTopBar() {
        // getData runs here and sets tvTitle, so the views must already be bound when initTopBar
        // is called; it also fills arrayStr, which initView needs.
        super.initTopBar();
        //获取数据
        getData();
        mContext = this;
        //设置中间View
        TextView textView = new TextView(mContext);
        textView.setText(mTitle);
        //颜色设置
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        //设置大小
        textView.setTextSize(20f);
        topbar.setCenterView(textView);
        //设置标题的背景
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_purple));
        //设置标题的返回按钮
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //关闭当前Activity
                        finish();
                    }
                });
        //设置右侧保存按钮
        Button rightButton = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_print);
        //设置字体颜色
        rightButton.setTextColor(getResources().getColor(R.color.white));
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存事件
                setSave();
            }
        });

    }

    /**
     * 保存事件
     */
    private void setSave() {
        // With nothing selected, the prompt shown in tvTitle is repeated as a toast and nothing is
        // sent.
        if (mPosition == NO_SELECT) {
            ToastUtility.showToast(mContext, tvTitle.getText().toString());
            return;
        }
        //判断左侧是哪个界面跳过来的
        if (1 == settingType) {
            //语言设置
            if (!setSaveLanguage())
                return;
        } else if (2 == settingType) {
            //code页设置
            setSaveCodepage();
            //直接返回结束不再进行其他任何操作
            return;
        } else if (3 == settingType) {
            //国家设置
            if (setCountry())
                ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed_norestart));
            // Types 3, 4 and 5 write the save flag inside their helpers and return without the
            // disconnect dialog, because their change takes effect without a restart.
            return;
        } else if (4 == settingType) {
            //字体设置
            if (setFont())
                ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed_norestart));
            return;
        } else if (5 == settingType) {
            //页面宽度设置
            if (setPageWidth())
                ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed_norestart));
            return;
        } else if (6 == settingType) {
            //设置分辨率
            if (!setResolution())
                return;
        } else if (7 == settingType) {
            //设置打印头密度
            if (!setDensity())
                return;
        }
        //设置存储
        Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);
        // Reached after a successful type 1, 6 or 7 save, or for a type outside 1 to 7. In
        // practice an unknown type has no rows, so mPosition stays -1 and the early return fires
        // first.
        setDialog();
    }

    /**
     * 设置打印头密度
     */
    private boolean setDensity() {
        // Rows are 0-based but the density sent is 1-based: the third row (mPosition 2) sends 3.
        if (1 == havePrintDensity) {
            return Print.setPrintDensity(havePrintDensity, mPosition + 1);
        }
        // When the value is 0 and no bytes came with the intent, or for any other value, nothing
        // is sent and the save still counts as a success.
        if (0 == havePrintDensity) {
            if (printDialdata != null)
                return Print.setPrintDensity(havePrintDensity, printDialdata, mPosition + 1);
        }
        return true;
    }

    /**
     * code页选择返回
     */
    private void setSaveCodepage() {
        // No printer command is sent here; the caller gets the selected label under CodepageTag
        // and applies it.
        Intent intent = new Intent();
        intent.putExtra(CodepageTag, arrayStr.get(mPosition));
        setResult(Result, intent);
        finish();
    }

    /**
     * 设置分辨率
     */
    private boolean setResolution() {
        // Unlike density and width, the resolution index is sent 0-based: the first row sends 0.
        // With a value of 0 and no bytes, or any value other than 0 or 1, it returns true without
        // sending.
        if (0 == haveResolution) {
            if (printDialdata != null)
                return Print.setResolution(haveResolution, printDialdata, mPosition);
        }
        if (1 == haveResolution) {
            return Print.setPrintResolution(haveResolution, mPosition);
        }
        return true;
    }

    /**
     * 设置打印页面宽度
     */
    private boolean setPageWidth() {
        // Width is sent 1-based, so the first row sends 1; the save flag is written only when the
        // width call succeeds.
        if (!Print.setPrintWidth(havePrintWidth, mPosition + 1))
            return false;
        //设置存储标志
        return Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);

    }

    /**
     * 设置字体
     */
    private boolean setFont() {
        // The font index is sent 0-based, straight from mPosition.
        if (!Print.setPrintFont(havePrintFont, mPosition))
            return false;
        //设置存储标志
        return Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);
    }

    /**
     * 国家设置
     */
    private boolean setCountry() {
        // The country index is sent 0-based; a failed call skips writing the save flag and the
        // caller shows no toast.
        if (!Print.setPrintCountry(havePrintCountry, mPosition))
            return false;
        //设置存储标志
        return Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);
    }

    /**
     * 保存语言设置
     */
    private boolean setSaveLanguage() {
        // Each branch runs its printer calls in order and stops at the first failure, refreshing
        // the status text and returning false. Row 0 runs three calls, then sets the encoding.
        if (mPosition == 0) {
            //简体
            if (!Print.setPrintLanguage(printUtil.isHave(PrintList.PrintTraditionalChinese), printDialdata, 0)) {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                return false;
            }
            //切换简体
            if (!Print.setPrintSimplifiedChinese(printUtil.isHave(PrintList.PrintTraditionalChinese))) {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                return false;
            }
            //设置code页
            if (!Print.setPrintLanguage(printUtil.isHave(PrintList.PrintTraditionalChinese), 1)) {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                return false;
            }
            // LanguageEncode is a static field of HPRTPrinterHelper, so this encoding applies to
            // every later use of that helper, not only this screen.
            HPRTPrinterHelper.LanguageEncode = "gb2312";
        } else if (mPosition == 1) {
            //正体
            if (havePrintLanguage == 2) {
                if (!Print.setPrintLanguage(printUtil.isHave(PrintList.PrintTraditionalChinese), printDialdata, 1)) {
                    ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                    return false;
                }
            } else {
                if (!Print.setPrintLanguage(havePrintLanguage, printDialdata, 0)) {
                    ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                    return false;
                }
                //切换正体
                if (!Print.setPrintTraditionalChinese(printUtil.isHave(PrintList.PrintTraditionalChinese))) {
                    ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                    return false;
                }
                //设置code页
                if (!Print.setPrintLanguage(printUtil.isHave(PrintList.PrintTraditionalChinese), 2)) {
                    ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                    return false;
                }
                HPRTPrinterHelper.LanguageEncode = "big5";
            }
        } else {
            //其他语言
            if (!Print.setPrintLanguage(havePrintLanguage, printDialdata, 1)) {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                return false;
            }
            //code页
            if (!Print.setPrintLanguage(havePrintLanguage, 0)) {
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                return false;
            }
        }
        return true;
    }

    /**
     * 获取设置数据
     */
    private void getData() {
        //获取存储管理
        printUtil = PrintUtil.getPrintUtil();
        //获取语言支持
        havePrintLanguage = printUtil.isHave(PrintList.PrintLanguage);
        //获取编码页的值
        havePrintCodepage = printUtil.isHave(PrintList.PrintCodepage);
        //获取国家
        havePrintCountry = printUtil.isHave(PrintList.PrintCountry);
        //获取默认字体
        havePrintFont = printUtil.isHave(PrintList.PrintFont);
        //获取图形分辨率
        haveResolution = printUtil.isHave(PrintList.PrintResolution);
        //获取打印宽度
        havePrintWidth = printUtil.isHave(PrintList.PrintWidth);
        //获取打印浓度
        havePrintDensity = printUtil.isHave(PrintList.PrintDensity);
        // Stays empty if settingType is outside 1 to 7, giving an empty list.
        arrayStr = new ArrayList<>();
        //设置数组数据
        Intent intent = getIntent();
        // A missing extra falls back to type 1, the language list.
        settingType = intent.getIntExtra(SettingTag, 1);
        // A type outside 1 to 7 leaves the title empty, tvTitle unchanged and the list empty.
        if (1 == settingType) {
            //语言设置
            if ((0 == havePrintLanguage) || 2 == havePrintLanguage) {
                printDialdata = intent.getByteArrayExtra("printDialdata");
            }
            mTitle = getString(R.string.setting_print_language_setting);
            tvTitle.setText(getString(R.string.setting_place_select_language));
            // A language value of 2 picks a different label array, and setSaveLanguage treats row
            // 1 differently to match.
            if (havePrintLanguage == 2) {
                arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_language2));
            } else {
                arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_language));
            }
        } else if (2 == settingType) {
            //code页设置
            mTitle = getString(R.string.setting_print_codepage_setting);
            tvTitle.setText(getString(R.string.setting_place_select_codepage));
            //code页
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_codepage));
        } else if (3 == settingType) {
            //国家设置
            mTitle = getString(R.string.setting_print_country_setting);
            tvTitle.setText(getString(R.string.setting_place_select_country));
            //国家
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_country));
        } else if (4 == settingType) {
            //字体设置
            mTitle = getString(R.string.setting_print_font_setting);
            tvTitle.setText(getString(R.string.setting_place_select_font));
            //字体
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.barcode_hri_font));
        } else if (5 == settingType) {
            //页面宽度设置
            mTitle = getString(R.string.setting_print_pagewidth_setting);
            tvTitle.setText(getString(R.string.setting_place_select_pagewidth));
            //页面宽度
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_width));
        } else if (6 == settingType) {
            //图形分辨率设置
            if (0 == haveResolution) {
                printDialdata = intent.getByteArrayExtra("printDialdata");
            }
            mTitle = getString(R.string.setting_print_resolution_setting);
            tvTitle.setText(getString(R.string.setting_place_select_resolution));
            //分辨率
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_resolution));

        } else if (7 == settingType) {
            //打印头密度
            if (0 == havePrintDensity) {
                printDialdata = intent.getByteArrayExtra("printDialdata");
            }
            mTitle = getString(R.string.setting_print_density_setting);
            tvTitle.setText(getString(R.string.setting_place_select_density));
            //密度
            arrayStr = Arrays.asList(getResources().getStringArray(R.array.print_density));
        }
    }

    @Override
    protected void initView() {
        // setPrintStatus registers this screen's disconnect listener with PrintStatus before the
        // list is built.
        super.initView();
        //设置监听
        setPrintStatus();
        //设置顶部状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
        //通过BaseQuickAdapter加载列表
        baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_setting_tyle, arrayStr) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                //设置文本内容
                helper.setText(R.id.tv_message, item);
                // A recycled row shows the mark only if it now holds the selected position.
                boolean selected = helper.getLayoutPosition() == mPosition;
                helper.getView(R.id.iv_sure_select).setVisibility(selected ? View.VISIBLE : View.GONE);
                // The view holding the check mark is kept as the RecyclerView's tag, so a tap can
                // clear the old mark without redrawing the list.
                if (selected) recySetting.setTag(helper.itemView);
            }
        };
        //设置布局管理器
        recySetting.setLayoutManager(new LinearLayoutManager(mContext));
        //添加分割线
        recySetting.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // arrayStr must already be filled by getData; the adapter is built from that list.
        recySetting.setAdapter(baseQuickAdapter);
        //添加点击事件
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The old mark is hidden and the new one shown directly on the row views. Only the
            // tag's view is cleared, so a row recycled since then is fixed by convert on its next
            // bind.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取当前选择的item
                mPosition = position;
                //获取上一个View
                if (recySetting.getTag() != null) {
                    //清空上一个选择
                    ((View) recySetting.getTag()).findViewById(R.id.iv_sure_select).setVisibility(View.GONE);
                }
                //将当前View存起
                recySetting.setTag(view);
                //开启当前显示
                view.findViewById(R.id.iv_sure_select).setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onStart() {
        // The status text is refreshed each time the screen becomes visible, for example after
        // returning from the status screen.
        super.onStart();
        //设置状态
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
    }

    /**
     * 点击打印机状态
     */
    @OnClick(R.id.rel_print_status)
    public void onViewClicked() {
        //跳转
        ActivityUtilitys.startActivityPrintStatus(mContext);
    }

    /**
     * 保存后提示断开连接
     */
    private void setDialog() {
        // After a save that needs it, confirming disconnects the printer, opens the status screen
        // to reconnect, and closes this screen.
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.setting_dialog_message), true,
                new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        //断开连接
                        Print.disConnection();
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                        //关闭当前窗口
                        finish();
                    }
                });
    }

    /**
     * 设置状态监听
     */
    private void setPrintStatus() {
        // The listener goes to the object returned by PrintStatus.getPrintStatus, and disConnect
        // runs when that object reports a lost connection.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // No dialog is built while the activity is finishing, because it cannot be shown
                // on a window that is closing.
                if (isFinishing()) return;
                //设置状态
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                //提示重新链接
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                        getString(R.string.activity_main_please_connection), true,
                        getString(R.string.item_wifi_password_connection),
                        new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                ActivityUtilitys.startActivityPrintStatus(mContext);
                            }
                        });
            }
        });
    }
}
