/*
 * Previews an image whose file path arrives in the intent, lets the user adjust it through three
 * tabbed fragments, and prints it at one of three widths. initView decodes the file into 3-inch
 * and 2-inch scaled copies, shows the 3-inch copy in ivImage, and builds the rotating, tailoring
 * and setting tabs, the first two sharing ivImage. The print button runs printImage on a shared
 * single-thread executor. printImage reads the copy count and alignment from the setting tab,
 * picks the bitmap for inchType through getPrintBitmap and sends it through Print. The target
 * widths are static fields that setImageInch rewrites from the printer's reported resolution
 * before scaling.
 */
package prt.no.utility.activity.test;

import HPRTAndroidSDK.HPRTPrinterHelper;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import prt.no.utility.R;
import prt.no.utility.activity.BaseActivity;
import prt.no.utility.config.PrintList;
import prt.no.utility.fragment.RotatingFragment;
import prt.no.utility.fragment.SettingFragment;
import prt.no.utility.fragment.TailoringFragment;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Bitmaptooth;
import prt.no.utility.utils.ManthTool;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintStatus;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.utils.StatusBarUtils;
import prt.no.utility.utils.ToastUtility;

public class ImagenNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Target pixel widths for 3-inch and 2-inch output. Because they are static, values set by
     * setImageInch carry over to later instances.
     */
    public static int INCH_3 = 576;
    public static int INCH_2 = 384;
    /**
     * One worker shared by all instances, so print jobs run one at a time in submission order.
     */
    private static ExecutorService executorService = Executors.newSingleThreadExecutor();
    QMUITopBar topbar;
    RelativeLayout activityImageNew;
    View line;
    ViewPager vpContent;
    TabLayout tlTab;
    ImageView ivImage;
    View lineBottom;
    public int inchType = 1;//1：3寸，2：2寸，3：自由打印;
    /**
     * setInitBitmap rebuilds bmp3Inch and bmp2Inch from each new source. bmpFreeInch is replaced
     * only when inchType is 3 at that moment.
     */
    public Bitmap bmp3Inch, bmp2Inch, bmpFreeInch;
    private ContentPagerAdapter contentAdapter;
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    private Context mContext;
    private RotatingFragment rotatingFragment;
    private TailoringFragment tailoringFragment;
    private SettingFragment settingFragment;
    private ProgressDialog progressDialog;
    /**
     * Kept so setReset can reload the original file. It stays empty when the intent carries no
     * path.
     */
    private String bitmapPath;

    public int getInchType() {
        return inchType;
    }

    public void setInchType(int inchType) {
        this.inchType = inchType;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_imagen_new;
    }

    @Override
    protected void initTopBar() {
        mContext = this;
        final TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.activity_image_preview));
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
        topbar.addRightImageButton(R.drawable.ic_print, R.id.tabbar_btn_next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                printImage();
            }
        });
    }

    private void printImage() {
        // Without a connection nothing is shown or queued.
        if (!Print.IsConnection()) {
            return;
        }
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.activity_print_message));
        progressDialog.show();
        // Printing runs off the UI thread on the shared executor, while the non-cancelable
        // progress dialog stays up.
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // settingFragment is created only when a non-empty image path was passed in,
                    // so without one this throws; the catch below closes the dialog and says so.
                    int printNumber = settingFragment.getPrintNumber();
                    int printPosition = settingFragment.getPrintPosition();
                    PrintUtil printUtil = PrintUtil.getPrintUtil();
                    // Alignment is set once before any copy. If that fails, the progress dialog is
                    // replaced by the connection prompt and nothing prints.
                    if (!Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), printPosition)) {
                        if (progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        setDialog();
                        return;
                    }
                    // The bitmap is chosen and scaled once, then reused for every copy.
                    Bitmap bitmap = getPrintBitmap();
                    // Example: printNumber 3 sends the bitmap and the blank lines three times.
                    // With 0 none are sent, though alignment is still set and then reset.
                    for (int i = 0; i < printNumber; i++) {
                        if (!Print.printBitmap(printUtil.isHave(PrintList.PrintImage), bitmap, 0)) {
                            if (progressDialog.isShowing() && !isFinishing()) {
                                progressDialog.dismiss();
                            }
                            setDialog();
                            return;
                        }
                        // After each copy, eight CR-LF pairs are written straight to the printer
                        // through HPRTPrinterHelper rather than through Print.
                        String blankLines = "\r\n\r\n\r\n\r\n\r\n\r\n\r\n\r\n";
                        HPRTPrinterHelper.WriteData(blankLines.getBytes());
                    }
                    // Alignment returns to 0 only after a full run; both failure paths return
                    // before this.
                    Print.PrintAlignment(printUtil.isHave(PrintList.PrintAlignment), 0);
                    if (progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    if (progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                    // Any exception, such as one from the missing setting tab, ends in a no-image
                    // toast.
                    ToastUtility.showToast(mContext, getString(R.string.activity_image_no_image));
                }
            }
        });
    }

    /**
     * Rescales the bitmap for inchType to the current target width when its width differs, taking
     * the height from ManthTool.getHeight. Type 3 returns bmpFreeInch unchanged. Example: with
     * inchType 1, INCH_3 at 576 and an 800-pixel-wide bmp3Inch, the result is 576 wide; a 576-wide
     * bitmap passes through as is.
     */
    private Bitmap getPrintBitmap() {
        Bitmap bitmap = getBitmap();
        if (inchType == 1) {
            if (bitmap.getWidth() != INCH_3) {
                bitmap = Bitmaptooth.Tobitmap(bitmap, INCH_3, ManthTool.getHeight(INCH_3, bitmap.getWidth(), bitmap.getHeight()));
            }
        }
        if (inchType == 2) {
            if (bitmap.getWidth() != INCH_2) {
                bitmap = Bitmaptooth.Tobitmap(bitmap, INCH_2, ManthTool.getHeight(INCH_2, bitmap.getWidth(), bitmap.getHeight()));
            }
        }
        return bitmap;
    }


    /**
     * Posted to the UI thread because the print worker is the caller.
     */
    private void setDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialogUtil.sureDialog(mContext, getString(R.string.activity_image_dialog_title), getString(R.string.activity_main_please_connection), true, getString(R.string.item_wifi_password_connection), new AlertDialogUtil.setSureListener() {
                    @Override
                    public void onSure() {
                        ActivityUtilitys.startActivityPrintStatus(mContext);
                    }
                });
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        setPrintStatus();
        StatusBarUtils.setWindowStatusBarColor(this, R.color.color_purple);
        Intent intent = getIntent();
        bitmapPath = intent.getStringExtra(EXTRA_RESULT);
        // An empty or missing path leaves the tabs, pager adapter and setting tab unset. Printing
        // then falls into the no-image toast, and setReset does nothing.
        if (TextUtils.isEmpty(bitmapPath)) {
            return;
        }
        // The bitmap is prepared before the fragments are built, so ivImage already shows the
        // 3-inch copy when they receive it.
        setBitmap(bitmapPath);
        tabIndicators = new ArrayList<>();
        tabIndicators.add(getString(R.string.activity_image_new_rotating));
        tabIndicators.add(getString(R.string.activity_image_new_tailoring));
        tabIndicators.add(getString(R.string.activity_image_new_setting));
        tabFragments = new ArrayList<>();
        // The rotating and tailoring tabs are handed the same ivImage that shows the preview.
        rotatingFragment = new RotatingFragment(ivImage);
        tailoringFragment = new TailoringFragment(ivImage);
        settingFragment = new SettingFragment();
        tabFragments.add(rotatingFragment);
        tabFragments.add(tailoringFragment);
        tabFragments.add(settingFragment);
        // The adapter reads tabFragments and tabIndicators, which hold their three entries in the
        // same order.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(contentAdapter);
        vpContent.setOnPageChangeListener(this);
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabTextColors(ContextCompat.getColor(this, R.color.text_noSelect_white), ContextCompat.getColor(this, R.color.white));
        tlTab.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        ViewCompat.setElevation(tlTab, 5);
        // Tab titles come from the adapter's getPageTitle.
        tlTab.setupWithViewPager(vpContent);
    }

    /**
     * Maps a resolution code to the two target widths: 0 gives 576 and 384, 1 gives 504 and 336,
     * and any other code keeps the current values.
     */
    private void setImageInch(int resolution) {
        switch (resolution) {
            case RESOLUTION_203:
                INCH_3 = 576;
                INCH_2 = 384;
                break;
            case RESOLUTION_180:
                INCH_3 = 504;
                INCH_2 = 336;
                break;
            default:
                break;
        }
    }

    private final int RESOLUTION_203 = 0, RESOLUTION_180 = 1;

    private void setBitmap(String imgPath) {
        // A file that cannot be decoded leaves the existing bitmaps and the preview as they were.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return;
        }
        // Widths are updated before scaling, so both copies match the printer's current
        // resolution.
        setImageInch(Print.printResolution);
        setInitBitmap(bitmap);
        ivImage.setImageBitmap(bmp3Inch);
    }

    /**
     * Builds both fixed-width copies from one source, using the source itself when it already has
     * the target width. Example: with INCH_3 at 576 and INCH_2 at 384, a 576-wide source becomes
     * bmp3Inch unchanged, and bmp2Inch is a scaled 384-wide copy.
     */
    public void setInitBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (bitmap.getWidth() != INCH_3) {
            bmp3Inch = Bitmaptooth.Tobitmap(bitmap, INCH_3, ManthTool.getHeight(INCH_3, bitmap.getWidth(), bitmap.getHeight()));
        } else {
            bmp3Inch = bitmap;
        }
        if (bitmap.getWidth() != INCH_2) {
            bmp2Inch = Bitmaptooth.Tobitmap(bitmap, INCH_2, ManthTool.getHeight(INCH_2, bitmap.getWidth(), bitmap.getHeight()));
        } else {
            bmp2Inch = bitmap;
        }
        if (getInchType() == 3) {
            bmpFreeInch = bitmap;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages and titles are indexed in the same order as tabFragments and tabIndicators.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {
        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return tabFragments.get(position);
        }

        @Override
        public int getCount() {
            return tabIndicators.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabIndicators.get(position);
        }
    }

    /**
     * Registers a disconnect callback that, unless the screen is closing, offers a dialog whose
     * confirm button opens the print status screen.
     */
    private void setPrintStatus() {
        PrintStatus.getPrintStatus(mContext).setLister(new PrintStatus.setOnPrintStatus() {
            @Override
            public void disConnect() {
                if (ImagenNewActivity.this.isFinishing()) {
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
     * Any inchType other than 1 or 2 selects bmpFreeInch.
     */
    public Bitmap getBitmap() {
        if (inchType == 1) {
            return bmp3Inch;
        } else if (inchType == 2) {
            return bmp2Inch;
        } else {
            return bmpFreeInch;
        }
    }

    /**
     * Reloads the original file, resets the setting tab and returns to 3-inch mode. setBitmap runs
     * while inchType still holds its old value, so if that value was 3, bmpFreeInch is also
     * refreshed from the file.
     */
    public void setReset() {
        if (TextUtils.isEmpty(bitmapPath)) {
            return;
        }
        setBitmap(bitmapPath);
        settingFragment.setReset();
        inchType = 1;
    }
}
