/*
 * Home screen that shows the printer connection, a row of print actions and a list of four
 * settings entries. Tapping the connection row opens ConnectionActivity for a result; the returned
 * Bluetooth name is shown in the connection text. Every other button and every settings entry
 * first checks Print.IsConnection() and does nothing without a connection. Image printing and
 * self-test printing also check PrintUtil.isHave against a list in PrintList and show a toast when
 * the result is -1. The settings labels come from the static mContext, so initTopBar must run
 * before Item is first used.
 */
package prt.no.utility.activity;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.Arrays;

import prt.no.utility.R;
import prt.no.utility.activity.test.DocumentsActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

public class MainActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_connection_status)
    TextView tvConnectionStatus;
    @BindView(R.id.tv_connection)
    TextView tvConnection;
    @BindView(R.id.rl_connected)
    RelativeLayout rlConnected;
    @BindView(R.id.btn_PrintTest)
    Button btnPrintTest;
    @BindView(R.id.btn_PrintSelf)
    Button btnPrintSelf;
    @BindView(R.id.btn_PrintTxt)
    Button btnPrintTxt;
    @BindView(R.id.btn_PrintBar)
    Button btnPrintBar;
    @BindView(R.id.btn_PrintDocuments)
    Button btnPrintDocuments;
    @BindView(R.id.btn_PrintImage)
    Button btnPrintImage;
    @BindView(R.id.rv_setting)
    RecyclerView rvSetting;
    /**
     * Static so the Item enum's constant initializers can read strings from it; it is set in
     * initTopBar and keeps the last MainActivity created.
     */
    static Context mContext;
    /**
     * Request code passed to startActivityForResult; onActivityResult does not check it.
     */
    int request = 0;
    private BaseQuickAdapter<MainActivity.Item, BaseViewHolder> baseQuickAdapter;
    private PrintUtil printUtil;

    /**
     * Declaration order sets list positions 0 to 3, which onItemClick maps to screens by position,
     * so reordering constants changes which screen opens. The labels are read once, at the first
     * access to Item, and stay in that language until the process restarts.
     */
    private enum Item {
        PARAMETERSETTING(mContext.getString(R.string.activity_main_parameter_setting), R.drawable.canshu),
        SAVESETTING(mContext.getString(R.string.activity_main_save_setting), R.drawable.jieyuedayin),
        FUNCTIONSETTING(mContext.getString(R.string.activity_main_function_setting), R.drawable.gongneng),
        PORTSETTING(mContext.getString(R.string.activity_main_port_setting), R.drawable.duankou);

        public String name;
        /**
         * A drawable resource id for the row icon, not a position or view id.
         */
        public int id;

        Item(String name, int id) {
            this.name = name;
            this.id = id;
        }
    }

    @OnClick({R.id.rl_connected, R.id.btn_PrintTest, R.id.btn_PrintSelf, R.id.btn_PrintTxt, R.id.btn_PrintBar, R.id.btn_PrintDocuments, R.id.btn_PrintImage})
    public void onViewClicked(View view) {
        // Only the connection row works without a connection; any other click returns right here
        // when Print.IsConnection() is false.
        if (view.getId() != R.id.rl_connected) {
            if (!Print.IsConnection()) {
                return;
            }
        }
        switch (view.getId()) {
            case R.id.rl_connected:
                // Opens the connection screen for a result; the outcome arrives in
                // onActivityResult.
                startActivityForResult(new Intent(this, ConnectionActivity.class), request);
                break;

            case R.id.btn_PrintTest:
                startActivity(new Intent(this, PrintTestActivity.class));
                break;

            case R.id.btn_PrintSelf:
                PrintSelf();
                break;
            case R.id.btn_PrintTxt:
                startActivity(new Intent(this, PrintTextActivity.class));
                break;
            case R.id.btn_PrintBar:
                startActivity(new Intent(this, BarcodeActivity.class));
                break;
            case R.id.btn_PrintDocuments:
                startActivity(new Intent(this, DocumentsActivity.class));
                break;
            case R.id.btn_PrintImage:
                // A result of -1 means the current printer is not in PrintImageList, so a toast
                // appears instead of the image screen.
                if (printUtil.isHave(PrintList.PrintImageList) == -1) {
                    ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                    return;
                }
                startActivity(new Intent(this, ImageActivity.class));
                break;
        }
    }

    private void PrintSelf() {
        // The value from isHave is passed straight to Print.PrintSelf, with -1 stopping before any
        // print.
        int have = printUtil.isHave(PrintList.PrintSelf);
        if (have == -1) {
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }

        Print.PrintSelf(have);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode; only a result code of 0 is handled. A null
        // intent leaves the labels unchanged.
        switch (resultCode) {
            case 0:
                if (data != null) {
                    // The name is taken from the extra stored under
                    // Constant.BtCommandByte.BluetoothName in the returned intent.
                    tvConnection.setText(data.getStringExtra(Constant.BtCommandByte.BluetoothName));
                    tvConnectionStatus.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the Print.isConnection field rather than calling IsConnection(), so returning from
        // any child screen shows the stored state. When the field is false, the text returns to
        // the connect prompt and the status label is hidden.
        if (Print.isConnection) {
            tvConnection.setText(printUtil.PrintName);
            tvConnectionStatus.setVisibility(View.VISIBLE);
        } else {
            tvConnection.setText(getString(R.string.activity_main_connection_print));
            tvConnectionStatus.setVisibility(View.GONE);
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Sets the shared context before anything reads it, including the Item labels built later
        // in initView.
        mContext = this;
        TextView textView = new TextView(mContext);
        textView.setText("Utility");
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.app_title_color));
        textView.setTextSize(18);
        topbar.setCenterView(textView);
        //设置背景颜色
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // The right-hand info button opens the about screen and needs no connection.
        topbar.addRightImageButton(R.drawable.xinxi, R.id.tabbar_btn_next)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(MainActivity.this, InformationActivity.class));
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife binds the fields and the click handler through the decor view, so the layout
        // must already be set when this line runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();

        // Creates an HPRTPrinterHelper for the model string "TP801" and keeps no reference to it.
        new HPRTPrinterHelper(mContext, "TP801");
        // Stores the PrintUtil instance that the print buttons, PrintSelf and onRestart use.
        printUtil = PrintUtil.getPrintUtil();
        // Builds the settings rows from all four Item values in declaration order; each row shows
        // the item's label and icon.
        baseQuickAdapter = new BaseQuickAdapter<MainActivity.Item, BaseViewHolder>(R.layout.item_setting, Arrays.asList(MainActivity.Item.values())) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv_setting_text, item.name);
                ImageView view = helper.getView(R.id.iv_setting_image);
                view.setImageResource(item.id);
            }
        };

        rvSetting.setLayoutManager(new LinearLayoutManager(mContext));
        rvSetting.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        rvSetting.setAdapter(baseQuickAdapter);

        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Settings screens, like the print buttons, open only while a printer is
                // connected.
                if (!Print.IsConnection()) {
                    return;
                }
                // The position matches Item's declaration order, for example position 2 is
                // FUNCTIONSETTING and opens FunctionSettingActivity.
                switch (position) {
                    case 0:
                        startActivity(new Intent(MainActivity.this, SettingActivity.class));
                        break;
                    case 1:
                        startActivity(new Intent(MainActivity.this, SaveSettingActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(MainActivity.this, FunctionSettingActivity.class));
                        break;
                    case 3:
                        startActivity(new Intent(MainActivity.this, PortSettingActivity.class));
                        break;
                }
            }
        });

    }


}
