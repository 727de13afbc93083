/*
 * Connects FunctionSettingActivity's view fields and click handler to the layout, and releases
 * them again. The constructor looks up the top bar and the four rows in source and stores them in
 * the target's fields. It keeps its own reference to each row and gives each row a debouncing
 * listener that forwards to target.onViewClicked. unbind reverses all of this once; a second call
 * throws, because target is already null by then.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class FunctionSettingActivity_ViewBinding implements Unbinder {
  private FunctionSettingActivity target;

  private View linCashboxView;
  private View linBuzzerView;
  private View linCutView;
  private View linBlackmarkView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public FunctionSettingActivity_ViewBinding(FunctionSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FunctionSettingActivity_ViewBinding(final FunctionSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field when an id is absent from the
    // layout, so a layout lacking any of these ids fails at binding time.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.lin_cashbox, "field 'linCashbox' and method 'onViewClicked'");
    target.linCashbox = Utils.castView(view, R.id.lin_cashbox, "field 'linCashbox'", LinearLayout.class);
    // The row is kept here as well as in the target, so unbind can still remove its listener after
    // the target's fields are nulled.
    linCashboxView = view;
    // All four rows call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buzzer, "field 'linBuzzer' and method 'onViewClicked'");
    target.linBuzzer = Utils.castView(view, R.id.lin_buzzer, "field 'linBuzzer'", LinearLayout.class);
    linBuzzerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cut, "field 'linCut' and method 'onViewClicked'");
    target.linCut = Utils.castView(view, R.id.lin_cut, "field 'linCut'", LinearLayout.class);
    linCutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_blackmark, "field 'linBlackmark' and method 'onViewClicked'");
    target.linBlackmark = Utils.castView(view, R.id.lin_blackmark, "field 'linBlackmark'", LinearLayout.class);
    linBlackmarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FunctionSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest marks the binding as cleared, so the check above rejects any
    // later call.
    this.target = null;

    target.topbar = null;
    target.linCashbox = null;
    target.linBuzzer = null;
    target.linCut = null;
    target.linBlackmark = null;

    linCashboxView.setOnClickListener(null);
    linCashboxView = null;
    linBuzzerView.setOnClickListener(null);
    linBuzzerView = null;
    linCutView.setOnClickListener(null);
    linCutView = null;
    linBlackmarkView.setOnClickListener(null);
    linBlackmarkView = null;
  }
}
