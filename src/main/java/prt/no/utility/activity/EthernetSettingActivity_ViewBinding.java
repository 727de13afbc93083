/*
 * ButterKnife binding for EthernetSettingActivity. It finds each @BindView widget by id under a
 * root view and assigns it, already cast, to the matching field on the activity. These are the top
 * bar, two mode radio buttons, the radio group, eighteen edit fields and linAddress. unbind sets
 * every one of those fields back to null and refuses a second call.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class EthernetSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only until unbind. The null value also marks a binding that has already
   * been cleared.
   */
  private EthernetSettingActivity target;

  public EthernetSettingActivity_ViewBinding(EthernetSettingActivity target) {
    // Default root is the window's decor view, so the layout has to be set before this constructor
    // runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups are independent and run in field order, so the first missing or mistyped id stops the
   * constructor with an exception naming that field.
   */
  public EthernetSettingActivity_ViewBinding(EthernetSettingActivity target, View source) {
    this.target = target;

    // The string argument is the field name used in the error message when the id is not found.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.rbDynamics = Utils.findRequiredViewAsType(source, R.id.rb_dynamics, "field 'rbDynamics'", RadioButton.class);
    target.rbStatic = Utils.findRequiredViewAsType(source, R.id.rb_static, "field 'rbStatic'", RadioButton.class);
    target.rgGetip = Utils.findRequiredViewAsType(source, R.id.rg_getip, "field 'rgGetip'", RadioGroupPlus.class);
    target.edAddressOne = Utils.findRequiredViewAsType(source, R.id.ed_address_one, "field 'edAddressOne'", EditText.class);
    target.edAddressTwo = Utils.findRequiredViewAsType(source, R.id.ed_address_two, "field 'edAddressTwo'", EditText.class);
    target.edAddressThree = Utils.findRequiredViewAsType(source, R.id.ed_address_three, "field 'edAddressThree'", EditText.class);
    target.edAddressFour = Utils.findRequiredViewAsType(source, R.id.ed_address_four, "field 'edAddressFour'", EditText.class);
    target.edGatewayOne = Utils.findRequiredViewAsType(source, R.id.ed_gateway_one, "field 'edGatewayOne'", EditText.class);
    target.edGatewayTwo = Utils.findRequiredViewAsType(source, R.id.ed_gateway_two, "field 'edGatewayTwo'", EditText.class);
    target.edGatewayThree = Utils.findRequiredViewAsType(source, R.id.ed_gateway_three, "field 'edGatewayThree'", EditText.class);
    target.edGatewayFour = Utils.findRequiredViewAsType(source, R.id.ed_gateway_four, "field 'edGatewayFour'", EditText.class);
    target.edSubnetOne = Utils.findRequiredViewAsType(source, R.id.ed_subnet_one, "field 'edSubnetOne'", EditText.class);
    target.edSubnetTwo = Utils.findRequiredViewAsType(source, R.id.ed_subnet_two, "field 'edSubnetTwo'", EditText.class);
    target.edSubnetThree = Utils.findRequiredViewAsType(source, R.id.ed_subnet_three, "field 'edSubnetThree'", EditText.class);
    target.edSubnetFour = Utils.findRequiredViewAsType(source, R.id.ed_subnet_four, "field 'edSubnetFour'", EditText.class);
    target.edMacOne = Utils.findRequiredViewAsType(source, R.id.ed_mac_one, "field 'edMacOne'", EditText.class);
    target.edMacTwo = Utils.findRequiredViewAsType(source, R.id.ed_mac_two, "field 'edMacTwo'", EditText.class);
    target.edMacThree = Utils.findRequiredViewAsType(source, R.id.ed_mac_three, "field 'edMacThree'", EditText.class);
    target.edMacFour = Utils.findRequiredViewAsType(source, R.id.ed_mac_four, "field 'edMacFour'", EditText.class);
    target.edMacFive = Utils.findRequiredViewAsType(source, R.id.ed_mac_five, "field 'edMacFive'", EditText.class);
    target.edMacSix = Utils.findRequiredViewAsType(source, R.id.ed_mac_six, "field 'edMacSix'", EditText.class);
    // The container is bound the same way as the widgets, so the layout must contain this id even
    // if the activity does not use it.
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EthernetSettingActivity target = this.target;
    // Prevents a double unbind from silently running again on an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here; a field added to one list needs to be
    // added to the other.
    target.topbar = null;
    target.rbDynamics = null;
    target.rbStatic = null;
    target.rgGetip = null;
    target.edAddressOne = null;
    target.edAddressTwo = null;
    target.edAddressThree = null;
    target.edAddressFour = null;
    target.edGatewayOne = null;
    target.edGatewayTwo = null;
    target.edGatewayThree = null;
    target.edGatewayFour = null;
    target.edSubnetOne = null;
    target.edSubnetTwo = null;
    target.edSubnetThree = null;
    target.edSubnetFour = null;
    target.edMacOne = null;
    target.edMacTwo = null;
    target.edMacThree = null;
    target.edMacFour = null;
    target.edMacFive = null;
    target.edMacSix = null;
    target.linAddress = null;
  }
}
