/*
 * Fills ImageSelectActivity's topbar and recySelectImage fields from the views with ids topbar and
 * recy_select_image. It searches the window's decor view unless another source view is given, and
 * nulls both fields again on unbind.
 */
package prt.no.utility.activity.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ImageSelectActivity_ViewBinding implements Unbinder {
  private ImageSelectActivity target;

  public ImageSelectActivity_ViewBinding(ImageSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSelectActivity_ViewBinding(ImageSelectActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.recySelectImage = Utils.findRequiredViewAsType(source, R.id.recy_select_image, "field 'recySelectImage'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageSelectActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.recySelectImage = null;
  }
}
