/*
 * Shows an "about" screen with the printer's connection status, a version line, a build-time line
 * and a description text. initTopBar stores the activity in mContext and sets up a centred title
 * and a back button. initView fills the version and time labels by appending fixed literals to
 * localized labels. onStart refreshes the print-status text every time the screen becomes visible.
 * Clicking the print-status row opens the print-status screen through ActivityUtilitys.
 */
package prt.no.utility.activity;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.utils.ActivityUtilitys;

public class InformationActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar topbar;
    @BindView(R.id.tv_print_status)
    TextView tvPrintStatus;
    @BindView(R.id.iv_print)
    ImageView ivPrint;
    @BindView(R.id.btn_print_status)
    ImageView btnPrintStatus;
    @BindView(R.id.rel_print_status)
    RelativeLayout relPrintStatus;
    @BindView(R.id.tv_vision)
    TextView tvVersion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lin_vision)
    LinearLayout linVersion;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.lin_description)
    LinearLayout linDescription;
    @BindView(R.id.activity_information)
    LinearLayout activityInformation;
    /**
     * Assigned in initTopBar; onViewClicked and onStart pass it on, so they depend on initTopBar
     * having run first.
     */
    private InformationActivity mContext;

    @OnClick({R.id.rel_print_status, R.id.lin_vision, R.id.lin_description})
    public void onViewClicked(View view) {
        // Only two ids have a case: lin_vision is wired to this handler but has no branch, so
        // clicking it does nothing.
        switch (view.getId()) {
            case R.id.rel_print_status:
                ActivityUtilitys.startActivityPrintStatus(mContext);
                break;

            case R.id.lin_description:
                setDescription();
                break;
        }
    }


    private void setDescription() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_information;
    }

    @Override
    protected void initTopBar() {
        super.initTopBar();
        mContext = this;

        // The title is a plain TextView set as the top bar's centre view; setTextSize(20) is in
        // scaled pixels.
        TextView textView = new TextView(mContext);
        textView.setText(getString(R.string.vistion_title_about));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        textView.setTextSize(20);
        topbar.setCenterView(textView);
        //设置背景颜色
        topbar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        // The back image button only finishes this activity, returning to whichever screen started
        // it.
        topbar.addLeftImageButton(R.drawable.common_nav_btn_back, R.id.tabbar_btn_back)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again on each return to this screen, so the status text catches up after a visit to
        // the print-status screen.
        ActivityUtilitys.PrintStatus(mContext, tvPrintStatus);
    }


    @Override
    protected void initView() {
        super.initView();
        // The version and time values are fixed literals appended to localized labels, so they
        // must be edited here for each release.
        tvVersion.setText(getString(R.string.activity_information_version) + "V1.01.09");
        tvTime.setText(getString(R.string.activity_information_version_time) + "2022.12.07");
        tvDescription.setText(getString(R.string.activity_information_vision));
    }


}
