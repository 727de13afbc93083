/*
 * Connects PagePrintFragment to its layout: the constructor looks up each view by id and stores it
 * straight into the fragment's fields, and unbind undoes every assignment. Field names, view types
 * and layout ids must agree; a missing id or a view of another type makes ButterKnife's Utils
 * throw IllegalStateException naming the field, while the constructor runs. Construct one binding
 * per inflated view and call unbind once, before the views go away.
 */
package prt.no.utility.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

/**
 * Binds the views of PagePrintFragment and wires the print button to target.onViewClicked.
 */
public class PagePrintFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private PagePrintFragment target;

  /**
   * The print button, kept here only so unbind can detach its click listener.
   */
  private View btnPrintView;

  /**
   * The source view must contain every id looked up below. The fragment's fields are assigned
   * directly, so they cannot be private.
   */
  @UiThread
  public PagePrintFragment_ViewBinding(final PagePrintFragment target, View source) {
    this.target = target;

    View view;
    target.edText = Utils.findRequiredViewAsType(source, R.id.ed_text, "field 'edText'", EditText.class);
    target.edX = Utils.findRequiredViewAsType(source, R.id.ed_x, "field 'edX'", EditText.class);
    target.edY = Utils.findRequiredViewAsType(source, R.id.ed_y, "field 'edY'", EditText.class);
    // findRequiredView and then castView, rather than findRequiredViewAsType, because the untyped
    // view is also needed for the listener and for btnPrintView.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    // DebouncingOnClickListener drops taps that arrive before clicks are re-enabled on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rbLefttoright = Utils.findRequiredViewAsType(source, R.id.rb_lefttoright, "field 'rbLefttoright'", RadioButton.class);
    target.rbRighttoleft = Utils.findRequiredViewAsType(source, R.id.rb_righttoleft, "field 'rbRighttoleft'", RadioButton.class);
    target.rbToptodown = Utils.findRequiredViewAsType(source, R.id.rb_toptodown, "field 'rbToptodown'", RadioButton.class);
    target.rbDowntotop = Utils.findRequiredViewAsType(source, R.id.rb_downtotop, "field 'rbDowntotop'", RadioButton.class);
    target.rgOrientation = Utils.findRequiredViewAsType(source, R.id.rg_orientation, "field 'rgOrientation'", RadioGroupPlus.class);
    target.tvLeftMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_margin_number, "field 'tvLeftMarginNumber'", TextView.class);
    target.sbLeftMargin = Utils.findRequiredViewAsType(source, R.id.sb_left_margin, "field 'sbLeftMargin'", SeekBar.class);
    target.tvTopMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_top_margin_number, "field 'tvTopMarginNumber'", TextView.class);
    target.sbTopMargin = Utils.findRequiredViewAsType(source, R.id.sb_top_margin, "field 'sbTopMargin'", SeekBar.class);
    target.tvHeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_height_number, "field 'tvHeightNumber'", TextView.class);
    target.sbHeight = Utils.findRequiredViewAsType(source, R.id.sb_height, "field 'sbHeight'", SeekBar.class);
    target.tvWidthNumber = Utils.findRequiredViewAsType(source, R.id.tv_width_number, "field 'tvWidthNumber'", TextView.class);
    target.sbWidth = Utils.findRequiredViewAsType(source, R.id.sb_width, "field 'sbWidth'", SeekBar.class);
    // This is the last lookup. If it throws, the fields above are already assigned.
    target.cbPagetotxt = Utils.findRequiredViewAsType(source, R.id.cb_pagetotxt, "field 'cbPagetotxt'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagePrintFragment target = this.target;
    // target is cleared before the fields, so this check fails on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views. Fragment code that uses
    // them after unbinding gets a NullPointerException.
    target.edText = null;
    target.edX = null;
    target.edY = null;
    target.btnPrint = null;
    target.rbLefttoright = null;
    target.rbRighttoleft = null;
    target.rbToptodown = null;
    target.rbDowntotop = null;
    target.rgOrientation = null;
    target.tvLeftMarginNumber = null;
    target.sbLeftMargin = null;
    target.tvTopMarginNumber = null;
    target.sbTopMargin = null;
    target.tvHeightNumber = null;
    target.sbHeight = null;
    target.tvWidthNumber = null;
    target.sbWidth = null;
    target.cbPagetotxt = null;

    // The listener's closure holds the fragment. Removing it stops the button from keeping the
    // fragment reachable, and stops a late tap from reaching a fragment whose fields are already
    // null.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
  }
}
