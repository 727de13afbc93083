/*
 * Binds the settings screen's views by id into the activity's fields and connects the status row's
 * click to onViewClicked. Lookups run from the given root view, and a missing id or a wrong view
 * type fails at bind time. unbind nulls every bound field and detaches the click listener, and may
 * run only once.
 */
package prt.no.utility.activity.test;

import android.support.annotation.UiThread;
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

public class ParamenterSettingDetalActivity_ViewBinding implements Unbinder {
  private ParamenterSettingDetalActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View relPrintStatusView;

  @UiThread
  public ParamenterSettingDetalActivity_ViewBinding(ParamenterSettingDetalActivity target) {
    // The window's decor view is the root, so ids are searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParamenterSettingDetalActivity_ViewBinding(final ParamenterSettingDetalActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    // The view is fetched untyped first so the same reference can take the click listener and be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // opens the status screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recySetting = Utils.findRequiredViewAsType(source, R.id.recy_setting, "field 'recySetting'", RecyclerView.class);
    target.activityParamenterSettingDetal = Utils.findRequiredViewAsType(source, R.id.activity_paramenter_setting_detal, "field 'activityParamenterSettingDetal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ParamenterSettingDetalActivity target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivPrint = null;
    target.tvPrintStatus = null;
    target.btnPrintStatus = null;
    target.relPrintStatus = null;
    target.tvTitle = null;
    target.recySetting = null;
    target.activityParamenterSettingDetal = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
  }
}
