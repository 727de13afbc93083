/*
 * Reads the printer's serial-port settings on a background thread and shows them in four rows:
 * baud rate, data bits, parity and flow control. The user can change baud rate, parity and flow
 * through bottom pickers, and setSave writes the values back. The value of have picks how settings
 * are read: when it is 0, one packed byte is decoded; when it is positive, each setting is read
 * with its own getter. In both cases the results land in mBaudrate, mBit, mCheck and mFlow, which
 * the loader, the pickers and setSave all share. The isFinish flag keeps a load that finishes late
 * from touching the views.
 */
package prt.no.utility.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class PortSerialFragment extends BaseFragment {


    /**
     * These fields are assigned by PortSerialFragment_ViewBinding's constructor and set back to
     * null by its unbind.
     */
    @BindView(R.id.iv_baudrate_next)
    ImageView ivBaudrateNext;
    @BindView(R.id.tv_baudrate)
    TextView tvBaudrate;
    @BindView(R.id.rl_baudrate)
    RelativeLayout rlBaudrate;



    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rl_data)
    RelativeLayout rlData;


    @BindView(R.id.iv_check_next)
    ImageView ivCheckNext;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    @BindView(R.id.rl_check)
    RelativeLayout rlCheck;




    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.rl_stop)
    RelativeLayout rlStop;



    @BindView(R.id.iv_flow_next)
    ImageView ivFlowNext;
    @BindView(R.id.tv_flow)
    TextView tvFlow;
    @BindView(R.id.rl_flow)
    RelativeLayout rlFlow;


    private FragmentActivity mContext;
    private PrintUtil printUtil;

    /**
     * Raw reply from getPrintDialdata, filled only when have is 0. Byte 0 packs baud rate (mask
     * 0xE0), data bits (0x04), parity (0x18) and flow (0x02). setSave passes these bytes back to
     * setPrintSerialSetting.
     */
    private byte[] printDialdata;

    /**
     * Result of isHave(PrintSerialSetting), passed to every Print call. 0 selects the packed-byte
     * path, a positive value selects the per-setting getters, and a negative value reads nothing.
     */
    private int have;
    /**
     * Baud labels. An index into this array is what mBaudrate holds; for example, 3 is "19200".
     */
    private String items[];
    /**
     * Defaults used until a read succeeds or the user picks a value: index 2 (9600 baud), parity 1
     * (odd), flow 0 and data bits 0 (8 bits; 1 is 7 bits), which only a read changes.
     */
    private int mBaudrate = 2;
    private int mCheck = 1;
    private int mFlow = 0;
    private int mBit = 0;

    /**
     * Built only on the have > 0 path and indexed by the flow value the printer returns.
     */
    private String strFlow[];
    /**
     * A value of 2 switches both the loader and the flow picker to the two-label RTS/CTS and
     * XON/XOFF list.
     */
    private int haveFlowControl;

    /**
     * Set true when the fragment stops or, through setUserVisibleHint, when it is no longer
     * visible. The loader thread checks it and then skips touching the views.
     */
    private boolean isFinish = false;

    @Override
    public int getContentView() {
        return R.layout.fragment_port_serial;
    }

    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();

        printUtil = PrintUtil.getPrintUtil();

        have = printUtil.isHave(PrintList.PrintSerialSetting);
        haveFlowControl = printUtil.isHave(PrintList.PrintSerialFlowControl);



        // The order must stay as it is, because the have > 0 path uses the printer's baud value
        // directly as an index into items, and the baud picker stores its position.
        items = new String[]{"2400", "4800", "9600", "19200", "38400", "57600", "115200",};
        // Called last, because the loader thread reads have, haveFlowControl and items.
        getData();
    }



    //get data
    private void getData() {
        //show advice dialog
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));

        // The printer reads block, so they run here; every view change is posted back with
        // runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();

                Print.cleanReadData();

                //get serial data
                if (have == 0) {
                    printDialdata = Print.getPrintDialdata(have);

                    // Dismissed before the null check, so the dialog closes whether or not the
                    // read succeeded.
                    progressDialog.dismiss();

                    if (printDialdata == null) {
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }


                    // Checked after the blocking read, because the fragment may have stopped while
                    // it waited.
                    if (isFinish) return;

                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //set baudrate
                            switch (printDialdata[0] & 0xE0) {
                                case 0x00:
                                    tvBaudrate.setText(items[3]);
                                    mBaudrate = 3;
                                    break;
                                case 0x20:
                                    tvBaudrate.setText(items[0]);
                                    mBaudrate = 0;
                                    break;
                                case 0x40:
                                    tvBaudrate.setText(items[2]);
                                    mBaudrate = 2;
                                    break;
                                case 0x80:
                                    tvBaudrate.setText(items[5]);
                                    mBaudrate = 5;
                                    break;

                                case 0xA0:
                                    tvBaudrate.setText(items[1]);
                                    mBaudrate = 1;
                                    break;
                                case 0xC0:
                                    tvBaudrate.setText(items[4]);
                                    mBaudrate = 4;
                                    break;
                                case 0xE0:
                                    tvBaudrate.setText(items[6]);
                                    mBaudrate = 6;
                                    break;
                            }


                            //set data
                            tvData.setText((printDialdata[0] & 0X04) == 0X04 ? "7" + getString(R.string.activity_serial_setting_bit) : "8" + getString(R.string.activity_serial_setting_bit));
                            mBit = (printDialdata[0] & 0X04) == 0X04 ? 1 : 0;

                            //set parity check
                            if ((printDialdata[0] & 0X18) == 0X18) {
                                tvCheck.setText(getString(R.string.activity_serial_setting_even));
                                mCheck = 2;
                            } else if ((printDialdata[0] & 0X18) == 0X08) {
                                tvCheck.setText(getString(R.string.activity_serial_setting_odd));
                                mCheck = 1;
                            } else {
                                tvCheck.setText(getString(R.string.activity_save_setting_noting));
                                mCheck = 0;
                            }

                            //set flow control
                            if ((printDialdata[0] & 0X02) == 0X02) {
                                tvFlow.setText("XOFF/XON");
                                mFlow = 1;
                            } else {
                                tvFlow.setText("DTR/DSF");
                                mFlow = 0;
                            }


                        }
                    });

                } else if (have > 0) {

                    //get baudrate
                    final int printBaudrate = Print.getPrintBaudrate(have);

                    // Each getter returns -1 on failure. Any failure stops the load before the
                    // views change; the progress dialog is dismissed on these paths too.
                    if (printBaudrate == -1) {
                        progressDialog.dismiss();
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }
                    mBaudrate = printBaudrate;

                    //get data bit
                    final int printBit = Print.getPrintbit(have);

                    if (printBit == -1) {
                        progressDialog.dismiss();
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }
                    mBit = printBit == 0 ? 1 : 0;


                    //get parity check
                    int check = Print.getPrintCheck(have);
                    if (check == -1) {
                        progressDialog.dismiss();
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }
                    //change check
                    if (check == 0) {
                        check = 0;
                    } else if (check == 1) {
                        check = 2;
                    } else {
                        check = 1;
                    }
                    mCheck = check;

                    //get flow control
                    final int flow = Print.getPrintFlowControl(have);

                    if (flow == -1) {
                        progressDialog.dismiss();
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }

                    // Flow labels indexed by the printer's value. Index 0 and 3 both read "CTS".
                    // When haveFlowControl is 2, only two labels exist, so flow must be 0 or 1.
                    strFlow = new String[]{"CTS", "XOFF", "RTS", "CTS", "RTS_CTS",};
                    if (haveFlowControl == 2){
                        strFlow = new String[]{"RTS/CTS", "XON/XOFF",};
                    }
                    mFlow = flow;



                    // Reached only after all four reads succeed.
                    progressDialog.dismiss();

                    if (isFinish) return;

                    // The anonymous Runnable can only capture a final local, and check was
                    // reassigned above.
                    final int printCheck = check;
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvBaudrate.setText(items[printBaudrate]);
                            tvData.setText(printBit == 0 ? "7" + getString(R.string.activity_serial_setting_bit) : "8" + getString(R.string.activity_serial_setting_bit));

                            tvCheck.setText(printCheck == 0 ? getString(R.string.activity_save_setting_noting) : printCheck == 2 ? getString(R.string.activity_serial_setting_even) : getString(R.string.activity_serial_setting_odd));

                            tvFlow.setText(strFlow[flow]);

                        }
                    });
                } else {
                    // A negative have reads nothing, so the default values stay.
                    progressDialog.dismiss();
                }

            }
        }.start();

    }



    /**
     * On the have == 0 path the save needs the bytes that were read, so it does nothing if that
     * read failed or has not finished. When have > 0, the current fields are saved even if the
     * load stopped early.
     */
    public void setSave() {
        if (have == 0 && printDialdata == null) return;

        // setDataSave is called with 0 before writing the serial settings and with 1 after, so the
        // settings are written between the two calls.
        Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 0);

        //set serial data
        Print.setPrintSerialSetting(have, printDialdata, mFlow, mBit, mCheck, mBaudrate);


        // Success is judged only by this final setDataSave; the result of setPrintSerialSetting is
        // not checked.
        if (Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1)) {
            setDialog();
        } else {
            ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
        }
    }

    /**
     * Only these three rows respond to taps, so data bits and stop stay display-only.
     */
    @OnClick({R.id.rl_baudrate, R.id.rl_check, R.id.rl_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_baudrate:
                setBaudrate();
                break;


            case R.id.rl_check:
                setCheck();
                break;
            case R.id.rl_flow:
                setFlow();
                break;

        }
    }

    private void setFlow() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        // The picker labels follow the same order as the values that were read, so position maps
        // straight into mFlow, except the four-label list for have > 0: it starts at "XOFF",
        // strFlow's index 1, so its position is one less than the flow value.
        if (have == 0) {
            content.add("DTR/DSR");
            content.add("XOFF/XON");
        } else if (have > 0) {
            content.add("XOFF");
            content.add("RTS");
            content.add("CTS");
            content.add("RTS_CTS");

            if (haveFlowControl == 2){
                content.clear();
                content.add("RTS/CTS");
                content.add("XON/XOFF");
            }
        }

        util.bottomPopupWindow(getString(R.string.fragment_port_serial_flow), content, tvBaudrate, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {

                tvFlow.setText(content.get(position));
                // Example: when have > 0 with four labels, picking "RTS" at position 1 gives mFlow
                // 2, which is strFlow[2] "RTS". In the two-label lists the position is stored as
                // is.
                mFlow = have > 0 && haveFlowControl != 2 ? position + 1 : position;
            }
        });
    }



    private void setCheck() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add(getString(R.string.activity_save_setting_noting));
        content.add(getString(R.string.activity_serial_setting_odd));
        content.add(getString(R.string.activity_serial_setting_even));
        util.bottomPopupWindow(getString(R.string.activity_serial_setting_parity_check), content, tvBaudrate, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {

                tvCheck.setText(content.get(position));
                // Position 0 is none, 1 is odd and 2 is even, the same encoding the loader writes
                // into mCheck.
                mCheck = position;
            }
        });
    }


    private void setBaudrate() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = Arrays.asList(items);
        util.bottomPopupWindow(getString(R.string.activity_serial_setting_baudrate), content, tvBaudrate, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvBaudrate.setText(content.get(position));
                // The picker lists items in order, so the position is the items index.
                mBaudrate = position;
            }
        });
    }

    //show dialog
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                // On confirm, the connection is dropped, the print-status activity opens and the
                // host activity closes.
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                mContext.finish();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Leaving the user's view sets isFinish to true.
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible again clears the flag, so a load that finishes after that updates the
        // views.
        isFinish = !isVisibleToUser;
        LogUtil.d("Serial isFinish:"+isFinish);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("Serial :onStart");
        // Cleared here so a load that starts or finishes after a restart can update the views
        // again.
        isFinish = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Serial :onStop");
        isFinish = true;
    }
}
