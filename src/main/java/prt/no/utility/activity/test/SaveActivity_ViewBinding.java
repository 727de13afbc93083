/*
 * Binds a SaveActivity's views into its fields and wires a debounced click handler to
 * onViewClicked, then clears all of this on unbind. The constructor looks up each view by resource
 * id and fails with a message naming the field if a view is missing or has the wrong type. unbind
 * nulls every bound field and detaches the click listener. It may run only once per binding.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

public class SaveActivity_ViewBinding implements Unbinder {
  private SaveActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view instance later.
   */
  private View relPrintStatusView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this constructor runs.
   */
  public SaveActivity_ViewBinding(SaveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveActivity_ViewBinding(final SaveActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both the typed field cast and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusView = view;
    // Debouncing keeps rapid repeat taps from each reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sbTopNull = Utils.findRequiredViewAsType(source, R.id.sb_top_null, "field 'sbTopNull'", SwitchButton.class);
    target.sbBottomNull = Utils.findRequiredViewAsType(source, R.id.sb_bottom_null, "field 'sbBottomNull'", SwitchButton.class);
    target.sbCutSpacing = Utils.findRequiredViewAsType(source, R.id.sb_cut_spacing, "field 'sbCutSpacing'", SeekBar.class);
    target.tvCutSpacingNumber = Utils.findRequiredViewAsType(source, R.id.tv_cut_spacing_number, "field 'tvCutSpacingNumber'", TextView.class);
    target.sbNewLine = Utils.findRequiredViewAsType(source, R.id.sb_newLine, "field 'sbNewLine'", SeekBar.class);
    target.tvNewlineNumber = Utils.findRequiredViewAsType(source, R.id.tv_newline_number, "field 'tvNewlineNumber'", TextView.class);
    target.sbBarcodeHeight = Utils.findRequiredViewAsType(source, R.id.sb_barcode_height, "field 'sbBarcodeHeight'", SeekBar.class);
    target.tvBarcodeHeight = Utils.findRequiredViewAsType(source, R.id.tv_barcode_height, "field 'tvBarcodeHeight'", TextView.class);
  }

  @Override
  public void unbind() {
    SaveActivity target = this.target;
    // A second call throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvPrintStatus = null;
    target.relPrintStatus = null;
    target.sbTopNull = null;
    target.sbBottomNull = null;
    target.sbCutSpacing = null;
    target.tvCutSpacingNumber = null;
    target.sbNewLine = null;
    target.tvNewlineNumber = null;
    target.sbBarcodeHeight = null;
    target.tvBarcodeHeight = null;

    // Detaching the listener drops the anonymous listener's reference to the activity, which it
    // captured in the constructor.
    relPrintStatusView.setOnClickListener(null);
    relPrintStatusView = null;
  }
}
