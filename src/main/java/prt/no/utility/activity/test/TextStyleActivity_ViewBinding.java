/*
 * Links a TextStyleActivity to its layout. The top bar, the three check icons and the three option
 * rows are looked up by id and stored in the activity's fields. Each row also gets a debouncing
 * click listener that passes the clicked view to onViewClicked. The row views are kept here so
 * that unbind can remove their listeners after clearing the activity's fields. Unbind is allowed
 * once; a second call throws because the target has already been set to null.
 */
package prt.no.utility.activity.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class TextStyleActivity_ViewBinding implements Unbinder {
  private TextStyleActivity target;

  private View rlUnderlineClick;
  private View rlBoldClick;
  private View rlInverterClick;

  /**
   * Searches from the window's decor view, so the activity's content must already be set.
   */
  public TextStyleActivity_ViewBinding(TextStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextStyleActivity_ViewBinding(final TextStyleActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    target.ivUnderlineSelect = Utils.findRequiredViewAsType(source, R.id.iv_underline_select, "field 'ivUnderlineSelect'", ImageView.class);
    // Each row is found once and used both as a field and as a click source. A missing or mistyped
    // id raises an exception naming the field.
    view = Utils.findRequiredView(source, R.id.rl_underline, "field 'rlUnderline' and method 'onViewClicked'");
    target.rlUnderline = Utils.castView(view, R.id.rl_underline, "field 'rlUnderline'", RelativeLayout.class);
    rlUnderlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBoldSelect = Utils.findRequiredViewAsType(source, R.id.iv_bold_select, "field 'ivBoldSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_bold, "field 'rlBold' and method 'onViewClicked'");
    target.rlBold = Utils.castView(view, R.id.rl_bold, "field 'rlBold'", RelativeLayout.class);
    rlBoldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivInverterSelect = Utils.findRequiredViewAsType(source, R.id.iv_inverter_select, "field 'ivInverterSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_inverter, "field 'rlInverter' and method 'onViewClicked'");
    target.rlInverter = Utils.castView(view, R.id.rl_inverter, "field 'rlInverter'", RelativeLayout.class);
    rlInverterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextStyleActivity target = this.target;
    // Guards against unbinding twice. Without it, the listener views below would already be null
    // on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivUnderlineSelect = null;
    target.rlUnderline = null;
    target.ivBoldSelect = null;
    target.rlBold = null;
    target.ivInverterSelect = null;
    target.rlInverter = null;

    // Detaching each listener drops the reference that the anonymous listener holds to the
    // activity.
    rlUnderlineClick.setOnClickListener(null);
    rlUnderlineClick = null;
    rlBoldClick.setOnClickListener(null);
    rlBoldClick = null;
    rlInverterClick.setOnClickListener(null);
    rlInverterClick = null;
  }
}
