/*
 * Lists the image names stored on the connected printer, returns a tapped name to the calling
 * screen, and deletes one image or all of them. initView builds the list adapter over imageList
 * and wires the tap and long-press handlers, then calls getData to fill imageList from a
 * background read. The delete-all button in the top bar and the long-press delete both go through
 * Print, using capability values from printUtil, which initView assigns. A single delete reloads
 * the list, while deleting all closes the screen. A disconnect listener registered on PrintStatus
 * offers to open the print status screen.
 */
package prt.no.utility.activity.test;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

/**
 * @describe 选择打印指定image
 * @name ImageSelectActivity.java
 */
public class ImageSelectActivity extends BaseActivity {
    /**
     * Result code sent back with the chosen name. Callers see this value rather than RESULT_OK.
     */
    public static int RESULT = 100;
    /**
     * Intent extra key under which the selected image name is returned.
     */
    public static String IMAGE_TAG = "IMAGE_TAG";
    QMUITopBar topbar;
    RecyclerView recySelectImage;
    private Context mContext;
    private BaseQuickAdapter<String, BaseViewHolder> imageListAdapt;
    private ArrayList<String> imageList;
    /**
     * Capability value looked up once in initView and reused by every getData read.
     */
    private int haveImageList;
    private PrintUtil printUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_image_select;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        // mContext is assigned here, and the dialogs and listeners below build on it.
        mContext = this;
        final TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_image_title));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_purple));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Right-hand top bar button that asks for confirmation before deleting every stored image.
        Button button = topbar.addRightTextButton(getString(R.string.activity_image_delall), R.id.tabbar_btn_print);
        button.setTextColor(getResources().getColor(R.color.white));
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.activity_image_dialog_title));
                builder.setMessage(getString(R.string.activity_image_del_all_image));
                builder.setNegativeButton(R.string.item_popupwindow_cancel, null);
                builder.setPositiveButton(R.string.activity_barcode_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only a successful delete-all closes the screen, after a half-second
                        // pause. On failure the dialog just closes and the list stays as shown.
                        if (Print.ImageDeleteAll(printUtil.isHave(PrintList.ImageDeleteAll))) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            finish();
                        }
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
        printUtil = PrintUtil.getPrintUtil();
        haveImageList = printUtil.isHave(PrintList.PrintImageList);
        imageList = new ArrayList<>();
        // Each row shows the decoded image name in tv_image_number. The adapter reads imageList
        // directly, so every change to that list must be followed by notifyDataSetChanged.
        imageListAdapt = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_one_text_image, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView tvImageNumber = helper.getView(R.id.tv_image_number);
                tvImageNumber.setText(item);
            }
        };
        recySelectImage.setLayoutManager(new LinearLayoutManager(mContext));
        recySelectImage.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recySelectImage.setAdapter(imageListAdapt);
        // A tap returns the chosen name under IMAGE_TAG with result code RESULT and closes the
        // screen.
        imageListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Intent intent = new Intent();
                // position is the current adapter position, and imageList must not have
                // been cleared since the tap for this lookup to succeed.
                intent.putExtra(IMAGE_TAG, imageList.get(position));
                setResult(RESULT, intent);
                finish();
            }
        });
        // A long press asks to delete just the pressed entry. The position is captured now and
        // used when the user confirms.
        imageListAdapt.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getString(R.string.activity_image_dialog_title));
                builder.setMessage(getString(R.string.activity_image_del_image));
                builder.setNegativeButton(R.string.item_popupwindow_cancel, null);
                builder.setPositiveButton(R.string.activity_barcode_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The name is read from imageList at confirm time, so a refresh between
                        // the long press and confirmation can change which entry it points to.
                        if (Print.ImageDeleteSpecified(printUtil.isHave(PrintList.ImageDeleteSpecified), imageList.get(position))) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // After a successful delete the list is read again from the printer,
                            // so the removed name drops out.
                            getData();
                        }
                    }
                });
                builder.show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        getData();
    }

    /**
     * Clears the list on the calling (UI) thread, reads the names on a new background thread and
     * puts them in the list and notifies the adapter on the UI thread.
     */
    private void getData() {
        // Emptying the list before the read means stale names are not shown or tappable while the
        // refresh runs.
        imageList.clear();
        imageListAdapt.notifyDataSetChanged();
        new Thread() {
            @Override
            public void run() {
                super.run();
                ArrayList<byte[]> rawNames = new ArrayList<>();
                // A negative return counts as a failed read: a send-failure toast is shown, and
                // the list stays empty.
                if (Print.getImageList(haveImageList, rawNames) < 0) {
                    ToastUtility.show(mContext, getString(R.string.activity_main_send_fail));
                    return;
                }
                final ArrayList<String> names = new ArrayList<>();
                if (rawNames.size() > 0) {
                    for (int i = 0; i < rawNames.size(); i++) {
                        // Names arrive as raw bytes and are decoded with the platform default
                        // charset.
                        names.add(new String(rawNames.get(i)));
                    }
                }
                Log.d("TAG", "imageList:" + names.size());
                // The list and adapter are changed only on the UI thread. Clearing again here
                // keeps the final contents equal to this read alone.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imageList.clear();
                        imageList.addAll(names);
                        imageListAdapt.notifyDataSetChanged();
                    }
                });
            }
        }.start();
    }

    /**
     * Registers a disconnect callback that, unless the screen is closing, offers a dialog whose
     * confirm button opens the print status screen.
     */
    private void setPrintStatus(){
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                if (ImageSelectActivity.this.isFinishing()){
                    return;
                }
                AlertDialogUtil.sureDialog(mContext,getString(R.string.activity_image_dialog_title),getString(R.string.activity_main_please_connection),true,getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }

}
