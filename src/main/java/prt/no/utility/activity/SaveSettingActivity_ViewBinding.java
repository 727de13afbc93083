/*
 * Connects SaveSettingActivity's package-private view fields to the views in its layout by id and
 * clears them again on unbind. Lookup uses findRequiredViewAsType, so a missing view or a view of
 * the wrong class fails when the binding is built rather than later in the activity. unbind() can
 * run only once per binding, because it drops its target reference before nulling the fields.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SaveSettingActivity_ViewBinding implements Unbinder {
  private SaveSettingActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public SaveSettingActivity_ViewBinding(SaveSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a field description that appears in the exception thrown when the id is
   * absent or the view has another type.
   */
  public SaveSettingActivity_ViewBinding(SaveSettingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.sbTopNull = Utils.findRequiredViewAsType(source, R.id.sb_top_null, "field 'sbTopNull'", SwitchButton.class);
    target.sbBottomNull = Utils.findRequiredViewAsType(source, R.id.sb_bottom_null, "field 'sbBottomNull'", SwitchButton.class);
    // The layout ids spell "noting", but they are assigned to the fields whose names end in
    // Nothing.
    target.rbSpacingNothing = Utils.findRequiredViewAsType(source, R.id.rb_spacing_noting, "field 'rbSpacingNothing'", RadioButton.class);
    target.rbSpacing25 = Utils.findRequiredViewAsType(source, R.id.rb_spacing_25, "field 'rbSpacing25'", RadioButton.class);
    target.rbSpacing50 = Utils.findRequiredViewAsType(source, R.id.rb_spacing_50, "field 'rbSpacing50'", RadioButton.class);
    target.rbSpacing75 = Utils.findRequiredViewAsType(source, R.id.rb_spacing_75, "field 'rbSpacing75'", RadioButton.class);
    target.rgSpacing = Utils.findRequiredViewAsType(source, R.id.rg_spacing, "field 'rgSpacing'", RadioGroupPlus.class);
    target.rbNewlineNothing = Utils.findRequiredViewAsType(source, R.id.rb_newline_noting, "field 'rbNewlineNothing'", RadioButton.class);
    target.rbNewline25 = Utils.findRequiredViewAsType(source, R.id.rb_newline_25, "field 'rbNewline25'", RadioButton.class);
    target.rbNewline50 = Utils.findRequiredViewAsType(source, R.id.rb_newline_50, "field 'rbNewline50'", RadioButton.class);
    target.rbNewline75 = Utils.findRequiredViewAsType(source, R.id.rb_newline_75, "field 'rbNewline75'", RadioButton.class);
    target.rgNewline = Utils.findRequiredViewAsType(source, R.id.rg_newline, "field 'rgNewline'", RadioGroupPlus.class);
    target.rbBarcodeheightNothing = Utils.findRequiredViewAsType(source, R.id.rb_barcodeheight_noting, "field 'rbBarcodeheightNothing'", RadioButton.class);
    target.rbBarcodeheight25 = Utils.findRequiredViewAsType(source, R.id.rb_barcodeheight_25, "field 'rbBarcodeheight25'", RadioButton.class);
    target.rbBarcodeheight50 = Utils.findRequiredViewAsType(source, R.id.rb_barcodeheight_50, "field 'rbBarcodeheight50'", RadioButton.class);
    target.rbBarcodeheight75 = Utils.findRequiredViewAsType(source, R.id.rb_barcodeheight_75, "field 'rbBarcodeheight75'", RadioButton.class);
    target.rgBarcodeheight = Utils.findRequiredViewAsType(source, R.id.rg_barcodeheight, "field 'rgBarcodeheight'", RadioGroupPlus.class);
  }

  @Override
  public void unbind() {
    SaveSettingActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so nothing else done by this binding after this
    // point can reach the activity.
    this.target = null;

    // Every field set in the constructor is nulled here, which lets the activity's views be
    // released even while the activity object is still referenced.
    target.topbar = null;
    target.sbTopNull = null;
    target.sbBottomNull = null;
    target.rbSpacingNothing = null;
    target.rbSpacing25 = null;
    target.rbSpacing50 = null;
    target.rbSpacing75 = null;
    target.rgSpacing = null;
    target.rbNewlineNothing = null;
    target.rbNewline25 = null;
    target.rbNewline50 = null;
    target.rbNewline75 = null;
    target.rgNewline = null;
    target.rbBarcodeheightNothing = null;
    target.rbBarcodeheight25 = null;
    target.rbBarcodeheight50 = null;
    target.rbBarcodeheight75 = null;
    target.rgBarcodeheight = null;
  }
}
