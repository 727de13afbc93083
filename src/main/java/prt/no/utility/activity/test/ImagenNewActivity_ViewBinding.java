/*
 * Fills ImagenNewActivity's view fields from their layout ids, searching the window's decor view
 * unless another source view is given, and nulls every field again on unbind. The top bar, root
 * layout, pager, tab strip and image view are looked up with their expected types, while line and
 * lineBottom are taken as plain views.
 */
package prt.no.utility.activity.test;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ImagenNewActivity_ViewBinding implements Unbinder {
  private ImagenNewActivity target;

  public ImagenNewActivity_ViewBinding(ImagenNewActivity target) {
    // Without an explicit source, lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ImagenNewActivity_ViewBinding(ImagenNewActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing view fails here rather than leaving a field null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.activityImageNew = Utils.findRequiredViewAsType(source, R.id.activity_image_new, "field 'activityImageNew'", RelativeLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_iamge, "field 'ivImage'", ImageView.class);
    target.lineBottom = Utils.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    ImagenNewActivity target = this.target;
    // The target reference is cleared first, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.activityImageNew = null;
    target.line = null;
    target.vpContent = null;
    target.tlTab = null;
    target.ivImage = null;
    target.lineBottom = null;
  }
}
