/*
 * Reads a printer's buzzer settings on a worker thread, shows them in setting rows, lets the user
 * change them through popup pickers and writes them back in setSave. The capability value `have`,
 * taken from PrintUtil in onStart, picks one of two command sets. With 0 it uses a two-byte dial
 * block plus style, inside and external buzzer commands. With 1 it uses a status value plus a
 * four-byte cut array. Pickers change only fields and labels, and nothing reaches the printer
 * until setSave runs. onHiddenChanged and onStop set isFinish, which the reader thread polls so it
 * stops updating views.
 */
package prt.no.utility.fragment;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

/**
 * 蜂鸣器设置
 */

public class FunctionBuzzerFragment extends BaseFragment {
    /**
     * Each setting is shown as a row, a value label, an optional caption label and a next-arrow
     * icon; the code enables or dims these together.
     */
    RelativeLayout rlBuzzerSelect;
    TextView tvBuzzerSelect;
    ImageView ivBuzzerSelectNext;
    RelativeLayout rlBuzzerTimes;
    TextView tvBuzzerTimes;
    ImageView ivBuzzerTimesNext;
    RelativeLayout rlBuzzerTime;
    TextView tvBuzzerTime;
    ImageView ivBuzzerTimeNext;
    RelativeLayout rlBuzzerInterval;
    TextView tvBuzzerInterval;
    ImageView ivBuzzerIntervalNext;
    RelativeLayout rlBuzzerOutTimes;
    TextView tvBuzzerOutTimes;
    ImageView ivBuzzerOutTimesNext;
    TextView tvBuzzerType;
    TextView tvBuzzerTimesText;
    TextView tvBuzzerTimeText;
    TextView tvBuzzerIntervalText;
    TextView tvBuzzerOutTimesText;
    RelativeLayout rlBuzzerVolume;
    TextView tvBuzzerVolume;
    ImageView ivBuzzerVolumeNext;
    RelativeLayout rlBuzzerStatus;
    TextView tvBuzzerStatus;
    ImageView ivBuzzerStatusNext;
    RelativeLayout rlBuzzerCut;
    TextView tvBuzzerCutSwitch;
    ImageView ivBuzzerCutNext;
    TextView tvBuzzerCut;

    /**
     * Holds the picker position from setBuzzerModel (0 close, 1 inside, 2 outside when offered);
     * setSave sends it only when have is 0.
     */
    private int mBuzzerStyle=0x01;//蜂鸣器鸣叫模式
    private int mBuzzerTimes=0x01;//鸣叫次数
    /**
     * Time and interval are stored in tenths of a second and shown divided by 10, so a stored 15
     * is shown as 1.5 followed by the seconds unit.
     */
    private int mBuzzerTime=1;//单次鸣叫时间
    private int mBuzzerInterval=1;//鸣叫时间间隔
    private int mBuzzerOutTimes=1;//外置蜂鸣器鸣叫次数
    /**
     * Valid range is 1 to 4, and it indexes stringArray at mBuzzerVolume-1.
     */
    private int mBuzzerVolume=0x03;//蜂鸣器音量 0x03 默认
    /**
     * Used by setSave only when have is 1; setBuzzerStatus maps the open choice to 1 and the close
     * choice to 0.
     */
    private int mBuzzerStatus=0x01; //蜂鸣器状态 0x01默认  0关闭 1打开
    /**
     * Written as the first byte of the cut array in setSave; 1 means the open label, 0 means
     * close.
     */
    private int mBuzzerCut=1;//切纸打开蜂鸣器
    private FragmentActivity mContext;
    private PrintUtil printUtil;
    /**
     * Capability results refreshed in each onStart; the code compares them with 0, 1 or
     * printUtil.noPrint.
     */
    private int have;
    private int haveOutBuzzer;
    private int haveVolume;
    /**
     * Set true when the fragment is hidden or stopped and false again in onStart; the getData
     * thread checks it after each printer read.
     */
    private boolean isFinish = false;
    /**
     * Kept after the read because setSave passes the same two bytes back to setPrintBuzzerStatus.
     */
    private byte[] printDialdata;
    private String[] stringArray;
    /**
     * Used only for the success dialog; each picker method builds its own AlertDialogUtil.
     */
    private AlertDialogUtil alertDialogUtil;

