/*
 * Looks up nine views of a ConnectedActivity by resource id and stores them in its fields, then
 * clears those fields again on unbind. The constructor does every lookup at once, so the layout
 * holding these ids must already be in place when it runs. Unbind is the only way to release the
 * references, and it may be called just once.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ConnectedActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ConnectedActivity target;

  @UiThread
  public ConnectedActivity_ViewBinding(ConnectedActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConnectedActivity_ViewBinding(ConnectedActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class; the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintModel = Utils.findRequiredViewAsType(source, R.id.tv_print_model, "field 'tvPrintModel'", TextView.class);
    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tvPrintName'", TextView.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.tvConnectionMethod = Utils.findRequiredViewAsType(source, R.id.tv_connection_method, "field 'tvConnectionMethod'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    target.tvNameAddress = Utils.findRequiredViewAsType(source, R.id.tv_name_address, "field 'tvNameAddress'", TextView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.activityConnected = Utils.findRequiredViewAsType(source, R.id.activity_connected, "field 'activityConnected'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectedActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintModel = null;
    target.tvPrintName = null;
    target.tvPrintStatus = null;
    target.tvConnectionMethod = null;
    target.tvIpAddress = null;
    target.tvNameAddress = null;
    target.swipeRefresh = null;
    target.activityConnected = null;
  }
}
