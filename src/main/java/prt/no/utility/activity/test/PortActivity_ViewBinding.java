/*
 * Binds the port-selection screen: it finds the top bar, the status text and six clickable rows
 * under a root view, stores them in PortActivity's fields, and routes every row's click to
 * PortActivity.onViewClicked. The clickable views are also kept in this object so unbind can
 * remove their listeners after the activity's fields are cleared. unbind may be called only once;
 * a second call throws.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class PortActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; clearing it at the start of unbind is what turns a repeated unbind
   * into an exception.
   */
  private PortActivity target;

  /**
   * Stored separately from the activity fields because unbind nulls those first and still needs
   * these views to detach listeners.
   */
  private View relPrintStatusClickView;
  private View linEthernetClickView;
  private View linSerialClickView;
  private View linUsbClickView;
  private View linBluetoothClickView;
  private View linWifiClickView;

  public PortActivity_ViewBinding(PortActivity target) {
    // The decor view is the lookup root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id is required; a missing id or wrong view type throws, with the quoted text naming the
   * field in the message.
   */
  public PortActivity_ViewBinding(final PortActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // One lookup serves two uses: the untyped view gets the listener and its cast copy fills the
    // field.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusClickView = view;
    // Debounced: further clicks on any debounced view are ignored until the main thread finishes
    // the current one, so a double tap starts one activity, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five connection rows are LinearLayouts and all share onViewClicked, which tells them
    // apart by view id.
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
  }

  @Override
  public void unbind() {
    PortActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit null click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are null from here on, so any later use in PortActivity throws a
    // NullPointerException.
    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linEthernet = null;
    target.linSerial = null;
    target.linUsb = null;
    target.linBluetooth = null;
    target.linWifi = null;

    // Listeners are removed before the views are dropped, so no view keeps a callback that
    // references the activity.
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
