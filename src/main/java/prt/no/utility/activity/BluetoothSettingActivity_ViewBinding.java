/*
 * Connects the ten view fields of BluetoothSettingActivity to views found by id and clears them on
 * unbind. Construction finds each view under the given root and casts it to the field's type.
 * unbind allows one call and then nulls every field.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class BluetoothSettingActivity_ViewBinding implements Unbinder {
  private BluetoothSettingActivity target;

  /**
   * Looks views up under the window's decor view, which requires the content view to be set first.
   */
  @UiThread
  public BluetoothSettingActivity_ViewBinding(BluetoothSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothSettingActivity_ViewBinding(BluetoothSettingActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws with the quoted field name in the message, so the
    // layout must supply all ten views.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.cbWhetherPassword = Utils.findRequiredViewAsType(source, R.id.cb_whether_password, "field 'cbWhetherPassword'", AppCompatCheckBox.class);
    target.edMacOne = Utils.findRequiredViewAsType(source, R.id.ed_mac_one, "field 'edMacOne'", EditText.class);
    target.edMacTwo = Utils.findRequiredViewAsType(source, R.id.ed_mac_two, "field 'edMacTwo'", EditText.class);
    target.edMacThree = Utils.findRequiredViewAsType(source, R.id.ed_mac_three, "field 'edMacThree'", EditText.class);
    target.edMacFour = Utils.findRequiredViewAsType(source, R.id.ed_mac_four, "field 'edMacFour'", EditText.class);
    target.edMacFive = Utils.findRequiredViewAsType(source, R.id.ed_mac_five, "field 'edMacFive'", EditText.class);
    target.edMacSix = Utils.findRequiredViewAsType(source, R.id.ed_mac_six, "field 'edMacSix'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothSettingActivity target = this.target;
    // Throws on a repeat call, and drops the target reference before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.edName = null;
    target.edPassword = null;
    target.cbWhetherPassword = null;
    target.edMacOne = null;
    target.edMacTwo = null;
    target.edMacThree = null;
    target.edMacFour = null;
    target.edMacFive = null;
    target.edMacSix = null;
  }
}
