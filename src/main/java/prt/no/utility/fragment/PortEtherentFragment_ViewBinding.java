/*
 * Connects PortEtherentFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching field, and gives the four setting rows click listeners that
 * all forward to onViewClicked. It keeps its own references to those four rows so that unbind can
 * detach their listeners. After unbind the fragment's view fields are null, and a second unbind
 * throws.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

public class PortEtherentFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PortEtherentFragment target;

  /**
   * These row views are kept only so that unbind can remove their click listeners.
   */
  private View rlGetipView;
  private View rlIpAddressView;
  private View rlSubnetView;
  private View rlGatewayView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or has the
   * wrong type, so a layout that lacks any of these ids fails here at bind time rather than later
   * with a null field.
   */
  public PortEtherentFragment_ViewBinding(final PortEtherentFragment target, View source) {
    this.target = target;

    target.ivCashboxSettingNext = Utils.findRequiredViewAsType(source, R.id.iv_cashbox_setting_next, "field 'ivCashboxSettingNext'", ImageView.class);
    target.tvIpModel = Utils.findRequiredViewAsType(source, R.id.tv_ip_model, "field 'tvIpModel'", TextView.class);
    // Reused for each clickable row: the row is found as a plain View, cast into the fragment
    // field, remembered for unbind, then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_getip, "field 'rlGetip' and method 'onViewClicked'");
    target.rlGetip = Utils.castView(view, R.id.rl_getip, "field 'rlGetip'", RelativeLayout.class);
    rlGetipView = view;
    // DebouncingOnClickListener drops taps that follow too quickly, so a double tap does not open
    // two pickers; each row passes the clicked view so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIpAddressNext = Utils.findRequiredViewAsType(source, R.id.iv_ip_address_next, "field 'ivIpAddressNext'", ImageView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_ip_address, "field 'rlIpAddress' and method 'onViewClicked'");
    target.rlIpAddress = Utils.castView(view, R.id.rl_ip_address, "field 'rlIpAddress'", RelativeLayout.class);
    rlIpAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSubnetNext = Utils.findRequiredViewAsType(source, R.id.iv_subnet_next, "field 'ivSubnetNext'", ImageView.class);
    target.tvSubnet = Utils.findRequiredViewAsType(source, R.id.tv_subnet, "field 'tvSubnet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_subnet, "field 'rlSubnet' and method 'onViewClicked'");
    target.rlSubnet = Utils.castView(view, R.id.rl_subnet, "field 'rlSubnet'", RelativeLayout.class);
    rlSubnetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGatewayNext = Utils.findRequiredViewAsType(source, R.id.iv_gateway_next, "field 'ivGatewayNext'", ImageView.class);
    target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_gateway, "field 'rlGateway' and method 'onViewClicked'");
    target.rlGateway = Utils.castView(view, R.id.rl_gateway, "field 'rlGateway'", RelativeLayout.class);
    rlGatewayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The MAC row and the three label texts are bound without listeners; setView only recolors the
    // labels.
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    target.rlMac = Utils.findRequiredViewAsType(source, R.id.rl_mac, "field 'rlMac'", RelativeLayout.class);
    target.tvIpAddressText = Utils.findRequiredViewAsType(source, R.id.tv_ip_address_text, "field 'tvIpAddressText'", TextView.class);
    target.tvSubnetText = Utils.findRequiredViewAsType(source, R.id.tv_subnet_text, "field 'tvSubnetText'", TextView.class);
    target.tvGatewayText = Utils.findRequiredViewAsType(source, R.id.tv_gateway_text, "field 'tvGatewayText'", TextView.class);
  }

  @Override
  public void unbind() {
    PortEtherentFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-null row references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCashboxSettingNext = null;
    target.tvIpModel = null;
    target.rlGetip = null;
    target.ivIpAddressNext = null;
    target.tvIpAddress = null;
    target.rlIpAddress = null;
    target.ivSubnetNext = null;
    target.tvSubnet = null;
    target.rlSubnet = null;
    target.ivGatewayNext = null;
    target.tvGateway = null;
    target.rlGateway = null;
    target.tvMac = null;
    target.rlMac = null;
    target.tvIpAddressText = null;
    target.tvSubnetText = null;
    target.tvGatewayText = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // listeners that point back at the fragment.
    rlGetipView.setOnClickListener(null);
    rlGetipView = null;
    rlIpAddressView.setOnClickListener(null);
    rlIpAddressView = null;
    rlSubnetView.setOnClickListener(null);
    rlSubnetView = null;
    rlGatewayView.setOnClickListener(null);
    rlGatewayView = null;
  }
}
