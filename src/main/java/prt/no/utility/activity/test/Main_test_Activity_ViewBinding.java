/*
 * Wires Main_test_Activity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, and attaches click listeners that forward to the activity's two
 * onViewClicked overloads. It keeps its own references to the clickable views so unbind can detach
 * their listeners. unbind then clears the activity's fields and this object's references, and may
 * be called only once.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class Main_test_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect a repeated call.
   */
  private Main_test_Activity target;

  /**
   * Held only so unbind can remove the click listeners from these views.
   */
  private View relPrintStatusView;
  private View linTextPrintView;
  private View linPrintSelfView;
  private View linImagePrintView;
  private View linFilePrintView;
  private View linBarcodePrintView;
  private View linTestPrintView;

  @UiThread
  public Main_test_Activity_ViewBinding(Main_test_Activity target) {
    // With no explicit root, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Main_test_Activity_ViewBinding(final Main_test_Activity target, View source) {
    this.target = target;

    View view;
    // The find-as-type lookup throws if the id is absent from the layout or the view has another
    // type, so a layout change surfaces here rather than as a later null.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.mainContentFrameParent = Utils.findRequiredViewAsType(source, R.id.main_content_frame_parent, "field 'mainContentFrameParent'", LinearLayout.class);
    target.recSetting = Utils.findRequiredViewAsType(source, R.id.rec_setting, "field 'recSetting'", RecyclerView.class);
    target.mainLeftDrawerLayout = Utils.findRequiredViewAsType(source, R.id.main_left_drawer_layout, "field 'mainLeftDrawerLayout'", LinearLayout.class);
    target.activityMainTest = Utils.findRequiredViewAsType(source, R.id.activity_main_test, "field 'activityMainTest'", DrawerLayout.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    // The status row is bound to the no-argument onViewClicked, while the six action rows use the
    // overload that takes the clicked View.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    // The debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_text_print, "field 'linTextPrint' and method 'onViewClicked'");
    target.linTextPrint = Utils.castView(view, R.id.lin_text_print, "field 'linTextPrint'", LinearLayout.class);
    linTextPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the activity's switch can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_print_self, "field 'linPrintSelf' and method 'onViewClicked'");
    target.linPrintSelf = Utils.castView(view, R.id.lin_print_self, "field 'linPrintSelf'", LinearLayout.class);
    linPrintSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_image_print, "field 'linImagePrint' and method 'onViewClicked'");
    target.linImagePrint = Utils.castView(view, R.id.lin_image_print, "field 'linImagePrint'", LinearLayout.class);
    linImagePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_file_print, "field 'linFilePrint' and method 'onViewClicked'");
    target.linFilePrint = Utils.castView(view, R.id.lin_file_print, "field 'linFilePrint'", LinearLayout.class);
    linFilePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_barcode_print, "field 'linBarcodePrint' and method 'onViewClicked'");
    target.linBarcodePrint = Utils.castView(view, R.id.lin_barcode_print, "field 'linBarcodePrint'", LinearLayout.class);
    linBarcodePrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_test_print, "field 'linTestPrint' and method 'onViewClicked'");
    target.linTestPrint = Utils.castView(view, R.id.lin_test_print, "field 'linTestPrint'", LinearLayout.class);
    linTestPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Main_test_Activity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind fails here rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared fields stop the activity from holding views of a layout that is going away.
    target.topbar = null;
    target.mainContentFrameParent = null;
    target.recSetting = null;
    target.mainLeftDrawerLayout = null;
    target.activityMainTest = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.linTextPrint = null;
    target.linPrintSelf = null;
    target.linImagePrint = null;
    target.linFilePrint = null;
    target.linBarcodePrint = null;
    target.linTestPrint = null;

    // Detaching the listeners breaks the link from each view back to target through the anonymous
    // listener.
    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
    linTextPrintView.setOnClickListener(null);
    linTextPrintView = null;
    linPrintSelfView.setOnClickListener(null);
    linPrintSelfView = null;
    linImagePrintView.setOnClickListener(null);
    linImagePrintView = null;
    linFilePrintView.setOnClickListener(null);
    linFilePrintView = null;
    linBarcodePrintView.setOnClickListener(null);
    linBarcodePrintView = null;
    linTestPrintView.setOnClickListener(null);
    linTestPrintView = null;
  }
}
