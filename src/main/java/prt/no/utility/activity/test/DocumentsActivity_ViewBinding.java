/*
 * Binds DocumentsActivity's title bar, file row, file-name and text labels, and print button. Only
 * the file row and the print button get click listeners. unbind clears the five activity fields,
 * then detaches the two listeners, and throws if it runs a second time.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the views of DocumentsActivity and routes clicks on the file row and the print button to
 * onViewClicked(View).
 */
public class DocumentsActivity_ViewBinding implements Unbinder {
  private DocumentsActivity target;

  /**
   * Only the two clickable views are kept here, so unbind can remove their listeners.
   */
  private View rlDocumentsFileView;
  private View btnDocumentsPrintView;

  @UiThread
  public DocumentsActivity_ViewBinding(DocumentsActivity target) {
    // Binds from the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DocumentsActivity_ViewBinding(final DocumentsActivity target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
    view = Utils.findRequiredView(source, R.id.rl_documents_file, "field 'rlDocumentsFile' and method 'onViewClicked'");
    target.rlDocumentsFile = Utils.castView(view, R.id.rl_documents_file, "field 'rlDocumentsFile'", RelativeLayout.class);
    rlDocumentsFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two labels are plain lookups with no listener. onActivityResult writes to them.
    target.tvDocumentsFile = Utils.findRequiredViewAsType(source, R.id.tv_documents_file, "field 'tvDocumentsFile'", TextView.class);
    target.tvDocumentsText = Utils.findRequiredViewAsType(source, R.id.tv_documents_text, "field 'tvDocumentsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_documents_print, "field 'btnDocumentsPrint' and method 'onViewClicked'");
    target.btnDocumentsPrint = Utils.castView(view, R.id.btn_documents_print, "field 'btnDocumentsPrint'", Button.class);
    btnDocumentsPrintView = view;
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
    DocumentsActivity target = this.target;
    // A second unbind is rejected with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rlDocumentsFile = null;
    target.tvDocumentsFile = null;
    target.tvDocumentsText = null;
    target.btnDocumentsPrint = null;

    // Detaching the listeners releases the activity reference they captured.
    rlDocumentsFileView.setOnClickListener(null);
    rlDocumentsFileView = null;
    btnDocumentsPrintView.setOnClickListener(null);
    btnDocumentsPrintView = null;
  }
}
