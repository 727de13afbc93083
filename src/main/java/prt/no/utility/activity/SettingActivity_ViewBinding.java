/*
 * Connects SettingActivity's view fields to the views of its layout and routes clicks on six
 * setting rows to the activity. The constructor looks up every view by id and stores it in the
 * matching field. The language, codepage, font, resolution, width and country rows also get a
 * click listener, and each of these rows is remembered here. unbind later nulls every field and
 * removes those listeners, and it can run only once per instance.
 */
package prt.no.utility.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private SettingActivity target;

  /**
   * The rows that received click listeners, kept as plain views so unbind can remove those
   * listeners; the other bound views need no such cleanup.
   */
  private View rlLanguageClickView;
  private View rlCodepageClickView;
  private View rlFontClickView;
  private View rlResolutionClickView;
  private View rlWidthClickView;
  private View rlCountryClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups below find nothing and fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is absent
    // from source, and it fails the type check when the view has another class. A layout change
    // that drops or retypes a view therefore breaks binding here, not later through a null field.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvPrintname = Utils.findRequiredViewAsType(source, R.id.tv_printname, "field 'tvPrintname'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
    // A clickable row is first looked up as a plain view and then cast, so the same object can be
    // stored as the field, given the listener and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'rlLanguage' and method 'onViewClicked'");
    target.rlLanguage = Utils.castView(view, R.id.rl_language, "field 'rlLanguage'", RelativeLayout.class);
    rlLanguageClickView = view;
    // The debouncing listener drops a repeat click that arrives before the first one is handled.
    // All six rows forward to the same onViewClicked, which receives the clicked view and must
    // tell the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCodepage = Utils.findRequiredViewAsType(source, R.id.tv_codepage, "field 'tvCodepage'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_codepage, "field 'rlCodepage' and method 'onViewClicked'");
    target.rlCodepage = Utils.castView(view, R.id.rl_codepage, "field 'rlCodepage'", RelativeLayout.class);
    rlCodepageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFont = Utils.findRequiredViewAsType(source, R.id.tv_font, "field 'tvFont'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_font, "field 'rlFont' and method 'onViewClicked'");
    target.rlFont = Utils.castView(view, R.id.rl_font, "field 'rlFont'", RelativeLayout.class);
    rlFontClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResolution = Utils.findRequiredViewAsType(source, R.id.tv_resolution, "field 'tvResolution'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_resolution, "field 'rlResolution' and method 'onViewClicked'");
    target.rlResolution = Utils.castView(view, R.id.rl_resolution, "field 'rlResolution'", RelativeLayout.class);
    rlResolutionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbDensity = Utils.findRequiredViewAsType(source, R.id.sb_density, "field 'sbDensity'", SeekBar.class);
    target.tvDensityNumber = Utils.findRequiredViewAsType(source, R.id.tv_density_number, "field 'tvDensityNumber'", TextView.class);
    target.tvWidth = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tvWidth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_width, "field 'rlWidth' and method 'onViewClicked'");
    target.rlWidth = Utils.castView(view, R.id.rl_width, "field 'rlWidth'", RelativeLayout.class);
    rlWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The density, paper-end and take-paper rows are bound as fields only, with no click listener.
    target.rlDensity = Utils.findRequiredViewAsType(source, R.id.rl_density, "field 'rlDensity'", RelativeLayout.class);
    target.rlPagerEnd = Utils.findRequiredViewAsType(source, R.id.rl_pager_end, "field 'rlPagerEnd'", RelativeLayout.class);
    target.rlTakePager = Utils.findRequiredViewAsType(source, R.id.rl_take_pager, "field 'rlTakePager'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    rlCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sbPagerEnd = Utils.findRequiredViewAsType(source, R.id.sb_pager_end, "field 'sbPagerEnd'", SwitchButton.class);
    target.sbTakePager = Utils.findRequiredViewAsType(source, R.id.sb_take_pager, "field 'sbTakePager'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared on the first call, so a second call to unbind throws instead of running
    // the cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views of a finished activity be released, and any later use of
    // them fails with a NullPointerException.
    target.topbar = null;
    target.tvPrintname = null;
    target.tvSn = null;
    target.tvStatus = null;
    target.tvLanguage = null;
    target.rlLanguage = null;
    target.tvCodepage = null;
    target.tvCountry = null;
    target.rlCodepage = null;
    target.tvFont = null;
    target.rlFont = null;
    target.tvResolution = null;
    target.rlResolution = null;
    target.sbDensity = null;
    target.tvDensityNumber = null;
    target.tvWidth = null;
    target.rlWidth = null;
    target.rlDensity = null;
    target.rlPagerEnd = null;
    target.rlTakePager = null;
    target.rlCountry = null;
    target.sbPagerEnd = null;
    target.sbTakePager = null;

    // Each anonymous listener holds the activity, so removing the listeners is needed; without it,
    // the views would keep the activity reachable.
    rlLanguageClickView.setOnClickListener(null);
    rlLanguageClickView = null;
    rlCodepageClickView.setOnClickListener(null);
    rlCodepageClickView = null;
    rlFontClickView.setOnClickListener(null);
    rlFontClickView = null;
    rlResolutionClickView.setOnClickListener(null);
    rlResolutionClickView = null;
    rlWidthClickView.setOnClickListener(null);
    rlWidthClickView = null;
    rlCountryClickView.setOnClickListener(null);
    rlCountryClickView = null;
  }
}
