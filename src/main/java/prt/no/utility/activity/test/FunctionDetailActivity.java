/*
 * Hosts one printer-function fragment at a time in fl_function. The first one is picked from the
 * FUNCTION_TAG extra in initView(); later taps on the four function rows swap it through
 * ReplaceFragment() once PrintUtil confirms the printer has that feature. listFragment holds the
 * fragment on show at index 0, and both ReplaceFragment() and the top-bar save button compare
 * against it. The fragment fields are created on first use and reused, so going back to a function
 * shows the same instance. A disconnect listener on PrintStatus refreshes the status text and
 * offers to open the connection screen.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.fragment.FunctionBuzzerFragment;
import prt.no.utility.fragment.FunctionCashFragment;
import prt.no.utility.fragment.FunctionCutFragment;
import prt.no.utility.fragment.FunctionMarkFragment;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * 功能选择
 */

public class FunctionDetailActivity extends BaseActivity {

    /**
     * Set in initTopBar(); the click handler, onStart() and the disconnect listener read it.
     */
    private Context mContext;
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
    @BindView(R.id.lin_mark)
    LinearLayout linMark;
    @BindView(R.id.fl_function)
    FrameLayout flFunction;

    /**
     * Holds the fragment now in fl_function at index 0. initView() adds one entry and
     * ReplaceFragment() clears it before adding, so it never holds more than one.
     */
    private ArrayList<Fragment> listFragment;
    /**
     * Cached in initView() and reused by every ReplaceFragment() call.
     */
    private FragmentManager supportFragmentManager;
    /**
     * Each of these stays null until its function is first shown, then keeps that instance for the
     * rest of the activity's life.
     */
    private FunctionCashFragment functionCashFragment;
    private FunctionBuzzerFragment functionBuzzerFragment;
    private FunctionCutFragment functionCutFragment;
    private FunctionMarkFragment functionMarkFragment;

    //------------顶部标题栏（返回、标题、保存）-------------
    protected void initTopBar() {
        super.initTopBar();
        // Assigned here, so later methods that use mContext depend on initTopBar() running first.
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_main_function_setting));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The right text button saves the settings of the fragment on show.
        Button btnSave = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_print);
        btnSave.setTextColor(getResources().getColor(R.color.white));
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSave();
            }
        });
    }

    private void setSave() {
        // A field can be non-null while its fragment is no longer shown, so each branch also
        // checks identity with index 0. Example: after buzzer then cut, both fields are set, index
        // 0 is the cut fragment, and only its setSave() runs. There is no cash branch, so Save
        // does nothing while the cash fragment is shown.
        if (functionBuzzerFragment != null && listFragment.get(0) == functionBuzzerFragment) {
            functionBuzzerFragment.setSave();
        } else if (functionCutFragment != null && listFragment.get(0) == functionCutFragment) {
            functionCutFragment.setSave();
        } else if (functionMarkFragment != null && listFragment.get(0) == functionMarkFragment) {
            functionMarkFragment.setSave();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setPrintStatus();
        // Both must exist before any tap reaches ReplaceFragment().
        listFragment = new ArrayList<>();
        supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // A missing extra defaults to FUNCTION_CASH, so the cash fragment opens.
        int tag = getIntent().getIntExtra(FuncitonActivity.FUNCTION_TAG, FuncitonActivity.FUNCTION_CASH);
        // The tag must be one of the four FUNCTION_ values; any other value leaves the list empty,
        // and get(0) below throws IndexOutOfBoundsException.
        if (FuncitonActivity.FUNCTION_CASH == tag) {
            functionCashFragment = new FunctionCashFragment();
            listFragment.add(functionCashFragment);
        } else if (FuncitonActivity.FUNCTION_BUZZER == tag) {
            functionBuzzerFragment = new FunctionBuzzerFragment();
            listFragment.add(functionBuzzerFragment);
        } else if (FuncitonActivity.FUNCTION_CUT == tag) {
            functionCutFragment = new FunctionCutFragment();
            listFragment.add(functionCutFragment);
        } else if (FuncitonActivity.FUNCTION_MARK == tag) {
            functionMarkFragment = new FunctionMarkFragment();
            listFragment.add(functionMarkFragment);
        }
        // Adds the fragment chosen by the tag; commit() schedules the transaction rather than
        // running it at once.
        fragmentTransaction.add(R.id.fl_function, listFragment.get(0));
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //------------底部打印状态栏显示----------------
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
        // Refreshed on every start; the click handler relies on it being set.
        printUtil = PrintUtil.getPrintUtil();
    }

    @OnClick({R.id.rel_print_status, R.id.lin_cashbox, R.id.lin_buzzer, R.id.lin_cut, R.id.lin_mark})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;
            case R.id.lin_cashbox:
                // isHave() returning -1 means the printer lacks this feature: the user gets a
                // toast and the shown fragment stays.
                if (printUtil.isHave(PrintList.PrintCashBox) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                // Created on first tap only; later taps reuse the instance.
                if (functionCashFragment == null)
                    functionCashFragment = new FunctionCashFragment();
                // Tapping the function already on show changes nothing, because ReplaceFragment()
                // skips that case.
                ReplaceFragment(functionCashFragment);
                break;
            case R.id.lin_buzzer:
                if (printUtil.isHave(PrintList.PrintBuzzer) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (functionBuzzerFragment == null)
                    functionBuzzerFragment = new FunctionBuzzerFragment();
                ReplaceFragment(functionBuzzerFragment);
                break;
            case R.id.lin_cut:
                if (printUtil.isHave(PrintList.PrintCutHalf) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (functionCutFragment == null)
                    functionCutFragment = new FunctionCutFragment();
                ReplaceFragment(functionCutFragment);
                break;
            case R.id.lin_mark:
                if (printUtil.isHave(PrintList.PrintBlack) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                if (functionMarkFragment == null)
                    functionMarkFragment = new FunctionMarkFragment();
                ReplaceFragment(functionMarkFragment);
                break;
        }
    }

    private void ReplaceFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        // Acts only when something is shown and it differs from the request. Example: cash is
        // shown and buzzer is tapped, so cash is removed and buzzer goes in; tapping buzzer again
        // does nothing.
        if (listFragment.size() > 0 && listFragment.get(0) != fragment) {
            // Removes the current fragment, then puts the new one into fl_function within the same
            // transaction.
            fragmentTransaction.remove(listFragment.get(0));
            fragmentTransaction.replace(R.id.fl_function, fragment);
            fragmentTransaction.commit();
            // Index 0 now tracks the new fragment for setSave() and the next call.
            listFragment.clear();
            listFragment.add(fragment);
        }
    }

    /**
     * 打印状态
     */
    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                // Skips the update and dialog when the activity is already finishing.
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
        // This layout must contain every id the view binding looks up, including fl_function.
        return R.layout.activity_function_detail;
    }
}
