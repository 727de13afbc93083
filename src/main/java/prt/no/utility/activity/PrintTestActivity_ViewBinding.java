/*
 * Looks up each of PrintTestActivity's view fields by id under a source view and connects the four
 * buttons' clicks to onViewClicked. unbind undoes both.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class PrintTestActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private PrintTestActivity target;

  /**
   * The button views are kept so that unbind can detach their click listeners.
   */
  private View btnPrintView;
  private View btnClearView;
  private View btnTxtLoadView;
  private View btnReadView;

  @UiThread
  public PrintTestActivity_ViewBinding(PrintTestActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintTestActivity_ViewBinding(final PrintTestActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted text names the field in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    // Each button is found first as a plain View, because the same view is cast for the field,
    // gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    // Clicks go through ButterKnife's debouncing listener, so a very fast second tap may be
    // dropped before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextName = Utils.findRequiredViewAsType(source, R.id.tv_text_name, "field 'tvTextName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_txt_load, "field 'btnTxtLoad' and method 'onViewClicked'");
    target.btnTxtLoad = Utils.castView(view, R.id.btn_txt_load, "field 'btnTxtLoad'", Button.class);
    btnTxtLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edWritetext = Utils.findRequiredViewAsType(source, R.id.ed_writetext, "field 'edWritetext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_read, "field 'btnRead' and method 'onViewClicked'");
    target.btnRead = Utils.castView(view, R.id.btn_read, "field 'btnRead'", Button.class);
    btnReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rest of the views have no click handlers and are only assigned.
    target.edReadtext = Utils.findRequiredViewAsType(source, R.id.ed_readtext, "field 'edReadtext'", EditText.class);
    target.rbTextSend = Utils.findRequiredViewAsType(source, R.id.rb_text_send, "field 'rbTextSend'", RadioButton.class);
    target.rbHexSend = Utils.findRequiredViewAsType(source, R.id.rb_hex_send, "field 'rbHexSend'", RadioButton.class);
    target.rgSend = Utils.findRequiredViewAsType(source, R.id.rg_send, "field 'rgSend'", RadioGroup.class);
    target.cbLoopSend = Utils.findRequiredViewAsType(source, R.id.cb_loop_send, "field 'cbLoopSend'", AppCompatCheckBox.class);
    target.edInterval = Utils.findRequiredViewAsType(source, R.id.ed_interval, "field 'edInterval'", EditText.class);
    target.cbSendRead = Utils.findRequiredViewAsType(source, R.id.cb_send_read, "field 'cbSendRead'", AppCompatCheckBox.class);
    target.edReaddataLength = Utils.findRequiredViewAsType(source, R.id.ed_readdata_length, "field 'edReaddataLength'", EditText.class);
    target.cbSendClear = Utils.findRequiredViewAsType(source, R.id.cb_send_clear, "field 'cbSendClear'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintTestActivity target = this.target;
    // target is cleared before the fields are, so a repeated call fails at once with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, and any later use of them by the activity fails with
    // a NullPointerException.
    target.topbar = null;
    target.btnPrint = null;
    target.btnClear = null;
    target.tvTextName = null;
    target.btnTxtLoad = null;
    target.edWritetext = null;
    target.btnRead = null;
    target.edReadtext = null;
    target.rbTextSend = null;
    target.rbHexSend = null;
    target.rgSend = null;
    target.cbLoopSend = null;
    target.edInterval = null;
    target.cbSendRead = null;
    target.edReaddataLength = null;
    target.cbSendClear = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnTxtLoadView.setOnClickListener(null);
    btnTxtLoadView = null;
    btnReadView.setOnClickListener(null);
    btnReadView = null;
  }
}
