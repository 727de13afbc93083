/*
 * Connects a BarcodeActivity to its inflated layout. The constructor looks up each view by
 * resource id, stores it in the activity's matching field, and attaches a click listener to 21 of
 * them, all of which forward to the activity's single onViewClicked method. unbind reverses this:
 * it clears every activity field it set, detaches those listeners and drops its own reference, so
 * it can run only once. The two phases share only the target reference and the 21 private
 * click-view fields, which are kept so unbind can reach the exact views whose listeners it must
 * remove.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

/**
 * Implements Unbinder, so the activity can keep the returned instance and call unbind when its
 * views should be released, typically when it is destroyed.
 */
public class BarcodeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. unbind sets it to null, and the null is how a
   * second unbind call is detected and rejected.
   */
  private BarcodeActivity target;

  /**
   * Each of the 21 fields from here down holds the exact View that received a click listener in
   * the constructor. No activity field is read back for this, so unbind can remove the listener
   * even though it has already cleared the activity's own copy of the reference.
   */
  private View rlBarcodeStyleClickView;
  private View rlBarcodeDataClickView;
  private View rlBarcodeHriClickView;
  private View rlHriFontClickView;
  private View rlBarcodeAlignmentClickView;
  private View rlBarcodeHeightClickView;
  private View rlBarcodeWidthClickView;
  private View rlQrcodeDataClickView;
  private View rlQrcodeAlignmentClickView;
  private View rlQrcodeSizeClickView;
  private View rlQrcodeErrorClickView;
  private View rlPdf417DataClickView;
  private View rlPdf417ColumnsClickView;
  private View rlRowClickView;
  private View rlPdf417HeightClickView;
  private View rlPdf417WidthClickView;
  private View rlPdf417ErrModelClickView;
  private View rlPdf417ErrLevelClickView;
  private View rlPdf417AlignmentClickView;
  /**
   * The two button fields follow the same rule as the row fields above: they are kept only so
   * their listeners can be detached in unbind.
   */
  private View btnClearClickView;
  private View btnPrintClickView;

  /**
   * Convenience constructor for an Activity. It searches the whole window, so it must run after
   * the activity has set its content view; otherwise the first required lookup finds nothing and
   * throws.
   */
  public BarcodeActivity_ViewBinding(BarcodeActivity target) {
    // The decor view is the root of the window's view tree, so every id from the activity's layout
    // lies beneath it and can be found from there.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so each anonymous listener below can capture it. Those listeners therefore
   * keep the activity reachable for as long as they stay attached to their views, and unbind
   * detaches them to release it.
   */
  public BarcodeActivity_ViewBinding(final BarcodeActivity target, View source) {
    this.target = target;

    // Reused scratch variable holding each clickable view between its lookup, its cast and the
    // listener registration.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class. The quoted description only names the field in that error message. Because
    // assignments happen in order, a failure partway through leaves the fields bound before it
    // already set on the activity.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivBarcodePreview = Utils.findRequiredViewAsType(source, R.id.iv_barcode_preview, "field 'ivBarcodePreview'", ImageView.class);
    target.tvBarcodeStyle = Utils.findRequiredViewAsType(source, R.id.tv_barcode_style, "field 'tvBarcodeStyle'", TextView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    // Clickable views are found untyped first, then cast, so one View instance serves as the
    // activity field, the saved click view and the listener host. The description also names
    // onViewClicked so a missing-view error points to both uses.
    view = Utils.findRequiredView(source, R.id.rl_barcode_style, "field 'rlBarcodeStyle' and method 'onViewClicked'");
    target.rlBarcodeStyle = Utils.castView(view, R.id.rl_barcode_style, "field 'rlBarcodeStyle'", RelativeLayout.class);
    // Saved here and not taken from target.rlBarcodeStyle later, because unbind clears the
    // activity field before it removes listeners.
    rlBarcodeStyleClickView = view;
    // DebouncingOnClickListener is the ButterKnife listener that drops a click arriving while an
    // earlier click is still being handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to this same method and passes itself in, so the activity
        // must tell the rows and buttons apart, typically by the clicked view's id.
        target.onViewClicked(clicked);
      }
    });
    // The same pattern repeats for each settings row: bind the value text, then bind the row
    // itself as a click target whose clicks reach onViewClicked.
    target.tvBarcodeData = Utils.findRequiredViewAsType(source, R.id.tv_barcode_data, "field 'tvBarcodeData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_barcode_data, "field 'rlBarcodeData' and method 'onViewClicked'");
    target.rlBarcodeData = Utils.castView(view, R.id.rl_barcode_data, "field 'rlBarcodeData'", RelativeLayout.class);
    rlBarcodeDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHri = Utils.findRequiredViewAsType(source, R.id.tv_hri, "field 'tvHri'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_barcode_hri, "field 'rlBarcodeHri' and method 'onViewClicked'");
    target.rlBarcodeHri = Utils.castView(view, R.id.rl_barcode_hri, "field 'rlBarcodeHri'", RelativeLayout.class);
    rlBarcodeHriClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvHriFont = Utils.findRequiredViewAsType(source, R.id.tv_hri_font, "field 'tvHriFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hri_font, "field 'rlHriFont' and method 'onViewClicked'");
    target.rlHriFont = Utils.castView(view, R.id.rl_hri_font, "field 'rlHriFont'", RelativeLayout.class);
    rlHriFontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBarcodeAlignment = Utils.findRequiredViewAsType(source, R.id.tv_barcode_alignment, "field 'tvBarcodeAlignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_barcode_alignment, "field 'rlBarcodeAlignment' and method 'onViewClicked'");
    target.rlBarcodeAlignment = Utils.castView(view, R.id.rl_barcode_alignment, "field 'rlBarcodeAlignment'", RelativeLayout.class);
    rlBarcodeAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBarcodeHeight = Utils.findRequiredViewAsType(source, R.id.tv_barcode_height, "field 'tvBarcodeHeight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_barcode_height, "field 'rlBarcodeHeight' and method 'onViewClicked'");
    target.rlBarcodeHeight = Utils.castView(view, R.id.rl_barcode_height, "field 'rlBarcodeHeight'", RelativeLayout.class);
    rlBarcodeHeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBarcodeWidth = Utils.findRequiredViewAsType(source, R.id.tv_barcode_width, "field 'tvBarcodeWidth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_barcode_width, "field 'rlBarcodeWidth' and method 'onViewClicked'");
    target.rlBarcodeWidth = Utils.castView(view, R.id.rl_barcode_width, "field 'rlBarcodeWidth'", RelativeLayout.class);
    rlBarcodeWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container for the barcode rows. It is bound as a plain field with no listener, so the
    // activity can show or hide the whole group.
    target.linBarcode = Utils.findRequiredViewAsType(source, R.id.lin_barcode, "field 'linBarcode'", LinearLayout.class);
    // QR code rows start here and follow the same text-plus-clickable-row pattern as the barcode
    // rows above.
    target.tvQrcodeData = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_data, "field 'tvQrcodeData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode_data, "field 'rlQrcodeData' and method 'onViewClicked'");
    target.rlQrcodeData = Utils.castView(view, R.id.rl_qrcode_data, "field 'rlQrcodeData'", RelativeLayout.class);
    rlQrcodeDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQrcodeAlignment = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_alignment, "field 'tvQrcodeAlignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode_alignment, "field 'rlQrcodeAlignment' and method 'onViewClicked'");
    target.rlQrcodeAlignment = Utils.castView(view, R.id.rl_qrcode_alignment, "field 'rlQrcodeAlignment'", RelativeLayout.class);
    rlQrcodeAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQrcodeSize = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_size, "field 'tvQrcodeSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode_size, "field 'rlQrcodeSize' and method 'onViewClicked'");
    target.rlQrcodeSize = Utils.castView(view, R.id.rl_qrcode_size, "field 'rlQrcodeSize'", RelativeLayout.class);
    rlQrcodeSizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQrcodeError = Utils.findRequiredViewAsType(source, R.id.tv_qrcode_error, "field 'tvQrcodeError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qrcode_error, "field 'rlQrcodeError' and method 'onViewClicked'");
    target.rlQrcodeError = Utils.castView(view, R.id.rl_qrcode_error, "field 'rlQrcodeError'", RelativeLayout.class);
    rlQrcodeErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The QR group container is bound without a listener, like linBarcode above.
    target.linQrcode = Utils.findRequiredViewAsType(source, R.id.lin_qrcode, "field 'linQrcode'", LinearLayout.class);
    // PDF417 rows begin here. The rows for columns and rows use field names without the Pdf417
    // prefix, and the rl_row id, but they are wired exactly like the other rows.
    target.tvPdf417Data = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_data, "field 'tvPdf417Data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_data, "field 'rlPdf417Data' and method 'onViewClicked'");
    target.rlPdf417Data = Utils.castView(view, R.id.rl_pdf417_data, "field 'rlPdf417Data'", RelativeLayout.class);
    rlPdf417DataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvColumns = Utils.findRequiredViewAsType(source, R.id.tv_columns, "field 'tvColumns'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_columns, "field 'rlPdf417Columns' and method 'onViewClicked'");
    target.rlPdf417Columns = Utils.castView(view, R.id.rl_pdf417_columns, "field 'rlPdf417Columns'", RelativeLayout.class);
    rlPdf417ColumnsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRow = Utils.findRequiredViewAsType(source, R.id.tv_row, "field 'tvRow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_row, "field 'rlRow' and method 'onViewClicked'");
    target.rlRow = Utils.castView(view, R.id.rl_row, "field 'rlRow'", RelativeLayout.class);
    rlRowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPdf417Height = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_height, "field 'tvPdf417Height'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_height, "field 'rlPdf417Height' and method 'onViewClicked'");
    target.rlPdf417Height = Utils.castView(view, R.id.rl_pdf417_height, "field 'rlPdf417Height'", RelativeLayout.class);
    rlPdf417HeightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPdf417Width = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_width, "field 'tvPdf417Width'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_width, "field 'rlPdf417Width' and method 'onViewClicked'");
    target.rlPdf417Width = Utils.castView(view, R.id.rl_pdf417_width, "field 'rlPdf417Width'", RelativeLayout.class);
    rlPdf417WidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPdf417ErrModel = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_err_model, "field 'tvPdf417ErrModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_err_model, "field 'rlPdf417ErrModel' and method 'onViewClicked'");
    target.rlPdf417ErrModel = Utils.castView(view, R.id.rl_pdf417_err_model, "field 'rlPdf417ErrModel'", RelativeLayout.class);
    rlPdf417ErrModelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPdf417ErrLevel = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_err_level, "field 'tvPdf417ErrLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_err_level, "field 'rlPdf417ErrLevel' and method 'onViewClicked'");
    target.rlPdf417ErrLevel = Utils.castView(view, R.id.rl_pdf417_err_level, "field 'rlPdf417ErrLevel'", RelativeLayout.class);
    rlPdf417ErrLevelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPdf417Alignment = Utils.findRequiredViewAsType(source, R.id.tv_pdf417_alignment, "field 'tvPdf417Alignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pdf417_alignment, "field 'rlPdf417Alignment' and method 'onViewClicked'");
    target.rlPdf417Alignment = Utils.castView(view, R.id.rl_pdf417_alignment, "field 'rlPdf417Alignment'", RelativeLayout.class);
    rlPdf417AlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Container for the PDF417 rows, bound without a listener like the other two group containers.
    target.linPdf417 = Utils.findRequiredViewAsType(source, R.id.lin_pdf417, "field 'linPdf417'", LinearLayout.class);
    // The SeekBar is only bound here. No change listener is attached in this class, so any
    // handling of its value must be registered by the activity itself.
    target.sbLeftMargin = Utils.findRequiredViewAsType(source, R.id.sb_left_margin, "field 'sbLeftMargin'", SeekBar.class);
    target.tvLeftNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_number, "field 'tvLeftNumber'", TextView.class);
    // The clear and print buttons share onViewClicked with all the settings rows, so a single
    // handler receives both actions and the row taps.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The print button is the last view to get a listener. The click-view fields therefore end
    // with btnPrintClickView, matching the order in which unbind detaches them.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound with findRequiredView and no type argument, so no cast is checked and the field
    // receives a plain View.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // From here on, views are bound purely as fields. No listener is attached, so none of them
    // gets a saved click-view field or any work in unbind beyond clearing the activity field.
    target.tvBarcodeTop = Utils.findRequiredViewAsType(source, R.id.tv_barcode_top, "field 'tvBarcodeTop'", TextView.class);
    // The ImageView fields ending in Next are bound alongside the rows they sit beside. Since no
    // listener is attached, taps on them reach onViewClicked only if they fall within a clickable
    // row.
    target.ivBarcodeStyleNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_style_next, "field 'ivBarcodeStyleNext'", ImageView.class);
    target.ivBarcodeDataNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_data_next, "field 'ivBarcodeDataNext'", ImageView.class);
    target.ivHriNext = Utils.findRequiredViewAsType(source, R.id.iv_hri_next, "field 'ivHriNext'", ImageView.class);
    target.ivHriFontNext = Utils.findRequiredViewAsType(source, R.id.iv_hri_font_next, "field 'ivHriFontNext'", ImageView.class);
    target.ivBarcodeAlignmentNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_alignment_next, "field 'ivBarcodeAlignmentNext'", ImageView.class);
    target.ivBarcodeHeightNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_height_next, "field 'ivBarcodeHeightNext'", ImageView.class);
    target.ivBarcodeWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_width_next, "field 'ivBarcodeWidthNext'", ImageView.class);
    target.ivQrcodeDataNext = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_data_next, "field 'ivQrcodeDataNext'", ImageView.class);
    target.ivQrcodeAlignmentNext = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_alignment_next, "field 'ivQrcodeAlignmentNext'", ImageView.class);
    target.ivQrcodeSizeNext = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_size_next, "field 'ivQrcodeSizeNext'", ImageView.class);
    target.ivQrcodeErrorNext = Utils.findRequiredViewAsType(source, R.id.iv_qrcode_error_next, "field 'ivQrcodeErrorNext'", ImageView.class);
    target.ivPdf417DataNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_data_next, "field 'ivPdf417DataNext'", ImageView.class);
    target.ivColumnsNext = Utils.findRequiredViewAsType(source, R.id.iv_columns_next, "field 'ivColumnsNext'", ImageView.class);
    target.ivRowNext = Utils.findRequiredViewAsType(source, R.id.iv_row_next, "field 'ivRowNext'", ImageView.class);
    target.ivPdf417HeightNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_height_next, "field 'ivPdf417HeightNext'", ImageView.class);
    target.ivPdf417WidthNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_width_next, "field 'ivPdf417WidthNext'", ImageView.class);
    target.ivPdf417ErrModelNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_err_model_next, "field 'ivPdf417ErrModelNext'", ImageView.class);
    target.ivPdf417ErrLevelNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_err_level_next, "field 'ivPdf417ErrLevelNext'", ImageView.class);
    target.ivPdf417AlignmentNext = Utils.findRequiredViewAsType(source, R.id.iv_pdf417_alignment_next, "field 'ivPdf417AlignmentNext'", ImageView.class);
    // The ScrollView and bottom bar are bound so the activity can reach them directly. Their
    // placement comes from the layout, not from this class.
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'svText'", ScrollView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    // The root layout of the screen is bound last. A missing id here still throws after every
    // earlier field and listener has already been set.
    target.activityBarcode2 = Utils.findRequiredViewAsType(source, R.id.activity_barcode2, "field 'activityBarcode2'", RelativeLayout.class);
  }

  /**
   * Must be called at most once per instance. After it returns, any activity code that reads one
   * of these fields gets null, so it belongs where the views are no longer used.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared immediately below while the activity is
    // still reachable for nulling its view fields.
    BarcodeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing fields
    // twice or dereferencing the already-null click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so a repeated call is rejected even if something later in this
    // method throws.
    this.target = null;

    // Sets every field the constructor assigned back to null, so the activity no longer holds
    // references to the view tree.
    target.topbar = null;
    target.ivBarcodePreview = null;
    target.tvBarcodeStyle = null;
    target.tvBarcode = null;
    target.rlBarcodeStyle = null;
    target.tvBarcodeData = null;
    target.rlBarcodeData = null;
    target.tvHri = null;
    target.rlBarcodeHri = null;
    target.tvHriFont = null;
    target.rlHriFont = null;
    target.tvBarcodeAlignment = null;
    target.rlBarcodeAlignment = null;
    target.tvBarcodeHeight = null;
    target.rlBarcodeHeight = null;
    target.tvBarcodeWidth = null;
    target.rlBarcodeWidth = null;
    target.linBarcode = null;
    target.tvQrcodeData = null;
    target.rlQrcodeData = null;
    target.tvQrcodeAlignment = null;
    target.rlQrcodeAlignment = null;
    target.tvQrcodeSize = null;
    target.rlQrcodeSize = null;
    target.tvQrcodeError = null;
    target.rlQrcodeError = null;
    target.linQrcode = null;
    target.tvPdf417Data = null;
    target.rlPdf417Data = null;
    target.tvColumns = null;
    target.rlPdf417Columns = null;
    target.tvRow = null;
    target.rlRow = null;
    target.tvPdf417Height = null;
    target.rlPdf417Height = null;
    target.tvPdf417Width = null;
    target.rlPdf417Width = null;
    target.tvPdf417ErrModel = null;
    target.rlPdf417ErrModel = null;
    target.tvPdf417ErrLevel = null;
    target.rlPdf417ErrLevel = null;
    target.tvPdf417Alignment = null;
    target.rlPdf417Alignment = null;
    target.linPdf417 = null;
    target.sbLeftMargin = null;
    target.tvLeftNumber = null;
    target.btnClear = null;
    target.btnPrint = null;
    target.line = null;
    target.tvBarcodeTop = null;
    target.ivBarcodeStyleNext = null;
    target.ivBarcodeDataNext = null;
    target.ivHriNext = null;
    target.ivHriFontNext = null;
    target.ivBarcodeAlignmentNext = null;
    target.ivBarcodeHeightNext = null;
    target.ivBarcodeWidthNext = null;
    target.ivQrcodeDataNext = null;
    target.ivQrcodeAlignmentNext = null;
    target.ivQrcodeSizeNext = null;
    target.ivQrcodeErrorNext = null;
    target.ivPdf417DataNext = null;
    target.ivColumnsNext = null;
    target.ivRowNext = null;
    target.ivPdf417HeightNext = null;
    target.ivPdf417WidthNext = null;
    target.ivPdf417ErrModelNext = null;
    target.ivPdf417ErrLevelNext = null;
    target.ivPdf417AlignmentNext = null;
    target.svText = null;
    target.linBottom = null;
    target.activityBarcode2 = null;

    // Each listener is detached through the saved view and that saved reference is then dropped.
    // Removing the listener breaks the link from the view back to the activity that the captured
    // target created.
    rlBarcodeStyleClickView.setOnClickListener(null);
    rlBarcodeStyleClickView = null;
    rlBarcodeDataClickView.setOnClickListener(null);
    rlBarcodeDataClickView = null;
    rlBarcodeHriClickView.setOnClickListener(null);
    rlBarcodeHriClickView = null;
    rlHriFontClickView.setOnClickListener(null);
    rlHriFontClickView = null;
    rlBarcodeAlignmentClickView.setOnClickListener(null);
    rlBarcodeAlignmentClickView = null;
    rlBarcodeHeightClickView.setOnClickListener(null);
    rlBarcodeHeightClickView = null;
    rlBarcodeWidthClickView.setOnClickListener(null);
    rlBarcodeWidthClickView = null;
    rlQrcodeDataClickView.setOnClickListener(null);
    rlQrcodeDataClickView = null;
    rlQrcodeAlignmentClickView.setOnClickListener(null);
    rlQrcodeAlignmentClickView = null;
    rlQrcodeSizeClickView.setOnClickListener(null);
    rlQrcodeSizeClickView = null;
    rlQrcodeErrorClickView.setOnClickListener(null);
    rlQrcodeErrorClickView = null;
    rlPdf417DataClickView.setOnClickListener(null);
    rlPdf417DataClickView = null;
    rlPdf417ColumnsClickView.setOnClickListener(null);
    rlPdf417ColumnsClickView = null;
    rlRowClickView.setOnClickListener(null);
    rlRowClickView = null;
    rlPdf417HeightClickView.setOnClickListener(null);
    rlPdf417HeightClickView = null;
    rlPdf417WidthClickView.setOnClickListener(null);
    rlPdf417WidthClickView = null;
    rlPdf417ErrModelClickView.setOnClickListener(null);
    rlPdf417ErrModelClickView = null;
    rlPdf417ErrLevelClickView.setOnClickListener(null);
    rlPdf417ErrLevelClickView = null;
    rlPdf417AlignmentClickView.setOnClickListener(null);
    rlPdf417AlignmentClickView = null;
    // The button listeners are removed the same way as the row listeners. They are nulled last, in
    // the same order they were registered in the constructor.
    btnClearClickView.setOnClickListener(null);
    btnClearClickView = null;
    // After this final pair, no view bound by this class still holds a listener that refers to the
    // activity.
    btnPrintClickView.setOnClickListener(null);
    btnPrintClickView = null;
  }
}
