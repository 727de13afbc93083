/*
 * ButterKnife binding for CutSettingActivity. The constructor looks up every @BindView field by
 * its id under a source view and assigns it, already cast to the field's type, onto the activity.
 * unbind clears those fields and may be called only once per binding.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class CutSettingActivity_ViewBinding implements Unbinder {
  private CutSettingActivity target;

  public CutSettingActivity_ViewBinding(CutSettingActivity target) {
    // Uses the activity window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType fails with the quoted field name when an id is missing from the layout
   * or has the wrong view type.
   */
  public CutSettingActivity_ViewBinding(CutSettingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.sbStatus = Utils.findRequiredViewAsType(source, R.id.sb_status, "field 'sbStatus'", SwitchButton.class);
    target.rbHalf = Utils.findRequiredViewAsType(source, R.id.rb_half, "field 'rbHalf'", RadioButton.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rgModel = Utils.findRequiredViewAsType(source, R.id.rg_model, "field 'rgModel'", RadioGroupPlus.class);
    target.rbBefore = Utils.findRequiredViewAsType(source, R.id.rb_before, "field 'rbBefore'", RadioButton.class);
    target.rbAfter = Utils.findRequiredViewAsType(source, R.id.rb_after, "field 'rbAfter'", RadioButton.class);
    target.rgOpenTime = Utils.findRequiredViewAsType(source, R.id.rg_open_time, "field 'rgOpenTime'", RadioGroupPlus.class);
    target.edDistance = Utils.findRequiredViewAsType(source, R.id.ed_distance, "field 'edDistance'", EditText.class);
    target.sbCover = Utils.findRequiredViewAsType(source, R.id.sb_cover, "field 'sbCover'", SwitchButton.class);
    target.sbPowerOn = Utils.findRequiredViewAsType(source, R.id.sb_power_on, "field 'sbPowerOn'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    CutSettingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.sbStatus = null;
    target.rbHalf = null;
    target.rbAll = null;
    target.rgModel = null;
    target.rbBefore = null;
    target.rbAfter = null;
    target.rgOpenTime = null;
    target.edDistance = null;
    target.sbCover = null;
    target.sbPowerOn = null;
  }
}
