/*
 * Binds EthernetActivity's fields to views found under a source view and routes clicks on the
 * Ethernet row to the activity's onViewClicked(). unbind() reverses both steps and may run only
 * once.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class EthernetActivity_ViewBinding implements Unbinder {
  private EthernetActivity target;

  /**
   * Kept so unbind() can detach the click listener after the activity's fields have been nulled.
   */
  private View rlEthernetClickView;

  @UiThread
  public EthernetActivity_ViewBinding(EthernetActivity target) {
    // The default source is the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EthernetActivity_ViewBinding(final EthernetActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.relPrintStatus = Utils.findRequiredViewAsType(source, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    target.tvEthernet = Utils.findRequiredViewAsType(source, R.id.tv_ethernet, "field 'tvEthernet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_etherent, "field 'rlEthernet' and method 'onViewClicked'");
    target.rlEthernet = Utils.castView(view, R.id.rl_etherent, "field 'rlEthernet'", RelativeLayout.class);
    rlEthernetClickView = view;
    // ButterKnife's debouncing listener ignores a further click posted before the previous one has
    // been handled, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EthernetActivity target = this.target;
    // A second unbind() finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.tvEthernet = null;
    target.rlEthernet = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlEthernetClickView.setOnClickListener(null);
    rlEthernetClickView = null;
  }
}
