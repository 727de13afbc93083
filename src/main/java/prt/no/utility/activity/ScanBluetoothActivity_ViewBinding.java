/*
 * Connects ScanBluetoothActivity's view fields to views in its layout and sends taps on the scan
 * view to the activity's onViewClicked, then undoes both on unbind. Every lookup is required, so
 * the activity's content view must already hold these ids when the constructor runs, or binding
 * fails at once.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ScanBluetoothActivity_ViewBinding implements Unbinder {
  private ScanBluetoothActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity has no field for this
   * view.
   */
  private View tvScan;

  @UiThread
  public ScanBluetoothActivity_ViewBinding(ScanBluetoothActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanBluetoothActivity_ViewBinding(final ScanBluetoothActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", QMUIEmptyView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScan = view;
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
    ScanBluetoothActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvPrinter = null;
    target.mEmptyView = null;

    tvScan.setOnClickListener(null);
    tvScan = null;
  }
}
