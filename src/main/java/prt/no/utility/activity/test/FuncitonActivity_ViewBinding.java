/*
 * Binds FuncitonActivity's fields to views found under a source view and sends clicks from five
 * rows (the status bar and the four function rows) to onViewClicked(View). The clicked view is
 * passed through, so the activity's switch on getId() decides what to do. Each clickable view is
 * also kept in its own field so unbind() can remove its listener after the activity's fields have
 * been nulled. unbind() may run only once.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class FuncitonActivity_ViewBinding implements Unbinder {
  private FuncitonActivity target;

  /**
   * These five fields exist only so unbind() can clear each listener; they mirror the activity
   * fields that unbind() nulls first.
   */
  private View relPrintStatusClickView;

  private View linCashboxClickView;

  private View linBuzzerClickView;

  private View linCutClickView;

  private View linBlackMarkClickView;

  @UiThread
  public FuncitonActivity_ViewBinding(FuncitonActivity target) {
    // Uses the decor view as the search root, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FuncitonActivity_ViewBinding(final FuncitonActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when the id is missing or the view is not of the requested type; the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // Fetched as a plain View because it serves both as a field and as a click source; it is then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusClickView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a fast
    // double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the switch in onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cashbox, "field 'linCashbox' and method 'onViewClicked'");
    target.linCashbox = Utils.castView(view, R.id.lin_cashbox, "field 'linCashbox'", LinearLayout.class);
    linCashboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_buzzer, "field 'linBuzzer' and method 'onViewClicked'");
    target.linBuzzer = Utils.castView(view, R.id.lin_buzzer, "field 'linBuzzer'", LinearLayout.class);
    linBuzzerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_cut, "field 'linCut' and method 'onViewClicked'");
    target.linCut = Utils.castView(view, R.id.lin_cut, "field 'linCut'", LinearLayout.class);
    linCutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field linBlackMark is bound to id lin_back_mark.
    view = Utils.findRequiredView(source, R.id.lin_back_mark, "field 'linBlackMark' and method 'onViewClicked'");
    target.linBlackMark = Utils.castView(view, R.id.lin_back_mark, "field 'linBlackMark'", LinearLayout.class);
    linBlackMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FuncitonActivity target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the activity's fields, so later calls hit the check above.
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linCashbox = null;
    target.linBuzzer = null;
    target.linCut = null;
    target.linBlackMark = null;

    // Detaching each listener drops its reference to the activity; each view field is then nulled.
    relPrintStatusClickView.setOnClickListener(null);
    relPrintStatusClickView = null;
    linCashboxClickView.setOnClickListener(null);
    linCashboxClickView = null;
    linBuzzerClickView.setOnClickListener(null);
    linBuzzerClickView = null;
    linCutClickView.setOnClickListener(null);
    linCutClickView = null;
    linBlackMarkClickView.setOnClickListener(null);
    linBlackMarkClickView = null;
  }
}
