/*
 * Manages pictures in the printer's image memory: picking local pictures, sending them to the
 * printer, listing and deleting stored ones, and printing a chosen stored image. Picked pictures
 * come back in onActivityResult, are scaled down when wider than the page, and wait in
 * pendingImages, shown in a horizontal list. downLoad sends them on a background thread and, when
 * all succeed, removes them and calls initData, which reloads the stored names and space figures.
 * Tapping a stored name sets selectedImage, which the print and delete buttons act on; the
 * spinners and radio buttons choose print size and alignment.
 */
package prt.no.utility.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.nereo.multi_image_selector.MultiImageSelector;
import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.Bitmaptooth;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.ToastUtility;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class ImageActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.btn_download)
    Button btnDownload;
    @BindView(R.id.nice_spinner_width)
    MaterialSpinner niceSpinnerWidth;
    @BindView(R.id.nice_spinner_height)
    MaterialSpinner niceSpinnerHeight;
    @BindView(R.id.cb_download_print)
    AppCompatCheckBox cbDownloadPrint;
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_center)
    RadioButton rbCenter;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rg_position)
    RadioGroupPlus rgPosition;
    @BindView(R.id.lin_top)
    LinearLayout linTop;
    @BindView(R.id.btn_print)
    Button btnPrint;
    @BindView(R.id.btn_del)
    Button btnDel;
    @BindView(R.id.btn_delall)
    Button btnDelall;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_imageList)
    RecyclerView rvImageList;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_space)
    TextView tvSpace;
    @BindView(R.id.tv_remaining_space)
    TextView tvRemainingSpace;
    @BindView(R.id.tv_height_gain)
    TextView tvHeightGain;
    @BindView(R.id.tv_olidy_image)
    TextView tvOlidyImage;
    /**
     * Bitmaps picked but not yet sent to the printer. This list backs baseQuickAdapter, so each
     * change must be followed by notifyDataSetChanged on that adapter.
     */
    private List<Bitmap> pendingImages;
    private BaseQuickAdapter<Bitmap, BaseViewHolder> baseQuickAdapter;
    private ImageActivity mContext;
    /**
     * Request code passed to MultiImageSelector and matched again in onActivityResult.
     */
    int REQUEST_IMAGE = 0;
    /**
     * Names of images stored on the printer, filled by initData; backs imageListAdapt.
     */
    private ArrayList<String> imageList;
    private BaseQuickAdapter<String, BaseViewHolder> imageListAdapt;
    /**
     * Empty means no stored image has been picked, and the print and delete buttons then show a
     * toast instead of acting.
     */
    private String selectedImage = "";
    /**
     * These three hold isHave results fetched once in initVar and are passed as the first argument
     * to the matching Print calls in initData.
     */
    private int haveImageList;
    private int haveImageStoreCapacity;
    private int haveImageStoreRemainingCapacity;
    private PrintUtil printUtil;

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getResources().getString(R.string.activity_image_title));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbar.addRightImageButton(R.drawable.select_add_image, R.id.tabbar_btn_print).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked paths arrive in onActivityResult under REQUEST_IMAGE.
                MultiImageSelector.create(mContext).start(mContext, REQUEST_IMAGE);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        pendingImages = new ArrayList<>();
        baseQuickAdapter = new BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_image_top, pendingImages) {
            @Override
            protected void convert(BaseViewHolder helper, Bitmap item) {
                ImageView ivImage = helper.getView(R.id.iv_image);
                ivImage.setImageBitmap(item);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImage.setLayoutManager(manager);
        rvImage.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.HORIZONTAL));
        rvImage.setAdapter(baseQuickAdapter);

        // Left is the default alignment, which PrintImage turns into iAlign 0.
        rgPosition.check(rbLeft.getId());
        imageList = new ArrayList<>();

        imageListAdapt = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.test_list_item, imageList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(android.R.id.text1);
                textView.setText(item);
            }
        };
        // The tapped row view is kept as rvImageList's tag, so the next tap can clear that row's
        // highlight before coloring the new one; only the latest tapped row stays highlighted.
        imageListAdapt.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedImage = imageList.get(position);
                if(rvImageList.getTag() != null){
                    View selectView = (View)rvImageList.getTag();
                    selectView.setBackgroundDrawable(null);
                }
                rvImageList.setTag(view);
                view.setBackgroundColor(getResources().getColor(R.color.colorAccent));
            }
        });
        rvImageList.setLayoutManager(new LinearLayoutManager(mContext));
        rvImageList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        rvImageList.setAdapter(imageListAdapt);
        // Spinner indexes 0 and 1 correspond to the labels "1" and "2"; PrintImage combines the
        // two indexes into a print mode.
        niceSpinnerWidth.setItems("1", "2");
        niceSpinnerHeight.setItems("1", "2");

    }

    class Model implements MaterialSpinner.OnItemSelectedListener {

        @Override
        public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
            ToastUtility.showToast(mContext, "position->" + position);
        }
    }

    @Override
    protected void initVar() {
        super.initVar();
        // initData, called at the end, clears imageList and notifies imageListAdapt, so initView
        // must have run before initVar or those fields are still null.
        printUtil = PrintUtil.getPrintUtil();
        haveImageList = printUtil.isHave(PrintList.PrintImageList);
        haveImageStoreCapacity = printUtil.isHave(PrintList.ImageStoreCapacity);
        haveImageStoreRemainingCapacity = printUtil.isHave(PrintList.ImageStoreRemainingCapacity);
        initData();
    }

    /**
     * Reloads the stored image list and the capacity figures on a background thread, because the
     * printer calls block. The rows read on that thread are added to imageList on the UI thread,
     * where the adapter is told.
     */
    private void initData() {
        imageList.clear();
        imageListAdapt.notifyDataSetChanged();
        new Thread() {
            private int[] intSpace;
            private int[] intRemainSpace;

            @Override
            public void run() {
                super.run();
                ArrayList<byte[]> listStr = new ArrayList<>();
                // getImageList fills listStr with one byte array per stored image. A negative
                // return means the request failed, and then neither the list nor the capacities
                // are read.
                int iRet = Print.getImageList(haveImageList, listStr);
                if (iRet < 0) {
                    ToastUtility.showToast(mContext, mContext.getString(R.string.activity_main_send_fail));
                    return;
                }
                if (listStr.size() > 0) {
                    final List<String> files = new ArrayList<>();
                    for (int i = 0; i < listStr.size(); i++) {
                        // Each name is decoded with the platform default charset.
                        files.add(new String(listStr.get(i)));
                    }
                    Log.d("TAG", "imageList:" + files.size());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            imageList.addAll(files);
                            imageListAdapt.notifyDataSetChanged();
                        }
                    });
                }
                intSpace = new int[1];
                // Each capacity call writes its result into slot 0 of a one-element array. A
                // failure here stops the thread before the space text views change, though names
                // already posted above are still shown.
                if (!Print.ImageStoreCapacity(haveImageStoreCapacity, intSpace)) {
                    ToastUtility.showToast(mContext, mContext.getString(R.string.activity_main_send_fail));
                    return;
                }
                intRemainSpace = new int[1];
                if (!Print.ImageStoreRemainingCapacity(haveImageStoreRemainingCapacity, intRemainSpace)) {
                    ToastUtility.showToast(mContext, mContext.getString(R.string.activity_main_send_fail));
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvSpace.setText("" + intSpace[0]);
                        tvRemainingSpace.setText("" + intRemainSpace[0]);
                    }
                });
            }
        }.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and leaves pendingImages unchanged.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            List<String> pathList = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < pathList.size(); i++) {
                Bitmap image = BitmapFactory.decodeFile(pathList.get(i));
                // A file that is no picture decodes to null and is skipped.
                if (image == null) continue;
                // Only pictures wider than Print.PageWidth are resized, to exactly the page width,
                // with the height taken from ManthTool.getHeight given the page width and the
                // original size; narrower pictures are kept as they are.
                if (image.getWidth() > Print.PageWidth) {
                    image = Bitmaptooth.Tobitmap(image, Print.PageWidth, ManthTool.getHeight(Print.PageWidth, image.getWidth(), image.getHeight()));
                }
                pendingImages.add(image);
            }
            baseQuickAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_delete, R.id.btn_del, R.id.btn_print, R.id.btn_download, R.id.btn_delall})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_delete:
                // The delete icon drops only the first pending image, the leftmost one in the
                // horizontal list.
                if (pendingImages.size() > 0) {
                    pendingImages.remove(0);
                    baseQuickAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.btn_delall:
                // Skipped when the stored list is empty, so no delete-all request is sent then.
                if (imageList.size() > 0) {
                    delAllImage();
                }
                break;
            case R.id.btn_del:
                if (TextUtils.isEmpty(selectedImage)) {
                    ToastUtility.showToast(mContext,getString(R.string.activity_image_no_image));
                    return;
                }
                delImage();
                break;
            case R.id.btn_print:
                if (TextUtils.isEmpty(selectedImage)){
                    ToastUtility.showToast(mContext,getString(R.string.activity_image_no_image));
                    return;
                }
                PrintImage(selectedImage);
                break;
            case R.id.btn_download:
                if (pendingImages.size() > 0) {
                    downLoad();
                }
                break;
        }
    }

    /**
     * Sends each pending image to the printer in list order behind a progress dialog. When the
     * download-and-print box is checked, each image is printed right after it is sent. On the
     * first failed download the loop stops and the dialog is dismissed. pendingImages is then left
     * unchanged, images already sent included, and the list is not reloaded.
     */
    private void downLoad() {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage(getString(R.string.activity_image_download_image));
        progressDialog.show();
        // The thread sends a copy, since the delete icon may remove pending images meanwhile.
        final List<Bitmap> images = new ArrayList<>(pendingImages);
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (this) {
                    for (int i = 0; i < images.size(); i++) {
                        // Taken before ImageDownload; this is the number PrintImage receives for
                        // the image once it has been sent.
                        String nvImageNo = Print.getNVImageNo();
                        if (!Print.ImageDownload(printUtil.isHave(PrintList.PrintImageDownload), images.get(i))) {
                            if (!mContext.isFinishing()) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            return;
                        }
                        if (cbDownloadPrint.isChecked())
                            PrintImage(nvImageNo);
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!mContext.isFinishing()) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            // The sent images leave the pending list and the stored list is
                            // reloaded only after every download succeeds.
                            pendingImages.removeAll(images);
                            baseQuickAdapter.notifyDataSetChanged();
                            initData();
                        }
                    });
                }
            }
        }.start();
    }

    private void PrintImage(String nvImageNo) {
        // The mode is the width index plus twice the height index. Width "2" with height "1" gives
        // indexes 1 and 0, so mode 1; both "2" gives mode 3; both "1" gives mode 0.
        int nWidth = niceSpinnerWidth.getSelectedIndex();
        int nHeight = niceSpinnerHeight.getSelectedIndex();
        int printMode = 0;
        if (nWidth == 0) {
            if (nHeight == 0) {
                printMode = 0;
            } else {
                printMode = 2;
            }
        } else {
            if (nHeight == 0) {
                printMode = 1;
            } else {
                printMode = 3;
            }
        }
        Log.d("TAG", "nvImageNo:" + nvImageNo + "dex:" + printMode);
        // Left gives 0 and center 1; any other state, right included, gives 2.
        int iAlign = 0;
        if (rbLeft.isChecked()) {
            iAlign = 0;
        } else if (rbCenter.isChecked()) {
            iAlign = 1;
        } else {
            iAlign = 2;
        }
        // Alignment is sent before the image print command.
        Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), iAlign);
        Print.ImagePrint(printUtil.isHave(PrintList.ImagePrint), nvImageNo, printMode);
    }

    private void delAllImage() {
        // The list is reloaded only when the printer reports success; on failure nothing on screen
        // changes.
        if (Print.ImageDeleteAll(printUtil.isHave(PrintList.ImageDeleteAll))){
            initData();
        }
    }

    private void delImage() {
        // Same pattern as delAllImage, for the single name held in selectedImage.
        if (Print.ImageDeleteSpecified(printUtil.isHave(PrintList.ImageDeleteSpecified), selectedImage)) {
            initData();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_image;
    }
}
