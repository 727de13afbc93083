/*
 * Connects WifiActivity's view fields to the views of its layout and releases them again. The
 * one-argument constructor searches the window's decor view. Each lookup needs the id to be
 * present with a view of the given type, and unbind clears every field and can succeed only once.
 */
package prt.no.utility.activity.test;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class WifiActivity_ViewBinding implements Unbinder {
  private WifiActivity target;

  public WifiActivity_ViewBinding(WifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws with the quoted field name if the id is missing or its view has another
   * type.
   */
  public WifiActivity_ViewBinding(WifiActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.relPrintStatus = Utils.findRequiredViewAsType(source, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    target.recyWifi = Utils.findRequiredViewAsType(source, R.id.recy_wifi, "field 'recyWifi'", RecyclerView.class);
    target.pbWifiLoading = Utils.findRequiredViewAsType(source, R.id.pb_wifi_loading, "field 'pbWifiLoading'", ProgressBar.class);
    target.tvIpSelect = Utils.findRequiredViewAsType(source, R.id.tv_ip_select, "field 'tvIpSelect'", TextView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.activityWifi = Utils.findRequiredViewAsType(source, R.id.activity_wifi, "field 'activityWifi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WifiActivity target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released, and any later use of them in WifiActivity
    // sees null.
    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.recyWifi = null;
    target.pbWifiLoading = null;
    target.tvIpSelect = null;
    target.ivPrint = null;
    target.btnPrintStatus = null;
    target.swipeRefresh = null;
    target.activityWifi = null;
  }
}
