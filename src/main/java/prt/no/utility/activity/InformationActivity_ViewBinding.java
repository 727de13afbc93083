/*
 * Binds InformationActivity's eleven view fields from a root view and routes clicks on three of
 * them to the activity's onViewClicked. Each required view is found by id and cast to its field's
 * type. ButterKnife's Utils throws if an id is absent or the type does not match. The print-status
 * row, the version row and the description row each get a debouncing listener that passes the
 * clicked view on, and this object keeps those three views. unbind can then clear the activity's
 * fields and detach the listeners, and it may be called only once.
 */
package prt.no.utility.activity;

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

public class InformationActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private InformationActivity target;

  /**
   * These three click* fields exist only so unbind can remove the listeners, which hold the
   * activity.
   */
  private View clickRelPrintStatus;

  private View clickLinVersion;

  private View clickLinDescription;

  public InformationActivity_ViewBinding(InformationActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must already be set
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InformationActivity_ViewBinding(final InformationActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    // Finding and casting are split so the raw view can take the listener; the error text names
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    clickRelPrintStatus = view;
    // Forwards the clicked view so the activity's switch can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_vision, "field 'tvVersion'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Version-row clicks reach onViewClicked too, where no case matches lin_vision, so they
    // currently have no effect.
    view = Utils.findRequiredView(source, R.id.lin_vision, "field 'linVersion' and method 'onViewClicked'");
    target.linVersion = Utils.castView(view, R.id.lin_vision, "field 'linVersion'", LinearLayout.class);
    clickLinVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    // The description row also goes to onViewClicked, where its case calls setDescription.
    view = Utils.findRequiredView(source, R.id.lin_description, "field 'linDescription' and method 'onViewClicked'");
    target.linDescription = Utils.castView(view, R.id.lin_description, "field 'linDescription'", LinearLayout.class);
    clickLinDescription = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activityInformation = Utils.findRequiredViewAsType(source, R.id.activity_information, "field 'activityInformation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InformationActivity target = this.target;
    // A second call throws before any field changes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views from this layout.
    target.topbar = null;
    target.ivPrint = null;
    target.tvPrintStatus = null;
    target.btnPrintStatus = null;
    target.relPrintStatus = null;
    target.tvVersion = null;
    target.tvTime = null;
    target.linVersion = null;
    target.tvDescription = null;
    target.linDescription = null;
    target.activityInformation = null;

    // Each listener captured the activity, so each one is detached before the view reference is
    // dropped.
    clickRelPrintStatus.setOnClickListener(null);
    clickRelPrintStatus = null;
    clickLinVersion.setOnClickListener(null);
    clickLinVersion = null;
    clickLinDescription.setOnClickListener(null);
    clickLinDescription = null;
  }
}
