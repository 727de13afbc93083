/*
 * Ties PortWifiFragment to its layout: the constructor looks up each view by id and stores it in
 * the fragment's package-visible fields. Seven row layouts each get a debounced click listener
 * that hands the clicked view to the fragment's onViewClicked(View), which tells the rows apart by
 * id. unbind reverses every assignment, detaches all seven listeners and can run only once per
 * binding. Each lookup goes through ButterKnife's Utils, so a missing id or a view of another type
 * throws IllegalStateException during construction, with the field named in the message.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import prt.no.utility.R;

/**
 * Binds PortWifiFragment's views by id and routes clicks on the seven editable rows to
 * onViewClicked.
 */
public class PortWifiFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PortWifiFragment target;

  /**
   * The clickable rows, each kept only so unbind can remove its listener. The other views need no
   * such record.
   */
  private View rlWifiModelView;
  private View rlWifiNameView;
  private View rlWifiIpView;
  private View rlWifiAddpasswordView;
  private View rlWifiPasswordMethodView;
  private View rlWifiGroupIdView;
  private View rlWifiPasswordView;

  public PortWifiFragment_ViewBinding(final PortWifiFragment target, View source) {
    this.target = target;

    View view;
    // For each clickable row the untyped view is fetched first and then cast, since the same view
    // also carries the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_wifi_model, "field 'rlWifiModel' and method 'onViewClicked'");
    target.rlWifiModel = Utils.castView(view, R.id.rl_wifi_model, "field 'rlWifiModel'", RelativeLayout.class);
    rlWifiModelView = view;
    // Every listener here is a DebouncingOnClickListener, so repeat taps that arrive before clicks
    // are re-enabled on the main thread reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mode row's text and arrow are bound with no listener of their own.
    target.tvWifiModel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_model, "field 'tvWifiModel'", TextView.class);
    target.ivWifiNext = Utils.findRequiredViewAsType(source, R.id.iv_wifi_next, "field 'ivWifiNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wifi_name, "field 'rlWifiName' and method 'onViewClicked'");
    target.rlWifiName = Utils.castView(view, R.id.rl_wifi_name, "field 'rlWifiName'", RelativeLayout.class);
    rlWifiNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name, "field 'tvWifiName'", TextView.class);
    // The DHCP row and its switch get no listener here, so any reaction to the switch has to be
    // set up by the fragment itself.
    target.rlDhcp = Utils.findRequiredViewAsType(source, R.id.rl_dhcp, "field 'rlDhcp'", RelativeLayout.class);
    target.sbDhcp = Utils.findRequiredViewAsType(source, R.id.sb_dhcp, "field 'sbDhcp'", SwitchButton.class);
    // The IP row follows the same pattern as the rows above: look up, cast, save and attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_wifi_ip, "field 'rlWifiIp' and method 'onViewClicked'");
    target.rlWifiIp = Utils.castView(view, R.id.rl_wifi_ip, "field 'rlWifiIp'", RelativeLayout.class);
    rlWifiIpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.ivIpNext = Utils.findRequiredViewAsType(source, R.id.iv_ip_next, "field 'ivIpNext'", ImageView.class);
    // tvWifiDhcp and tvIpAddress are bound without listeners.
    target.tvWifiDhcp = Utils.findRequiredViewAsType(source, R.id.tv_wifi_dhcp, "field 'tvWifiDhcp'", TextView.class);
    target.tvIpAddress = Utils.findRequiredViewAsType(source, R.id.tv_ip_address, "field 'tvIpAddress'", TextView.class);
    // The add-password row is clickable; its text and arrow below are plain lookups.
    view = Utils.findRequiredView(source, R.id.rl_wifi_addpassword, "field 'rlWifiAddpassword' and method 'onViewClicked'");
    target.rlWifiAddpassword = Utils.castView(view, R.id.rl_wifi_addpassword, "field 'rlWifiAddpassword'", RelativeLayout.class);
    rlWifiAddpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddpassword = Utils.findRequiredViewAsType(source, R.id.tv_addpassword, "field 'tvAddpassword'", TextView.class);
    target.ivAddpasswordNext = Utils.findRequiredViewAsType(source, R.id.iv_addpassword_next, "field 'ivAddpasswordNext'", ImageView.class);
    // The password-method row is clickable and dispatches through the same onViewClicked as every
    // other row.
    view = Utils.findRequiredView(source, R.id.rl_wifi_password_method, "field 'rlWifiPasswordMethod' and method 'onViewClicked'");
    target.rlWifiPasswordMethod = Utils.castView(view, R.id.rl_wifi_password_method, "field 'rlWifiPasswordMethod'", RelativeLayout.class);
    rlWifiPasswordMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPasswordMethod = Utils.findRequiredViewAsType(source, R.id.tv_password_method, "field 'tvPasswordMethod'", TextView.class);
    target.ivPasswordMethodNext = Utils.findRequiredViewAsType(source, R.id.iv_password_method_next, "field 'ivPasswordMethodNext'", ImageView.class);
    // Besides its arrow, the group id row carries two text views, tvGroupId and tvGroupIdNumber.
    view = Utils.findRequiredView(source, R.id.rl_wifi_group_id, "field 'rlWifiGroupId' and method 'onViewClicked'");
    target.rlWifiGroupId = Utils.castView(view, R.id.rl_wifi_group_id, "field 'rlWifiGroupId'", RelativeLayout.class);
    rlWifiGroupIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGroupId = Utils.findRequiredViewAsType(source, R.id.tv_group_id, "field 'tvGroupId'", TextView.class);
    target.tvGroupIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_group_id_number, "field 'tvGroupIdNumber'", TextView.class);
    target.ivGroupIdNext = Utils.findRequiredViewAsType(source, R.id.iv_group_id_next, "field 'ivGroupIdNext'", ImageView.class);
    // The last clickable row. Its text views, the two arrows after it and tvMAC are bound with no
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_wifi_password, "field 'rlWifiPassword' and method 'onViewClicked'");
    target.rlWifiPassword = Utils.castView(view, R.id.rl_wifi_password, "field 'rlWifiPassword'", RelativeLayout.class);
    rlWifiPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApWifiPassword = Utils.findRequiredViewAsType(source, R.id.tv_ap_wifi_password, "field 'tvApWifiPassword'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.ivApWifiPasswordNext = Utils.findRequiredViewAsType(source, R.id.iv_ap_wifi_password_next, "field 'ivApWifiPasswordNext'", ImageView.class);
    target.ivApWifiNext = Utils.findRequiredViewAsType(source, R.id.iv_ap_wifi_next, "field 'ivApWifiNext'", ImageView.class);
    // The last lookup. If its id is missing, every field above is already set when the constructor
    // throws.
    target.tvMAC = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMAC'", TextView.class);
  }

  @Override
  public void unbind() {
    PortWifiFragment target = this.target;
    // target is nulled before anything else, so this check fails on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is cleared here. A view added to the constructor needs a
    // matching line here, or the fragment keeps a reference to it after unbinding.
    target.rlWifiModel = null;
    target.tvWifiModel = null;
    target.ivWifiNext = null;
    target.rlWifiName = null;
    target.tvWifiName = null;
    target.rlDhcp = null;
    target.sbDhcp = null;
    target.rlWifiIp = null;
    target.tvIp = null;
    target.ivIpNext = null;
    target.tvWifiDhcp = null;
    target.tvIpAddress = null;
    target.rlWifiAddpassword = null;
    target.tvAddpassword = null;
    target.ivAddpasswordNext = null;
    target.rlWifiPasswordMethod = null;
    target.tvPasswordMethod = null;
    target.ivPasswordMethodNext = null;
    target.rlWifiGroupId = null;
    target.tvGroupId = null;
    target.tvGroupIdNumber = null;
    target.ivGroupIdNext = null;
    target.rlWifiPassword = null;
    target.tvApWifiPassword = null;
    target.tvPassword = null;
    target.ivApWifiPasswordNext = null;
    target.ivApWifiNext = null;
    target.tvMAC = null;

    // Each listener captured the fragment. Leaving one attached would keep the fragment reachable
    // from its view and let a late tap call onViewClicked after the fields are null.
    rlWifiModelView.setOnClickListener(null);
    rlWifiModelView = null;
    rlWifiNameView.setOnClickListener(null);
    rlWifiNameView = null;
    rlWifiIpView.setOnClickListener(null);
    rlWifiIpView = null;
    rlWifiAddpasswordView.setOnClickListener(null);
    rlWifiAddpasswordView = null;
    rlWifiPasswordMethodView.setOnClickListener(null);
    rlWifiPasswordMethodView = null;
    rlWifiGroupIdView.setOnClickListener(null);
    rlWifiGroupIdView = null;
    rlWifiPasswordView.setOnClickListener(null);
    rlWifiPasswordView = null;
  }
}
