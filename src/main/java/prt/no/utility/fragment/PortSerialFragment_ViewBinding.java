/*
 * Wires PortSerialFragment's bound views and its click handler. The constructor looks up each view
 * by id in source, stores it in the fragment's field, and attaches a debouncing click listener to
 * the baud, parity and flow rows that forwards to onViewClicked. unbind undoes all of this and may
 * be called only once.
 */
package prt.no.utility.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

public class PortSerialFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment; null after unbind marks the bindings as cleared.
   */
  private PortSerialFragment target;

  /**
   * These row views are kept only so unbind can remove their listeners.
   */
  private View rlBaudrateView;
  private View rlCheckView;
  private View rlFlowView;

  @UiThread
  public PortSerialFragment_ViewBinding(final PortSerialFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type; the quoted text
    // names the field in that error.
    target.ivBaudrateNext = Utils.findRequiredViewAsType(source, R.id.iv_baudrate_next, "field 'ivBaudrateNext'", ImageView.class);
    target.tvBaudrate = Utils.findRequiredViewAsType(source, R.id.tv_baudrate, "field 'tvBaudrate'", TextView.class);
    // The row is fetched once as a plain View and then used both for the typed field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_baudrate, "field 'rlBaudrate' and method 'onViewClicked'");
    target.rlBaudrate = Utils.castView(view, R.id.rl_baudrate, "field 'rlBaudrate'", RelativeLayout.class);
    rlBaudrateView = view;
    // The debouncing listener drops a click that arrives right after another one, then forwards
    // the view so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
    target.ivCheckNext = Utils.findRequiredViewAsType(source, R.id.iv_check_next, "field 'ivCheckNext'", ImageView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_check, "field 'rlCheck' and method 'onViewClicked'");
    target.rlCheck = Utils.castView(view, R.id.rl_check, "field 'rlCheck'", RelativeLayout.class);
    rlCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStop = Utils.findRequiredViewAsType(source, R.id.tv_stop, "field 'tvStop'", TextView.class);
    target.rlStop = Utils.findRequiredViewAsType(source, R.id.rl_stop, "field 'rlStop'", RelativeLayout.class);
    target.ivFlowNext = Utils.findRequiredViewAsType(source, R.id.iv_flow_next, "field 'ivFlowNext'", ImageView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tv_flow, "field 'tvFlow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_flow, "field 'rlFlow' and method 'onViewClicked'");
    target.rlFlow = Utils.castView(view, R.id.rl_flow, "field 'rlFlow'", RelativeLayout.class);
    rlFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortSerialFragment target = this.target;
    // A second call to unbind fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBaudrateNext = null;
    target.tvBaudrate = null;
    target.rlBaudrate = null;
    target.tvData = null;
    target.rlData = null;
    target.ivCheckNext = null;
    target.tvCheck = null;
    target.rlCheck = null;
    target.tvStop = null;
    target.rlStop = null;
    target.ivFlowNext = null;
    target.tvFlow = null;
    target.rlFlow = null;

    // Detached so the rows stop calling into the fragment after unbind.
    rlBaudrateView.setOnClickListener(null);
    rlBaudrateView = null;
    rlCheckView.setOnClickListener(null);
    rlCheckView = null;
    rlFlowView.setOnClickListener(null);
    rlFlowView = null;
  }
}
