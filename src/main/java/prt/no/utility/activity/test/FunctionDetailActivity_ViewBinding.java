/*
 * Binds FunctionDetailActivity's fields to views under a source view and sends clicks from five
 * rows (the status bar and four function rows) to onViewClicked(View). Each clickable view is
 * passed to the handler so its switch can branch on the id. Each is also kept in a field of its
 * own for unbind(). The fragment container flFunction is bound last as a plain field with no
 * listener. unbind() nulls the activity's fields, detaches every listener and throws if called
 * again.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class FunctionDetailActivity_ViewBinding implements Unbinder {
  private FunctionDetailActivity target;

  /**
   * Kept only so unbind() can remove each listener after the activity's fields have been nulled.
   */
  private View relPrintStatusClickView;

  private View linCashboxClickView;

  private View linBuzzerClickView;

  private View linCutClickView;

  private View linMarkClickView;

  @UiThread
  public FunctionDetailActivity_ViewBinding(FunctionDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FunctionDetailActivity_ViewBinding(final FunctionDetailActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws when a required id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // Looked up as a plain View because it is both a field and a click source; the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusClickView = view;
    // The debouncing listener ignores a second click posted before the first is handled, so a
    // double tap triggers one fragment swap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can choose the case by id.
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
    // In this layout the mark row's id is lin_mark, bound to the field linMark.
    view = Utils.findRequiredView(source, R.id.lin_mark, "field 'linMark' and method 'onViewClicked'");
    target.linMark = Utils.castView(view, R.id.lin_mark, "field 'linMark'", LinearLayout.class);
    linMarkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener; the activity only uses this container's id for fragment
    // transactions.
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionDetailActivity target = this.target;
    // A second unbind() throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linCashbox = null;
    target.linBuzzer = null;
    target.linCut = null;
    target.linMark = null;
    // All view fields are nulled before the listeners are removed below.
    target.flFunction = null;

    // Each listener is detached so the views no longer hold a reference to the activity, and then
    // each view field is nulled.
    relPrintStatusClickView.setOnClickListener(null);
    relPrintStatusClickView = null;
    linCashboxClickView.setOnClickListener(null);
    linCashboxClickView = null;
    linBuzzerClickView.setOnClickListener(null);
    linBuzzerClickView = null;
    linCutClickView.setOnClickListener(null);
    linCutClickView = null;
    linMarkClickView.setOnClickListener(null);
    linMarkClickView = null;
  }
}
