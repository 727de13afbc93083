/*
 * Shows a screen with two tabs, barcode and QR code, each backed by its own fragment in a pager
 * that cannot be swiped, with tab titles drawn from string resources. BaseActivity.onCreate binds
 * the views and then calls initTopBar before initView, so mContext and the bound views are ready
 * when the tabs are built. The launching intent's BARCODE_TEXT extra is copied into the static
 * isText flag. restart only sets result code 1 for the caller.
 */
package prt.no.utility.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.fragment.BarcodeFragment;
import prt.no.utility.fragment.QRcodeFragment;
import prt.no.utility.wedget.CustomViewPager;

public class BarcodeActivity extends BaseActivity {

  QMUITopBar topbar;
  TabLayout tlTab;
  CustomViewPager vpContent;

  /**
   * Set in initTopBar, which BaseActivity runs before initView.
   */
  BarcodeActivity mContext;
  private ContentPagerAdapter contentAdapter;
  private List<Fragment> tabFragments;
  private List<String> tabIndicators;
  /**
   * Being static, it outlives this activity instance and keeps the value from the most recent
   * launch; it is false when the extra is absent.
   */
  public static boolean isText = false;

  @Override
  protected int getContentView() {
    return R.layout.activity_barcode;
  }


  @Override
  protected void initTopBar() {
    super.initTopBar();
    mContext = this;
    topbar.setTitle(getString(R.string.activity_barcode_printbarcode));
    topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
    topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
  }

  @Override
  protected void initView() {
    super.initView();
    // Both lists must stay the same length and in the same order. getCount uses the title list,
    // while getItem indexes the fragment list, so an extra title without a fragment would make
    // getItem fail for that position.
    tabFragments = new ArrayList<>();
    tabIndicators = new ArrayList<>();
    tabIndicators.add(getString(R.string.activity_barcode_barcode));
    tabIndicators.add(getString(R.string.activity_barcode_qrcode));
    tabFragments.add(new BarcodeFragment());
    tabFragments.add(new QRcodeFragment());

    // The adapter must be set before setupWithViewPager, because TabLayout builds its tabs from
    // the adapter's page titles.
    contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
    vpContent.setAdapter(contentAdapter);
    tlTab.setTabMode(TabLayout.MODE_FIXED);// 设置tab模式，当前为系统默认模式
    tlTab.setTabTextColors(getResources().getColor(R.color.color_main_text), getResources().getColor(R.color.black));//设置tab文字颜色
    tlTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));// 设置tab指示器颜色
    ViewCompat.setElevation(tlTab, 10);
    tlTab.setupWithViewPager(vpContent);// 将TabLayout和ViewPager关联起来。
    vpContent.setCanScroll(false);//设置ViewPager是否允许滑动
    Intent intent = getIntent();
    if (intent != null){
      isText = intent.getBooleanExtra("BARCODE_TEXT",false);
    }
  }

  /**
   * It is an inner class, not a static one, so it reads the activity's tab lists directly.
   */
  class ContentPagerAdapter extends FragmentPagerAdapter {

    public ContentPagerAdapter(FragmentManager fragmentManager) {
      super(fragmentManager);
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
   * Only the result is set; the caller receives code 1 when this activity later finishes, for
   * example through the back button.
   */
  public void restart() {
    setResult(1, new Intent());
  }
}
