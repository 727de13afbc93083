/*
 * Looks up the fragment's ten views by id into its package-visible fields. It gives the name and
 * password rows debounced click listeners, each of which passes the clicked view to onViewClicked
 * so the fragment can switch on its id. unbind clears the fields and detaches both listeners, and
 * may run only once. A missing id or a view of the wrong type makes the constructor throw
 * IllegalStateException naming the field.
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
 * Binds PortBuletoothFragment's views by id and routes clicks on the name and password rows to
 * onViewClicked.
 */
public class PortBuletoothFragment_ViewBinding implements Unbinder {
  private PortBuletoothFragment target;

  /**
   * The two clickable rows, kept so unbind can remove their listeners.
   */
  private View rlBluetoothNameView;
  private View rlBluetoothPasswordView;

  public PortBuletoothFragment_ViewBinding(final PortBuletoothFragment target, View source) {
    this.target = target;

    View view;
    // The untyped view is fetched first because it becomes the field, owns the listener and is
    // saved for unbind.
    view = Utils.findRequiredView(source, R.id.rl_bluetooth_name, "field 'rlBluetoothName' and method 'onViewClicked'");
    target.rlBluetoothName = Utils.castView(view, R.id.rl_bluetooth_name, "field 'rlBluetoothName'", RelativeLayout.class);
    rlBluetoothNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBluetoothName = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_name, "field 'tvBluetoothName'", TextView.class);
    // The password-switch row and its switch get no listener here; only the two rows with
    // listeners open dialogs.
    target.rlBluetoothPasswordSwitch = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_password_switch, "field 'rlBluetoothPasswordSwitch'", RelativeLayout.class);
    target.sbBluetoothPassword = Utils.findRequiredViewAsType(source, R.id.sb_bluetooth_password, "field 'sbBluetoothPassword'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.rl_bluetooth_password, "field 'rlBluetoothPassword' and method 'onViewClicked'");
    target.rlBluetoothPassword = Utils.castView(view, R.id.rl_bluetooth_password, "field 'rlBluetoothPassword'", RelativeLayout.class);
    rlBluetoothPasswordView = view;
    // This listener is attached whatever the row's enabled state; the fragment disables the row to
    // block these clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBluetoothPasswordText = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_password_text, "field 'tvBluetoothPasswordText'", TextView.class);
    target.tvBluetoothPassword = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_password, "field 'tvBluetoothPassword'", TextView.class);
    target.ivBluetoothPasswordNext = Utils.findRequiredViewAsType(source, R.id.iv_bluetooth_password_next, "field 'ivBluetoothPasswordNext'", ImageView.class);
    target.rlBluetoothMac = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_mac, "field 'rlBluetoothMac'", RelativeLayout.class);
    target.tvBluetoothMac = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth_mac, "field 'tvBluetoothMac'", TextView.class);
  }

  @Override
  public void unbind() {
    PortBuletoothFragment target = this.target;
    // A second call throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBluetoothName = null;
    target.tvBluetoothName = null;
    target.rlBluetoothPasswordSwitch = null;
    target.sbBluetoothPassword = null;
    target.rlBluetoothPassword = null;
    target.tvBluetoothPasswordText = null;
    target.tvBluetoothPassword = null;
    target.ivBluetoothPasswordNext = null;
    target.rlBluetoothMac = null;
    target.tvBluetoothMac = null;

    // Removing the listeners drops their hold on the fragment and stops a late tap from calling
    // onViewClicked after the fields are null.
    rlBluetoothNameView.setOnClickListener(null);
    rlBluetoothNameView = null;
    rlBluetoothPasswordView.setOnClickListener(null);
    rlBluetoothPasswordView = null;
  }
}
