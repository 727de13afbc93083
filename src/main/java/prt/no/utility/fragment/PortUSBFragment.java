/*
 * Reads the printer's USB mode on a single background executor and shows it in one row. The user
 * can choose between two modes with a picker, and setSave writes the choice back. mUsbModel holds
 * the 0x30 or 0x31 code that the loader, the picker and setSave share. have, from
 * isHave(PrintUSBtoSerial), is passed to every Print call.
 */
package prt.no.utility.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import butterknife.BindView;
import butterknife.OnClick;
import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class PortUSBFragment extends BaseFragment {


    @BindView(R.id.iv_model_next)
    ImageView ivModelNext;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.rl_model)
    RelativeLayout rlModel;

    private PrintUtil printUtil;
    private int have;

    //0X30：usb to virtual serial 0X31: usb node
    private int mUsbModel = 48;

    private Context mContext;

    private boolean isFinish;
    /**
     * A single thread runs submitted loads one at a time, in order.
     */
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public int getContentView() {
        return R.layout.fragment_port_usb;
    }

    @Override
    public void initView() {
        super.initView();
        mContext = getActivity();
        getData();
    }

    private void getData() {
        // printUtil and have are set here, and setSave uses both, so setSave depends on getData
        // having run first.
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintUSBtoSerial);

        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_setting_getdata));

        executorService.submit(new Runnable() {
            @Override
            public void run() {
                Print.cleanReadData();
                final int printUSB = Print.getPrintUSB(have);


                //cancel progress dialog
                if (progressDialog.isShowing()) progressDialog.dismiss();

                // If the fragment has stopped, the view update is skipped.
                if (isFinish) return;

                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A reply of 0 counts as a failed read, 0x30 selects the virtual serial
                        // mode, and any other value is treated as 0x31.
                        if (printUSB == 0) {
                            ActivityUtilitys.PrintStatus(mContext, ((Activity) mContext).findViewById(R.id.tv_print_status));
                        } else if (printUSB == 0x30) {
                            mUsbModel = 0x30;
                            tvModel.setText(getString(R.string.activity_usb_setting_virtual_serial_model));
                        } else {
                            mUsbModel = 0x31;
                            tvModel.setText(getString(R.string.activity_usb_node));
                        }
                    }
                });
            }
        });

    }

    @OnClick(R.id.rl_model)
    public void onViewClicked() {
        AlertDialogUtil util = new AlertDialogUtil(mContext);
        final List<String> content = new ArrayList<>();
        content.add(getString(R.string.activity_usb_setting_virtual_serial_model));
        content.add(getString(R.string.activity_usb_node));
        util.bottomPopupWindow(getString(R.string.activity_usb_setting_model), content, tvModel, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvModel.setText(content.get(position));
                // Position 0 gives 48 (0x30) and position 1 gives 49 (0x31), matching the codes
                // the loader stores.
                mUsbModel = position + 48;
            }
        });
    }



    public void setSave() {

        // If no read or pick changed it, the default 48 (0x30) is sent. Because && short-circuits,
        // setDataSave is skipped when SetPrintUSB fails.
        boolean isSetUsb = Print.SetPrintUSB(have, mUsbModel);

        // The dialog is shown only when both SetPrintUSB and the save call succeed.
        if (isSetUsb && Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1)){
            setDialog();
        }else {
            ActivityUtilitys.PrintStatus(mContext, ((Activity) mContext).findViewById(R.id.tv_print_status));
        }

    }

    //show dialog
    private void setDialog() {
        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.setting_dialog_message), true, new AlertDialogUtil.setSureListener() {
            @Override
            public void onSure() {
                Print.disConnection();
                ActivityUtilitys.startActivityPrintStatus(mContext);
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        isFinish = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        isFinish = true;
    }
}
