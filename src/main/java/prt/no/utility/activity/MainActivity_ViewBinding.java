/*
 * Looks up MainActivity's views in a given root, stores them in the activity's fields, and sends
 * clicks on the connection row and the six print buttons to target.onViewClicked. The constructor
 * does the binding in one pass. unbind later clears both the activity's fields and the listeners,
 * and it may run only once. Because each clickable view is kept in a field of its own, the
 * listeners can still be removed after the activity's fields have been cleared.
 */
package prt.no.utility.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

/**
 * Binds the views of MainActivity and wires the connection row and the six print buttons to
 * target.onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value means the bindings have already been
   * released.
   */
  private MainActivity target;

  /**
   * Kept apart from the activity's fields so that unbind can detach each click listener after
   * those fields are set to null.
   */
  private View rlConnectedView;
  private View btnPrintTestView;
  private View btnPrintSelfView;
  private View btnPrintTxtView;
  private View btnPrintBarView;
  private View btnPrintDocumentsView;
  private View btnPrintImageView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws, naming the description string, when the id is missing from the
    // layout or the view has the wrong type.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.tvConnectionStatus = Utils.findRequiredViewAsType(source, R.id.tv_connection_status, "field 'tvConnectionStatus'", TextView.class);
    target.tvConnection = Utils.findRequiredViewAsType(source, R.id.tv_connection, "field 'tvConnection'", TextView.class);
    // The view is looked up once as a plain View and then cast. The same instance therefore ends
    // up in the field, in the kept reference and under the listener.
    view = Utils.findRequiredView(source, R.id.rl_connected, "field 'rlConnected' and method 'onViewClicked'");
    target.rlConnected = Utils.castView(view, R.id.rl_connected, "field 'rlConnected'", RelativeLayout.class);
    rlConnectedView = view;
    // The debouncing listener drops a repeat click that arrives before its reset has run on the
    // main thread, so a quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintTest, "field 'btnPrintTest' and method 'onViewClicked'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_PrintTest, "field 'btnPrintTest'", Button.class);
    btnPrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintSelf, "field 'btnPrintSelf' and method 'onViewClicked'");
    target.btnPrintSelf = Utils.castView(view, R.id.btn_PrintSelf, "field 'btnPrintSelf'", Button.class);
    btnPrintSelfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintTxt, "field 'btnPrintTxt' and method 'onViewClicked'");
    target.btnPrintTxt = Utils.castView(view, R.id.btn_PrintTxt, "field 'btnPrintTxt'", Button.class);
    btnPrintTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintBar, "field 'btnPrintBar' and method 'onViewClicked'");
    target.btnPrintBar = Utils.castView(view, R.id.btn_PrintBar, "field 'btnPrintBar'", Button.class);
    btnPrintBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintDocuments, "field 'btnPrintDocuments' and method 'onViewClicked'");
    target.btnPrintDocuments = Utils.castView(view, R.id.btn_PrintDocuments, "field 'btnPrintDocuments'", Button.class);
    btnPrintDocumentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_PrintImage, "field 'btnPrintImage' and method 'onViewClicked'");
    target.btnPrintImage = Utils.castView(view, R.id.btn_PrintImage, "field 'btnPrintImage'", Button.class);
    btnPrintImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The settings list gets no click listener here, so no separate View reference is kept for it.
    target.rvSetting = Utils.findRequiredViewAsType(source, R.id.rv_setting, "field 'rvSetting'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvConnectionStatus = null;
    target.tvConnection = null;
    target.rlConnected = null;
    target.btnPrintTest = null;
    target.btnPrintSelf = null;
    target.btnPrintTxt = null;
    target.btnPrintBar = null;
    target.btnPrintDocuments = null;
    target.btnPrintImage = null;
    target.rvSetting = null;

    // Each listener holds the final target captured by the constructor. Removing the listeners
    // stops views that outlive the binding from keeping the activity reachable.
    rlConnectedView.setOnClickListener(null);
    rlConnectedView = null;
    btnPrintTestView.setOnClickListener(null);
    btnPrintTestView = null;
    btnPrintSelfView.setOnClickListener(null);
    btnPrintSelfView = null;
    btnPrintTxtView.setOnClickListener(null);
    btnPrintTxtView = null;
    btnPrintBarView.setOnClickListener(null);
    btnPrintBarView = null;
    btnPrintDocumentsView.setOnClickListener(null);
    btnPrintDocumentsView = null;
    btnPrintImageView.setOnClickListener(null);
    btnPrintImageView = null;
  }
}
