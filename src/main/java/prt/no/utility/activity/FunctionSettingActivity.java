/*
 * Shows a function settings menu where each of four rows opens its own settings page: cash box,
 * buzzer, cut or black mark. initView fetches the shared PrintUtil. onViewClicked asks it whether
 * the printer has the feature behind the clicked row. When isHave returns the noPrint value, a
 * toast tells the user and no page is started. initTopBar sets mContext, which the toasts use, and
 * adds a back button that finishes the activity.
 */
package prt.no.utility.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBar;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * function setting page
 */
public class FunctionSettingActivity extends BaseActivity {

    /**
     * Set in initView, and dereferenced by every case of onViewClicked, so it must be set before
     * any row click arrives.
     */
    private PrintUtil printUtil;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.lin_cashbox)
    LinearLayout linCashbox;
    @BindView(R.id.lin_buzzer)
    LinearLayout linBuzzer;
    @BindView(R.id.lin_cut)
    LinearLayout linCut;
    @BindView(R.id.lin_blackmark)
    LinearLayout linBlackmark;
    FunctionSettingActivity mContext;

    @Override
    protected int getContentView() {
        return R.layout.activity_function_setting;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext has to be set here because the toasts in onViewClicked pass it as their
        // context.
        mContext = this;
        topbar.setTitle(getResources().getString(R.string.activity_main_function_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
    }

    /**
     * Each case uses the same guard: the return on noPrint skips the startActivity below it. The
     * cut row checks PrintCutHalf, so a printer without that feature cannot open
     * CutSettingActivity.
     */
    @OnClick({R.id.lin_cashbox, R.id.lin_buzzer, R.id.lin_cut, R.id.lin_blackmark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_cashbox:
                if (printUtil.isHave(PrintList.PrintCashBox) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                Intent cashBox = new Intent(FunctionSettingActivity.this, CashBoxActivity.class);
                FunctionSettingActivity.this.startActivity(cashBox);
                break;

            case R.id.lin_buzzer:
                if (printUtil.isHave(PrintList.PrintBuzzer) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                Intent buzzer = new Intent(FunctionSettingActivity.this, BuzzerActivity.class);
                FunctionSettingActivity.this.startActivity(buzzer);
                break;

            case R.id.lin_cut:
                if (printUtil.isHave(PrintList.PrintCutHalf) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                Intent cut = new Intent(FunctionSettingActivity.this, CutSettingActivity.class);
                FunctionSettingActivity.this.startActivity(cut);
                break;

            case R.id.lin_blackmark:
                if (printUtil.isHave(PrintList.PrintBlack) == printUtil.noPrint) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                Intent blackMark = new Intent(FunctionSettingActivity.this, BlackMarkActivity.class);
                FunctionSettingActivity.this.startActivity(blackMark);
                break;
        }
    }

}
