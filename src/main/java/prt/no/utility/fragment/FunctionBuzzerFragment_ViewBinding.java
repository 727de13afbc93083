/*
 * Connects a FunctionBuzzerFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each required view by id and stores it in the fragment's fields. It also
 * wires eight row layouts so that a tap on any of them calls the fragment's onViewClicked with the
 * tapped view. unbind reverses this by nulling the fragment's view fields and detaching the row
 * listeners. It may run only once per binding, so the fragment is left holding no view references
 * after its layout goes away.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

public class FunctionBuzzerFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first thing in unbind; a null value here is how a second
     * unbind call is detected.
     */
    private FunctionBuzzerFragment target;

    /**
     * The eight clickable rows are also kept here as plain View references, so unbind can remove
     * their click listeners after the fragment's own fields have been nulled.
     */
    private View rlBuzzerSelectView;
    private View rlBuzzerTimesView;
    private View rlBuzzerTimeView;
    private View rlBuzzerIntervalView;
    private View rlBuzzerOutTimesView;
    private View rlBuzzerVolumeView;
    private View rlBuzzerStatusView;
    private View rlBuzzerCutView;

    /**
     * source is the root view searched for every id. A layout missing one of these ids makes the
     * lookup throw an IllegalStateException that quotes the field description string, and castView
     * throws the same way when the found view is not the expected class. Either failure surfaces
     * here rather than as a later NullPointerException.
     */
    public FunctionBuzzerFragment_ViewBinding(final FunctionBuzzerFragment target, View source) {
        this.target = target;

        View view;
        // Plain text views are looked up and cast in one step because nothing else needs their raw
        // View.
        target.tvBuzzerSelect = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_select, "field 'tvBuzzerSelect'", TextView.class);
        // Clickable rows take two steps. The raw View is fetched once, cast for the fragment field
        // and kept for listener setup and removal. The description names both the field and the
        // method so an error message points at both.
        view = Utils.findRequiredView(source, R.id.rl_buzzer_select, "field 'rlBuzzerSelect' and method 'onViewClicked'");
        target.rlBuzzerSelect = Utils.castView(view, R.id.rl_buzzer_select, "field 'rlBuzzerSelect'", RelativeLayout.class);
        rlBuzzerSelectView = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once. All rows share that one handler, which must tell
        // them apart by the passed view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same find, cast, retain and listen pattern repeats for each remaining row. The local
        // view variable is reused, so it only holds the most recent row.
        target.tvBuzzerTimes = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_times, "field 'tvBuzzerTimes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_times, "field 'rlBuzzerTimes' and method 'onViewClicked'");
        target.rlBuzzerTimes = Utils.castView(view, R.id.rl_buzzer_times, "field 'rlBuzzerTimes'", RelativeLayout.class);
        rlBuzzerTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuzzerTime = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_time, "field 'tvBuzzerTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_time, "field 'rlBuzzerTime' and method 'onViewClicked'");
        target.rlBuzzerTime = Utils.castView(view, R.id.rl_buzzer_time, "field 'rlBuzzerTime'", RelativeLayout.class);
        rlBuzzerTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuzzerInterval = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_interval, "field 'tvBuzzerInterval'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_interval, "field 'rlBuzzerInterval' and method 'onViewClicked'");
        target.rlBuzzerInterval = Utils.castView(view, R.id.rl_buzzer_interval, "field 'rlBuzzerInterval'", RelativeLayout.class);
        rlBuzzerIntervalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuzzerOutTimes = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_out_times, "field 'tvBuzzerOutTimes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_out_times, "field 'rlBuzzerOutTimes' and method 'onViewClicked'");
        target.rlBuzzerOutTimes = Utils.castView(view, R.id.rl_buzzer_out_times, "field 'rlBuzzerOutTimes'", RelativeLayout.class);
        rlBuzzerOutTimesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuzzerVolume = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_volume, "field 'tvBuzzerVolume'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_volume, "field 'rlBuzzerVolume' and method 'onViewClicked'");
        target.rlBuzzerVolume = Utils.castView(view, R.id.rl_buzzer_volume, "field 'rlBuzzerVolume'", RelativeLayout.class);
        rlBuzzerVolumeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBuzzerStatus = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_status, "field 'tvBuzzerStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_buzzer_status, "field 'rlBuzzerStatus' and method 'onViewClicked'");
        target.rlBuzzerStatus = Utils.castView(view, R.id.rl_buzzer_status, "field 'rlBuzzerStatus'", RelativeLayout.class);
        rlBuzzerStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The arrow icons and labels from here on are display-only. They get no listener and so
        // need no retained reference for unbind.
        target.ivBuzzerStatusNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_status_next, "field 'ivBuzzerStatusNext'", ImageView.class);
        target.tvBuzzerType = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_type, "field 'tvBuzzerType'", TextView.class);
        target.ivBuzzerSelectNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_select_next, "field 'ivBuzzerSelectNext'", ImageView.class);
        target.ivBuzzerTimesNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_times_next, "field 'ivBuzzerTimesNext'", ImageView.class);
        target.ivBuzzerTimeNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_time_next, "field 'ivBuzzerTimeNext'", ImageView.class);
        target.ivBuzzerIntervalNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_interval_next, "field 'ivBuzzerIntervalNext'", ImageView.class);
        target.tvBuzzerOutTimesText = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_out_times_text, "field 'tvBuzzerOutTimesText'", TextView.class);
        target.ivBuzzerOutTimesNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_out_times_next, "field 'ivBuzzerOutTimesNext'", ImageView.class);
        target.ivBuzzerVolumeNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_volume_next, "field 'ivBuzzerVolumeNext'", ImageView.class);
        target.tvBuzzerCut = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_cut, "field 'tvBuzzerCut'", TextView.class);
        target.ivBuzzerCutNext = Utils.findRequiredViewAsType(source, R.id.iv_buzzer_cut_next, "field 'ivBuzzerCutNext'", ImageView.class);
        target.tvBuzzerCutSwitch = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_cut_switch, "field 'tvBuzzerCutSwitch'", TextView.class);
        // The cut row is bound after the related labels but follows the same steps as the rows
        // above, including a retained view for listener removal.
        view = Utils.findRequiredView(source, R.id.rl_buzzer_cut, "field 'rlBuzzerCut' and method 'onViewClicked'");
        target.rlBuzzerCut = Utils.castView(view, R.id.rl_buzzer_cut, "field 'rlBuzzerCut'", RelativeLayout.class);
        rlBuzzerCutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Every field bound in the constructor is also nulled in unbind, so a field added in one
        // place has to be added in the other.
        target.tvBuzzerTimesText = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_times_text, "field 'tvBuzzerTimesText'", TextView.class);
        target.tvBuzzerTimeText = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_time_text, "field 'tvBuzzerTimeText'", TextView.class);
        target.tvBuzzerIntervalText = Utils.findRequiredViewAsType(source, R.id.tv_buzzer_interval_text, "field 'tvBuzzerIntervalText'", TextView.class);
    }

    @Override
    public void unbind() {
        FunctionBuzzerFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All thirty view fields assigned in the constructor are nulled here, so the fragment
        // holds no view once its layout is destroyed.
        target.tvBuzzerSelect = null;
        target.rlBuzzerSelect = null;
        target.tvBuzzerTimes = null;
        target.rlBuzzerTimes = null;
        target.tvBuzzerTime = null;
        target.rlBuzzerTime = null;
        target.tvBuzzerInterval = null;
        target.rlBuzzerInterval = null;
        target.tvBuzzerOutTimes = null;
        target.rlBuzzerOutTimes = null;
        target.tvBuzzerVolume = null;
        target.rlBuzzerVolume = null;
        target.tvBuzzerStatus = null;
        target.rlBuzzerStatus = null;
        target.ivBuzzerStatusNext = null;
        target.tvBuzzerType = null;
        target.ivBuzzerSelectNext = null;
        target.ivBuzzerTimesNext = null;
        target.ivBuzzerTimeNext = null;
        target.ivBuzzerIntervalNext = null;
        target.tvBuzzerOutTimesText = null;
        target.ivBuzzerOutTimesNext = null;
        target.ivBuzzerVolumeNext = null;
        target.tvBuzzerCut = null;
        target.ivBuzzerCutNext = null;
        target.tvBuzzerCutSwitch = null;
        target.rlBuzzerCut = null;
        target.tvBuzzerTimesText = null;
        target.tvBuzzerTimeText = null;
        target.tvBuzzerIntervalText = null;

        // Listeners are removed through the retained views because each anonymous listener
        // captures target. Left attached, they would keep the fragment reachable from the view
        // tree.
        rlBuzzerSelectView.setOnClickListener(null);
        rlBuzzerSelectView = null;
        rlBuzzerTimesView.setOnClickListener(null);
        rlBuzzerTimesView = null;
        rlBuzzerTimeView.setOnClickListener(null);
        rlBuzzerTimeView = null;
        rlBuzzerIntervalView.setOnClickListener(null);
        rlBuzzerIntervalView = null;
        rlBuzzerOutTimesView.setOnClickListener(null);
        rlBuzzerOutTimesView = null;
        rlBuzzerVolumeView.setOnClickListener(null);
        rlBuzzerVolumeView = null;
        rlBuzzerStatusView.setOnClickListener(null);
        rlBuzzerStatusView = null;
        rlBuzzerCutView.setOnClickListener(null);
        rlBuzzerCutView = null;
    }
}
