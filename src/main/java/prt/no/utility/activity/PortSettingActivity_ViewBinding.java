/*
 * Binds PortSettingActivity's title bar and its five port rows. Each row's click passes through a
 * debouncing listener into onViewClicked, which chooses the screen by the view's id. unbind clears
 * the activity's fields, then detaches every row listener, and throws if called a second time.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class PortSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks bindings that were already released.
   */
  private PortSettingActivity target;

  /**
   * The row views are kept here so their listeners can be detached after the activity's fields are
   * cleared.
   */
  private View linEthernetView;
  private View linSerialView;
  private View linUsbView;
  private View linBluetoothView;
  private View linWifiView;

  public PortSettingActivity_ViewBinding(PortSettingActivity target) {
    // Binds against the decor view, which requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public PortSettingActivity_ViewBinding(final PortSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Fails with the quoted description if lin_ethernet is missing. castView fails in the same way
    // if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_ethernet, "field 'linEthernet' and method 'onViewClicked'");
    target.linEthernet = Utils.castView(view, R.id.lin_ethernet, "field 'linEthernet'", LinearLayout.class);
    linEthernetView = view;
    // All five listeners call the same onViewClicked(View) and pass it the clicked view, whose id
    // drives the switch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_serial, "field 'linSerial' and method 'onViewClicked'");
    target.linSerial = Utils.castView(view, R.id.lin_serial, "field 'linSerial'", LinearLayout.class);
    linSerialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  public void unbind() {
    PortSettingActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.linEthernet = null;
    target.linSerial = null;
    target.linUsb = null;
    target.linBluetooth = null;
    target.linWifi = null;

    // Removing the listeners drops their reference to the activity captured by the constructor.
    linEthernetView.setOnClickListener(null);
    linEthernetView = null;
    linSerialView.setOnClickListener(null);
    linSerialView = null;
    linUsbView.setOnClickListener(null);
    linUsbView = null;
    linBluetoothView.setOnClickListener(null);
    linBluetoothView = null;
    linWifiView.setOnClickListener(null);
    linWifiView = null;
  }
}