    @Override
    public void initView() {
        super.initView();
        // mContext must be set here, because getData, the pickers and setTextView all dereference
        // it.
        mContext=getActivity();
        alertDialogUtil = new AlertDialogUtil(mContext);
        stringArray=getResources().getStringArray(R.array.buzzer_volume);
    }

    /**
     * Sets row states on the calling thread before the worker starts. The type row is usable only
     * when have is 0, and the cut row only when have is 1. The outside-count row starts disabled
     * until setBuzzerModelData enables it.
     */
    private void getData() {
        final ProgressDialog mProgressDialog = AlertDialogUtil.progressDialog(mContext,"",getString(R.string.activity_setting_getdata));
        rlBuzzerSelect.setEnabled(have==0);
        setTextView(tvBuzzerType,have==0);
        setTextView(tvBuzzerSelect,have==0);
        ivBuzzerSelectNext.setImageResource(have==0? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        rlBuzzerOutTimes.setEnabled(false);
        setTextView(tvBuzzerOutTimesText,false);
        setTextView(tvBuzzerOutTimes,false);
        ivBuzzerOutTimesNext.setImageResource(R.drawable.connect_nav_btn_next);
        rlBuzzerCut.setEnabled(have==1);
        setTextView(tvBuzzerCut,have==1);
        setTextView(tvBuzzerCutSwitch,have==1);
        ivBuzzerCutNext.setImageResource(have==1?R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        new Thread(){
            @Override
            public void run() {
                super.run();
                // Clears buffered read data before the queries below are issued.
                Print.cleanReadData();
                if (have==0){
                    printDialdata=Print.getPrintDialdata(have);
                    // isFinish is checked after every blocking printer read. This stops the thread
                    // from touching views once the fragment is hidden or stopped; the dialog is
                    // still closed unless the activity is already gone.
                    if (isFinish){
                        if (mProgressDialog.isShowing() && !mContext.isDestroyed()) mProgressDialog.dismiss();
                        return;
                    }
                    if (mProgressDialog.isShowing()){
                        mProgressDialog.dismiss();
                    }
                    // Bit 0x02 of the second byte selects the label. For example, 0x03 & 0x02
                    // equals 0x02, so the close label is shown, while 0x01 shows the open label.
                    if (printDialdata!=null && printDialdata.length == 2){
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tvBuzzerStatus.setText(((printDialdata[1]&0x02)==0x02) ? mContext.getString(R.string.activity_black_mark_close) :mContext.getString(R.string.activity_buzzer_open));
                            }
                        });
                    }else {
                        // A null or wrong-length reply shows the printer status and ends the
                        // thread, so the volume read below is skipped. The dialog was already
                        // dismissed above.
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }

                }else if (have==1){
                    final int printBuzzerStatus = Print.getPrintBuzzerStatus(have);
                    if (isFinish){
                        if (mProgressDialog.isShowing() && !mContext.isDestroyed()) mProgressDialog.dismiss();
                        return;
                    }
                    // A value of -1 marks a failed read. The dialog is closed and the status is
                    // reported before returning.
                    if (printBuzzerStatus==-1){
                        if (mProgressDialog.isShowing()){
                            mProgressDialog.dismiss();
                        }
                        ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                        return;
                    }else {
                        mBuzzerStatus=printBuzzerStatus;
                    }
                    final byte[] printBuzzerCut = Print.getPrintBuzzerCut(have);
                    if (printBuzzerCut==null){
                        if (mProgressDialog.isShowing() && !mContext.isDestroyed()) mProgressDialog.dismiss();
                        return;
                    }
                    // The cut array is read as [switch, count, time, interval]. Masking with 0xff
                    // turns a byte such as (byte)0xC8 into 200 rather than -56.
                    mBuzzerCut=printBuzzerCut[0] &0xff;
                    mBuzzerTimes=printBuzzerCut[1] &0xff;
                    mBuzzerTime=printBuzzerCut[2] &0xff;
                    mBuzzerInterval=printBuzzerCut[3] &0xff;
                    if (isFinish){
                        if (mProgressDialog.isShowing() && !mContext.isDestroyed()) mProgressDialog.dismiss();
                        return;
                    }
                    // View updates are posted with runOnUiThread because this code runs on the
                    // worker thread.
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvBuzzerStatus.setText(printBuzzerStatus == 0 ? mContext.getString(R.string.activity_black_mark_close) : mContext.getString(R.string.activity_buzzer_open));
                            tvBuzzerCutSwitch.setText(printBuzzerCut[0] == 0 ? mContext.getString(R.string.activity_black_mark_close):mContext.getString(R.string.activity_buzzer_open));
                            tvBuzzerTimes.setText(mBuzzerTimes+"");//次数
                            tvBuzzerTime.setText(mBuzzerTime/10f+getString(R.string.buzzer_second));//时间
                            tvBuzzerInterval.setText(mBuzzerInterval/10f+getString(R.string.buzzer_second));//间隔
                        }
                    });
                }

                // Runs for both have paths, and also when have is neither 0 nor 1, using the
                // separate haveVolume capability.
                final int printBuzzerVolume = Print.getPrintBuzzerVolume(haveVolume);
                if (isFinish){
                    if (mProgressDialog.isShowing() && !mContext.isDestroyed()) mProgressDialog.dismiss();
                    return;
                }
                // On the have-0 path the dialog was already dismissed, so this check matters only
                // for the other paths.
                if (mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
                // The label is filled only when volume is supported, the read succeeded and the
                // value is 1 to 4. Otherwise it stays empty, and setSave then skips the volume
                // write.
                if (haveVolume!=printUtil.noPrint){
                    if (printBuzzerVolume!=-1){
                        mContext.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mBuzzerVolume=printBuzzerVolume;
                                if (mBuzzerVolume>0&&mBuzzerVolume<5){
                                    tvBuzzerVolume.setText(stringArray[mBuzzerVolume-1]);
                                }
                            }
                        });
                    }
                }
            }
        }.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resetting isFinish before getData lets the new thread run after an earlier stop. The
        // capability values are refreshed first because getData reads them.
        isFinish = false;
        printUtil = PrintUtil.getPrintUtil();
        have = printUtil.isHave(PrintList.PrintBuzzer);
        haveOutBuzzer = printUtil.isHave(PrintList.PrintOutBuzzer);
        haveVolume=printUtil.isHave(PrintList.PrintBuzzerVolume);
        getData();
    }

    public void onViewClicked(View view) {
        // Each row id opens its own picker. Rows that getData or setBuzzerModelData disabled are
        // expected not to dispatch here.
        switch (view.getId()) {
            case R.id.rl_buzzer_select://类型
                setBuzzerModel();
                break;
            case R.id.rl_buzzer_times://次数
                setBuzzerTimes();
                break;
            case R.id.rl_buzzer_time://时间
                setBuzzerTime();
                break;
            case R.id.rl_buzzer_interval://间隔
                setBuzzerInterval();
                break;
            case R.id.rl_buzzer_out_times://外置次数
                setBuzzerOutTimes();
                break;
            case R.id.rl_buzzer_status://蜂鸣器状态
                setBuzzerStatus();
                break;
            case R.id.rl_buzzer_volume://蜂鸣器音量
                setBuzzerVolume();
                break;
            case R.id.rl_buzzer_cut:
                setBuzzerCut();
                break;
        }
    }

    private void setBuzzerCut() {
        // If the printer has no cut function, a toast is shown and no picker opens.
        if (printUtil.isHave(PrintList.PrintCutStatus) == printUtil.noPrint) {//判断是否有切刀功能
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.activity_buzzer_open));
        list.add(mContext.getString(R.string.activity_black_mark_close));
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_function_detail_buzzer_cut_switch), list, tvBuzzerCutSwitch, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // The choice is applied only when have is 1. Position 0 (open) stores 1 and
                // position 1 (close) stores 0.
                if (have == 1) {
                    mBuzzerCut=1-position;//切纸打开蜂鸣器
                    tvBuzzerCutSwitch.setText(position==1?mContext.getString(R.string.activity_black_mark_close):mContext.getString(R.string.activity_buzzer_open));
                }
            }
        });
    }

    private void setBuzzerVolume() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        // An out-of-range volume, including the initial 3 when never read, is left alone; only
        // values below 1 or above 4 are clamped to 4 before the picker opens.
        if (1>mBuzzerVolume || mBuzzerVolume>4){
            mBuzzerVolume=4;
        }
        final List<String> strings = Arrays.asList(stringArray);
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_buzzer_volume),strings,tvBuzzerStatus, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvBuzzerVolume.setText(strings.get(position));
                // The picker position is 0-based while volume is 1-based, so the first label
                // stores 1.
                mBuzzerVolume=position+1;
            }
        });
    }

    private void setBuzzerOutTimes(){
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        // Entries read "1" to "63", so position+1 equals the chosen label value.
        String[] times = new String[63];
        for (int i=0;i<times.length;i++){
            times[i]=i+1+"";
        }
        alertDialogUtil.oneWheelPopupWindow(getString(R.string.activity_buzzer_times), times, tvBuzzerStatus, new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String res, int position) {
                tvBuzzerOutTimes.setText(res);
                mBuzzerOutTimes=position+1;
            }
        });
    }

    /* 设置蜂鸣器鸣叫间隔 */
    private void setBuzzerInterval(){
        AlertDialogUtil alertDialogUtilTime = new AlertDialogUtil(mContext);
        String[] timeString=null;
        // Print.print must already be set. TP80BE gets 64 entries and other printers get 255, all
        // in tenths of a second.
        if (Print.print.getPrintName().equals("TP80BE")){
            timeString = new String[64];
        }else {
            timeString = new String[255];
        }
        for (int i=0;i<timeString.length;i++){
            timeString[i]=i+1+"";
        }
        alertDialogUtilTime.oneWheelPopupWindow(getString(R.string.activity_buzzer_interval), timeString, tvBuzzerStatus, new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String res, int position) {
                // res equals position+1, so picking "12" shows 1.2 seconds and stores 12.
                float time=Integer.valueOf(res);
                tvBuzzerInterval.setText(time/10+getString(R.string.buzzer_second));
                mBuzzerInterval =position+1;
            }
        });
    }

    /* 设置蜂鸣器鸣叫时间 */
    private void setBuzzerTime(){
        AlertDialogUtil alertDialogUtilTime = new AlertDialogUtil(mContext);
        String[] timeString=null;
        // The same list sizes as the interval picker: 64 entries for TP80BE, 255 otherwise.
        if (Print.print.getPrintName().equals("TP80BE")){
            timeString = new String[64];
        }else {
            timeString = new String[255];
        }
        for (int i=0;i<timeString.length;i++){
            timeString[i]=i+1+"";
        }
        alertDialogUtilTime.oneWheelPopupWindow(getString(R.string.activity_buzzer_time), timeString, tvBuzzerStatus, new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String res, int position) {
                float time=Integer.valueOf(res);
                tvBuzzerTime.setText(time/10+getString(R.string.buzzer_second));
                mBuzzerTime =position+1;
            }
        });
    }

    /* 设置蜂鸣器鸣叫次数 */
    private void setBuzzerTimes(){
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        String[] times=null;
        // The counts here are the reverse of the time lists: TP80BE allows 255 beeps and other
        // printers allow 63.
        if (Print.print.getPrintName().equals("TP80BE")){
            times = new String[255];
        }else {
            times = new String[63];
        }

        for (int i=0;i<times.length;i++){
            times[i]=i+1+"";
        }
        alertDialogUtil.oneWheelPopupWindow(getString(R.string.activity_buzzer_times), times, tvBuzzerStatus, new AlertDialogUtil.setSureLister() {
            @Override
            public void Lister(String res, int position) {
                tvBuzzerTimes.setText(res);
                mBuzzerTimes=position+1;
            }
        });
    }

    /* 设置蜂鸣器状态 */
    private void setBuzzerStatus() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> list = new ArrayList<>();
        list.add(mContext.getString(R.string.activity_buzzer_open));
        list.add(mContext.getString(R.string.activity_black_mark_close));
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_function_detail_buzzer_status), list, tvBuzzerStatus, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                // Position 0 is open and stores 1, and position 1 is close and stores 0. setSave
                // sends this only on the have-1 path.
                tvBuzzerStatus.setText(position==1? mContext.getString(R.string.activity_black_mark_close):mContext.getString(R.string.activity_buzzer_open));
                mBuzzerStatus=1-position;
            }
        });
    }


    /* 设置蜂鸣器鸣叫模式 */
    private void setBuzzerModel() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(mContext);
        final List<String> model = new ArrayList<>();
        model.add(getString(R.string.activity_black_mark_close));
        model.add(getString(R.string.activity_buzzer_in));
        // The outside option is added only when supported, so positions 0, 1 and 2 always mean
        // close, inside and outside.
        if (haveOutBuzzer!=printUtil.noPrint){
            model.add(getString(R.string.activity_buzzer_out));
        }
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_buzzer_type), model, tvBuzzerStatus, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int position) {
                tvBuzzerSelect.setText(model.get(position));
                mBuzzerStyle =position;
                setBuzzerModelData(position);
            }
        });
    }

    /* 根据鸣叫模式启用内置或外置蜂鸣器的设置项 */
    private void setBuzzerModelData(int position){
        // Position 1 enables the count, time and interval rows, position 2 enables only the
        // outside-count row, and position 0 disables all four.
        rlBuzzerTimes.setEnabled(position==1);
        setTextView(tvBuzzerTimes,position==1);
        setTextView(tvBuzzerTimesText,position==1);
        ivBuzzerTimesNext.setImageResource(position==1 ? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        rlBuzzerTime.setEnabled(position==1);
        setTextView(tvBuzzerTime,position==1);
        setTextView(tvBuzzerTimeText,position==1);
        ivBuzzerTimeNext.setImageResource(position==1 ? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        rlBuzzerInterval.setEnabled(position==1);
        setTextView(tvBuzzerInterval,position==1);
        setTextView(tvBuzzerIntervalText,position==1);
        ivBuzzerIntervalNext.setImageResource(position==1? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
        rlBuzzerOutTimes.setEnabled(position==2);
        setTextView(tvBuzzerOutTimes,position==2);
        setTextView(tvBuzzerOutTimesText,position==2);
        ivBuzzerOutTimesNext.setImageResource(position==2? R.drawable.common_btn_next:R.drawable.connect_nav_btn_next);
    }

    public void setSave() {
        // With have 0, the status sent is derived from the label text: the open label sends 0 and
        // anything else sends 1, which is the reverse of mBuzzerStatus. It is written only when a
        // valid dial block was read.
        if (have==0){
            if (printDialdata!=null && printDialdata.length==2){
                if (!Print.setPrintBuzzerStatus(have,printDialdata,tvBuzzerStatus.getText().toString().equals(mContext.getString(R.string.activity_buzzer_open))?0:1)){
                    ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                    return;
                }
            }
            // Only failures of this call and the status call above abort the save with a status
            // report; results of the later inside, external and volume calls are not checked.
            if (!Print.setPrintBuzzer(have,mBuzzerStyle)){
                ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                return;
            }

            Print.setPrintInsideBuzzer(have,mBuzzerTimes,mBuzzerTime,mBuzzerInterval);
            Print.setPrintExternalBuzzer(have,mBuzzerOutTimes);
            if (!TextUtils.isEmpty(tvBuzzerVolume.getText().toString())){
                Print.setPrintBuzzerVolume(have, mBuzzerVolume);
            }
        }else if (have==1){
            if (!Print.setPrintBuzzer(have,mBuzzerStatus)){
                ActivityUtilitys.PrintStatus(mContext, mContext.findViewById(R.id.tv_print_status));
                return;
            }
            // Casting to byte keeps the low 8 bits, so picker values up to 255 survive and read
            // back the same through the & 0xff masking in getData.
            Print.setPrintBuzzerCut(have,new byte[]{(byte) mBuzzerCut, (byte) mBuzzerTimes, (byte) mBuzzerTime, (byte) mBuzzerInterval});
            if (!TextUtils.isEmpty(tvBuzzerVolume.getText().toString())){
                Print.setPrintBuzzerVolume(have, mBuzzerVolume);
            }
            // On this path the settings are followed by a data-save command, using the
            // PrintDataSave capability.
            Print.setDataSave(printUtil.isHave(PrintList.PrintDataSave), 1);
        }
        // The success dialog is also shown when have is neither 0 nor 1, in which case no buzzer
        // command was sent.
        setDialog();
    }

    private void setDialog() {
        alertDialogUtil.setParameterSettingSucceededDialog();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_function_buzzer;
    }

    private void setTextView(TextView textView,boolean state){
        // White marks an enabled row and the half-transparent color marks a disabled one.
        textView.setTextColor(state ? mContext.getResources().getColor(R.color.white):mContext.getResources().getColor(R.color.contact_half_trans_bg));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again clears the flag but does not start a new read, because only
        // onStart calls getData.
        isFinish = hidden;
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.d("Ethernet :onStop");
        // The running getData thread sees this at its next check and returns without touching
        // views.
        isFinish = true;
    }
}
