/*
 * Binds the views of a BlackMarkActivity layout to that activity's fields and clears them again.
 * The constructor finds each view by resource id under a root view and casts it to the field's
 * type, and unbind sets the same fields back to null. An instance holds the activity only from
 * construction until its single permitted unbind call.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class BlackMarkActivity_ViewBinding implements Unbinder {
  private BlackMarkActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public BlackMarkActivity_ViewBinding(BlackMarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlackMarkActivity_ViewBinding(BlackMarkActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is not under source or the view has
    // another type, so the layout must contain every one of these views.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.sbStatus = Utils.findRequiredViewAsType(source, R.id.sb_status, "field 'sbStatus'", SwitchButton.class);
    target.edPrintStart = Utils.findRequiredViewAsType(source, R.id.ed_print_start, "field 'edPrintStart'", EditText.class);
    target.edCutStart = Utils.findRequiredViewAsType(source, R.id.ed_cut_start, "field 'edCutStart'", EditText.class);
    target.rbLeftDown = Utils.findRequiredViewAsType(source, R.id.rb_left_down, "field 'rbLeftDown'", RadioButton.class);
    target.rbCenter = Utils.findRequiredViewAsType(source, R.id.rb_center, "field 'rbCenter'", RadioButton.class);
    target.rbLeftUp = Utils.findRequiredViewAsType(source, R.id.rb_left_up, "field 'rbLeftUp'", RadioButton.class);
    target.rgDetectionLocation = Utils.findRequiredViewAsType(source, R.id.rg_detection_location, "field 'rgDetectionLocation'", RadioGroupPlus.class);
    target.sbAutoLocate = Utils.findRequiredViewAsType(source, R.id.sb_auto_locate, "field 'sbAutoLocate'", SwitchButton.class);
    target.sbAutoLocateCut = Utils.findRequiredViewAsType(source, R.id.sb_auto_locate_cut, "field 'sbAutoLocateCut'", SwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackMarkActivity target = this.target;
    // A second call throws instead of clearing twice, and the activity reference is dropped before
    // its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.sbStatus = null;
    target.edPrintStart = null;
    target.edCutStart = null;
    target.rbLeftDown = null;
    target.rbCenter = null;
    target.rbLeftUp = null;
    target.rgDetectionLocation = null;
    target.sbAutoLocate = null;
    target.sbAutoLocateCut = null;
  }
}
