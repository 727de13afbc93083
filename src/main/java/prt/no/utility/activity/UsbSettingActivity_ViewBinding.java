/*
 * Fills UsbSettingActivity's topbar and mode radio fields from its layout by id. Binding fails at
 * the first id that is missing or of the wrong type. unbind clears the fields again and can run
 * only once.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class UsbSettingActivity_ViewBinding implements Unbinder {
  private UsbSettingActivity target;

  /**
   * Uses the window's decor view, so the activity's content view must be set before this runs.
   */
  public UsbSettingActivity_ViewBinding(UsbSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsbSettingActivity_ViewBinding(UsbSettingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // The two radio buttons and their group must all exist in the layout, because initView and
    // save read them without null checks.
    target.rbUsbModel = Utils.findRequiredViewAsType(source, R.id.rb_usb_model, "field 'rbUsbModel'", RadioButton.class);
    target.rbVirtualSerialModel = Utils.findRequiredViewAsType(source, R.id.rb_virtual_serial_model, "field 'rbVirtualSerialModel'", RadioButton.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroupPlus.class);
  }

  @Override
  public void unbind() {
    UsbSettingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rbUsbModel = null;
    target.rbVirtualSerialModel = null;
    target.rgModel = null;
  }
}
