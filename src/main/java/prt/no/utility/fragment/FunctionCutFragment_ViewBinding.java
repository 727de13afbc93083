/*
 * Binds FunctionCutFragment's annotated fields to views found under the given root and wires the
 * distance and test rows to onViewClicked through debouncing listeners. The constructor fails
 * through Utils when a required view is missing or has another type. unbind clears the fragment's
 * fields and the two click listeners, keeping its own references to those rows only so it can
 * detach them. A second unbind throws IllegalStateException, because the first one sets target to
 * null.
 */
package prt.no.utility.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import prt.no.utility.R;

public class FunctionCutFragment_ViewBinding implements Unbinder {
  private FunctionCutFragment target;

  private View rlCutDistanceView;
  private View rlCutTestView;

  @UiThread
  public FunctionCutFragment_ViewBinding(final FunctionCutFragment target, View source) {
    this.target = target;

    View view;
    target.sbCutStatus = Utils.findRequiredViewAsType(source, R.id.sb_cut_status, "field 'sbCutStatus'", SwitchButton.class);
    target.sbCutCover = Utils.findRequiredViewAsType(source, R.id.sb_cut_cover, "field 'sbCutCover'", SwitchButton.class);
    target.sbCutPower = Utils.findRequiredViewAsType(source, R.id.sb_cut_power, "field 'sbCutPower'", SwitchButton.class);
    target.tvCutDistance = Utils.findRequiredViewAsType(source, R.id.tv_cut_distance, "field 'tvCutDistance'", TextView.class);
    target.tvCutTest = Utils.findRequiredViewAsType(source, R.id.tv_cut_test, "field 'tvCutTest'", TextView.class);
    // Each clickable row is found once as a plain View, kept for unbind, cast to the field type
    // and given its listener; the description names both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.rl_cut_distance, "field 'rlCutDistance' and method 'onViewClicked'");
    target.rlCutDistance = Utils.castView(view, R.id.rl_cut_distance, "field 'rlCutDistance'", RelativeLayout.class);
    rlCutDistanceView = view;
    // DebouncingOnClickListener drops clicks that come too soon after another and passes the rest
    // to doClick; onViewClicked tells the two rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cut_test, "field 'rlCutTest' and method 'onViewClicked'");
    target.rlCutTest = Utils.castView(view, R.id.rl_cut_test, "field 'rlCutTest'", RelativeLayout.class);
    rlCutTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlCutStatus = Utils.findRequiredViewAsType(source, R.id.rl_cut_status, "field 'rlCutStatus'", RelativeLayout.class);
    target.rlCutCover = Utils.findRequiredViewAsType(source, R.id.rl_cut_cover, "field 'rlCutCover'", RelativeLayout.class);
    target.rlCutPower = Utils.findRequiredViewAsType(source, R.id.rl_cut_power, "field 'rlCutPower'", RelativeLayout.class);
    target.ivCutModelNext = Utils.findRequiredViewAsType(source, R.id.iv_cut_model_next, "field 'ivCutModelNext'", ImageView.class);
    target.ivCutOpenTimeNext = Utils.findRequiredViewAsType(source, R.id.iv_cut_open_time_next, "field 'ivCutOpenTimeNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionCutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbCutStatus = null;
    target.sbCutCover = null;
    target.sbCutPower = null;
    target.tvCutDistance = null;
    target.tvCutTest = null;
    target.rlCutDistance = null;
    target.rlCutTest = null;
    target.rlCutStatus = null;
    target.rlCutCover = null;
    target.rlCutPower = null;
    target.ivCutModelNext = null;
    target.ivCutOpenTimeNext = null;

    // Listeners are removed through the saved row views, because the fragment's own fields were
    // already cleared above.
    rlCutDistanceView.setOnClickListener(null);
    rlCutDistanceView = null;
    rlCutTestView.setOnClickListener(null);
    rlCutTestView = null;
  }
}
