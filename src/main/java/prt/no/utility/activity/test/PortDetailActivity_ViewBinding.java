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

/**
 * Binds PortDetailActivity's views by resource id and sends every clickable row to onViewClicked.
 */
public class PortDetailActivity_ViewBinding implements Unbinder {
  private PortDetailActivity target;

  /**
   * Each clickable view is kept so that unbind can clear its listener.
   */
  private View view2131296864;

  private View view2131296683;

  private View view2131296691;

  private View view2131296696;

  private View view2131296676;

  private View view2131296699;

  @UiThread
  public PortDetailActivity_ViewBinding(PortDetailActivity target) {
    // Binding against the decor view lets every id in the activity layout be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortDetailActivity_ViewBinding(final PortDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the field description if the id is absent, so the layout must
    // contain every id referenced here.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    view2131296864 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one tap triggers one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ethernet, "field 'linEthernet' and method 'onViewClicked'");
    target.linEthernet = Utils.castView(view, R.id.lin_ethernet, "field 'linEthernet'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_serial, "field 'linSerial' and method 'onViewClicked'");
    target.linSerial = Utils.castView(view, R.id.lin_serial, "field 'linSerial'", LinearLayout.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_usb, "field 'linUsb' and method 'onViewClicked'");
    target.linUsb = Utils.castView(view, R.id.lin_usb, "field 'linUsb'", LinearLayout.class);
    view2131296696 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bluetooth, "field 'linBluetooth' and method 'onViewClicked'");
    target.linBluetooth = Utils.castView(view, R.id.lin_bluetooth, "field 'linBluetooth'", LinearLayout.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wifi, "field 'linWifi' and method 'onViewClicked'");
    target.linWifi = Utils.castView(view, R.id.lin_wifi, "field 'linWifi'", LinearLayout.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortDetailActivity target = this.target;
    // A second unbind is rejected; target is cleared first so later calls fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linEthernet = null;
    target.linSerial = null;
    target.linUsb = null;
    target.linBluetooth = null;
    target.linWifi = null;
    target.flFunction = null;

    // Clearing the listeners removes the references back to the activity held by the anonymous
    // listeners.
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296696.setOnClickListener(null);
    view2131296696 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
