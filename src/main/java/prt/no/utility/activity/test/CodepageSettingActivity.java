/*
 * Lets the user choose a printer codepage and, for WPC1256 or WPC1258, a shaping option, then
 * sends the choice to the connected printer. The codepage is picked in
 * ParamenterSettingDetalActivity and comes back through onActivityResult. That method writes it
 * into tvCodepage, clears tvDeform and sets isDeform. setDeform opens the shaping list only while
 * isDeform is set. setSave reads both selections back from the visible text views, sends them
 * through Print in a fixed order and stops at the first failed command. After a successful save it
 * asks the user to reconnect.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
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
 * 代码页设置
 */
public class CodepageSettingActivity extends BaseActivity {
    QMUITopBar topbar;
    ImageView ivPrint;
    TextView tvPrintStatus;
    ImageView btnPrintStatus;
    RelativeLayout relPrintStatus;
    TextView tvTitle;
    ImageView ivSureSelect;
    TextView tvCodepage;
    RelativeLayout relCodepage;
    TextView tvPrintDeform;
    ImageView ivDeformNext;
    TextView tvDeform;
    RelativeLayout relDeform;

    private Context mContext;
    private PrintUtil printUtil;
    /**
     * Shaping labels last shown by setDeform. The popup callback indexes into this list, so it
     * must be the same list the popup displayed.
     */
    private List<String> content;
    LinearLayout activityCodepageSetting;

    /**
     * Support flags from PrintUtil.isHave, read once in initView and passed unchanged to the
     * matching Print setter in setSave.
     */
    private int havePrintCodepage;
    private int havePrintWPC1256;

    /**
     * True only while the chosen codepage is WPC1256 or WPC1258. It gates both the shaping popup
     * and the shaping check in setSave.
     */
    private boolean isDeform = false;

    /**
     * Index into the shaping array of the current codepage. It is only meaningful while tvDeform
     * is non-empty, because a codepage change clears tvDeform but not this index.
     */
    private int mDeformPosition;
    private int havePrintWPC1258;


    @Override
    protected void initTopBar() {
        super.initTopBar();
        // initView's setPrintStatus uses mContext, so this assignment must run before initView.
        mContext = this;

        topbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_purple));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        Button button = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_print);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSave();
            }
        });


    }

    /**
     * Validates the choice, then sends it to the printer. Example: WPC1256 with the third shaping
     * option (index 2) sets the encoding, sends the codepage index, calls
     * setPrintDeformWPC1256(havePrintWPC1256, 2) and setDataSave, then shows the reconnect dialog.
     * A false return from any Print setter ends the method without a toast.
     */
    private void setSave() {
        String codepage = tvCodepage.getText().toString();

        if (TextUtils.isEmpty(codepage)) {
            ToastUtility.show(mContext, getString(R.string.setting_place_select_codepage));
            return;
        }
        // WPC1256 and WPC1258 need a shaping mode chosen since the codepage was picked.
        if (isDeform && TextUtils.isEmpty(tvDeform.getText().toString())) {
            ToastUtility.show(mContext, getString(R.string.setting_print_beform_select));
            return;
        }

        // The global encoding is assigned before the printer command, so it changes even if
        // setPrintCodepage then returns false.
        HPRTPrinterHelper.LanguageEncode = Codepage.getLanguageEncode(codepage);

        if (!Print.setPrintCodepage(havePrintCodepage, Codepage.getCodePageIndex(codepage))) {
            return;
        }
        if ("WPC1256".equals(tvCodepage.getText().toString())) {
            if (!Print.setPrintDeformWPC1256(havePrintWPC1256, mDeformPosition)) {
                return;
            }

        } else if ("WPC1258".equals(tvCodepage.getText().toString())) {
            if (!Print.setPrintDeformWPC1258(havePrintWPC1258, mDeformPosition)) {
                return;
            }
        }

        // Sent only after the codepage and any shaping command have succeeded.
        Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);

        // Confirming this dialog disconnects and moves to the print-status screen.
        setDialog();


    }


    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
        printUtil = PrintUtil.getPrintUtil();
        // Read once here, so the flags stay fixed for the lifetime of this screen.
        havePrintCodepage = printUtil.isHave(PrintList.PrintCodepage);
        havePrintWPC1256 = printUtil.isHave(PrintList.PrintWPC1256);
        havePrintWPC1258 = printUtil.isHave(PrintList.PrintWPC1258);
        // Registers the disconnect listener that refreshes the status label and prompts the user
        // to reconnect.
        setPrintStatus();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_codepage_setting;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Refreshes the status label each time the screen becomes visible, for example on return
        // from the print-status screen.
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);

    }

    /**
     * Shared click target for the three rows wired by the view binding. Ids other than the three
     * listed are ignored.
     */
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.rel_codepage:
                setCodepage();
                break;
            case R.id.rel_deform:
                setDeform();
                break;
        }
    }

    private void setDeform() {

        // For any other codepage the row still receives clicks but does nothing.
        if (!isDeform) {
            return;
        }
        if ("WPC1256".equals(tvCodepage.getText().toString())) {
            content = Arrays.asList(getResources().getStringArray(R.array.beform_wpc1256));
        } else if ("WPC1258".equals(tvCodepage.getText().toString())) {
            content = Arrays.asList(getResources().getStringArray(R.array.beform_wpc1258));
        }

        // Each selection stores both the label and its index, so mDeformPosition always matches the
        // visible text.
        new AlertDialogUtil(mContext).bottomPopupWindow(getString(R.string.setting_print_beform_select), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvDeform.setText(content.get(position));
                mDeformPosition = position;

            }
        });
    }

    /**
     * Request code 0 is not checked later; onActivityResult tells results apart by resultCode.
     */
    private void setCodepage() {
        Intent intent = new Intent(this, ParamenterSettingDetalActivity.class);
        intent.putExtra(ParamenterSettingDetalActivity.SettingTag, 2);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the detail screen closes without setting a result, so the current
        // selection stays as it was.
        if (data == null) {
            return;
        }
        if (resultCode == ParamenterSettingDetalActivity.Result) {
            String codepage = data.getStringExtra(ParamenterSettingDetalActivity.CodepageTag);
            if (TextUtils.isEmpty(codepage)) {
                return;
            }
            tvCodepage.setText(codepage);
            // Clearing the shaping label forces a fresh pick, so setSave cannot send an index that
            // belongs to the previous codepage's list.
            tvDeform.setText("");
            if ("WPC1256".equals(codepage) || "WPC1258".equals(codepage)) {
                isDeform = true;
                // The label colour is the only visual sign of whether the shaping row is active.
                tvPrintDeform.setTextColor(getResources().getColor(R.color.white));
            } else {
                isDeform = false;
                tvPrintDeform.setTextColor(getResources().getColor(R.color.setting_line));
            }


        }
    }


    private void setDialog() {

        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {

                // Disconnects before opening the status screen so that the printer is reconnected
                // from there.
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                finish();
            }
        });
    }

    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext)
                .setLister(new PrintStatus.setOnPrintStatus() {
                    @Override
                    public void disConnect() {

                        // The listener can fire after this screen has started finishing; showing a
                        // dialog then is skipped.
                        if (CodepageSettingActivity.this.isFinishing()) {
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
