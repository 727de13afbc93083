/*
 * Binds fourteen views of CodepageSettingActivity from a layout root into its fields. Taps on
 * three rows (print status, codepage and shaping) all go to the activity's onViewClicked(View),
 * which switches on the tapped view's id. The constructor fills the fields once. unbind clears
 * every field and detaches the three click listeners. A second unbind call throws.
 */
package prt.no.utility.activity.test;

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

public class CodepageSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private CodepageSettingActivity target;

  /**
   * The three clickable rows are stored separately so that unbind can detach their listeners after
   * the activity's own fields are cleared.
   */
  private View relPrintStatusView;

  private View relCodepageView;

  private View relDeformView;

  public CodepageSettingActivity_ViewBinding(CodepageSettingActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CodepageSettingActivity_ViewBinding(final CodepageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    // Looked up as a plain View so it can take both a typed cast and a listener. A missing view
    // throws instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so one handler can serve all three rows by id.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSureSelect = Utils.findRequiredViewAsType(source, R.id.iv_sure_select, "field 'ivSureSelect'", ImageView.class);
    target.tvCodepage = Utils.findRequiredViewAsType(source, R.id.tv_codepage, "field 'tvCodepage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_codepage, "field 'relCodepage' and method 'onViewClicked'");
    target.relCodepage = Utils.castView(view, R.id.rel_codepage, "field 'relCodepage'", RelativeLayout.class);
    relCodepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field tvPrintDeform is bound from the layout id tv_print_baform; renaming either name
    // means updating this line to match.
    target.tvPrintDeform = Utils.findRequiredViewAsType(source, R.id.tv_print_baform, "field 'tvPrintDeform'", TextView.class);
    target.ivDeformNext = Utils.findRequiredViewAsType(source, R.id.iv_deform_next, "field 'ivDeformNext'", ImageView.class);
    target.tvDeform = Utils.findRequiredViewAsType(source, R.id.tv_deform, "field 'tvDeform'", TextView.class);
    // The shaping row always receives this listener; whether a tap does anything is decided by the
    // activity's isDeform flag.
    view = Utils.findRequiredView(source, R.id.rel_deform, "field 'relDeform' and method 'onViewClicked'");
    target.relDeform = Utils.castView(view, R.id.rel_deform, "field 'relDeform'", RelativeLayout.class);
    relDeformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityCodepageSetting = Utils.findRequiredViewAsType(source, R.id.activity_codepage_setting, "field 'activityCodepageSetting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CodepageSettingActivity target = this.target;
    // Fails on a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivPrint = null;
    target.tvPrintStatus = null;
    target.btnPrintStatus = null;
    target.relPrintStatus = null;
    target.tvTitle = null;
    target.ivSureSelect = null;
    target.tvCodepage = null;
    target.relCodepage = null;
    target.tvPrintDeform = null;
    target.ivDeformNext = null;
    target.tvDeform = null;
    target.relDeform = null;
    target.activityCodepageSetting = null;

    // Listeners are removed through the stored views because the matching activity fields were
    // already nulled above.
    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
    relCodepageView.setOnClickListener(null);
    relCodepageView = null;
    relDeformView.setOnClickListener(null);
    relDeformView = null;
  }
}
