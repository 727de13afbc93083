/*
 * Binds views from an inflated layout to fields of a TestActivity and sends clicks on nine of
 * those views to the activity's single onViewClicked method, which can tell them apart by the View
 * it receives. The constructor looks up each id under a root view, casts it, stores it on the
 * activity, and keeps its own reference to every view that gets a click listener. unbind reverses
 * this once: it nulls the activity's fields and removes those listeners. Build the binding after
 * the layout is in place and call unbind at most once.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which also marks the binding as finished.
   */
  private TestActivity target;

  /**
   * Each of these nine fields is the same View object stored on the matching activity field. It is
   * kept here so unbind can remove the listener after it has already nulled the activity's fields.
   */
  private View linAddView;

  private View rlDataStyleView;

  private View rlLoopSendView;

  private View rlSendReadView;

  private View rlSendClearView;

  private View btnClearView;

  private View btnPrintView;

  private View tvReadView;

  private View rlReadLengthView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups below fail.
   */
  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it; each listener keeps the activity
   * reachable for as long as it stays attached to a view.
   */
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.edWriteText = Utils.findRequiredViewAsType(source, R.id.ed_write_text, "field 'edWriteText'", EditText.class);
    // Butter Knife's required lookup throws IllegalStateException when the id is absent, and
    // castView throws when the view has another type. The quoted field and method names appear
    // only in those error messages.
    view = Utils.findRequiredView(source, R.id.lin_add, "field 'linAdd' and method 'onViewClicked'");
    target.linAdd = Utils.castView(view, R.id.lin_add, "field 'linAdd'", LinearLayout.class);
    linAddView = view;
    // Butter Knife's debouncing listener drops a click that comes in while an earlier one is still
    // being handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite the ed prefix this is bound as a TextView, so the layout element only needs to be a
    // TextView or a subclass.
    target.edReadText = Utils.findRequiredViewAsType(source, R.id.ed_read_text, "field 'edReadText'", TextView.class);
    target.tvDataStyle = Utils.findRequiredViewAsType(source, R.id.tv_data_style, "field 'tvDataStyle'", TextView.class);
    // Every clickable view follows the same three steps (find, cast and store, then attach a
    // listener). Any new clickable view also needs its own field here and a matching cleanup in
    // unbind.
    view = Utils.findRequiredView(source, R.id.rl_data_style, "field 'rlDataStyle' and method 'onViewClicked'");
    target.rlDataStyle = Utils.castView(view, R.id.rl_data_style, "field 'rlDataStyle'", RelativeLayout.class);
    rlDataStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLoopSend = Utils.findRequiredViewAsType(source, R.id.tv_loop_send, "field 'tvLoopSend'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_loop_send, "field 'rlLoopSend' and method 'onViewClicked'");
    target.rlLoopSend = Utils.castView(view, R.id.rl_loop_send, "field 'rlLoopSend'", RelativeLayout.class);
    rlLoopSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_read, "field 'rlSendRead' and method 'onViewClicked'");
    target.rlSendRead = Utils.castView(view, R.id.rl_send_read, "field 'rlSendRead'", RelativeLayout.class);
    rlSendReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSendClear = Utils.findRequiredViewAsType(source, R.id.iv_send_clear, "field 'ivSendClear'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_send_clear, "field 'rlSendClear' and method 'onViewClicked'");
    target.rlSendClear = Utils.castView(view, R.id.rl_send_clear, "field 'rlSendClear'", RelativeLayout.class);
    rlSendClearView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
    target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
    btnPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
    target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
    tvReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No type argument is given, so any View with this id is accepted without a cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivDataStyleNext = Utils.findRequiredViewAsType(source, R.id.iv_data_style_next, "field 'ivDataStyleNext'", ImageView.class);
    // SwitchButton comes from a third-party widget library. A layout element of another type makes
    // this lookup throw.
    target.sbLoopSendSwitch = Utils.findRequiredViewAsType(source, R.id.sb_loop_send_switch, "field 'sbLoopSendSwitch'", SwitchButton.class);
    target.rlLoopSendSwitch = Utils.findRequiredViewAsType(source, R.id.rl_loop_send_switch, "field 'rlLoopSendSwitch'", RelativeLayout.class);
    target.tvInterval = Utils.findRequiredViewAsType(source, R.id.tv_interval, "field 'tvInterval'", TextView.class);
    target.ivLoopSendNext = Utils.findRequiredViewAsType(source, R.id.iv_loop_send_next, "field 'ivLoopSendNext'", ImageView.class);
    target.sbSendRead = Utils.findRequiredViewAsType(source, R.id.sb_send_read, "field 'sbSendRead'", SwitchButton.class);
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'svText'", ScrollView.class);
    target.linBottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'linBottom'", LinearLayout.class);
    target.activityTest = Utils.findRequiredViewAsType(source, R.id.activity_test, "field 'activityTest'", RelativeLayout.class);
    target.tvReadLength = Utils.findRequiredViewAsType(source, R.id.tv_read_length, "field 'tvReadLength'", TextView.class);
    target.ivReadLengthNext = Utils.findRequiredViewAsType(source, R.id.iv_read_length_next, "field 'ivReadLengthNext'", ImageView.class);
    target.tvReadLengthText = Utils.findRequiredViewAsType(source, R.id.tv_read_length_text, "field 'tvReadLengthText'", TextView.class);
    // This layout is bound after the text and image views it presumably contains. Each lookup
    // searches from source on its own, so this order does not matter.
    view = Utils.findRequiredView(source, R.id.rl_read_length, "field 'rlReadLength' and method 'onViewClicked'");
    target.rlReadLength = Utils.castView(view, R.id.rl_read_length, "field 'rlReadLength'", RelativeLayout.class);
    rlReadLengthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so the binding counts as spent even if a later step
    // fails.
    this.target = null;

    // Nulling these fields stops the activity from holding views of a layout it is done with. Code
    // that reads them after unbind gets null.
    target.topbar = null;
    target.edWriteText = null;
    target.linAdd = null;
    target.edReadText = null;
    target.tvDataStyle = null;
    target.rlDataStyle = null;
    target.tvLoopSend = null;
    target.rlLoopSend = null;
    target.rlSendRead = null;
    target.ivSendClear = null;
    target.rlSendClear = null;
    target.btnClear = null;
    target.btnPrint = null;
    target.tvRead = null;
    target.line = null;
    target.ivDataStyleNext = null;
    target.sbLoopSendSwitch = null;
    target.rlLoopSendSwitch = null;
    target.tvInterval = null;
    target.ivLoopSendNext = null;
    target.sbSendRead = null;
    target.svText = null;
    target.linBottom = null;
    target.activityTest = null;
    target.tvReadLength = null;
    target.ivReadLengthNext = null;
    target.tvReadLengthText = null;
    target.rlReadLength = null;

    // Removing each listener breaks the link from the view back to the captured activity. The view
    // reference here is then dropped as well.
    linAddView.setOnClickListener(null);
    linAddView = null;
    rlDataStyleView.setOnClickListener(null);
    rlDataStyleView = null;
    rlLoopSendView.setOnClickListener(null);
    rlLoopSendView = null;
    rlSendReadView.setOnClickListener(null);
    rlSendReadView = null;
    rlSendClearView.setOnClickListener(null);
    rlSendClearView = null;
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnPrintView.setOnClickListener(null);
    btnPrintView = null;
    tvReadView.setOnClickListener(null);
    tvReadView = null;
    rlReadLengthView.setOnClickListener(null);
    rlReadLengthView = null;
  }
}
