/*
 * Binds BluetoothActivity's views from a layout root into the activity's package-visible fields,
 * and sends taps on the print-status row to the activity's no-argument onViewClicked. The
 * constructor fills each field once. unbind then clears those fields and removes the one click
 * listener. A binding can be unbound only once; a second call throws.
 */
package prt.no.utility.activity.test;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class BluetoothActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. unbind nulls it first, which is how a
   * repeated unbind call is detected.
   */
  private BluetoothActivity target;

  /**
   * Kept in its own field because unbind must remove the listener from this same view after the
   * activity's relPrintStatus field has already been cleared.
   */
  private View relPrintStatusView;

  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    // Searches from the window's decor view, so the activity's content layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothActivity_ViewBinding(final BluetoothActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // Fetched as a plain View before the typed cast because this row needs both a field and a
    // click listener. A missing view throws here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyHistory = Utils.findRequiredViewAsType(source, R.id.recy_history, "field 'recyHistory'", RecyclerView.class);
    target.recyNearby = Utils.findRequiredViewAsType(source, R.id.recy_nery, "field 'recyNearby'", RecyclerView.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.activityBluetooth = Utils.findRequiredViewAsType(source, R.id.activity_bluetooth, "field 'activityBluetooth'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BluetoothActivity target = this.target;
    // A second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.recyHistory = null;
    target.recyNearby = null;
    target.ivPrint = null;
    target.btnPrintStatus = null;
    target.swipeRefresh = null;
    target.activityBluetooth = null;

    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
  }
}
