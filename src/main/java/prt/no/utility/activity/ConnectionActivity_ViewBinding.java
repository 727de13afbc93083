/*
 * Links ConnectionActivity's view fields to the views under a root view, and wires five of those
 * views to its onViewClicked handler. unbind undoes both steps. The one-argument constructor uses
 * the activity window's decor view as the root. Each clickable view is looked up once, cast into
 * its activity field and also kept in its own ClickView field, so unbind can still reach the view
 * to remove its listener. Every lookup fails at construction if the view is missing or has the
 * wrong type.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ConnectionActivity_ViewBinding implements Unbinder {
  private ConnectionActivity target;

  /**
   * Kept only so unbind can detach listeners. Each of the five fields holds one view that is
   * routed to onViewClicked.
   */
  private View btnWifiClickView;

  private View btnBluetoothClickView;

  private View btnUsbClickView;

  private View tvPrintcloseClickView;

  private View ivFlushClickView;

  @UiThread
  public ConnectionActivity_ViewBinding(ConnectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectionActivity_ViewBinding(final ConnectionActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.spConnectionPrinter = Utils.findRequiredViewAsType(source, R.id.sp_connection_printer, "field 'spConnectionPrinter'", MaterialSpinner.class);
    // findRequiredView and castView are used instead of findRequiredViewAsType because the plain
    // View is needed for the listener and the ClickView field as well as for the typed field.
    view = Utils.findRequiredView(source, R.id.btn_wifi, "field 'btnWifi' and method 'onViewClicked'");
    target.btnWifi = Utils.castView(view, R.id.btn_wifi, "field 'btnWifi'", Button.class);
    btnWifiClickView = view;
    // Butter Knife's DebouncingOnClickListener ignores clicks that arrive before the main thread
    // has finished with the previous one, so a fast double tap on a transport button starts a
    // single scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view itself, and onViewClicked distinguishes them by
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bluetooth, "field 'btnBluetooth' and method 'onViewClicked'");
    target.btnBluetooth = Utils.castView(view, R.id.btn_bluetooth, "field 'btnBluetooth'", Button.class);
    btnBluetoothClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usb, "field 'btnUsb' and method 'onViewClicked'");
    target.btnUsb = Utils.castView(view, R.id.btn_usb, "field 'btnUsb'", Button.class);
    btnUsbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrintname = Utils.findRequiredViewAsType(source, R.id.tv_printname, "field 'tvPrintname'", TextView.class);
    target.tvPrintaddress = Utils.findRequiredViewAsType(source, R.id.tv_printaddress, "field 'tvPrintaddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_printclose, "field 'tvPrintclose' and method 'onViewClicked'");
    target.tvPrintclose = Utils.castView(view, R.id.tv_printclose, "field 'tvPrintclose'", TextView.class);
    tvPrintcloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlConnected = Utils.findRequiredViewAsType(source, R.id.rl_connected, "field 'rlConnected'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_flush, "field 'ivFlush' and method 'onViewClicked'");
    target.ivFlush = Utils.castView(view, R.id.iv_flush, "field 'ivFlush'", ImageView.class);
    ivFlushClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPrint = Utils.findRequiredViewAsType(source, R.id.rv_print, "field 'rvPrint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectionActivity target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbinding.
    target.topbar = null;
    target.spConnectionPrinter = null;
    target.btnWifi = null;
    target.btnBluetooth = null;
    target.btnUsb = null;
    target.tvPrintname = null;
    target.tvPrintaddress = null;
    target.tvPrintclose = null;
    target.rlConnected = null;
    target.ivFlush = null;
    target.rvPrint = null;

    // The listeners capture target, so detaching them from the saved views removes those views'
    // references to the activity. The ClickView fields are the only way to reach these views here,
    // because the activity's own fields were nulled above.
    btnWifiClickView.setOnClickListener(null);
    btnWifiClickView = null;
    btnBluetoothClickView.setOnClickListener(null);
    btnBluetoothClickView = null;
    btnUsbClickView.setOnClickListener(null);
    btnUsbClickView = null;
    tvPrintcloseClickView.setOnClickListener(null);
    tvPrintcloseClickView = null;
    ivFlushClickView.setOnClickListener(null);
    ivFlushClickView = null;
  }
}
