/*
 * Binds ImageActivity's view fields from a root view and routes clicks on five of them to the
 * activity's single onViewClicked handler. The constructor looks up each required view by id,
 * casts it to the field's type and stores it on the activity. ButterKnife's Utils helpers throw if
 * an id is missing or has the wrong type, so the activity's layout must be in place before
 * binding. The five clickable views are also kept in this object so unbind can detach their
 * listeners after clearing the activity's fields. unbind works only once.
 */
package prt.no.utility.activity;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

import worker8.com.github.radiogroupplus.RadioGroupPlus;

public class ImageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ImageActivity target;

  /**
   * This and the other click* fields keep the clickable views only so unbind can remove the
   * listeners that reference the activity.
   */
  private View clickIvDelete;

  private View clickBtnPrint;

  private View clickBtnDownload;

  private View clickBtnDel;

  private View clickBtnDelall;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // Uses the window's decor view as the lookup root, so every view in the activity's content can
    // be found, provided the content view was set first.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener, because the listener is
    // attached to the raw view rather than the cast field.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Looking up and casting happen in two steps so the uncast view can also receive the listener;
    // the description string names both the field and the method in any error.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    clickIvDelete = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession; the
    // clicked view is passed on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no click listener are bound in one call that finds and casts together.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.cbDownloadPrint = Utils.findRequiredViewAsType(source, R.id.cb_download_print, "field 'cbDownloadPrint'", AppCompatCheckBox.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbCenter = Utils.findRequiredViewAsType(source, R.id.rb_center, "field 'rbCenter'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rgPosition = Utils.findRequiredViewAsType(source, R.id.rg_position, "field 'rgPosition'", RadioGroupPlus.class);
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", TextView.class);
    // Print, download, delete and delete-all buttons follow the same pattern as ivDelete, and all
    // feed the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    clickBtnPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    clickBtnDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both size pickers are MaterialSpinner widgets; if either id is missing from the layout, the
    // lookup throws.
    target.niceSpinnerHeight = Utils.findRequiredViewAsType(source, R.id.nice_spinner_height, "field 'niceSpinnerHeight'", MaterialSpinner.class);
    target.niceSpinnerWidth = Utils.findRequiredViewAsType(source, R.id.nice_spinner_width, "field 'niceSpinnerWidth'", MaterialSpinner.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onViewClicked'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    clickBtnDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delall, "field 'btnDelall' and method 'onViewClicked'");
    target.btnDelall = Utils.castView(view, R.id.btn_delall, "field 'btnDelall'", Button.class);
    clickBtnDelall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemainingSpace = Utils.findRequiredViewAsType(source, R.id.tv_remaining_space, "field 'tvRemainingSpace'", TextView.class);
    target.tvOlidyImage = Utils.findRequiredViewAsType(source, R.id.tv_olidy_image, "field 'tvOlidyImage'", TextView.class);
    target.tvHeightGain = Utils.findRequiredViewAsType(source, R.id.tv_height_gain, "field 'tvHeightGain'", TextView.class);
    target.rvImageList = Utils.findRequiredViewAsType(source, R.id.rv_imageList, "field 'rvImageList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first so the activity is no longer held by this object, even while the
    // fields below are being cleared.
    this.target = null;

    target.topbar = null;
    target.ivDelete = null;
    target.rvImage = null;
    target.cbDownloadPrint = null;
    target.linTop = null;
    target.rbLeft = null;
    target.rbCenter = null;
    target.rbRight = null;
    target.rgPosition = null;
    target.tvSpace = null;
    target.btnPrint = null;
    target.btnDownload = null;
    target.niceSpinnerHeight = null;
    target.niceSpinnerWidth = null;
    target.btnDel = null;
    target.btnDelall = null;
    target.tvRemainingSpace = null;
    target.tvOlidyImage = null;
    target.tvHeightGain = null;
    target.rvImageList = null;

    // The anonymous listeners capture the activity, so they are removed as well; otherwise the
    // views would still reach the activity through them.
    clickIvDelete.setOnClickListener(null);
    clickIvDelete = null;
    clickBtnPrint.setOnClickListener(null);
    clickBtnPrint = null;
    clickBtnDownload.setOnClickListener(null);
    clickBtnDownload = null;
    clickBtnDel.setOnClickListener(null);
    clickBtnDel = null;
    clickBtnDelall.setOnClickListener(null);
    clickBtnDelall = null;
  }
}
