/*
 * Assigns each view field of SerialSettingActivity from the activity's layout by id and clears
 * them again on unbind. No click listeners are attached here, because the activity sets its own on
 * the top bar buttons. Every lookup is required, so a layout that lacks one of these ids fails at
 * bind time instead of leaving a null field. The same happens if the id holds a view of another
 * type.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class SerialSettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks the bindings as already released.
   */
  private SerialSettingActivity target;

  @UiThread
  public SerialSettingActivity_ViewBinding(SerialSettingActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SerialSettingActivity_ViewBinding(SerialSettingActivity target, View source) {
    // Fields are assigned directly, so they cannot be private in the activity.
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", MaterialSpinner.class);
    target.rb7bit = Utils.findRequiredViewAsType(source, R.id.rb_7bit, "field 'rb7bit'", RadioButton.class);
    target.rb8bit = Utils.findRequiredViewAsType(source, R.id.rb_8bit, "field 'rb8bit'", RadioButton.class);
    target.rgDatabits = Utils.findRequiredViewAsType(source, R.id.rg_databits, "field 'rgDatabits'", RadioGroupPlus.class);
    target.rbParityNone = Utils.findRequiredViewAsType(source, R.id.rb_parity_none, "field 'rbParityNone'", RadioButton.class);
    target.rbParityOdd = Utils.findRequiredViewAsType(source, R.id.rb_parity_odd, "field 'rbParityOdd'", RadioButton.class);
    target.rbParityEven = Utils.findRequiredViewAsType(source, R.id.rb_parity_even, "field 'rbParityEven'", RadioButton.class);
    target.rgParityCheck = Utils.findRequiredViewAsType(source, R.id.rg_parity_check, "field 'rgParityCheck'", RadioGroupPlus.class);
    target.rbFlowNone = Utils.findRequiredViewAsType(source, R.id.rb_flow_none, "field 'rbFlowNone'", RadioButton.class);
    target.rbFlowRts = Utils.findRequiredViewAsType(source, R.id.rb_flow_rts, "field 'rbFlowRts'", RadioButton.class);
    target.rbFlowDrt = Utils.findRequiredViewAsType(source, R.id.rb_flow_drt, "field 'rbFlowDrt'", RadioButton.class);
    target.rbFlowXoff = Utils.findRequiredViewAsType(source, R.id.rb_flow_xoff, "field 'rbFlowXoff'", RadioButton.class);
    target.rgFlowControl = Utils.findRequiredViewAsType(source, R.id.rg_flow_control, "field 'rgFlowControl'", RadioGroupPlus.class);
    target.tvFlow1 = Utils.findRequiredViewAsType(source, R.id.tv_flow1, "field 'tvFlow1'", TextView.class);
    target.spinFlow = Utils.findRequiredViewAsType(source, R.id.spin_flow, "field 'spinFlow'", MaterialSpinner.class);
    target.rlFlow = Utils.findRequiredViewAsType(source, R.id.rl_flow, "field 'rlFlow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SerialSettingActivity target = this.target;
    // Calling unbind twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not touch these fields, or it meets a NullPointerException.
    target.topbar = null;
    target.niceSpinner = null;
    target.rb7bit = null;
    target.rb8bit = null;
    target.rgDatabits = null;
    target.rbParityNone = null;
    target.rbParityOdd = null;
    target.rbParityEven = null;
    target.rgParityCheck = null;
    target.rbFlowNone = null;
    target.rbFlowRts = null;
    target.rbFlowDrt = null;
    target.rbFlowXoff = null;
    target.rgFlowControl = null;
    target.tvFlow1 = null;
    target.spinFlow = null;
    target.rlFlow = null;
  }
}
