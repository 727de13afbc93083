/*
 * Binds PortDetailActivity's view fields to views found by id, and routes clicks on the status row
 * and the five port rows to target.onViewClicked; unbind undoes both. The ...ClickView fields keep
 * each clicked view so unbind can still reach it after the activity's fields are set to null. Each
 * listener is a DebouncingOnClickListener, which drops further clicks that arrive before the
 * current one has been handled.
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

public class PortDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses this to detect that bindings were already cleared.
   */
  private PortDetailActivity target;

  private View relPrintStatusClickView;

  private View linEthernetClickView;

  private View linSerialClickView;

  private View linUsbClickView;

  private View linBluetoothClickView;

  private View linWifiClickView;

  @UiThread
  public PortDetailActivity_ViewBinding(PortDetailActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PortDetailActivity_ViewBinding(final PortDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // The description names both the field and the click method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this exact view.
    relPrintStatusClickView = view;
    // The clicked view is passed on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ethernet, "field 'linEthernet' and method 'onViewClicked'");
    target.linEthernet = Utils.castView(view, R.id.lin_ethernet, "field 'linEthernet'", LinearLayout.class);
    linEthernetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_serial, "field 'linSerial' and method 'onViewClicked'");
    target.linSerial = Utils.castView(view, R.id.lin_serial, "field 'linSerial'", LinearLayout.class);
    linSerialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_usb, "field 'linUsb' and method 'onViewClicked'");
    target.linUsb = Utils.castView(view, R.id.lin_usb, "field 'linUsb'", LinearLayout.class);
    linUsbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bluetooth, "field 'linBluetooth' and method 'onViewClicked'");
    target.linBluetooth = Utils.castView(view, R.id.lin_bluetooth, "field 'linBluetooth'", LinearLayout.class);
    linBluetoothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wifi, "field 'linWifi' and method 'onViewClicked'");
    target.linWifi = Utils.castView(view, R.id.lin_wifi, "field 'linWifi'", LinearLayout.class);
    linWifiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment container gets no listener; only its reference is bound.
    target.flFunction = Utils.findRequiredViewAsType(source, R.id.fl_function, "field 'flFunction'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortDetailActivity target = this.target;
    // A second unbind fails here rather than dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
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

    // Removing each listener breaks the link from the views back to the activity held by the
    // anonymous listeners.
    relPrintStatusClickView.setOnClickListener(null);
    relPrintStatusClickView = null;
    linEthernetClickView.setOnClickListener(null);
    linEthernetClickView = null;
    linSerialClickView.setOnClickListener(null);
    linSerialClickView = null;
    linUsbClickView.setOnClickListener(null);
    linUsbClickView = null;
    linBluetoothClickView.setOnClickListener(null);
    linBluetoothClickView = null;
    linWifiClickView.setOnClickListener(null);
    linWifiClickView = null;
  }
}
