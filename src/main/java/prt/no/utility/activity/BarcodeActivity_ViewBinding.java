/*
 * Binds the three views BarcodeActivity needs. Both constructors look them up by id, either in the
 * window's decor view or in a given source view, and fail if a view is missing or has the wrong
 * type. unbind clears the fields and can run only once.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;
import prt.no.utility.wedget.CustomViewPager;

public class BarcodeActivity_ViewBinding implements Unbinder {
  private BarcodeActivity target;

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeActivity_ViewBinding(BarcodeActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarcodeActivity target = this.target;
    // A second call finds target already null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tlTab = null;
    target.vpContent = null;
  }
}
