/*
 * Looks up the parameter-settings screen's views under a root view and stores them in fields of
 * ParameterSettingActivity. It also routes clicks from eight rows to the activity's single
 * onViewClicked method. The constructor does all the lookups in one pass. Each clickable row gets
 * its own listener, and the row view is kept in this object so unbind can detach it later. The
 * object is meant to be built once and unbound once: unbind clears the activity's fields, removes
 * every listener and drops its own references, and a second unbind throws.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.suke.widget.SwitchButton;

import prt.no.utility.R;

/**
 * Holds the activity whose fields are filled in, plus the eight views that carry click listeners.
 */
public class ParameterSettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while the bindings are live; unbind nulls it first, and that is what makes a
   * repeated unbind fail.
   */
  private ParameterSettingActivity target;

  /**
   * Click views are kept here, not read back from the activity, because unbind nulls the activity
   * fields before detaching listeners and because the density row has no activity field at all.
   */
  private View rlPrintLanguageClickView;
  private View rlCodepageClickView;
  private View rlCountryClickView;
  private View rlFontClickView;
  private View rlPageWidthClickView;
  private View rlResolutionClickView;
  private View relPrintStatusClickView;
  private View rlDensityClickView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * layout must already be set, or the required lookups fail.
   */
  public ParameterSettingActivity_ViewBinding(ParameterSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below is required: if one is missing or has the wrong type, ButterKnife's Utils
   * throws, and the quoted string names the field or method in the error.
   */
  public ParameterSettingActivity_ViewBinding(final ParameterSettingActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivPrintLanguageNext = Utils.findRequiredViewAsType(source, R.id.iv_print_language_next, "field 'ivPrintLanguageNext'", ImageView.class);
    target.tvPrintLanguage = Utils.findRequiredViewAsType(source, R.id.tv_print_language, "field 'tvPrintLanguage'", TextView.class);
    // Looked up untyped first so the same view can both get the listener and be cast to
    // RelativeLayout for the field.
    view = Utils.findRequiredView(source, R.id.rl_print_language, "field 'rlPrintLanguage' and method 'onViewClicked'");
    target.rlPrintLanguage = Utils.castView(view, R.id.rl_print_language, "field 'rlPrintLanguage'", RelativeLayout.class);
    rlPrintLanguageClickView = view;
    // Each debounced listener ignores further clicks on any debounced view until the main thread
    // has finished the current one, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight rows call the same method, which must tell them apart by the clicked view's
        // id.
        target.onViewClicked(p0);
      }
    });
    target.ivCodepageNext = Utils.findRequiredViewAsType(source, R.id.iv_codepage_next, "field 'ivCodepageNext'", ImageView.class);
    target.tvCodepage = Utils.findRequiredViewAsType(source, R.id.tv_codepage, "field 'tvCodepage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_codepage, "field 'rlCodepage' and method 'onViewClicked'");
    target.rlCodepage = Utils.castView(view, R.id.rl_codepage, "field 'rlCodepage'", RelativeLayout.class);
    rlCodepageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCountryNext = Utils.findRequiredViewAsType(source, R.id.iv_country_next, "field 'ivCountryNext'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onViewClicked'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    rlCountryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFontNext = Utils.findRequiredViewAsType(source, R.id.iv_font_next, "field 'ivFontNext'", ImageView.class);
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
    target.ivPageWidthNext = Utils.findRequiredViewAsType(source, R.id.iv_page_width_next, "field 'ivPageWidthNext'", ImageView.class);
    target.tvPageWidth = Utils.findRequiredViewAsType(source, R.id.tv_page_width, "field 'tvPageWidth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_page_width, "field 'rlPageWidth' and method 'onViewClicked'");
    target.rlPageWidth = Utils.castView(view, R.id.rl_page_width, "field 'rlPageWidth'", RelativeLayout.class);
    rlPageWidthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivResolutionNext = Utils.findRequiredViewAsType(source, R.id.iv_resolution_next, "field 'ivResolutionNext'", ImageView.class);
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
    // The density text is bound here, but its row is bound near the end as a click source only.
    target.tvDensity = Utils.findRequiredViewAsType(source, R.id.tv_density, "field 'tvDensity'", TextView.class);
    // The two switch rows are bound without listeners; any toggle behaviour has to be set up by
    // the activity itself.
    target.sbPagerEnd = Utils.findRequiredViewAsType(source, R.id.sb_pager_end, "field 'sbPagerEnd'", SwitchButton.class);
    target.rlPagerEnd = Utils.findRequiredViewAsType(source, R.id.rl_pager_end, "field 'rlPagerEnd'", RelativeLayout.class);
    target.sbTakePager = Utils.findRequiredViewAsType(source, R.id.sb_take_pager, "field 'sbTakePager'", SwitchButton.class);
    target.rlTakePager = Utils.findRequiredViewAsType(source, R.id.rl_take_pager, "field 'rlTakePager'", RelativeLayout.class);
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'svText'", ScrollView.class);
    target.activityParameterSetting = Utils.findRequiredViewAsType(source, R.id.activity_parameter_setting, "field 'activityParameterSetting'", LinearLayout.class);
    target.ivPrint = Utils.findRequiredViewAsType(source, R.id.iv_print, "field 'ivPrint'", ImageView.class);
    target.tvPrintStatus = Utils.findRequiredViewAsType(source, R.id.tv_print_status, "field 'tvPrintStatus'", TextView.class);
    target.btnPrintStatus = Utils.findRequiredViewAsType(source, R.id.btn_print_status, "field 'btnPrintStatus'", ImageView.class);
    // The print-status row also calls onViewClicked, so that method must handle this id alongside
    // the setting rows.
    view = Utils.findRequiredView(source, R.id.rel_print_status, "field 'relPrintStatus' and method 'onViewClicked'");
    target.relPrintStatus = Utils.castView(view, R.id.rel_print_status, "field 'relPrintStatus'", RelativeLayout.class);
    relPrintStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are kept as plain View with no cast, so any layout type with these ids is
    // accepted.
    target.viewBackEnd = Utils.findRequiredView(source, R.id.view_back_end, "field 'viewBackEnd'");
    target.viewBackTakepage = Utils.findRequiredView(source, R.id.view_back_takepage, "field 'viewBackTakepage'");
    // The density row gets only a click listener; its sole reference is rlDensityClickView, which
    // unbind needs to remove the listener.
    view = Utils.findRequiredView(source, R.id.rl_density, "method 'onViewClicked'");
    rlDensityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the activity's view fields can
    // still be nulled below.
    ParameterSettingActivity target = this.target;
    // A second unbind reaches this line with a null target and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code that touches them after
    // unbind gets a NullPointerException.
    target.topbar = null;
    target.ivPrintLanguageNext = null;
    target.tvPrintLanguage = null;
    target.rlPrintLanguage = null;
    target.ivCodepageNext = null;
    target.tvCodepage = null;
    target.rlCodepage = null;
    target.ivCountryNext = null;
    target.tvCountry = null;
    target.rlCountry = null;
    target.ivFontNext = null;
    target.tvFont = null;
    target.rlFont = null;
    target.ivPageWidthNext = null;
    target.tvPageWidth = null;
    target.rlPageWidth = null;
    target.ivResolutionNext = null;
    target.tvResolution = null;
    target.rlResolution = null;
    target.tvDensity = null;
    target.sbPagerEnd = null;
    target.rlPagerEnd = null;
    target.sbTakePager = null;
    target.rlTakePager = null;
    target.svText = null;
    target.activityParameterSetting = null;
    target.ivPrint = null;
    target.tvPrintStatus = null;
    target.btnPrintStatus = null;
    target.relPrintStatus = null;
    target.viewBackEnd = null;
    target.viewBackTakepage = null;

    // Removing each listener stops the views from holding a listener that references the activity;
    // the stored view is then dropped too.
    rlPrintLanguageClickView.setOnClickListener(null);
    rlPrintLanguageClickView = null;
    rlCodepageClickView.setOnClickListener(null);
    rlCodepageClickView = null;
    rlCountryClickView.setOnClickListener(null);
    rlCountryClickView = null;
    rlFontClickView.setOnClickListener(null);
    rlFontClickView = null;
    rlPageWidthClickView.setOnClickListener(null);
    rlPageWidthClickView = null;
    rlResolutionClickView.setOnClickListener(null);
    rlResolutionClickView = null;
    relPrintStatusClickView.setOnClickListener(null);
    relPrintStatusClickView = null;
    rlDensityClickView.setOnClickListener(null);
    rlDensityClickView = null;
  }
}
