/*
 * Wires FunctionMarkFragment to its inflated layout. The constructor looks up each view by id in
 * the source view, casts it, and stores it in the fragment's package-private fields. The
 * print-start, cut-start and position rows also get click listeners that forward to onViewClicked.
 * unbind reverses all of this: it nulls the fields and detaches the listeners, and a second call
 * throws. The fragment's fields are only usable between construction and unbind.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import prt.no.utility.R;

public class FunctionMarkFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private FunctionMarkFragment target;

    /**
     * The clickable rows are kept only so unbind can remove their listeners.
     */
    private View viewPrintStart;
    private View viewCutStart;
    private View viewPosition;

    public FunctionMarkFragment_ViewBinding(final FunctionMarkFragment target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType throws when the id is missing from the layout or
        // the view has a different type, so a layout change fails here rather than later.
        target.sbMarkStatus = Utils.findRequiredViewAsType(source, R.id.sb_mark_status, "field 'sbMarkStatus'", SwitchButton.class);
        target.rlMarkStatus = Utils.findRequiredViewAsType(source, R.id.rl_mark_status, "field 'rlMarkStatus'", RelativeLayout.class);
        target.ivMarkPrintStartNext = Utils.findRequiredViewAsType(source, R.id.iv_mark_print_start_next, "field 'ivMarkPrintStartNext'", ImageView.class);
        target.tvMarkPrintStart = Utils.findRequiredViewAsType(source, R.id.tv_mark_print_start, "field 'tvMarkPrintStart'", TextView.class);
        // The row is found as a plain View first because it is used both as a typed field and as
        // the view that receives the click listener.
        View view = Utils.findRequiredView(source, R.id.rl_mark_print_start, "field 'rlMarkPrintStart' and method 'onViewClicked'");
        target.rlMarkPrintStart = Utils.castView(view, R.id.rl_mark_print_start, "field 'rlMarkPrintStart'", RelativeLayout.class);
        viewPrintStart = view;
        // Butter Knife's debouncing listener ignores further clicks until the main thread handles
        // the first one, so a quick double tap opens a single dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMarkCutStartNext = Utils.findRequiredViewAsType(source, R.id.iv_mark_cut_start_next, "field 'ivMarkCutStartNext'", ImageView.class);
        target.tvMarkCutStart = Utils.findRequiredViewAsType(source, R.id.tv_mark_cut_start, "field 'tvMarkCutStart'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.rl_mark_cut_start, "field 'rlMarkCutStart' and method 'onViewClicked'");
        target.rlMarkCutStart = Utils.castView(view1, R.id.rl_mark_cut_start, "field 'rlMarkCutStart'", RelativeLayout.class);
        viewCutStart = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.sbMarkAuto = Utils.findRequiredViewAsType(source, R.id.sb_mark_auto, "field 'sbMarkAuto'", SwitchButton.class);
        target.rlMarkLocate = Utils.findRequiredViewAsType(source, R.id.rl_mark_locate, "field 'rlMarkLocate'", RelativeLayout.class);
        target.sbMarkLocateCut = Utils.findRequiredViewAsType(source, R.id.sb_mark_locate_cut, "field 'sbMarkLocateCut'", SwitchButton.class);
        target.rlMarkLocateCut = Utils.findRequiredViewAsType(source, R.id.rl_mark_locate_cut, "field 'rlMarkLocateCut'", RelativeLayout.class);
        // The ids are used exactly as they appear in R; the same spellings appear in the
        // fragment's click switch.
        target.ivMarkPositionNext = Utils.findRequiredViewAsType(source, R.id.iv_mark_posvition_next, "field 'ivMarkPositionNext'", ImageView.class);
        target.tvMarkPosition = Utils.findRequiredViewAsType(source, R.id.tv_mark_posivition, "field 'tvMarkPosition'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.rl_mark_posvition, "field 'rlMarkPosition' and method 'onViewClicked'");
        target.rlMarkPosition = Utils.castView(view2, R.id.rl_mark_posvition, "field 'rlMarkPosition'", RelativeLayout.class);
        viewPosition = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FunctionMarkFragment target = this.target;
        // A second unbind call fails fast instead of clearing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sbMarkStatus = null;
        target.rlMarkStatus = null;
        target.ivMarkPrintStartNext = null;
        target.tvMarkPrintStart = null;
        target.rlMarkPrintStart = null;
        target.ivMarkCutStartNext = null;
        target.tvMarkCutStart = null;
        target.rlMarkCutStart = null;
        target.sbMarkAuto = null;
        target.rlMarkLocate = null;
        target.sbMarkLocateCut = null;
        target.rlMarkLocateCut = null;
        target.ivMarkPositionNext = null;
        target.tvMarkPosition = null;
        target.rlMarkPosition = null;

        // Removing the listeners means the rows no longer hold anonymous classes that reference
        // the fragment.
        viewPrintStart.setOnClickListener(null);
        viewPrintStart = null;
        viewCutStart.setOnClickListener(null);
        viewCutStart = null;
        viewPosition.setOnClickListener(null);
        viewPosition = null;
    }
}
