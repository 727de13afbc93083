/*
 * A text-printing screen with tabs over a pager. The text tab is always shown, and the
 * page-settings tab is added only when PrintUtil grants the PagePrint permission. The public
 * layout fields hold page-mode settings that PagePrint reads while it runs a fixed page-mode
 * sequence through Print. Each step in that sequence gets a PrintUtil permission result as its
 * first argument.
 */
package prt.no.utility.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.fragment.PagePrintFragment;
import prt.no.utility.fragment.TextPrintFragment;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;
import prt.no.utility.wedget.CustomViewPager;

/**
 * 文本打印
 */
public class PrintTextActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp_content)
    CustomViewPager vpContent;

    private PrintTextActivity mContext;
    private PrintUtil printUtil;    //  打印权限
    // region ViewPager
    private List<Fragment> tabFragments;
    private List<String> tabIndicators;
    private ContentPagerAdapter contentAdapter;
    // endregion

    // region 排版数据变量
    public boolean isPagetoText = false;
    /**
     * The margin, page size, direction and start point fields all default to 0, and PagePrint
     * sends whatever values they hold when it is called.
     */
    public int leftMargin = 0;
    public int topMargin = 0;
    public int pageWidth = 0;
    public int pageHeight = 0;
    public int direction = 0;
    public int x = 0;
    public int y = 0;
    // endregion

    @Override
    protected int getContentView() {
        return R.layout.activity_print_text;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;
        topbar.setTitle(getString(R.string.activity_print_text_title));
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        topbar.addLeftImageButton(R.drawable.ic_nav_btn_back, R.id.tabbar_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrintTextActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        printUtil = PrintUtil.getPrintUtil();
        tabFragments = new ArrayList<>();
        //  ViewPager
        tabIndicators = new ArrayList<>();
        // tabIndicators and tabFragments must stay the same length and in the same order, because
        // the adapter counts tabs from one list and looks up fragments in the other by the same
        // position.
        tabIndicators.add(getString(R.string.activity_print_text_title));
        tabFragments.add(new TextPrintFragment());
        if(printUtil.isHave(PrintList.PagePrint))   //  文本打印是否具有页面下权限
        {
            tabIndicators.add(getString(R.string.activity_print_text_page_setting));
            tabFragments.add(new PagePrintFragment());
        }
        // The adapter is created only after both lists are filled, since getCount reads their
        // size.
        contentAdapter = new ContentPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(contentAdapter);
        tlTab.setTabMode(TabLayout.MODE_FIXED);
        tlTab.setTabTextColors(getResources().getColor(R.color.color_main_text), getResources().getColor(R.color.black));
        tlTab.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorAccent));
        ViewCompat.setElevation(tlTab, 10);
        // Tab labels come from getPageTitle, which means from tabIndicators.
        tlTab.setupWithViewPager(vpContent);
        vpContent.setCanScroll(false);
    }

    /**
     * As a FragmentPagerAdapter it keeps created fragments in the FragmentManager, so getItem is
     * called only for a page whose fragment is not already there.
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
     * 开启页面模式
     */
    public void PagePrint(String data){
        // The order of steps matters: enter page mode, clear it, set the area, the direction and
        // the start point, add the text, then print. Mode entry, clear and the final print all
        // take the PrintPageArea check as their flag.
        Print.PrintPageMode(printUtil.isHave(PrintList.PrintPageArea));
        Print.PrintPageClear(printUtil.isHave(PrintList.PrintPageArea));
        Print.PrintPageArea(printUtil.isHave(PrintList.PrintPageArea),leftMargin,topMargin,pageWidth,pageHeight);
        Print.PrintPageDirection(printUtil.isHave(PrintList.PrintPageDirection),direction);
        Print.PrintPagesetXY(printUtil.isHave(PrintList.PrintPagesetXY),x,y);
        // PrintText takes no permission flag, unlike the other steps.
        Print.PrintText(data);
        Print.PrintPagePrint(printUtil.isHave(PrintList.PrintPageArea));
    }
}
