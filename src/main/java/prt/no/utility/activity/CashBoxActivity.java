/*
 * Lets the user choose a cash box option from three radio buttons and a timing option from two,
 * and keeps both as shared-preference strings under CASHBOXMODEL and CASHBOXPRINT. initView reads
 * the stored strings and checks the matching buttons. The Save button added in initTopBar calls
 * save, which writes the current choices back and shows a toast. Both methods use mContext, which
 * is assigned in initTopBar.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.utils.OtherTool;
import prt.no.utility.utils.ToastUtility;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class CashBoxActivity extends BaseActivity {
    /**
     * Assigned in initTopBar and null until then, so initView and save depend on initTopBar having
     * run first.
     */
    CashBoxActivity mContext;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.rb_cashbox1)
    RadioButton rbCashbox1;
    @BindView(R.id.rb_cashbox2)
    RadioButton rbCashbox2;
    @BindView(R.id.rb_cashbox_all)
    RadioButton rbCashboxAll;
    @BindView(R.id.rg_options)
    RadioGroupPlus rgOptions;
    @BindView(R.id.rb_before)
    RadioButton rbBefore;
    @BindView(R.id.rb_after)
    RadioButton rbAfter;
    @BindView(R.id.rg_time)
    RadioGroupPlus rgTime;

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_box;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_main_function_setting));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Button button = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        button.setTextColor(getResources().getColor(R.color.colorAccent));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Maps the checked option to "1", "2" or "3". With no option checked the switch matches
     * nothing and an empty string is written, which initView later treats as unset and shows as
     * the first option.
     */
    private void save() {
        int checkedId = rgOptions.getCheckedRadioButtonId();
        String cashBoxModel = "";
        switch (checkedId) {
            case R.id.rb_cashbox1:
                cashBoxModel = "1";
                break;
            case R.id.rb_cashbox2:
                cashBoxModel = "2";
                break;
            case R.id.rb_cashbox_all:
                cashBoxModel = "3";
                break;
        }
        OtherTool.WriteSharedPreferences(mContext, "CASHBOXMODEL", cashBoxModel);
        // The timing is stored as "1" when rbBefore is checked and "2" otherwise, so an empty
        // timing group is also saved as "2".
        OtherTool.WriteSharedPreferences(mContext, "CASHBOXPRINT", rbBefore.isChecked() ? "1" : "2");
        ToastUtility.showToast(mContext, getString(R.string.activity_setting_save_succeed_norestart));
    }

    @Override
    protected void initView() {
        super.initView();
        // An empty or missing value falls back to the first option. A value that converts to
        // anything other than 1, 2 or 3 matches no case and leaves the group as the layout set it.
        String cashBoxModel = OtherTool.ReadSharedPreferences(mContext, "CASHBOXMODEL");
        if (TextUtils.isEmpty(cashBoxModel)) {
            rgOptions.check(rbCashbox1.getId());
        } else {
            switch (OtherTool.StrtoInt(cashBoxModel)) {
                case 1:
                    rgOptions.check(rbCashbox1.getId());
                    break;
                case 2:
                    rgOptions.check(rbCashbox2.getId());
                    break;
                case 3:
                    rgOptions.check(rbCashboxAll.getId());
                    break;
            }
        }

        // Same scheme for the timing: empty or 1 checks rbBefore, 2 checks rbAfter, and any other
        // value leaves rgTime unchanged.
        String cashBoxPrint = OtherTool.ReadSharedPreferences(mContext, "CASHBOXPRINT");
        if (TextUtils.isEmpty(cashBoxPrint)) {
            rgTime.check(rbBefore.getId());
        } else {
            switch (OtherTool.StrtoInt(cashBoxPrint)) {
                case 1:
                    rgTime.check(rbBefore.getId());
                    break;
                case 2:
                    rgTime.check(rbAfter.getId());
                    break;
            }
        }

    }
}
