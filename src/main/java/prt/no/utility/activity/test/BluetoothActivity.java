/*
 * Lists Bluetooth printers and connects to the one the user taps. initView builds two
 * RecyclerViews that share one row layout: one is backed by pairedPrintModel, the other by
 * printModels. initBluetooth fills printModels from the Bluetooth discovery callback and skips
 * addresses it has already listed. Pull-to-refresh reruns initBluetooth, and scroll listeners
 * allow the refresh gesture only when a list is at its top. A tap calls connectionBluetooth. It
 * hands the connect call to ThreadPoolTool behind a progress dialog, records a success in the
 * static Print fields through saveData, and then offers to close the screen. onDestroy releases
 * the Bluetooth receiver.
 */
package prt.no.utility.activity.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.lazylibrary.util.DensityUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.Constant;
import prt.no.utility.model.Bluetooth;
import prt.no.utility.model.PrintModel;
import prt.no.utility.port.TaskInterface;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ThreadPoolTool;

public class BluetoothActivity extends BaseActivity {
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.activity_bluetooth)
    LinearLayout activityBluetooth;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.btn_print_status)
    ImageView btnPrintStatus;
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.recy_history)
    RecyclerView recyHistory;
    @BindView(R.id.recy_nery)
    RecyclerView recyNearby;

    private ArrayList<PrintModel> printhistory;
    /**
     * Backing list of the first adapter, which was given this same list object. Change it in place
     * rather than reassigning it.
     */
    private List<PrintModel> pairedPrintModel;
    private BaseQuickAdapter<PrintModel, BaseViewHolder> baseQuickAdapter;
    private BaseQuickAdapter<PrintModel, BaseViewHolder> nearBaseQuickAdapter;
    /**
     * Assigned only in initBluetooth, which is why onDestroy checks it for null.
     */
    private Bluetooth bluetooth;
    private Context mContext;
    /**
     * Nearby devices in the order discovery reports them, unique by PrintAddress. The second
     * adapter was given this list object, so every change is made in place and followed by
     * notifyDataSetChanged.
     */
    private ArrayList<PrintModel> printModels;
    /**
     * Name the caller passes under Constant.PRINT_NAME. saveData stores it as the connected
     * printer's name. It is null when the extra is absent.
     */
    private String printName;

    @Override
    protected int getContentView() {
        return R.layout.activity_bluetooth;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        TextView title = new TextView(mContext);
        title.setText(getString(R.string.activity_connection_bluetooth));
        title.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        title.setTextSize(20);
        topbar.setCenterView(title);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_yellow));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_yellow);
        swipeRefresh.setColorSchemeResources(R.color.color_yellow);
        // The lists are created before the adapters so each adapter is handed the list object that
        // later code mutates.
        printModels = new ArrayList<>();
        pairedPrintModel = new ArrayList<>();

        baseQuickAdapter = new BaseQuickAdapter<PrintModel, BaseViewHolder>(R.layout.item_connection_print, pairedPrintModel) {
            @Override
            protected void convert(BaseViewHolder helper, final PrintModel item) {
                helper.setText(R.id.tv_print_name, item.PrintName);
                helper.setText(R.id.tv_print_address, item.PrintAddress);
            }
        };
        recyHistory.setLayoutManager(new LinearLayoutManager(mContext));
        recyHistory.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // The first list is sized at 64dp per row, capped at four rows. For example, 3 rows give
        // 192dp, while 6 rows give the cap of 256dp and scroll inside. The height is computed
        // once, from the list size at this moment.
        ViewGroup.LayoutParams layoutParams = recyHistory.getLayoutParams();
        if (pairedPrintModel.size() > 4) {
            layoutParams.height = DensityUtil.dip2px(mContext, 64 * 4);
        } else {
            layoutParams.height = DensityUtil.dip2px(mContext, 64 * pairedPrintModel.size());
        }
        recyHistory.setLayoutParams(layoutParams);
        recyHistory.setAdapter(baseQuickAdapter);
        // The tap position indexes straight into the list the adapter shows, so each backing list
        // must stay aligned with its adapter's positions.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                connectionBluetooth(pairedPrintModel.get(position));
            }
        });

        nearBaseQuickAdapter = new BaseQuickAdapter<PrintModel, BaseViewHolder>(R.layout.item_connection_print, printModels) {
            @Override
            protected void convert(BaseViewHolder helper, final PrintModel item) {
                helper.setText(R.id.tv_print_name, item.PrintName);
                helper.setText(R.id.tv_print_address, item.PrintAddress);
            }
        };
        recyNearby.setLayoutManager(new LinearLayoutManager(mContext));
        recyNearby.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recyNearby.setAdapter(nearBaseQuickAdapter);
        nearBaseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                connectionBluetooth(printModels.get(position));
            }
        });
        // initBluetooth clears printModels and notifies nearBaseQuickAdapter, so it must run after
        // both are created above.
        initBluetooth();
        printName = getIntent().getStringExtra(Constant.PRINT_NAME);
        // With no name passed in, the status text keeps its layout default.
        if (!TextUtils.isEmpty(printName)) {
            tvPrintStatus.setText(getString(R.string.item_title_select_print) + printName);
        }
        // A pull reruns the whole scan: the nearby list is emptied and discovery starts again.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initBluetooth();
            }
        });
        recyHistory.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Refresh stays enabled only while the first attached row's top is at or below the
                // list's top edge. A top of 0 allows a pull, while -20 (scrolled down) blocks it.
                // An empty list counts as 0.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });

        recyNearby.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    private void connectionBluetooth(final PrintModel printModel) {
        // The dialog is created before the task starts so that feedBack can dismiss it.
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog(mContext, "", getString(R.string.activity_wifi_connection_message));
        ThreadPoolTool.startTask(mContext, new TaskInterface<Boolean>() {
            @Override
            public Boolean doTask() {
                // The connection uses only the model's address; its name plays no part here.
                return bluetooth.BluetoothConnect(printModel.getPrintAddress());
            }

            @Override
            public void feedBack(Boolean connected) {
                // Only a successful attempt stores the printer as connected.
                if (connected) {
                    saveData(printModel.getPrintAddress());
                }
                // The dialog is dismissed before the isFinishing check so it is never left on
                // screen. The state saveData stored stays in place even if the screen is closing.
                progressDialog.dismiss();
                if (isFinishing()) {
                    return;
                }
                // On success, the confirm button sets RESULT_CANCELED with a "finish" extra and
                // closes the screen. On failure, a dialog with no listener leaves the user on the
                // list to try again.
                if (connected) {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_succeed),
                            false, new AlertDialogUtil.setSureListener() {
                                @Override
                                public void onSure() {
                                    Intent intent = new Intent();
                                    intent.putExtra("finish", "finish");
                                    setResult(RESULT_CANCELED, intent);
                                    finish();
                                }
                            });
                } else {
                    AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_connection_fuil),
                            false, null);
                }
            }

            @Override
            public void error() {

            }
        });
    }

    private void initBluetooth() {
        // Clearing and notifying first empties the visible list before new results arrive, so tap
        // positions never point at rows from the previous scan.
        printModels.clear();
        nearBaseQuickAdapter.notifyDataSetChanged();
        bluetooth = Bluetooth.getBluetooth(mContext);
        bluetooth.doDiscovery();
        // Each found device passes through this callback. If its PrintAddress is already listed,
        // the callback returns early, so a device reported twice appears once.
        bluetooth.getData(new Bluetooth.toData() {
            @Override
            public void succeed(PrintModel printModel) {
                for (PrintModel model : printModels) {
                    if (model.PrintAddress.equals(printModel.PrintAddress)) {
                        return;
                    }
                }
                Log.d("TAG", "initBluetooth:" + printModel.PrintAddress);
                printModels.add(printModel);
                nearBaseQuickAdapter.notifyDataSetChanged();
            }
        });
        // The refresh spinner stops right after discovery starts. Devices keep arriving through
        // the callback after that.
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Sets the static Print.isConnection flag and replaces Print.print with a new Bluetooth model
     * built from printName and the MAC address. Because these are static fields, the state
     * outlives this activity.
     */
    private void saveData(String mac) {
        Print.isConnection = true;
        PrintModel model = new PrintModel();
        model.setPrintConnectionType("Bluetooth");
        model.setPrintName(printName);
        model.setPrintAddress(mac);
        Print.print = model;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bluetooth is null only if initBluetooth never ran, and then disReceiver is skipped.
        if (bluetooth != null) {
            bluetooth.disReceiver();
        }
    }

    public void onViewClicked() {

    }
}
