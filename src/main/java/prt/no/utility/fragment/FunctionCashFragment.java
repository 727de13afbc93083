/*
 * Shows a cash box test action on a settings screen. Tapping the test row opens a bottom popup
 * whose choices depend on what printUtil.isHave reports for PrintList.PrintCashBox. The chosen
 * index goes to Print.PrintCashBox, and a false result refreshes the print status view in the host
 * activity.
 */
package prt.no.utility.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import java.util.Arrays;
import java.util.List;

import prt.no.utility.R;
import prt.no.utility.config.PrintList;
import prt.no.utility.utils.ActivityUtilitys;
import prt.no.utility.utils.AlertDialogUtil;
import prt.no.utility.utils.Print;
import prt.no.utility.utils.PrintUtil;

public class FunctionCashFragment extends BaseFragment {

    private Context mContext;
    private List<String> content;
    /**
     * These view fields are left non-private so the generated binding class in this package can
     * assign and clear them.
     */
    TextView tvCashboxSetting;
    RelativeLayout rlCashboxSetting;
    TextView tvOpenTime;
    RelativeLayout rlOpenTime;
    TextView tvCashboxTest;
    RelativeLayout rlCashboxTest;
    Unbinder unbinder;
    private PrintUtil printUtil = null;

    @Override
    public int getContentView() {
        return R.layout.fragment_function_cash;
    }

    @Override
    public void initView() {
        super.initView();

        mContext = getActivity();
        // initView must run before any click, since setCashBoxTest calls through printUtil and
        // casts mContext to Activity.
        printUtil = PrintUtil.getPrintUtil();
    }

    public void onViewClicked(View view) {
        // Only the test row triggers an action; taps on the other bound rows reach this method
        // without effect.
        if (view.getId() == R.id.rl_cashbox_test) {
            setCashBoxTest();
        }
    }

    private void setCashBoxTest() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil( mContext );
        // A result of 0 offers the whole cash_option array and 1 offers a single entry. Any other
        // value leaves content as the previous call set it.
        if (printUtil.isHave( PrintList.PrintCashBox ) == 0){
            content = Arrays.asList(getResources().getStringArray(R.array.cash_option));
        } else if (printUtil.isHave( PrintList.PrintCashBox ) == 1) {
            content = Arrays.asList(getString(R.string.activity_cashbox_open_1cashbox));
        }
        alertDialogUtil.bottomPopupWindow( getString( R.string.cash_test ), content, tvCashboxSetting, new AlertDialogUtil.SetOnLister() {
            @Override
            public void Lister(int index) {
                // The picked entry's index is sent together with the same isHave result. On a
                // false return the activity's tv_print_status view is refreshed.
                if (!Print.PrintCashBox( printUtil.isHave( PrintList.PrintCashBox ), index)){
                    ActivityUtilitys.PrintStatus( mContext, ((Activity) mContext).findViewById( R.id.tv_print_status ) );
                }
            }
        } );
    }
}
