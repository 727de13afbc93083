/*
 * Shows and edits a printer's serial-port settings: baud rate, data bits, parity and flow control.
 * initView asks PrintUtil whether the serial setting is present and stores the answer in have,
 * which then picks one of two sources. When have is 0, the values are unpacked from byte 0 of the
 * dial data. When have is above 0, each value is read by index through Print. save runs from the
 * top bar's save button, reads the same controls back and passes them, with have and the dial
 * data, to Print.setPrintSerialSetting, showing a toast only when that call returns true.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.lazylibrary.util.ToastUtils;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SerialSettingActivity extends BaseActivity {

    /**
     * Set in initTopBar and used later as the context for the toast in save.
     */
    SerialSettingActivity mContext;

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.nice_spinner)
    MaterialSpinner niceSpinner;
    @BindView(R.id.rb_7bit)
    RadioButton rb7bit;
    @BindView(R.id.rb_8bit)
    RadioButton rb8bit;
    @BindView(R.id.rg_databits)
    RadioGroupPlus rgDatabits;
    @BindView(R.id.rb_parity_none)
    RadioButton rbParityNone;
    @BindView(R.id.rb_parity_odd)
    RadioButton rbParityOdd;
    @BindView(R.id.rb_parity_even)
    RadioButton rbParityEven;
    @BindView(R.id.rg_parity_check)
    RadioGroupPlus rgParityCheck;
    @BindView(R.id.rb_flow_none)
    RadioButton rbFlowNone;
    @BindView(R.id.rb_flow_rts)
    RadioButton rbFlowRts;
    @BindView(R.id.rb_flow_drt)
    RadioButton rbFlowDrt;
    @BindView(R.id.rb_flow_xoff)
    RadioButton rbFlowXoff;
    @BindView(R.id.rg_flow_control)
    RadioGroupPlus rgFlowControl;
    @BindView(R.id.tv_flow1)
    TextView tvFlow1;
    @BindView(R.id.spin_flow)
    MaterialSpinner spinFlow;
    @BindView(R.id.rl_flow)
    RelativeLayout rlFlow;


    private PrintUtil printUtil;
    private String[] items;
    private String[] strFlow;
    /**
     * Loaded only on the have == 0 path, and save on that path stops early while it is null.
     */
    private byte[] printDialdata;
    /**
     * Result of isHave for PrintSerialSetting: 0 selects the dial-data path, above 0 the indexed
     * path, and a negative value leaves the defaults on screen and makes save do nothing.
     */
    private int have;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_port_setting_serial));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Button btnConfirm = topbar.addRightTextButton(getString(R.string.activity_setting_save), R.id.tabbar_btn_next);
        btnConfirm.setTextColor(getResources().getColor(R.color.colorAccent));
        btnConfirm.setOnClickListener(new View.OnClickListener() {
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
        have = printUtil.isHave(PrintList.PrintSerialSetting);
        // Spinner positions 0 to 6 follow this order, and both paths load and save the rate as
        // this index, so reordering the array changes what is stored.
        items = new String[]{"2400", "4800", "9600", "19200", "38400", "57600", "115200"};
        niceSpinner.setItems(items);
        // Defaults are checked first so that every early return below still leaves a full
        // selection: 8 data bits, the option bound as rbFlowDrt, and no parity.
        rgDatabits.check(rb8bit.getId());
        rgFlowControl.check(rbFlowDrt.getId());
        rgParityCheck.check(rbParityNone.getId());
        if (have == 0) {
            printDialdata = Print.getPrintDialdata(have);
            if (printDialdata == null) {
                return;
            }
            //得到波特率
            switch (printDialdata[0] & 0xe0) {
                case 0x00:
                    niceSpinner.setSelectedIndex(3);
                    break;
                case 0x20:
                    niceSpinner.setSelectedIndex(0);
                    break;
                case 0x40:
                    niceSpinner.setSelectedIndex(2);
                    break;
                case 0xa0:
                    niceSpinner.setSelectedIndex(1);
                    break;
                case 0xc0:
                    niceSpinner.setSelectedIndex(4);
                    break;
                case 0x80:
                    niceSpinner.setSelectedIndex(5);
                    break;
                case 0xe0:
                    niceSpinner.setSelectedIndex(6);
                    break;
            }
            //得到数据位
            if ((printDialdata[0] & 0x04) == 0x04) {
                rgDatabits.check(rb7bit.getId());
            }
            //得到校验
            if ((printDialdata[0] & 0x18) == 0x18) {
                rgParityCheck.check(rbParityEven.getId());
            } else if ((printDialdata[0] & 0x18) == 0x08) {
                rgParityCheck.check(rbParityOdd.getId());
            } else {
                rgParityCheck.check(rbParityNone.getId());
            }
            //得到流控1
            if ((printDialdata[0] & 0x02) == 0x02) {
                rgFlowControl.check(rbFlowXoff.getId());
            }
        } else if (have > 0) {
            //波特率
            int index = Print.getPrintBaudrate(have);
            if (index == -1) {
                return;
            }
            niceSpinner.setSelectedIndex(index);

            //得到数据位
            index = Print.getPrintbit(have);
            if (index == -1) {
                return;
            }
            if (index == 0) {
                rgDatabits.check(rb7bit.getId());
            }
            //校验
            index = Print.getPrintCheck(have);
            if (index == -1) {
                return;
            }
            RadioButton checkButton;
            // On this path an index of 0 is none, 1 is even and any other value is odd.
            if (index == 0) {
                checkButton = rbParityNone;
            } else if (index == 1) {
                checkButton = rbParityEven;
            } else {
                checkButton = rbParityOdd;
            }
            rgParityCheck.check(checkButton.getId());
            //得到流控
            index = Print.getPrintFlowControl(have);
            if (index == -1) {
                return;
            }
            // Flow control is picked by spinner index on this path, so the radio group and its
            // label are hidden and the spinner row is shown instead.
            strFlow = new String[]{"CTS", "XOFF", "RTS", "CTS", "RTS_CTS"};
            spinFlow.setItems(strFlow);
            tvFlow1.setVisibility(View.GONE);
            rgFlowControl.setVisibility(View.GONE);
            rlFlow.setVisibility(View.VISIBLE);
            spinFlow.setSelectedIndex(index);
        }
    }

    private void save() {
        if (have == 0) {
            if (printDialdata == null) {
                return;
            }
            // Flow is 0 when rbFlowDrt is checked and 1 for any other choice; data bits are 0 for
            // 8-bit and 1 otherwise.
            int flow = !rbFlowDrt.isChecked() ? 1 : 0;
            int bit = !rb8bit.isChecked() ? 1 : 0;
            int check = 0;
            // Parity is coded 0 for none, 1 for odd and 2 for even; if no listed button is checked
            // it stays 0.
            switch (rgParityCheck.getCheckedRadioButtonId()) {
                case R.id.rb_parity_even:
                    check = 2;
                    break;
                case R.id.rb_parity_odd:
                    check = 1;
                    break;
                case R.id.rb_parity_none:
                    check = 0;
                    break;
            }
            if (Print.setPrintSerialSetting(have, printDialdata, flow, bit, check, niceSpinner.getSelectedIndex())) {
                ToastUtils.showToast(mContext, getString(R.string.activity_setting_save_succeed));
            }
        } else if (have > 0) {
            int check = 0;
            switch (rgParityCheck.getCheckedRadioButtonId()) {
                case R.id.rb_parity_even:
                    check = 2;
                    break;
                case R.id.rb_parity_odd:
                    check = 1;
                    break;
                case R.id.rb_parity_none:
                    check = 0;
                    break;
            }
            // Flow is passed as the spinner index, so its meaning follows the order of strFlow set
            // in initView.
            if (Print.setPrintSerialSetting(have, printDialdata, spinFlow.getSelectedIndex(), !rb8bit.isChecked() ? 1 : 0, check, niceSpinner.getSelectedIndex())) {
                ToastUtils.showToast(mContext, getString(R.string.activity_setting_save_succeed));
            }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_serial_setting;
    }
}
