/*
 * Finds the two rotate rows in the fragment's layout, puts them in its fields, and gives each one
 * a click listener. Both listeners forward the clicked view to one method, which tells the rows
 * apart by id. unbind undoes all of this once; a second call throws.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import prt.no.utility.R;

/**
 * Binds RotatingFragment's two rows and routes their clicks to onViewClicked.
 */
public class RotatingFragment_ViewBinding implements Unbinder {
  private RotatingFragment target;

  /**
   * Kept so unbind can reach the rows after the fragment's fields are nulled.
   */
  private View layoutRotateLeftView;
  private View layoutRotateRightView;

  public RotatingFragment_ViewBinding(final RotatingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no such id. castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.layout_rotate_left, "field 'layoutRotateLeft' and method 'onViewClicked'");
    target.layoutRotateLeft = Utils.castView(view, R.id.layout_rotate_left, "field 'layoutRotateLeft'", LinearLayout.class);
    layoutRotateLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can switch on its id: -90 degrees
        // for this row and 90 for the other.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_rotate_right, "field 'layoutRotateRight' and method 'onViewClicked'");
    target.layoutRotateRight = Utils.castView(view, R.id.layout_rotate_right, "field 'layoutRotateRight'", LinearLayout.class);
    layoutRotateRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RotatingFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRotateLeft = null;
    target.layoutRotateRight = null;

    // Removing the listeners stops the views from keeping the fragment reachable.
    layoutRotateLeftView.setOnClickListener(null);
    layoutRotateLeftView = null;
    layoutRotateRightView.setOnClickListener(null);
    layoutRotateRightView = null;
  }
}
