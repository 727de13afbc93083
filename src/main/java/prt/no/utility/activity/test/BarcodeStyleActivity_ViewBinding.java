/*
 * Attaches BarcodeStyleActivity's annotated fields and its onViewClicked method to views found in
 * a layout, and later detaches them. The constructor finds the top bar and the eleven rows in the
 * source view and stores them in the activity's fields. It also gives each row a
 * DebouncingOnClickListener that forwards the tapped view to onViewClicked. It keeps its own
 * reference to each row, so unbind can remove the listeners after it has nulled the activity's
 * fields. unbind works once; a second call throws.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class BarcodeStyleActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on it to detect a
   * second call.
   */
  private BarcodeStyleActivity target;

  /**
   * Held apart from target.relCode39 because unbind clears the activity's fields first and still
   * needs a handle to detach the listener. Every other ...ClickView field follows the same rule.
   */
  private View relCode39ClickView;

  private View relCode93ClickView;

  private View relCode128ClickView;

  private View relUpcaClickView;

  private View relUpceClickView;

  private View relEan8ClickView;

  private View relEan13ClickView;

  private View relItfClickView;

  private View relCodebarClickView;

  private View relQrcodeClickView;

  private View relPdf417ClickView;

  /**
   * Uses the window's decor view as the search root. The layout must already be set on the
   * activity, since every lookup below is required and throws when an id is missing.
   */
  @UiThread
  public BarcodeStyleActivity_ViewBinding(BarcodeStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BarcodeStyleActivity_ViewBinding(final BarcodeStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if R.id.topbar is absent or is not a QMUITopBar. The quoted
    // text names the field in that failure message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Each row takes two steps: findRequiredView fetches the plain View that will carry the click
    // listener, then castView checks it is a RelativeLayout before the activity field is assigned.
    view = Utils.findRequiredView(source, R.id.rel_code39, "field 'relCode39' and method 'onViewClicked'");
    target.relCode39 = Utils.castView(view, R.id.rel_code39, "field 'relCode39'", RelativeLayout.class);
    relCode39ClickView = view;
    // DebouncingOnClickListener ignores a second tap that comes right after the first, so a double
    // tap does not run onViewClicked, and with it setResult and finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_code93, "field 'relCode93' and method 'onViewClicked'");
    target.relCode93 = Utils.castView(view, R.id.rel_code93, "field 'relCode93'", RelativeLayout.class);
    relCode93ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_code128, "field 'relCode128' and method 'onViewClicked'");
    target.relCode128 = Utils.castView(view, R.id.rel_code128, "field 'relCode128'", RelativeLayout.class);
    relCode128ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_upca, "field 'relUpca' and method 'onViewClicked'");
    target.relUpca = Utils.castView(view, R.id.rel_upca, "field 'relUpca'", RelativeLayout.class);
    relUpcaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_upce, "field 'relUpce' and method 'onViewClicked'");
    target.relUpce = Utils.castView(view, R.id.rel_upce, "field 'relUpce'", RelativeLayout.class);
    relUpceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_ena8, "field 'relEan8' and method 'onViewClicked'");
    target.relEan8 = Utils.castView(view, R.id.rel_ena8, "field 'relEan8'", RelativeLayout.class);
    relEan8ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_ena13, "field 'relEan13' and method 'onViewClicked'");
    target.relEan13 = Utils.castView(view, R.id.rel_ena13, "field 'relEan13'", RelativeLayout.class);
    relEan13ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_itf, "field 'relItf' and method 'onViewClicked'");
    target.relItf = Utils.castView(view, R.id.rel_itf, "field 'relItf'", RelativeLayout.class);
    relItfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_codebar, "field 'relCodebar' and method 'onViewClicked'");
    target.relCodebar = Utils.castView(view, R.id.rel_codebar, "field 'relCodebar'", RelativeLayout.class);
    relCodebarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The QR and PDF417 rows are wired like the others. Their availability check happens later,
    // inside onViewClicked, not here.
    view = Utils.findRequiredView(source, R.id.rel_qrcode, "field 'relQrcode' and method 'onViewClicked'");
    target.relQrcode = Utils.castView(view, R.id.rel_qrcode, "field 'relQrcode'", RelativeLayout.class);
    relQrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_pdf417, "field 'relPdf417' and method 'onViewClicked'");
    target.relPdf417 = Utils.castView(view, R.id.rel_pdf417, "field 'relPdf417'", RelativeLayout.class);
    relPdf417ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target into a local before clearing the field, so the rest of the method can still
    // null the activity's references.
    BarcodeStyleActivity target = this.target;
    // A second unbind finds target null and throws here, before it can reach the listener fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound view field, so the activity holds no views after unbinding. Activity code
    // that touches these fields afterwards gets null.
    target.topbar = null;
    target.relCode39 = null;
    target.relCode93 = null;
    target.relCode128 = null;
    target.relUpca = null;
    target.relUpce = null;
    target.relEan8 = null;
    target.relEan13 = null;
    target.relItf = null;
    target.relCodebar = null;
    target.relQrcode = null;
    target.relPdf417 = null;

    // Removing each listener drops the anonymous listener that captures the activity, and the
    // stored view is then released as well.
    relCode39ClickView.setOnClickListener(null);
    relCode39ClickView = null;
    relCode93ClickView.setOnClickListener(null);
    relCode93ClickView = null;
    relCode128ClickView.setOnClickListener(null);
    relCode128ClickView = null;
    relUpcaClickView.setOnClickListener(null);
    relUpcaClickView = null;
    relUpceClickView.setOnClickListener(null);
    relUpceClickView = null;
    relEan8ClickView.setOnClickListener(null);
    relEan8ClickView = null;
    relEan13ClickView.setOnClickListener(null);
    relEan13ClickView = null;
    relItfClickView.setOnClickListener(null);
    relItfClickView = null;
    relCodebarClickView.setOnClickListener(null);
    relCodebarClickView = null;
    relQrcodeClickView.setOnClickListener(null);
    relQrcodeClickView = null;
    relPdf417ClickView.setOnClickListener(null);
    relPdf417ClickView = null;
  }
}
