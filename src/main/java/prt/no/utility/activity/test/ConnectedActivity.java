/*
 * Shows details of the current printer connection, held in Print's static fields. The connection
 * type and address are filled in straight away. Name, status and serial number are queried on a
 * background thread when the screen opens and on each pull-to-refresh. If a query leaves
 * Print.isConnection false, or all three answers come back empty, setDialog stops the spinner and
 * offers the print-status screen. The top-bar close button opens a popup that disconnects, either
 * finishing or continuing to Connection2Activity; both paths reset Print.isConnection and
 * Print.print.
 */
package prt.no.utility.activity.test;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;

/**
 * 打印机详细信息
 */
public class ConnectedActivity extends BaseActivity {
    QMUITopBar topbar;
    TextView tvNameAddress;
    TextView tvIpAddress;
    TextView tvConnectionMethod;
    TextView tvPrintModel;
    TextView tvPrintName;
    SwipeRefreshLayout swipeRefresh;
    TextView tvPrintStatus;
    LinearLayout activityConnected;


    private Context mContext;
    /**
     * Kept as a field only so the close button's listener can be attached after it is created.
     */
    private Button btnClose;
    private PrintUtil printUtil;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;

        // The title is a plain TextView placed as the top bar's centre view, so its size and
        // colour are set here rather than by the top bar.
        TextView title = new TextView(mContext);
        title.setText(getString(R.string.item_title_print));
        title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        title.setTextSize(20);
        topbar.setCenterView(title);

        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_status));
        btnClose = topbar.addRightTextButton(getString(R.string.activity_connection_close), R.id.tabbar_btn_print);
        btnClose.setTextColor(getResources().getColor(R.color.white));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDisconnection();
            }
        });

        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    /**
     * 展示断开连接方式
     */
    private void showDisconnection() {
        // Each popup button dismisses the popup before acting, so it is gone before the activity
        // finishes.
        final AlertDialogUtil menuUtil = new AlertDialogUtil(mContext);
        menuUtil.setPopupWindow(R.layout.item_disconnection);

        Button btn_new_connection = (Button) menuUtil.PopupWindowfindView(R.id.btn_new_connection);
        Button btn_disconnection = (Button) menuUtil.PopupWindowfindView(R.id.btn_disconnection);
        Button btn_cancel = (Button) menuUtil.PopupWindowfindView(R.id.btn_cancel);

        btn_new_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                menuUtil.disPopupWindow();
                Print.disConnection();

                // Resetting the shared state after disconnecting means any screen reading Print
                // sees no printer; this screen's own initView returns early when Print.print is
                // null.
                Print.isConnection = false;
                Print.print = null;

                // Starts the connection screen before finishing, so the user lands there instead
                // of on the previous screen.
                Intent intent = new Intent(ConnectedActivity.this, Connection2Activity.class);
                startActivity(intent);
                finish();

            }
        });
        btn_disconnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuUtil.disPopupWindow();
                Print.disConnection();
                Print.isConnection = false;
                Print.print = null;
                finish();

            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuUtil.disPopupWindow();
            }
        });


        menuUtil.showPopupWindow(topbar);


    }

    @Override
    protected int getContentView() {
        return R.layout.activity_connected;
    }

    @Override
    protected void initView() {
        super.initView();


        // Registered before the null check below, so disconnect alerts still arrive when no
        // printer is set.
        setPrintStatus();


        printUtil = PrintUtil.getPrintUtil();


        // With no printer, the labels keep their layout defaults and pull-to-refresh gets no
        // listener, so no query ever runs.
        if (Print.print == null) {
            return;
        }

        // The address label changes only for Bluetooth and USB; any other connection type keeps
        // the layout's label.
        if ("Bluetooth".equals(Print.print.getPrintConnectionType())) {
            tvNameAddress.setText(getString(R.string.activity_bluetooth_setting_mac));
        }
        if ("USB".equals(Print.print.getPrintConnectionType())) {
            tvNameAddress.setText(getString(R.string.activity_usb_node));
        }

        tvConnectionMethod.setText(Print.print.getPrintConnectionType());
        tvIpAddress.setText(Print.print.getPrintAddress());


        swipeRefresh.setColorSchemeResources(R.color.color_light_yellow);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                initData();
            }
        });
        // The spinner is shown before the first query; it is turned off on the UI thread, either
        // by the result runnable or by setDialog.
        swipeRefresh.setRefreshing(true);

        initData();
    }

    /**
     * Runs the name, status and serial queries one after another on a new thread, checking
     * Print.isConnection after each, so a lost connection stops the remaining queries. Each call,
     * including each refresh, starts its own thread.
     */
    private void initData() {

        new Thread() {
            @Override
            public void run() {
                super.run();

                Print.cleanReadData();

                // Each query gets its support flag from PrintUtil, just as the setting screens do.
                final String printName = Print.getPrintName(printUtil.isHave(PrintList.GetPrintName));

                if (!Print.isConnection) {
                    setDialog();
                    return;
                }
                final String printStatus = Print.getPrintStatus(printUtil.isHave(PrintList.GetPrintStatus));

                if (!Print.isConnection) {
                    setDialog();
                    return;
                }
                final String printSN = Print.getPrintSN(printUtil.isHave(PrintList.GetPrintSN));

                if (!Print.isConnection) {
                    setDialog();
                    return;
                }


                // The view updates are posted to the main thread because this code runs on the
                // worker thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // The worker can finish after the user has left, in which case the results
                        // are dropped.
                        if (ConnectedActivity.this.isFinishing())
                            return;

                        swipeRefresh.setRefreshing(false);

                        // Only a fully empty reply counts as disconnected. For example, a name
                        // with an empty status and serial still shows the name and leaves the
                        // other two blank.
                        if ((TextUtils.isEmpty(printName)) & (TextUtils.isEmpty(printStatus)) & (TextUtils.isEmpty(printSN))) {
                            // Marked disconnected so other screens reading Print treat the printer
                            // as gone.
                            Print.isConnection = false;
                            setDialog();
                            return;
                        }

                        tvPrintModel.setText(printName);
                        tvPrintStatus.setText(printStatus);
                        tvPrintName.setText(printSN);

                    }
                });

            }
        }.start();
    }


    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext)
                .setLister(new PrintStatus.setOnPrintStatus() {
                    @Override
                    public void disConnect() {

                        // The listener can fire after this screen has started finishing; the
                        // dialog is skipped then.
                        if (ConnectedActivity.this.isFinishing()) {
                            return;
                        }
                        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                ActivityUtilitys.startActivityPrintStatus(mContext);
                            }
                        });


                    }
                });


    }

    /**
     * Posts to the UI thread because initData calls this from its worker thread; it also ends the
     * refresh spinner, which initData's early returns leave running.
     */
    private void setDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if (ConnectedActivity.this.isFinishing())
                    return;
                swipeRefresh.setRefreshing(false);

                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });


            }
        });
    }
}
