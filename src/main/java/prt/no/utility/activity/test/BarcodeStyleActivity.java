/*
 * Lets the user pick a barcode type from a list of rows and returns the choice to the calling
 * screen as an integer under the "BARCODEKEY" extra with RESULT_OK, then closes. ButterKnife
 * routes every row tap into onViewClicked, which picks the value from the tapped view's id.
 * initView registers a printer-disconnect dialog and asks PrintUtil once whether QR and PDF417
 * printing are available; onViewClicked uses those two cached answers to block those rows.
 * mContext is assigned in initTopBar and read by initView's listener and by the toasts, so those
 * rely on initTopBar running first.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

public class BarcodeStyleActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;

    /**
     * The row fields are not read anywhere in this class; the selection comes from the view id
     * passed to onViewClicked.
     */
    @BindView(R.id.rel_code39)
    RelativeLayout relCode39;
    @BindView(R.id.rel_code93)
    RelativeLayout relCode93;
    @BindView(R.id.rel_code128)
    RelativeLayout relCode128;
    @BindView(R.id.rel_upca)
    RelativeLayout relUpca;
    @BindView(R.id.rel_upce)
    RelativeLayout relUpce;
    @BindView(R.id.rel_ena8)
    RelativeLayout relEan8;
    @BindView(R.id.rel_ena13)
    RelativeLayout relEan13;
    @BindView(R.id.rel_itf)
    RelativeLayout relItf;
    @BindView(R.id.rel_codebar)
    RelativeLayout relCodebar;
    @BindView(R.id.rel_qrcode)
    RelativeLayout relQrcode;
    @BindView(R.id.rel_pdf417)
    RelativeLayout relPdf417;

    /**
     * Set to this activity in initTopBar and null until then.
     */
    private Context mContext;
    private PrintUtil printUtil;
    /**
     * Results of PrintUtil.isHave, cached in initView. onViewClicked treats -1 as that type being
     * unavailable and refuses the QR or PDF417 row.
     */
    private int haveQRcodePrint, havePDF417Print;

    @Override
    protected int getContentView() {
        return R.layout.activity_barcode_style;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        // The title is a plain TextView placed as the top bar's center view, with white 20sp text
        // on the yellow bar.
        TextView title = new TextView(mContext);
        title.setText(getString(R.string.activity_main_print_barcode));
        title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        title.setTextSize(20);
        topbar.setCenterView(title);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_yellow));
        // The back button closes the screen without calling setResult, so the caller gets
        // RESULT_CANCELED and no BARCODEKEY extra.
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
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_yellow);
        // setPrintStatus passes mContext to PrintStatus, so it depends on initTopBar having
        // already set that field.
        setPrintStatus();
        printUtil = PrintUtil.getPrintUtil();
        // Support is read only once, here. A change in the printer's capabilities after the screen
        // opens is not seen by onViewClicked.
        haveQRcodePrint = printUtil.isHave(PrintList.QRcodePrint);
        havePDF417Print = printUtil.isHave(PrintList.PDF417Print);
    }

    @OnClick({R.id.rel_code39, R.id.rel_code93, R.id.rel_code128, R.id.rel_upca, R.id.rel_upce,
            R.id.rel_ena8, R.id.rel_ena13, R.id.rel_itf, R.id.rel_codebar, R.id.rel_qrcode,
            R.id.rel_pdf417})
    public void onViewClicked(View view) {
        // Each tap gets a fresh Intent. The integers do not follow row order: Code 39 returns 4
        // while UPC-A returns 0. The caller must therefore match on these exact values.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rel_code39:
                intent.putExtra("BARCODEKEY", 4);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_code93:
                intent.putExtra("BARCODEKEY", 7);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_code128:
                intent.putExtra("BARCODEKEY", 8);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_upca:
                intent.putExtra("BARCODEKEY", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_upce:
                intent.putExtra("BARCODEKEY", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_ena8:
                intent.putExtra("BARCODEKEY", 3);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_ena13:
                intent.putExtra("BARCODEKEY", 2);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_itf:
                intent.putExtra("BARCODEKEY", 5);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_codebar:
                intent.putExtra("BARCODEKEY", 6);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_qrcode:
                // For an unavailable type the screen stays open, a toast is shown and no result is
                // set, so the user can pick another row.
                if (-1 == haveQRcodePrint) {
                    ToastUtility.show(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra("BARCODEKEY", 9);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.rel_pdf417:
                if (-1 == havePDF417Print) {
                    ToastUtility.show(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra("BARCODEKEY", 10);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Installs a PrintStatus listener whose disConnect shows a confirm dialog. Tapping the confirm
     * button opens the print status screen through ActivityUtilitys. The isFinishing check keeps
     * the dialog off an activity that is already closing.
     */
    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                if (isFinishing()) {
                    return;
                }
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection),
                        true, getString(R.string.item_wifi_password_connection),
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
