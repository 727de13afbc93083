/*
 * Shows a screen where three print text options can be switched on and off: underline, bold and
 * inverted display. Starting values come from boolean extras on the launching intent and default
 * to false. Each option's check icon is shown only while its flag is true, and tapping a row flips
 * its flag and icon. The top bar's right button sends all three flags back as extras with result
 * code textStyleResultCode and closes the screen. The back button closes without setting a result.
 * A printer-status listener is also registered, so a disconnect opens a dialog that offers to go
 * to the connection screen.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.StatusBarUtils;

public class TextStyleActivity extends BaseActivity {
    /**
     * Sent as the result code instead of RESULT_OK, so the calling activity has to compare against
     * this value to pick up the chosen style.
     */
    public static final int textStyleResultCode = 100;
    private Context mContext;
    private boolean isUnderline = false; // 是否下划线
    private boolean isBold = false; // 是否加粗
    private boolean isInverter = false; // 是否反显
    /**
     * The three icons mirror the three flags: visible while the flag is true, gone otherwise.
     */
    ImageView ivBoldSelect;
    ImageView ivInverterSelect;
    ImageView ivUnderlineSelect;
    RelativeLayout rlBold;
    RelativeLayout rlInverter;
    RelativeLayout rlUnderline;
    QMUITopBar topbar;

    @Override
    protected int getContentView() {
        return R.layout.activity_text_style;
    }


    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext is set here and used later by the dialog and the status listener.
        mContext = this;
        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(getString(R.string.activity_main_print_txt));
        tvTitle.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        tvTitle.setTextSize(20);
        topbar.setCenterView(tvTitle);

        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_scarlet));
        // The back arrow only finishes, so no result intent carrying style extras is set.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextStyleActivity.this.finish();
            }
        });
        Button rightBtn = topbar.addRightTextButton(getString(R.string.activity_barcode_sure), R.id.tabbar_btn_print);
        rightBtn.setTextColor(getResources().getColor(R.color.white));
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys match the ones read in initView. A caller can pass the same
                // extras back on the next launch to reopen the screen with the current choices.
                Intent intent = new Intent();
                intent.putExtra("underline",isUnderline);
                intent.putExtra("bold",isBold);
                intent.putExtra("inverter",isInverter);
                setResult(textStyleResultCode,intent);
                finish();
            }
        });

    }

    @Override
    protected void initView() {
        super.initView();
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_scarlet);
        Intent intent = getIntent();
        // Missing extras fall back to false, so a launch without them starts with all three
        // options off.
        if(null != intent){
            isUnderline = intent.getBooleanExtra("underline",false);
            isBold = intent.getBooleanExtra("bold",false);
            isInverter = intent.getBooleanExtra("inverter",false);
        }
        // GONE rather than INVISIBLE, so a hidden check icon takes no space in its row.
        ivUnderlineSelect.setVisibility((isUnderline ? View.VISIBLE : View.GONE));
        ivBoldSelect.setVisibility((isBold ? View.VISIBLE : View.GONE));
        ivInverterSelect.setVisibility((isInverter ? View.VISIBLE : View.GONE));

    }

    public void onViewClicked(View view) {
        // The three rows share this handler and are told apart by view id. Any other id matches no
        // case and changes nothing.
        switch (view.getId()) {
            case R.id.rl_underline:
                // 下划线
                isUnderline = !isUnderline;
                ivUnderlineSelect.setVisibility((isUnderline ? View.VISIBLE : View.GONE));
                break;
            case R.id.rl_bold:
                // 加粗
                isBold = !isBold;
                ivBoldSelect.setVisibility((isBold ? View.VISIBLE : View.GONE));
                break;
            case R.id.rl_inverter:
                // 反显
                isInverter = !isInverter;
                ivInverterSelect.setVisibility((isInverter ? View.VISIBLE : View.GONE));
                break;
        }
    }


    /**
     * 设置打印机连接状态回调
     */
    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // A disconnect reported while the activity is finishing is ignored, so no dialog
                // is shown on a closing window.
                if (isFinishing()) {
                    return;
                }
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                        getString(R.string.activity_main_please_connection), true,
                        getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                // Confirming the dialog opens the printer status screen.
                                ActivityUtilitys.startActivityPrintStatus(mContext);
                            }
                        });
            }
        });
    }
}
