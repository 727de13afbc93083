/*
 * Lets the user pick local pictures, scale them to fit the page and queue them, then either send
 * them to the printer's image store or print an image already stored there. initView builds the
 * thumbnail strip over arrayBitmap and reads which printer commands are available. On each
 * onStart, getData uses a worker thread to fetch the stored image names and the remaining
 * capacity, then posts them to the screen. Option dialogs set the gain and alignment fields, which
 * setPrintSelectImage turns into an alignment call followed by an image-print call. downLoad
 * pushes each queued bitmap and can print it too, then clears the queue and calls getData again.
 * setLoadImage refuses an upload when mImageSpace, kept by setImageSpace, is larger than
 * mPrintSpace, kept by getData.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Bitmaptooth;
import prt.no.utility.utils.LogUtil;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;

import rx.functions.Action1;

/**
 * 图片界面
 * 图片上传步骤  Print.ImageStoreRemainingCapacity  Print.ImageDownload
 * 打印图片步骤  Print.PrintAlignment  Print.ImagePrint
 */
public class ImageActivity extends BaseActivity  {
    /**
     * Fields without an access modifier, from here to btnPrint, are assigned by
     * ImageActivity_ViewBinding and set back to null by its unbind, so they hold views only while
     * the binding is live.
     */
    QMUITopBar                                              topbar;
    RecyclerView                                            recyImage;
    /**
     * Holds the bitmaps queued for upload, already scaled in onActivityResult. It is also the
     * adapter's backing list, so each add, remove or clear is followed by notifyDataSetChanged and
     * setImageSpace.
     */
    private ArrayList<Bitmap>                               arrayBitmap;
    private BaseQuickAdapter<Bitmap, BaseViewHolder>        baseQuickAdapter;
    private Context                                         mContext;
    ImageView                                               ivAdd;
    TextView                                                tvImageSpace;
    TextView                                                tvSelectImage;
    RelativeLayout                                          rlPrintImage;
    TextView                                                tvImageNumber;
    TextView                                                tvLastSpace;
    TextView                                               tvWidthGain;
    RelativeLayout                                          rlPrintOption;
    TextView                                               tvHeightGain;
    RelativeLayout                                          rlHeightGain;
    TextView                                                tvPosition;
    RelativeLayout                                          rlPrintPosition;
    Button                                                  btnPrint;
    /**
     * Has the same value 0 as the request code that setSelectPrintImage passes for
     * ImageSelectActivity. This is why onActivityResult also tests resultCode against
     * ImageSelectActivity.RESULT, outside the REQUEST_IMAGE branch.
     */
    int                                                     REQUEST_IMAGE         = 0;
    private PrintUtil                                       printUtil;
    /**
     * Availability flags from PrintUtil.isHave, read once in initView. getData passes them as the
     * first argument of the matching Print calls.
     */
    private int                                             haveImageList;
    private int                                             haveImageStoreCapacity;
    private int                                             haveImageStoreRemainingCapacity;
    /**
     * Replaced as a whole by each getData worker once its list is complete, so the UI thread only
     * sees the cleared list or a finished one.
     */
    private volatile ArrayList<String>                      imageList;
    /**
     * The gain dialogs store the picked index plus one, so the first option gives 1.
     * setPrintSelectImage turns the width and height pair into a print mode.
     */
    private int                                             mWidthGain            = 1;
    private int                                             mHeightGain           = 1;
    /**
     * Index picked from R.array.alignment, sent to Print.PrintAlignment before every image print.
     */
    private int                                             mAlignment            = 0;
    /**
     * Remaining store capacity from the last successful getData. setLoadImage compares it with
     * mImageSpace.
     */
    private int                                             mPrintSpace           = 0;
    /**
     * Sum of Bitmaptooth.getBitmapSize over the queue, shown with a KB suffix.
     */
    private int                                             mImageSpace           = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_image2;
    }

    @Override
    protected void initTopBar() {
        // Assigned here; initView, getData and every dialog use mContext, so this must run before
        // them.
        mContext = this;
        TextView textView = new TextView( mContext );
        textView.setText(getString(R.string.activity_image_title));
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        topbar.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_purple));
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers the disconnect handler before anything talks to the printer.
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
        arrayBitmap = new ArrayList<>();
        // The adapter wraps arrayBitmap itself, not a copy, so list changes appear after
        // notifyDataSetChanged.
        baseQuickAdapter = new BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.item_image_top,arrayBitmap) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Bitmap bitmap) {
                baseViewHolder.setImageBitmap( R.id.iv_image,bitmap );
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyImage.setLayoutManager(manager);
        recyImage.addItemDecoration( new DividerItemDecoration( mContext,DividerItemDecoration.HORIZONTAL ) );
        recyImage.setAdapter(baseQuickAdapter );
        // Tapping a thumbnail asks for confirmation. The positive button carries the cancel text
        // and does nothing; the negative button removes the bitmap at the tapped position and
        // recomputes the queued size.
        baseQuickAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder( mContext );
                builder.setTitle(getString(R.string.activity_image_dialog_title));
                builder.setMessage(  getString(R.string.activity_image_del_image) );
                builder.setPositiveButton( R.string.item_popupwindow_cancel,null );
                builder.setNegativeButton( R.string.activity_barcode_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        arrayBitmap.remove( position );
                        setImageSpace();
                        baseQuickAdapter.notifyDataSetChanged();
                    }
                } );
                builder.show();
            }
        });
        // Reads the capability flags once; later Print calls in getData reuse these cached values.
        printUtil = PrintUtil.getPrintUtil();
        haveImageList = printUtil.isHave( PrintList.PrintImageList );
        haveImageStoreCapacity = printUtil.isHave( PrintList.ImageStoreCapacity );
        haveImageStoreRemainingCapacity = printUtil.isHave( PrintList.ImageStoreRemainingCapacity );
        // Starts empty, so the stored-image picker and the direct-print check find nothing until
        // getData has filled the list.
        imageList = new ArrayList<>();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the stored-image count and capacity each time the screen comes to the
        // foreground, including after returning from a picker.
        getData();
    }

    /**
     * Shows a progress dialog and empties imageList, then a worker thread asks the printer for its
     * image names and remaining capacity. On success it updates mPrintSpace and posts the count
     * and capacity to the labels. On failure it dismisses the dialog and leaves the labels as they
     * were.
     */
    private void getData() {
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog( mContext,"", getString(R.string.activity_setting_getdata) );
        imageList.clear();
        new Thread() {
            // A one-element out parameter held by the thread, so the UI runnable can read the same
            // value the printer call wrote.
            private int[] intRemainSpace;

            @Override
            public void run() {
                super.run();
                final ArrayList<byte[]> list = new ArrayList<>();
                // A negative result aborts the refresh before any names are stored, so imageList
                // stays empty.
                if (Print.getImageList( haveImageList,list ) < 0) {
                    LogUtil.d("ImageList error");
                    if (!isFinishing()) progressDialog.dismiss();
                    return;
                }
                HPRTPrinterHelper.logcat( "ImageList" );
                final ArrayList<String> names = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        // Each entry arrives as raw bytes and is decoded with the platform default
                        // charset.
                        names.add( new String( list.get( i ) ) );
                    }
                    LogUtil.d( "imageList:" + names.size() );
                }
                // The finished list is published in one assignment instead of filling the shared
                // list element by element.
                imageList = names;
                intRemainSpace = new int[1];
                // If the capacity query fails, the new names are already in imageList, but the
                // labels and mPrintSpace keep their old values.
                if (!Print.ImageStoreRemainingCapacity( haveImageStoreRemainingCapacity,intRemainSpace )) {
                    LogUtil.d("ImageStoreRemainingCapacity error");
                    if (!isFinishing()) progressDialog.dismiss();
                    return;
                }
                if (!isFinishing()) progressDialog.dismiss();

                // Set before the UI post, so a later setLoadImage compares against the fresh
                // capacity.
                mPrintSpace = intRemainSpace[0];
                runOnUiThread( new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) return;
                        tvImageNumber.setText(imageList.size() + "");
                        tvLastSpace.setText(intRemainSpace[0] + " KB");
                        // With no stored images the selected name is cleared. A stale name then
                        // cannot pass the imageList.contains check in setPrint.
                        if (imageList.size() == 0) {
                            tvSelectImage.setText("");
                        }
                    }
                } );
            }
        }.start();
    }

    /**
     * Receives clicks from the debounced listeners installed by ImageActivity_ViewBinding and
     * dispatches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add://图片添加
                imageAdd();
                break;
            case R.id.rl_print_image://选择打印图片
                setSelectPrintImage();
                break;
            case R.id.rl_print_option://宽度放大
                setWidthGain();
                break;
            case R.id.rl_height_gain://高度放大
                setHeightGain();
                break;
            case R.id.rl_print_position://打印位置
                setAlignment();
                break;
            case R.id.btn_print://打印
                setPrint();
                break;
        }
    }

    /**
     * 打印图片
     */
    private void setPrint() {
        // The picked option's index in R.array.image_print_option selects the case below. Cases 0
        // and 1 go through setLoadImage; case 2 prints a name already stored on the printer.
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil( mContext );
        final List<String> list = Arrays.asList( getResources().getStringArray( R.array.image_print_option ) );
        alertDialogUtil.bottomPopupWindow( getString( R.string.image_select_print ), list, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int tag) {
                switch (tag) {
                    case 0://只上传图片
                        setLoadImage( false );
                        break;
                    case 1://上传打印
                        setLoadImage( true );
                        break;
                    case 2://直接打印
                        String nvImageNo = tvSelectImage.getText().toString();
                        // Direct print needs the label text to match a name from the latest
                        // getData. For example, after the list is refreshed to empty the label is
                        // "", which no entry matches, so the message dialog is shown instead.
                        if (!imageList.contains( nvImageNo )) {
                            AlertDialogUtil.sureDialog( mContext, getString(R.string.activity_image_dialog_title), getString( R.string.activity_image_message_select_image ), false, null);
                            return;
                        }
                        setPrintSelectImage( nvImageNo );
                        break;
                }
            }
        } );
    }

    /**
     * 已上传图片打印
     * @param nvImageNo
     */
    private void setPrintSelectImage(String nvImageNo) {
        // Maps the width and height gains to a mode. For example, width 2 with height 1 gives mode
        // 1, and 2 by 2 gives mode 3. A pair outside these four combinations leaves mode at 0.
        int mode = 0;
        if (mWidthGain == 1 && mHeightGain == 1) {
            mode = 0;
        } else if (mWidthGain == 2 && mHeightGain == 1) {
            mode = 1;
        } else if (mWidthGain == 1 && mHeightGain == 2) {
            mode = 2;
        } else if (mWidthGain == 2 && mHeightGain == 2) {
            mode = 3;
        }
        Log.d( "TAG","nvImageNo:" +nvImageNo + "dex:" +mode );
        // Alignment is sent first, and the image is printed only if that call returns true. This
        // method runs on whichever thread calls it: the UI thread from setPrint, or the upload
        // thread from downLoad.
        if (!Print.PrintAlignment( printUtil.isHave( PrintList.PrintAlignment ), mAlignment )) return;
        Print.ImagePrint( printUtil.isHave( PrintList.ImagePrint ), nvImageNo, mode );
    }

    /**
     * 先判断图片能否上传
     * @param isPrint
     */
    private void setLoadImage(boolean isPrint) {
        // An upload needs at least one queued bitmap and a queued size no larger than the
        // remaining capacity. For example, 120 KB queued against 100 KB remaining is refused,
        // while equal sizes pass.
        if (arrayBitmap.size() == 0) {
            AlertDialogUtil.sureDialog( mContext,getString(R.string.activity_image_dialog_title), getString( R.string.activity_image_message_select_load_image ), false, null);
            return;
        }
        if (mImageSpace > mPrintSpace) {
            AlertDialogUtil.sureDialog( mContext, getString(R.string.activity_image_dialog_title), getString( R.string.activity_image_message_print_no_space ), false, null);
            return;
        }
        downLoad( isPrint );
    }

    /**
     * 上传图片
     * @param isPrint
     */
    private void downLoad(final boolean isPrint) {
        // Uploads the queue in order on a worker thread. If any upload fails, the dialog is
        // dismissed and the method stops, leaving the whole queue, including bitmaps already sent,
        // in arrayBitmap. After a full pass the UI thread clears the queue and calls getData to
        // refresh the stored list and capacity.
        final ProgressDialog progressDialog = AlertDialogUtil.progressDialog( mContext, getString( R.string.activity_image_dialog_title), getString( R.string.activity_image_download_image ) );
        new Thread() {
            @Override
            public void run() {
                super.run();
                synchronized (this) {
                    for (int i = 0; i < arrayBitmap.size(); i++) {
                        // The stored name is taken before this bitmap is uploaded, and it is the
                        // name used to print that bitmap afterwards.
                        final String nvImageNo = Print.getNVImageNo();
                        if (!Print.ImageDownload( printUtil.isHave( PrintList.PrintImageDownload ), arrayBitmap.get( i )  )) {
                            if (!isFinishing() && progressDialog.isShowing()) progressDialog.dismiss();
                            return;
                        }
                        if (isPrint) {
                            setPrintSelectImage( nvImageNo );
                            // Waits 500 ms after each print before the next upload starts.
                            try {
                                sleep( 500 );
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                            // The queue is cleared before setImageSpace, so the displayed size
                            // falls to 0. getData then shows its own progress dialog.
                            if (!isFinishing() && progressDialog.isShowing()) progressDialog.dismiss();
                            arrayBitmap.clear();
                            baseQuickAdapter.notifyDataSetChanged();
                            setImageSpace();
                            getData();
                        }
                    } );

                }
            }
        }.start();
    }


    /**
     * 获取打印位置
     */
    private void setAlignment() {
        // The picked index becomes mAlignment and the label shows the matching entry's text.
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil( mContext );
        final List<String> content = Arrays.asList( getResources().getStringArray( R.array.alignment ) );
        alertDialogUtil.bottomPopupWindow( getString(R.string.fragment_barcode_alignment), content, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int tag) {
                tvPosition.setText(content.get( tag ));
                mAlignment = tag;
            }
        } );
    }

    /**
     * 高度放大倍数
     */
    private void setHeightGain() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil( mContext );
        final List<String> list = Arrays.asList( getResources().getStringArray( R.array.image_gain ) );
        alertDialogUtil.bottomPopupWindow( getString( R.string.activity_image_height_gain ), list, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int tag) {
                mHeightGain = tag + 1;
                tvHeightGain.setText(mHeightGain + getString(R.string.image_gain_number));
            }
        } );
    }

    /**
     * 宽度放大倍数
     */
    private void setWidthGain() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil( mContext );
        final List<String> list = Arrays.asList( getResources().getStringArray( R.array.image_gain ) );
        alertDialogUtil.bottomPopupWindow(getString(R.string.activity_image_width_gain), list, topbar, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int tag) {
                mWidthGain = tag + 1;
                tvWidthGain.setText(mWidthGain + getString(R.string.image_gain_number));
            }
        } );
    }

    /**
     * 选择打印图片
     */
    private void setSelectPrintImage() {
        // The stored-image picker opens only after getData has found at least one image. Its
        // result returns through onActivityResult with ImageSelectActivity.RESULT.
        if (imageList.size() > 0) {
            startActivityForResult( new Intent( this, ImageSelectActivity.class ), 0 );
        } else {
            AlertDialogUtil.sureDialog( mContext, getString( R.string.activity_image_dialog_title), getString(R.string.activity_image_message_load_image), false, null);
        }
    }

    /**
     * 添加图片
     */
    private void imageAdd() {
        // RxPermissions emits a single Boolean for the three permissions together. If it is false
        // nothing happens; otherwise the multi-select picker opens with the camera enabled and at
        // most 9 images.
        RxPermissions rxPermissions = new RxPermissions( (Activity) mContext );
        rxPermissions
                .request( Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA )
                .subscribe( new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (!granted) {
                            return;
                        } else {
                            MultiImageSelector selector = MultiImageSelector.create(mContext );
                            selector.showCamera( true );
                            selector.count( 9 );
                            selector
                                    .multi()
                                    .start( ImageActivity.this, REQUEST_IMAGE );
                        }
                    }
                } );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult( requestCode, resultCode, data );
        if (requestCode ==REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // MultiImageSelector returns the chosen file paths under the select_result extra.
                List<String> path = data.getStringArrayListExtra( "select_result" );
                for (int i = 0; i < path.size(); i++) {
                    Bitmap bitmap = BitmapFactory.decodeFile( path.get( i ) );
                    // A file that cannot be decoded is not queued.
                    if (bitmap == null) continue;
                    // Only images wider than Print.PageWidth are resized, and a narrower image is
                    // queued unchanged at any height. The height is derived for the page width. If
                    // that height exceeds 640, the height is fixed at 640 and the width is derived
                    // from it, with the original dimensions passed in reversed order.
                    if (bitmap.getWidth() > Print.PageWidth){
                        int width = Print.PageWidth;
                        int height = ManthTool.getHeight( width, bitmap.getWidth(), bitmap.getHeight() );
                        if (height > 640) {
                            width = ManthTool.getHeight( 640, bitmap.getHeight(), bitmap.getWidth() );
                            height = 640;
                        }
                        bitmap = Bitmaptooth.Tobitmap( bitmap, width, height );
                    }
                    HPRTPrinterHelper.logcat( "height:" + bitmap.getHeight() );
                    HPRTPrinterHelper.logcat( "width:" + bitmap.getWidth() );
                    arrayBitmap.add( bitmap );
                }
                baseQuickAdapter.notifyDataSetChanged();
                setImageSpace();
            }
        }
        // Tested for any request code. It carries the name chosen in ImageSelectActivity into
        // tvSelectImage, which setPrint later checks against imageList.
        if (resultCode == ImageSelectActivity.RESULT) {
            String image = data.getStringExtra( ImageSelectActivity.IMAGE_TAG );
            tvSelectImage.setText( image );
        }
    }

    /**
     * 计算图片大小
     */
    private void setImageSpace() {
        // Recomputes the queued size from scratch on each call. An empty queue gives 0, which any
        // remaining capacity satisfies in setLoadImage.
        int total = 0;
        for (int i = 0; i < arrayBitmap.size(); i++) {
            total += Bitmaptooth.getBitmapSize( arrayBitmap.get( i ) );
            LogUtil.d( "space:"+total );
        }
        mImageSpace = total;
        tvImageSpace.setText(getString(R.string.activity_image_image_space) + total + "KB");
    }

    private void setPrintStatus() {
        // On disconnect, unless the activity is finishing, shows a dialog whose confirm button
        // opens the printer status screen.
        PrintStatus.getPrintStatus( mContext ).setLister( new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                if (isFinishing()) {
                    return;
                }
                AlertDialogUtil.sureDialog( mContext, getString( R.string.activity_image_dialog_title), getString( R.string.activity_main_please_connection ), true, getString( R.string.item_wifi_password_connection ), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus( mContext );
                    }
                } );
            }
        } );
    }
}
