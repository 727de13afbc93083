/*
 * Connects each of WifiSettingActivity's view fields to a view in its layout, looked up by id.
 * There are no click listeners, so unbind only has to null the fields. Binding stops at the first
 * id that is missing or of the wrong type. unbind can run only once per instance.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class WifiSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind nulls it so that a repeated call can be detected.
   */
  private WifiSettingActivity target;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * every lookup below fails.
   */
  public WifiSettingActivity_ViewBinding(WifiSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiSettingActivity_ViewBinding(WifiSettingActivity target, View source) {
    this.target = target;

    // A required lookup throws an IllegalStateException naming the field when the id is not found
    // in source. A view of a different class also fails, so a mismatched layout breaks binding
    // here and not at first use.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edName'", EditText.class);
    target.edPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edPassword'", EditText.class);
    target.rbApModel = Utils.findRequiredViewAsType(source, R.id.rb_ap_model, "field 'rbApModel'", RadioButton.class);
    target.rbStationModel = Utils.findRequiredViewAsType(source, R.id.rb_station_model, "field 'rbStationModel'", RadioButton.class);
    target.rgNetModel = Utils.findRequiredViewAsType(source, R.id.rg_net_model, "field 'rgNetModel'", RadioGroupPlus.class);
    target.rbEnable = Utils.findRequiredViewAsType(source, R.id.rb_enable, "field 'rbEnable'", RadioButton.class);
    target.rbDisable = Utils.findRequiredViewAsType(source, R.id.rb_disable, "field 'rbDisable'", RadioButton.class);
    target.rgDhcp = Utils.findRequiredViewAsType(source, R.id.rg_dhcp, "field 'rgDhcp'", RadioGroupPlus.class);
    // The address boxes and the MAC boxes are bound one id per field: four for the address and six
    // for the MAC. A layout with fewer boxes fails at the first missing id.
    target.edAddressOne = Utils.findRequiredViewAsType(source, R.id.ed_address_one, "field 'edAddressOne'", EditText.class);
    target.edAddressTwo = Utils.findRequiredViewAsType(source, R.id.ed_address_two, "field 'edAddressTwo'", EditText.class);
    target.edAddressThree = Utils.findRequiredViewAsType(source, R.id.ed_address_three, "field 'edAddressThree'", EditText.class);
    target.edAddressFour = Utils.findRequiredViewAsType(source, R.id.ed_address_four, "field 'edAddressFour'", EditText.class);
    target.edMacOne = Utils.findRequiredViewAsType(source, R.id.ed_mac_one, "field 'edMacOne'", EditText.class);
    target.edMacTwo = Utils.findRequiredViewAsType(source, R.id.ed_mac_two, "field 'edMacTwo'", EditText.class);
    target.edMacThree = Utils.findRequiredViewAsType(source, R.id.ed_mac_three, "field 'edMacThree'", EditText.class);
    target.edMacFour = Utils.findRequiredViewAsType(source, R.id.ed_mac_four, "field 'edMacFour'", EditText.class);
    target.edMacFive = Utils.findRequiredViewAsType(source, R.id.ed_mac_five, "field 'edMacFive'", EditText.class);
    target.edMacSix = Utils.findRequiredViewAsType(source, R.id.ed_mac_six, "field 'edMacSix'", EditText.class);
  }

  @Override
  public void unbind() {
    WifiSettingActivity target = this.target;
    // The first call clears target, so a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views of a finished activity be released, and any later use of
    // them fails with a NullPointerException. No listeners were set, so there is nothing else to
    // detach.
    target.topbar = null;
    target.edName = null;
    target.edPassword = null;
    target.rbApModel = null;
    target.rbStationModel = null;
    target.rgNetModel = null;
    target.rbEnable = null;
    target.rbDisable = null;
    target.rgDhcp = null;
    target.edAddressOne = null;
    target.edAddressTwo = null;
    target.edAddressThree = null;
    target.edAddressFour = null;
    target.edMacOne = null;
    target.edMacTwo = null;
    target.edMacThree = null;
    target.edMacFour = null;
    target.edMacFive = null;
    target.edMacSix = null;
  }
}
