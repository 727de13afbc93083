/*
 * Connects TailoringFragment to the three option layouts in its inflated view. Each layout is
 * looked up as a required view, stored in the fragment's field cast to LinearLayout, kept here,
 * and given a click listener that forwards to onViewClicked. unbind undoes all of this once and
 * throws if it is called again.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

public class TailoringFragment_ViewBinding implements Unbinder {
  private TailoringFragment target;

  private View layoutInch2View;
  private View layoutInch3View;
  private View layoutTailoringView;

  public TailoringFragment_ViewBinding(final TailoringFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the message names the field and the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.layout_inch2, "field 'layoutInch2' and method 'onViewClicked'");
    target.layoutInch2 = Utils.castView(view, R.id.layout_inch2, "field 'layoutInch2'", LinearLayout.class);
    layoutInch2View = view;
    // The debouncing listener drops a click that arrives too soon after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_inch3, "field 'layoutInch3' and method 'onViewClicked'");
    target.layoutInch3 = Utils.castView(view, R.id.layout_inch3, "field 'layoutInch3'", LinearLayout.class);
    layoutInch3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_tailoring, "field 'layoutTailoring' and method 'onViewClicked'");
    target.layoutTailoring = Utils.castView(view, R.id.layout_tailoring, "field 'layoutTailoring'", LinearLayout.class);
    layoutTailoringView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TailoringFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.layoutInch2 = null;
    target.layoutInch3 = null;
    target.layoutTailoring = null;

    // Removing the listeners drops the references to the fragment that they hold.
    layoutInch2View.setOnClickListener(null);
    layoutInch2View = null;
    layoutInch3View.setOnClickListener(null);
    layoutInch3View = null;
    layoutTailoringView.setOnClickListener(null);
    layoutTailoringView = null;
  }
}
