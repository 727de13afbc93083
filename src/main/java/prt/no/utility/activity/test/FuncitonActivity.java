/*
 * Shows a menu of four printer functions (cash box, buzzer, cut, black mark) above a
 * printer-status bar. A tap on a function row first asks the shared PrintUtil whether the printer
 * has that feature; if so it opens FunctionDetailActivity, passing the choice as an int extra
 * under FUNCTION_TAG. mContext is set in initTopBar() and printUtil in onStart(), and the click
 * handler uses both, so both must have run before any click. A disconnect listener on PrintStatus
 * refreshes the status text and offers a dialog that leads to the connection screen.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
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
import prt.no.utility.utils.ToastUtility;

/**
 * 功能选择
 */

public class FuncitonActivity extends BaseActivity {

    /**
     * Null until initTopBar() runs; onStart(), the click handler and the disconnect listener all
     * read it.
     */
    private Context mContext;
    /**
     * Fetched again on every onStart(); the click handler uses it to check whether the printer
     * supports a function.
     */
    private PrintUtil printUtil;
    //底部打印机连接状态栏（连接状态/修改连接方式）
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.lin_cashbox)
    LinearLayout linCashbox;
    @BindView(R.id.lin_buzzer)
    LinearLayout linBuzzer;
    @BindView(R.id.lin_cut)
    LinearLayout linCut;
    @BindView(R.id.lin_back_mark)
    LinearLayout linBlackMark;

    //------------顶部标题栏（返回、标题）-------------
    protected void initTopBar() {
        super.initTopBar();
        // Assigned here, so every later method that uses mContext depends on initTopBar() running
        // first.
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_function_setting));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        // The left back button only closes this screen.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the disconnect listener as part of view setup.
        setPrintStatus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //------------底部打印状态栏显示----------------
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
        printUtil = PrintUtil.getPrintUtil();
    }

    /**
     * FunctionDetailActivity reads this extra and falls back to FUNCTION_CASH when it is absent,
     * so these values must stay in step with its if-chain.
     */
    public static final String FUNCTION_TAG = "FUNCTION_TAG";
    public static final int FUNCTION_CASH = 1;
    public static final int FUNCTION_BUZZER = 2;
    public static final int FUNCTION_CUT = 3;
    public static final int FUNCTION_MARK = 4;

    @OnClick({R.id.rel_print_status, R.id.lin_cashbox, R.id.lin_buzzer, R.id.lin_cut, R.id.lin_back_mark})
    public void onViewClicked(View view) {
        // Built before the switch for all cases; the status-bar case never uses it.
        Intent intent = new Intent(this, FunctionDetailActivity.class);
        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.lin_cashbox:
                // isHave() returning -1 means this printer lacks the feature: the user gets a
                // toast and no screen opens.
                if (printUtil.isHave(PrintList.PrintCashBox) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra(FUNCTION_TAG, FUNCTION_CASH);
                startActivity(intent);
                break;
            case R.id.lin_buzzer:
                if (printUtil.isHave(PrintList.PrintBuzzer) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra(FUNCTION_TAG, FUNCTION_BUZZER);
                startActivity(intent);
                break;
            case R.id.lin_cut:
                // The cut entry is gated on the PrintCutHalf feature.
                if (printUtil.isHave(PrintList.PrintCutHalf) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra(FUNCTION_TAG, FUNCTION_CUT);
                startActivity(intent);
                break;
            case R.id.lin_back_mark:
                // The black-mark row has id lin_back_mark and is gated on PrintBlack.
                if (printUtil.isHave(PrintList.PrintBlack) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                intent.putExtra(FUNCTION_TAG, FUNCTION_MARK);
                startActivity(intent);
                break;
        }
    }

    /**
     * 打印状态
     */
    private void setPrintStatus() {
        // The listener is registered on the PrintStatus object that getPrintStatus(mContext)
        // returns; its disConnect() is the only callback handled here.
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // Skips the update and dialog when the activity is already finishing, so no dialog
                // is shown on a closing screen.
                if (isFinishing())//监听打印机断开连接
                    return;
                //设置打印机状态
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                //打印机断开提示框
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection),
                        true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                ActivityUtilitys.startActivityPrintStatus(mContext);
                            }
                        });
            }
        });
    }

    @Override
    protected int getContentView() {
        // This layout must contain every id the view binding looks up, or binding throws.
        return R.layout.activity_funciton;
    }
}
