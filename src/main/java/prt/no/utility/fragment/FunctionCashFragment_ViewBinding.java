/*
 * Binds FunctionCashFragment's three setting rows and their labels to the inflated layout with
 * ButterKnife. Taps on any of the three rows are routed to the fragment's onViewClicked. unbind
 * nulls those fragment fields and detaches the listeners through the retained row views. It throws
 * if it is called a second time.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

public class FunctionCashFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is what makes a second unbind call throw.
     */
    private FunctionCashFragment target;

    /**
     * Raw row views kept only so unbind can clear their click listeners after the fragment fields
     * are gone.
     */
    private View rlCashboxSettingView;
    private View rlOpenTimeView;
    private View rlCashboxTestView;

    /**
     * A missing id or a view of the wrong class makes the lookup throw immediately with the quoted
     * field description. The fragment is then never left partly bound without an error.
     */
    public FunctionCashFragment_ViewBinding(final FunctionCashFragment target, View source) {
        this.target = target;

        View view;
        target.tvCashboxSetting = Utils.findRequiredViewAsType(source, R.id.tv_cashbox_setting, "field 'tvCashboxSetting'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cashbox_setting, "field 'rlCashboxSetting' and method 'onViewClicked'");
        target.rlCashboxSetting = Utils.castView(view, R.id.rl_cashbox_setting, "field 'rlCashboxSetting'", RelativeLayout.class);
        rlCashboxSettingView = view;
        // The debouncing listener collapses rapid repeat taps into one onViewClicked call. Which
        // row was tapped is decided in the fragment by the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_open_time, "field 'rlOpenTime' and method 'onViewClicked'");
        target.rlOpenTime = Utils.castView(view, R.id.rl_open_time, "field 'rlOpenTime'", RelativeLayout.class);
        rlOpenTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCashboxTest = Utils.findRequiredViewAsType(source, R.id.tv_cashbox_test, "field 'tvCashboxTest'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_cashbox_test, "field 'rlCashboxTest' and method 'onViewClicked'");
        target.rlCashboxTest = Utils.castView(view, R.id.rl_cashbox_test, "field 'rlCashboxTest'", RelativeLayout.class);
        rlCashboxTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FunctionCashFragment target = this.target;
        // Throwing on a repeat call makes a double unbind visible instead of failing later on the
        // already-nulled row views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCashboxSetting = null;
        target.rlCashboxSetting = null;
        target.tvOpenTime = null;
        target.rlOpenTime = null;
        target.tvCashboxTest = null;
        target.rlCashboxTest = null;

        rlCashboxSettingView.setOnClickListener(null);
        rlCashboxSettingView = null;
        rlOpenTimeView.setOnClickListener(null);
        rlOpenTimeView = null;
        rlCashboxTestView.setOnClickListener(null);
        rlCashboxTestView = null;
    }
}
