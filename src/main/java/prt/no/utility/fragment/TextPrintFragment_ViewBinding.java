/*
 * Connects TextPrintFragment to its layout. Nine views each get a debounced click listener, and
 * all nine forward the clicked view to the same onViewClicked. The other views are only stored:
 * the spinner, the three text boxes, the four switches, the margin seek bar and its labels, the
 * font size label, and the two images. The constructor must run before the fragment reads any of
 * these fields. unbind nulls every field and detaches every listener, and after that the binding
 * cannot be reused.
 */
package prt.no.utility.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

/**
 * Binds the views of TextPrintFragment and wires the style, alignment, logo, barcode and print
 * controls to target.onViewClicked, which tells them apart by id.
 */
public class TextPrintFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private TextPrintFragment target;

  /**
   * One reference per clickable view, so unbind can detach each listener after the fragment's
   * fields are gone.
   */
  private View ivSlipLineView;
  private View ivBoldView;
  private View ivInverseView;
  private View ivLeftView;
  private View ivCenterView;
  private View ivRightView;
  private View rlImageView;
  private View rlBarNextView;
  private View btnPrintView;

  /**
   * Views and listeners may only be touched on the main thread, so the binding is made there.
   */
  @UiThread
  public TextPrintFragment_ViewBinding(final TextPrintFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text names the field in the error.
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.iv_slip_line, "field 'ivSlipLine' and method 'onViewClicked'");
    target.ivSlipLine = Utils.castView(view, R.id.iv_slip_line, "field 'ivSlipLine'", ImageView.class);
    ivSlipLineView = view;
    // Style, alignment, logo, barcode and print all forward here with the view. onViewClicked
    // tells them apart with view.getId(), so a new clickable view needs a case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bold, "field 'ivBold' and method 'onViewClicked'");
    target.ivBold = Utils.castView(view, R.id.iv_bold, "field 'ivBold'", ImageView.class);
    ivBoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_inverse, "field 'ivInverse' and method 'onViewClicked'");
    target.ivInverse = Utils.castView(view, R.id.iv_inverse, "field 'ivInverse'", ImageView.class);
    ivInverseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_center, "field 'ivCenter' and method 'onViewClicked'");
    target.ivCenter = Utils.castView(view, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    ivCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBarNext and ivLog are stored without listeners. Taps on them reach the fragment only
    // through whatever handles their surrounding area.
    target.ivBarNext = Utils.findRequiredViewAsType(source, R.id.iv_bar_next, "field 'ivBarNext'", ImageView.class);
    target.ivLog = Utils.findRequiredViewAsType(source, R.id.iv_log, "field 'ivLog'", ImageView.class);
    // rl_image gets the same forwarding as the icons.
    view = Utils.findRequiredView(source, R.id.rl_image, "field 'rlImage' and method 'onViewClicked'");
    target.rlImage = Utils.castView(view, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
    rlImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bar_next, "field 'rlBarNext' and method 'onViewClicked'");
    target.rlBarNext = Utils.castView(view, R.id.rl_bar_next, "field 'rlBarNext'", RelativeLayout.class);
    rlBarNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPageFeed = Utils.findRequiredViewAsType(source, R.id.ed_page_feed, "field 'edPageFeed'", EditText.class);
    // The layout id is ed_namber, as it stands, while the field is edNumber. Renaming either side
    // breaks this lookup.
    target.edNumber = Utils.findRequiredViewAsType(source, R.id.ed_namber, "field 'edNumber'", EditText.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    // The print button also goes through onViewClicked rather than through a method of its own.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four SwitchButton toggles are read by the fragment, not listened to here. Their state is
    // taken whenever the fragment looks at them.
    target.sbCutter = Utils.findRequiredViewAsType(source, R.id.sb_cutter, "field 'sbCutter'", SwitchButton.class);
    target.sbCashBox = Utils.findRequiredViewAsType(source, R.id.sb_cash_box, "field 'sbCashBox'", SwitchButton.class);
    target.sbLog = Utils.findRequiredViewAsType(source, R.id.sb_log, "field 'sbLog'", SwitchButton.class);
    target.sbBarcode = Utils.findRequiredViewAsType(source, R.id.sb_barcode, "field 'sbBarcode'", SwitchButton.class);
    target.tvLeftMargin = Utils.findRequiredViewAsType(source, R.id.tv_left_margin, "field 'tvLeftMargin'", TextView.class);
    // The seek bar and its two labels are stored only; any change listener is set by the fragment
    // itself.
    target.pbLeftMargin = Utils.findRequiredViewAsType(source, R.id.pb_left_margin, "field 'pbLeftMargin'", SeekBar.class);
    target.tvLeftMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_margin_number, "field 'tvLeftMarginNumber'", TextView.class);
    target.tvFontsize = Utils.findRequiredViewAsType(source, R.id.tv_fontsize, "field 'tvFontsize'", TextView.class);
  }

  /**
   * Overrides must call super so that these fields and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    TextPrintFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, including those that had no listener.
    target.niceSpinner = null;
    target.ivSlipLine = null;
    target.ivBold = null;
    target.ivInverse = null;
    target.ivLeft = null;
    target.ivCenter = null;
    target.ivRight = null;
    target.ivBarNext = null;
    target.ivLog = null;
    target.rlImage = null;
    target.rlBarNext = null;
    target.edPageFeed = null;
    target.edNumber = null;
    target.edText = null;
    target.btnPrint = null;
    target.sbCutter = null;
    target.sbCashBox = null;
    target.sbLog = null;
    target.sbBarcode = null;
    target.tvLeftMargin = null;
    target.pbLeftMargin = null;
    target.tvLeftMarginNumber = null;
    target.tvFontsize = null;

    // Each kept view loses its listener and is then forgotten, so no view keeps the fragment
    // alive.
    ivSlipLineView.setOnClickListener(null);
    ivSlipLineView = null;
    ivBoldView.setOnClickListener(null);
    ivBoldView = null;
    ivInverseView.setOnClickListener(null);
    ivInverseView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivCenterView.setOnClickListener(null);
    ivCenterView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    rlImageView.setOnClickListener(null);
    rlImageView = null;
    rlBarNextView.setOnClickListener(null);
    rlBarNextView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
