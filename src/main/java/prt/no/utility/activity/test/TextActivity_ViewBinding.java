/*
 * Connects a TextActivity to the views in its layout and wires up its click handlers. The
 * constructor looks up each view by id under a root view and stores it in the matching field of
 * the activity. Eight row or button views also get a listener that passes the clicked view to the
 * activity's onViewClicked. Those eight views are kept in this object's own fields so that unbind
 * can detach their listeners later. Binding must happen after the layout is inflated, because
 * every lookup is required. Unbind may run once, and it sets the activity's view fields back to
 * null.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

public class TextActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null target is how a second unbind is detected.
   */
  private TextActivity target;

  /**
   * The views that got click listeners are kept here as well as in the activity. Unbind clears the
   * activity's fields first and still needs these views to remove the listeners.
   */
  private View rlTextStyleClick;
  private View rlTextAlignmentClick;
  private View rlTextLeftMarginClick;
  private View rlTextSelectLogoClick;
  private View rlTextLogoPositionClick;
  private View rlTextSelectBarcodeClick;
  private View rlTextBarcodePositionClick;
  private View btnPrintClick;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole window can
   * be found. The content must already be set, or every required lookup fails.
   */
  public TextActivity_ViewBinding(TextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A view that is missing, or that has the wrong class, raises an exception naming the field. The
   * layout must therefore contain every id listed here, with matching types.
   */
  public TextActivity_ViewBinding(final TextActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once as a plain View, cast for the typed
    // field, and then given a listener, so one lookup serves all three uses.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_style, "field 'rlTextStyle' and method 'onViewClicked'");
    target.rlTextStyle = Utils.castView(view, R.id.rl_text_style, "field 'rlTextStyle'", RelativeLayout.class);
    rlTextStyleClick = view;
    // The debouncing listener drops a click that comes right after another one, so a quick double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the clicked view. onViewClicked has to
        // tell the rows apart from the view itself, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tvAlignment = Utils.findRequiredViewAsType(source, R.id.tv_alignment, "field 'tvAlignment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_alignment, "field 'rlTextAlignment' and method 'onViewClicked'");
    target.rlTextAlignment = Utils.castView(view, R.id.rl_text_alignment, "field 'rlTextAlignment'", RelativeLayout.class);
    rlTextAlignmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMargin = Utils.findRequiredViewAsType(source, R.id.tv_margin, "field 'tvMargin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_left_margin, "field 'rlTextLeftMargin' and method 'onViewClicked'");
    target.rlTextLeftMargin = Utils.castView(view, R.id.rl_text_left_margin, "field 'rlTextLeftMargin'", RelativeLayout.class);
    rlTextLeftMarginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Switches and labels are bound without listeners; any reaction to them is left to the
    // activity.
    target.sbLogo = Utils.findRequiredViewAsType(source, R.id.sb_logo, "field 'sbLogo'", SwitchButton.class);
    target.tvSelectLogo = Utils.findRequiredViewAsType(source, R.id.tv_select_logo, "field 'tvSelectLogo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_select_logo, "field 'rlTextSelectLogo' and method 'onViewClicked'");
    target.rlTextSelectLogo = Utils.castView(view, R.id.rl_text_select_logo, "field 'rlTextSelectLogo'", RelativeLayout.class);
    rlTextSelectLogoClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLogoPosition = Utils.findRequiredViewAsType(source, R.id.tv_logo_position, "field 'tvLogoPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_logo_position, "field 'rlTextLogoPosition' and method 'onViewClicked'");
    target.rlTextLogoPosition = Utils.castView(view, R.id.rl_text_logo_position, "field 'rlTextLogoPosition'", RelativeLayout.class);
    rlTextLogoPositionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbBarcode = Utils.findRequiredViewAsType(source, R.id.sb_barcode, "field 'sbBarcode'", SwitchButton.class);
    target.tvSelectBarcode = Utils.findRequiredViewAsType(source, R.id.tv_select_barcode, "field 'tvSelectBarcode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_select_barcode, "field 'rlTextSelectBarcode' and method 'onViewClicked'");
    target.rlTextSelectBarcode = Utils.castView(view, R.id.rl_text_select_barcode, "field 'rlTextSelectBarcode'", RelativeLayout.class);
    rlTextSelectBarcodeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBarcodePosition = Utils.findRequiredViewAsType(source, R.id.tv_barcode_position, "field 'tvBarcodePosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_text_barcode_position, "field 'rlTextBarcodePosition' and method 'onViewClicked'");
    target.rlTextBarcodePosition = Utils.castView(view, R.id.rl_text_barcode_position, "field 'rlTextBarcodePosition'", RelativeLayout.class);
    rlTextBarcodePositionClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbCash = Utils.findRequiredViewAsType(source, R.id.sb_cash, "field 'sbCash'", SwitchButton.class);
    target.sbCut = Utils.findRequiredViewAsType(source, R.id.sb_cut, "field 'sbCut'", SwitchButton.class);
    // The print button shares onViewClicked with the setting rows rather than having a handler of
    // its own.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no type check, so any view class with this id is accepted. The
    // same holds for the other View-typed fields below.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.ivAlignmentNext = Utils.findRequiredViewAsType(source, R.id.iv_alignment_next, "field 'ivAlignmentNext'", ImageView.class);
    target.ivMarginNext = Utils.findRequiredViewAsType(source, R.id.iv_margin_next, "field 'ivMarginNext'", ImageView.class);
    target.viewLogoEnd = Utils.findRequiredView(source, R.id.view_logo_end, "field 'viewLogoEnd'");
    // The logo, barcode, cash and cut rows, the scroll view and the root layout get fields but no
    // click listener.
    target.rlTextLogo = Utils.findRequiredViewAsType(source, R.id.rl_text_logo, "field 'rlTextLogo'", RelativeLayout.class);
    target.viewLogoTop = Utils.findRequiredView(source, R.id.view_logo_top, "field 'viewLogoTop'");
    target.ivSelectLogoNext = Utils.findRequiredViewAsType(source, R.id.iv_select_logo_next, "field 'ivSelectLogoNext'", ImageView.class);
    target.viewLogoSelect = Utils.findRequiredView(source, R.id.view_logo_select, "field 'viewLogoSelect'");
    target.viewLogoCenter = Utils.findRequiredView(source, R.id.view_logo_center, "field 'viewLogoCenter'");
    target.ivLogoPositionNext = Utils.findRequiredViewAsType(source, R.id.iv_logo_position_next, "field 'ivLogoPositionNext'", ImageView.class);
    target.viewLogoPosition = Utils.findRequiredView(source, R.id.view_logo_position, "field 'viewLogoPosition'");
    target.rlTextBarcode = Utils.findRequiredViewAsType(source, R.id.rl_text_barcode, "field 'rlTextBarcode'", RelativeLayout.class);
    target.ivSelectBarcodeNext = Utils.findRequiredViewAsType(source, R.id.iv_select_barcode_next, "field 'ivSelectBarcodeNext'", ImageView.class);
    target.ivBarcodePositionNext = Utils.findRequiredViewAsType(source, R.id.iv_barcode_position_next, "field 'ivBarcodePositionNext'", ImageView.class);
    target.rlTextCash = Utils.findRequiredViewAsType(source, R.id.rl_text_cash, "field 'rlTextCash'", RelativeLayout.class);
    target.rlTextCut = Utils.findRequiredViewAsType(source, R.id.rl_text_cut, "field 'rlTextCut'", RelativeLayout.class);
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'svText'", ScrollView.class);
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activity_text, "field 'activityText'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared. The rest of the method can
    // still reach the activity, while a repeated call sees null and throws.
    TextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field lets the activity stop holding on to its old view tree.
    target.topbar = null;
    target.edText = null;
    target.tvStyle = null;
    target.rlTextStyle = null;
    target.tvAlignment = null;
    target.rlTextAlignment = null;
    target.tvMargin = null;
    target.rlTextLeftMargin = null;
    target.sbLogo = null;
    target.tvSelectLogo = null;
    target.rlTextSelectLogo = null;
    target.tvLogoPosition = null;
    target.rlTextLogoPosition = null;
    target.sbBarcode = null;
    target.tvSelectBarcode = null;
    target.rlTextSelectBarcode = null;
    target.tvBarcodePosition = null;
    target.rlTextBarcodePosition = null;
    target.sbCash = null;
    target.sbCut = null;
    target.btnPrint = null;
    target.line = null;
    target.ivNext = null;
    target.ivAlignmentNext = null;
    target.ivMarginNext = null;
    target.viewLogoEnd = null;
    target.rlTextLogo = null;
    target.viewLogoTop = null;
    target.ivSelectLogoNext = null;
    target.viewLogoSelect = null;
    target.viewLogoCenter = null;
    target.ivLogoPositionNext = null;
    target.viewLogoPosition = null;
    target.rlTextBarcode = null;
    target.ivSelectBarcodeNext = null;
    target.ivBarcodePositionNext = null;
    target.rlTextCash = null;
    target.rlTextCut = null;
    target.svText = null;
    target.activityText = null;

    // Each anonymous listener captures the activity, so a listener left on a view would keep the
    // activity reachable through that view. After the listener is removed, the stored view
    // reference is dropped too.
    rlTextStyleClick.setOnClickListener(null);
    rlTextStyleClick = null;
    rlTextAlignmentClick.setOnClickListener(null);
    rlTextAlignmentClick = null;
    rlTextLeftMarginClick.setOnClickListener(null);
    rlTextLeftMarginClick = null;
    rlTextSelectLogoClick.setOnClickListener(null);
    rlTextSelectLogoClick = null;
    rlTextLogoPositionClick.setOnClickListener(null);
    rlTextLogoPositionClick = null;
    rlTextSelectBarcodeClick.setOnClickListener(null);
    rlTextSelectBarcodeClick = null;
    rlTextBarcodePositionClick.setOnClickListener(null);
    rlTextBarcodePositionClick = null;
    btnPrintClick.setOnClickListener(null);
    btnPrintClick = null;
  }
}
