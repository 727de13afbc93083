/*
 * Looks up the QR code tab's text box, its three spinners and its print button in the inflated
 * layout, and stores them in the fragment's fields. The constructor has to run before the fragment
 * reads those fields. unbind nulls the fields and removes the print listener. After that the
 * binding is spent, and a second unbind throws.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import prt.no.utility.R;

/**
 * Binds the QR code tab's views and wires the print button to target.onViewClicked.
 */
public class QRcodeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null afterwards is the marker that makes a repeated unbind
   * throw.
   */
  private QRcodeFragment target;

  /**
   * Kept apart from target.btnPrint so unbind can still reach the view after the fragment's field
   * is nulled.
   */
  private View btnPrintView;

  public QRcodeFragment_ViewBinding(final QRcodeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view is not an EditText. The quoted text names
    // the field in that error.
    target.edQrcodeData = Utils.findRequiredViewAsType(source, R.id.ed_qrcode_data, "field 'edQrcodeData'", EditText.class);
    target.niceSpinnerSize = Utils.findRequiredViewAsType(source, R.id.nice_spinner_size, "field 'niceSpinnerSize'", MaterialSpinner.class);
    target.niceSpinnerError = Utils.findRequiredViewAsType(source, R.id.nice_spinner_error, "field 'niceSpinnerError'", MaterialSpinner.class);
    target.niceSpinnerAlignment = Utils.findRequiredViewAsType(source, R.id.nice_spinner_alignment, "field 'niceSpinnerAlignment'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    QRcodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edQrcodeData = null;
    target.niceSpinnerSize = null;
    target.niceSpinnerError = null;
    target.niceSpinnerAlignment = null;
    target.btnPrint = null;

    // Clearing the listener drops the view's reference to the anonymous class, which holds the
    // fragment.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
