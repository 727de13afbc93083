/*
 * Connects a Connection2Activity to its layout: it finds every bound view by id, stores it in the
 * activity's fields and wires five click handlers back to the activity. The print status row calls
 * the no-argument onViewClicked. The Ethernet, USB, Bluetooth and Wi-Fi rows pass the clicked view
 * to onViewClicked(View), so the activity can switch on its id. The clickable views are also kept
 * here, so that unbind can detach their listeners after clearing the activity's fields.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class Connection2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were cleared.
   */
  private Connection2Activity target;

  /**
   * References to the five views that received listeners, kept only so unbind can remove those
   * listeners.
   */
  private View relPrintStatusView;
  private View linEthernetView;
  private View linUsbView;
  private View linBluetoothView;
  private View linWifiView;

  @UiThread
  public Connection2Activity_ViewBinding(Connection2Activity target) {
    // Searches from the window's decor view, so the activity's content must already contain every
    // id used below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Connection2Activity_ViewBinding(final Connection2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the field and then given its
    // listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout; the quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    // ButterKnife's DebouncingOnClickListener drops a repeated click that arrives before the
    // previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ethernet, "field 'linEthernet' and method 'onViewClicked'");
    target.linEthernet = Utils.castView(view, R.id.lin_ethernet, "field 'linEthernet'", LinearLayout.class);
    linEthernetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked(View) recognise the tap by R.id.lin_ethernet and pick the
        // transport.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_usb, "field 'linUsb' and method 'onViewClicked'");
    target.linUsb = Utils.castView(view, R.id.lin_usb, "field 'linUsb'", LinearLayout.class);
    linUsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bluetooth, "field 'linBluetooth' and method 'onViewClicked'");
    target.linBluetooth = Utils.castView(view, R.id.lin_bluetooth, "field 'linBluetooth'", LinearLayout.class);
    linBluetoothView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wifi, "field 'linWifi' and method 'onViewClicked'");
    target.linWifi = Utils.castView(view, R.id.lin_wifi, "field 'linWifi'", LinearLayout.class);
    linWifiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    // The overlay views are bound as plain View, so no type check applies to them.
    target.viewEthernet = Utils.findRequiredView(source, R.id.view_ethernet, "field 'viewEthernet'");
    target.linEthernetBackground = Utils.findRequiredViewAsType(source, R.id.lin_ethernet_background, "field 'linEthernetBackground'", RelativeLayout.class);
    target.viewUsb = Utils.findRequiredView(source, R.id.view_usb, "field 'viewUsb'");
    target.linUsbBackground = Utils.findRequiredViewAsType(source, R.id.lin_usb_background, "field 'linUsbBackground'", RelativeLayout.class);
    target.viewBt = Utils.findRequiredView(source, R.id.view_bt, "field 'viewBt'");
    target.linBluetoothBackground = Utils.findRequiredViewAsType(source, R.id.lin_bluetooth_background, "field 'linBluetoothBackground'", RelativeLayout.class);
    target.viewWifi = Utils.findRequiredView(source, R.id.view_wifi, "field 'viewWifi'");
    target.linWifiBackground = Utils.findRequiredViewAsType(source, R.id.lin_wifi_background, "field 'linWifiBackground'", RelativeLayout.class);
    target.activityConnection2 = Utils.findRequiredViewAsType(source, R.id.activity_connection2, "field 'activityConnection2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Connection2Activity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linEthernet = null;
    target.linUsb = null;
    target.linBluetooth = null;
    target.linWifi = null;
    target.ivPrint = null;
    target.btnPrintStatus = null;
    target.viewEthernet = null;
    target.linEthernetBackground = null;
    target.viewUsb = null;
    target.linUsbBackground = null;
    target.viewBt = null;
    target.linBluetoothBackground = null;
    target.viewWifi = null;
    target.linWifiBackground = null;
    target.activityConnection2 = null;

    // Clearing each listener drops its hold on the activity. All five view fields are set whenever
    // the constructor has returned, so these calls have a view to act on.
    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
    linEthernetView.setOnClickListener(null);
    linEthernetView = null;
    linUsbView.setOnClickListener(null);
    linUsbView = null;
    linBluetoothView.setOnClickListener(null);
    linBluetoothView = null;
    linWifiView.setOnClickListener(null);
    linWifiView = null;
  }
}
