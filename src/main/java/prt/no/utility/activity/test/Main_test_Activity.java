/*
 * Hosts the printer tool's home screen: a top bar, a left drawer listing four setting screens, a
 * printer-status row and six print-action rows. Every print action and drawer entry first passes
 * isConnectionDialog, which checks the static Print.isConnection flag and Print.print; without a
 * connection it offers a dialog leading to Connection2Activity. Some actions also ask
 * printUtil.isHave whether the printer supports a command, where -1 means unsupported. A
 * PrintStatus listener registered in initView refreshes the status label and prompts for
 * reconnection on disconnect. The static mContext must be set in initTopBar before the drawer's
 * Item enum is first used, because that enum reads its labels through it.
 */
package prt.no.utility.activity.test;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.activity.InformationActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ThreadPoolTool;
import prt.no.utility.utils.ToastUtility;

import rx.functions.Action1;

public class Main_test_Activity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.main_content_frame_parent)
    LinearLayout mainContentFrameParent;
    @BindView(R.id.rec_setting)
    RecyclerView recSetting;
    @BindView(R.id.main_left_drawer_layout)
    LinearLayout mainLeftDrawerLayout;
    @BindView(R.id.activity_main_test)
    DrawerLayout activityMainTest;
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.lin_text_print)
    LinearLayout linTextPrint;
    @BindView(R.id.lin_print_self)
    LinearLayout linPrintSelf;
    @BindView(R.id.lin_image_print)
    LinearLayout linImagePrint;
    @BindView(R.id.lin_file_print)
    LinearLayout linFilePrint;
    @BindView(R.id.lin_barcode_print)
    LinearLayout linBarcodePrint;
    @BindView(R.id.lin_test_print)
    LinearLayout linTestPrint;
    /**
     * Shows one drawer row per Item constant; its click positions are matched against the
     * *_SETTING constants.
     */
    private BaseQuickAdapter<Item, BaseViewHolder> baseQuickAdapter;
    /**
     * True for two seconds after the first Back press; a second press in that window finishes the
     * activity.
     */
    private boolean isExit;
    /**
     * Static so the Item enum can read strings through it. It is assigned in initTopBar and holds
     * this activity until another instance replaces it or this one is destroyed.
     */
    static Context mContext;
    /**
     * These positions must equal the declaration order of the Item constants, because the adapter
     * lists Item.values() in that order; reordering the enum without updating these opens the
     * wrong screen.
     */
    private final int FUNCTION_SETTING = 0;
    private final int PARAMETER_SETTING = 1;
    private final int PORT_SETTING = 2;
    private final int SAVE_SETTING = 3;
    private QMUIAlphaImageButton qmuiAlphaImageButton;
    /**
     * Assigned at the end of initView; printFile, printImage and printSelf dereference it, so they
     * must not run before that.
     */
    private PrintUtil printUtil;
    /**
     * Request code passed to the image selector and checked again in onActivityResult.
     */
    private int REQUEST_IMAGE = 0;
    private Button btnClose;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // Must run before Item is first touched, since the enum's constructors read strings
        // through mContext.
        mContext = this;

        TextView tv = new TextView(mContext);
        tv.setText("HPRT POS Editor");
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tv.setTextSize(20);
        topbar.setCenterView(tv);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.app_status));
        // The info button and the Close text button share the right side of the bar. Close starts
        // hidden, and clicking it hides itself and shows the info button again.
        qmuiAlphaImageButton = topbar.addRightImageButton(R.drawable.home_information_icon, R.id.tabbar_btn_next);
        btnClose = topbar.addRightTextButton(getString(R.string.activity_connection_close), R.id.tabbar_btn_print);
        btnClose.setTextColor(getResources().getColor(R.color.white));
        btnClose.setVisibility(View.GONE);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClose.setVisibility(View.GONE);
                qmuiAlphaImageButton.setVisibility(View.VISIBLE);
            }
        });
        qmuiAlphaImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main_test_Activity.this, InformationActivity.class));
            }
        });


        // The menu button on the left is the way to open the settings drawer from the top bar.
        topbar.addLeftImageButton(R.drawable.menu, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityMainTest.openDrawer(Gravity.LEFT);
            }
        });

    }

    @OnClick({R.id.rel_print_status})
    public void onViewClicked() {
        // Both the flag and the Print.print instance must be set to count as connected. When they
        // are, the status row opens the connected-details screen, otherwise the connection screen.
        if (Print.isConnection && Print.print != null) {
            mContext.startActivity(new Intent(mContext, ConnectedActivity.class));

        } else {
            mContext.startActivity(new Intent(mContext, Connection2Activity.class));
        }
    }

    @Override
    protected void onStart() {
        // Re-reading the status here updates the label after returning from a connection screen,
        // which may have changed Print's state.
        super.onStart();
        //打印机连接状态
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
    }

    @OnClick({R.id.lin_barcode_print, R.id.lin_file_print, R.id.lin_image_print, R.id.lin_print_self, R.id.lin_test_print, R.id.lin_text_print})
    public void onViewClicked(View view) {
        // Every action row is blocked while disconnected; isConnectionDialog has already shown the
        // prompt when it returns false.
        if (!isConnectionDialog()) return;
        switch (view.getId()) {
            case R.id.lin_text_print:
                startActivity(new Intent(this, TextActivity.class));
                break;
            case R.id.lin_print_self:
                printSelf();
                break;
            case R.id.lin_image_print:
                printImage();
                break;
            case R.id.lin_file_print:
                printFile();
                break;
            case R.id.lin_barcode_print:
                startActivity(new Intent(this, BarcodeActivity.class));
                break;
            case R.id.lin_test_print:
                startActivity(new Intent(this, TestActivity.class));
                break;
        }
    }

    private void printFile() {
        // -1 from isHave means the command is unavailable on this printer, so the user gets a
        // toast and no screen opens.
        if (printUtil.isHave(PrintList.PrintImage) == -1) {
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }
        startActivity(new Intent(this, DocumentsActivity.class));
    }

    private void printImage() {
        if (printUtil.isHave(PrintList.PrintImage) == -1) {
            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
            return;
        }
        // Storage and camera permissions are requested together. If any is denied, aBoolean is
        // false and nothing happens. If all are granted, a single-image picker without camera
        // opens and returns through REQUEST_IMAGE.
        new RxPermissions((Activity) mContext).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (!aBoolean) return;
                        MultiImageSelector.create(mContext)
                                .showCamera(false)
                                .single()
                                .start(Main_test_Activity.this, REQUEST_IMAGE);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            // A cancelled picker yields a result other than RESULT_OK and is ignored.
            if (resultCode == RESULT_OK) {
                // Get the result list of select image paths
                List<String> path = data.getStringArrayListExtra("select_result");
                // The picker is in single mode, so only the first path is forwarded, under the
                // same "select_result" key, to the image print screen.
                if (path.size() > 0) {
                    Intent intent = new Intent(this, ImagenNewActivity.class);
                    intent.putExtra("select_result", path.get(0));
                    startActivity(intent);
                }
            }
        }
    }


    private void printSelf() {
        // The printer calls run on a background single thread, keeping I/O off the UI thread. The
        // left margin is set to 0 before the self-test page is printed.
        ThreadPoolTool.singleThread(new Runnable() {
            @Override
            public void run() {
                Print.PrintSetLeftMargin(printUtil.isHave(PrintList.PrintSetLeftMargin), 0);
                Print.PrintSelf(printUtil.isHave(PrintList.PrintSelf));
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Each row shows the constant's label and icon. The list order is the enum's declaration
        // order, which the *_SETTING positions rely on.
        baseQuickAdapter = new BaseQuickAdapter<Item, BaseViewHolder>(R.layout.item_main_setting, Arrays.asList(Item.values())) {
            @Override
            protected void convert(BaseViewHolder helper, Item item) {
                helper.setText(R.id.tv_item_menu, item.name);
                ImageView ivItemMenu = helper.getView(R.id.iv_item_menu);
                ivItemMenu.setImageResource(item.icon);
            }
        };
        recSetting.setLayoutManager(new LinearLayoutManager(mContext));
        recSetting.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, int position) {
                // The drawer closes before the connection check, so any prompt appears over the
                // main content rather than the drawer.
                activityMainTest.closeDrawer(Gravity.LEFT);
                if (!isConnectionDialog()) return;
                switch (position) {
                    case FUNCTION_SETTING:
                        startActivity(new Intent(Main_test_Activity.this, FuncitonActivity.class));
                        break;
                    case PARAMETER_SETTING:
                        startActivity(new Intent(Main_test_Activity.this, ParameterSettingActivity.class));

                        break;
                    case PORT_SETTING:
                        startActivity(new Intent(Main_test_Activity.this, PortActivity.class));
                        break;
                    case SAVE_SETTING:
                        // Saving has its own support check through isHave(PrintList.PrintSave). It
                        // returns early, without opening SaveActivity, when the result is -1.
                        if (PrintUtil.getPrintUtil().isHave(PrintList.PrintSave) == -1) {
                            ToastUtility.showToast(mContext, getString(R.string.activity_main_print_nohave));
                            return;
                        }
                        startActivity(new Intent(Main_test_Activity.this, SaveActivity.class));

                        break;
                }
            }
        });
        // Set after the adapter is built. This works because item clicks can only arrive after
        // initView returns.
        printUtil = PrintUtil.getPrintUtil();
        //注册打印机的监听
        setPrintStatus();
    }

    private void setPrintStatus() {
        // Starts the printer-status broadcast, which onDestroy stops again, and installs a
        // listener reacting only to disconnects.
        PrintStatus status = PrintStatus.getPrintStatus(mContext);
        status.setBroadcast();
        status.setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                Log.d("TAG", "disConnect: ...");
                // Skipping a finishing activity avoids refreshing views and opening a dialog on a
                // window that is going away.
                if (isFinishing()) return;
                ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
                // Refreshes the status label first, then offers a dialog whose confirm button
                // opens the connection screen.
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                        getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                            @Override
                            public void onSure() {
                                startActivity(new Intent(Main_test_Activity.this, Connection2Activity.class));
                            }
                        });
            }
        });
    }


    private boolean isConnectionDialog() {
        // Returns true only when connected. Otherwise it shows the reconnect dialog and returns
        // false, so callers simply return.
        if (Print.isConnection && Print.print != null) return true;

        AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title),
                getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection),
                new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        startActivity(new Intent(Main_test_Activity.this, Connection2Activity.class));
                    }
                });
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the broadcast started in setPrintStatus.
        PrintStatus.getPrintStatus(mContext).stopBroadcast();
        // mContext is cleared only if it still points to this instance, so a newer instance that
        // already reassigned it keeps its value.
        if (mContext == this) {
            mContext = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Example: Back at t=0 shows the toast and sets isExit. Back at t=1.5s finishes. Back at
        // t=2.5s instead shows the toast again, because the posted Runnable reset the flag at 2s.
        // Back is always consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit) {
                finish();
            } else {
                ToastUtility.showToast(this, "再按一次退出");
                isExit = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isExit = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The labels are read once, when the enum class is first initialized. They stay fixed
     * afterwards and require a non-null mContext at that moment.
     */
    private enum Item {
        FUNCTIONSETTING(mContext.getString(R.string.activity_main_function_setting), R.drawable.settings_function_icon),
        PARAMETERSETTING(mContext.getString(R.string.activity_main_parameter_setting), R.drawable.settings_parameter_icon),
        PORTSETTING(mContext.getString(R.string.activity_main_port_setting), R.drawable.settings_port_icon),
        SAVESETTING(mContext.getString(R.string.activity_main_save_setting), R.drawable.settings_saveprinting_icon);
        public String name;
        public int icon;

        Item(String name, int drawable) {
            this.name = name;
            this.icon = drawable;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main_test;
    }
}
