/*
 * Looks up PrintTextActivity's top bar, pager and tab layout by id. The one-argument constructor
 * searches the window's decor view, and unbind clears the three fields.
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

public class PrintTextActivity_ViewBinding implements Unbinder {
  private PrintTextActivity target;

  @UiThread
  public PrintTextActivity_ViewBinding(PrintTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTextActivity_ViewBinding(PrintTextActivity target, View source) {
    this.target = target;

    // Each lookup is independent, so the order of these lines does not matter; a missing id or a
    // wrong type throws.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", CustomViewPager.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTextActivity target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.vpContent = null;
    target.tlTab = null;
  }
}
