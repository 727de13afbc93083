/*
 * Connects SettingFragment to its layout. Each of the two rows gets a click listener that forwards
 * to onViewClicked, and each text field that shows a value is stored. Nothing is shown until
 * setView runs, which needs both text views bound. unbind nulls the fields again, so setView then
 * returns without drawing.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

/**
 * Binds SettingFragment's copies and alignment rows and routes their clicks to onViewClicked.
 */
public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View rlPrintNumberView;
  private View rlPrintPositionView;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // A missing row id throws here, naming both the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.rl_print_number, "field 'rlPrintNumber' and method 'onViewClicked'");
    target.rlPrintNumber = Utils.castView(view, R.id.rl_print_number, "field 'rlPrintNumber'", RelativeLayout.class);
    rlPrintNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share this call, and the fragment picks the copies or the alignment dialog by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // tvPrintNumber and tvPrintPosition are only assigned here. Until then setView returns early
    // and leaves them blank.
    target.tvPrintNumber = Utils.findRequiredViewAsType(source, R.id.tv_print_number, "field 'tvPrintNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_print_position, "field 'rlPrintPosition' and method 'onViewClicked'");
    target.rlPrintPosition = Utils.castView(view, R.id.rl_print_position, "field 'rlPrintPosition'", RelativeLayout.class);
    rlPrintPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPrintPosition is also used as the anchor for the alignment popup.
    target.tvPrintPosition = Utils.findRequiredViewAsType(source, R.id.tv_print_position, "field 'tvPrintPosition'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlPrintNumber = null;
    target.tvPrintNumber = null;
    target.rlPrintPosition = null;
    target.tvPrintPosition = null;

    // The listener references are cleared after the fields, through the views kept in this object.
    rlPrintNumberView.setOnClickListener(null);
    rlPrintNumberView = null;
    rlPrintPositionView.setOnClickListener(null);
    rlPrintPositionView = null;
  }
}
