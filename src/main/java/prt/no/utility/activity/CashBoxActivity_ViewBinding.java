/*
 * Connects CashBoxActivity's annotated view fields to the views in its window and releases them
 * again in unbind. The one-argument constructor uses the window's decor view as the root. The
 * two-argument constructor looks up each view by id and fails if a view is missing or has the
 * wrong type.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class CashBoxActivity_ViewBinding implements Unbinder {
  private CashBoxActivity target;

  @UiThread
  public CashBoxActivity_ViewBinding(CashBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashBoxActivity_ViewBinding(CashBoxActivity target, View source) {
    this.target = target;

    // The quoted field name is used in the error message when the view cannot be found or cast.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.rbCashbox1 = Utils.findRequiredViewAsType(source, R.id.rb_cashbox1, "field 'rbCashbox1'", RadioButton.class);
    target.rbCashbox2 = Utils.findRequiredViewAsType(source, R.id.rb_cashbox2, "field 'rbCashbox2'", RadioButton.class);
    target.rbCashboxAll = Utils.findRequiredViewAsType(source, R.id.rb_cashbox_all, "field 'rbCashboxAll'", RadioButton.class);
    target.rgOptions = Utils.findRequiredViewAsType(source, R.id.rg_options, "field 'rgOptions'", RadioGroupPlus.class);
    target.rbBefore = Utils.findRequiredViewAsType(source, R.id.rb_before, "field 'rbBefore'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroupPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashBoxActivity target = this.target;
    // A second unbind finds target already cleared and throws, so the caller must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rbCashbox1 = null;
    target.rbCashbox2 = null;
    target.rbCashboxAll = null;
    target.rgOptions = null;
    target.rbBefore = null;
    target.rbAfter = null;
    target.rgTime = null;
  }
}
