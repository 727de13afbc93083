/*
 * Wires PortUSBFragment's model row. The constructor looks up the three views by id, stores them
 * in the fragment, and sends debounced row clicks to onViewClicked. unbind clears the fields,
 * detaches the listener and may be called only once.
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

public class PortUSBFragment_ViewBinding implements Unbinder {
  private PortUSBFragment target;

  private View rlModelView;

  @UiThread
  public PortUSBFragment_ViewBinding(final PortUSBFragment target, View source) {
    this.target = target;

    View view;
    target.ivModelNext = Utils.findRequiredViewAsType(source, R.id.iv_model_next, "field 'ivModelNext'", ImageView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
    target.rlModel = Utils.castView(view, R.id.rl_model, "field 'rlModel'", RelativeLayout.class);
    rlModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The row's handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortUSBFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivModelNext = null;
    target.tvModel = null;
    target.rlModel = null;

    rlModelView.setOnClickListener(null);
    rlModelView = null;
  }
}
