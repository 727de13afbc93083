/*
 * Fills the seventeen view fields of BuzzerActivity from a root view and clears them on unbind.
 * The constructor finds each view by resource id and casts it to the field's type. unbind may run
 * once: it drops its activity reference and sets each field to null, so the activity no longer
 * holds the views through these fields.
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

public class BuzzerActivity_ViewBinding implements Unbinder {
  private BuzzerActivity target;

  /**
   * Uses the decor view of the activity's window as the root, so this must run after the content
   * view is set.
   */
  @UiThread
  public BuzzerActivity_ViewBinding(BuzzerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuzzerActivity_ViewBinding(BuzzerActivity target, View source) {
    this.target = target;

    // Each call throws an error naming the quoted field when the id is not under source or the
    // view is not of the given class. Radio groups and each of their buttons are bound as separate
    // fields, so the group and every button must be present.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.sbStatus = Utils.findRequiredViewAsType(source, R.id.sb_status, "field 'sbStatus'", SwitchButton.class);
    target.rbInBuzzer = Utils.findRequiredViewAsType(source, R.id.rb_in_buzzer, "field 'rbInBuzzer'", RadioButton.class);
    target.rbOutBuzzer = Utils.findRequiredViewAsType(source, R.id.rb_out_buzzer, "field 'rbOutBuzzer'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroupPlus.class);
    target.rbBefore = Utils.findRequiredViewAsType(source, R.id.rb_before, "field 'rbBefore'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.rgOpenTime = Utils.findRequiredViewAsType(source, R.id.rg_open_time, "field 'rgOpenTime'", RadioGroupPlus.class);
    target.edTimes = Utils.findRequiredViewAsType(source, R.id.ed_times, "field 'edTimes'", EditText.class);
    target.edTime = Utils.findRequiredViewAsType(source, R.id.ed_time, "field 'edTime'", EditText.class);
    target.edInterval = Utils.findRequiredViewAsType(source, R.id.ed_interval, "field 'edInterval'", EditText.class);
    target.edOutTimes = Utils.findRequiredViewAsType(source, R.id.ed_out_times, "field 'edOutTimes'", EditText.class);
    target.rbZero = Utils.findRequiredViewAsType(source, R.id.rb_zero, "field 'rbZero'", RadioButton.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rgVolume = Utils.findRequiredViewAsType(source, R.id.rg_volume, "field 'rgVolume'", RadioGroupPlus.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuzzerActivity target = this.target;
    // A repeat call throws. this.target is cleared first, so the binding stops referencing the
    // activity before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were bound, covering every field the constructor
    // set.
    target.topbar = null;
    target.sbStatus = null;
    target.rbInBuzzer = null;
    target.rbOutBuzzer = null;
    target.rgType = null;
    target.rbBefore = null;
    target.rbAfter = null;
    target.rgOpenTime = null;
    target.edTimes = null;
    target.edTime = null;
    target.edInterval = null;
    target.edOutTimes = null;
    target.rbZero = null;
    target.rbOne = null;
    target.rbThree = null;
    target.rbTwo = null;
    target.rgVolume = null;
  }
}
