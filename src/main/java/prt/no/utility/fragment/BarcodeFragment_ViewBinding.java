/*
 * Binds BarcodeFragment's view fields to the views of its inflated layout and routes clicks on the
 * print button to onViewClicked. The constructor fills every field and attaches the listener.
 * unbind reverses this by clearing the fields, detaching the listener and dropping the fragment
 * reference, and a second unbind throws. The fragment must not use these fields after unbind.
 */
package prt.no.utility.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaredrummler.materialspinner.MaterialSpinner;

import prt.no.utility.R;

public class BarcodeFragment_ViewBinding implements Unbinder {
    private BarcodeFragment target;

    /**
     * Kept apart from target.btnPrint so unbind can still detach the listener after that field is
     * nulled.
     */
    private View btnPrintView;

    public BarcodeFragment_ViewBinding(final BarcodeFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the quoted field, if the id is absent from source or the view
        // has another type, so the layout must contain all of these ids.
        target.niceSpinner = Utils.findRequiredViewAsType(source, R.id.nice_spinner, "field 'niceSpinner'", MaterialSpinner.class);
        target.edBarcodeData = Utils.findRequiredViewAsType(source, R.id.ed_barcode_data, "field 'edBarcodeData'", EditText.class);
        target.niceSpinnerHri = Utils.findRequiredViewAsType(source, R.id.nice_spinner_hri, "field 'niceSpinnerHri'", MaterialSpinner.class);
        target.niceSpinnerFont = Utils.findRequiredViewAsType(source, R.id.nice_spinner_font, "field 'niceSpinnerFont'", MaterialSpinner.class);
        target.sbLeftMargin = Utils.findRequiredViewAsType(source, R.id.sb_left_margin, "field 'sbLeftMargin'", SeekBar.class);
        target.tvLeftMarginNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_margin_number, "field 'tvLeftMarginNumber'", TextView.class);
        target.sbHeight = Utils.findRequiredViewAsType(source, R.id.sb_height, "field 'sbHeight'", SeekBar.class);
        target.tvHeightNumber = Utils.findRequiredViewAsType(source, R.id.tv_height_number, "field 'tvHeightNumber'", TextView.class);
        target.sbWidth = Utils.findRequiredViewAsType(source, R.id.sb_width, "field 'sbWidth'", SeekBar.class);
        target.tvWidthNumber = Utils.findRequiredViewAsType(source, R.id.tv_width_number, "field 'tvWidthNumber'", TextView.class);
        target.rbLeftalignment = Utils.findRequiredViewAsType(source, R.id.rb_leftalignment, "field 'rbLeftalignment'", RadioButton.class);
        target.rbCenteralignment = Utils.findRequiredViewAsType(source, R.id.rb_centeralignment, "field 'rbCenteralignment'", RadioButton.class);
        target.rbRightalignment = Utils.findRequiredViewAsType(source, R.id.rb_rightalignment, "field 'rbRightalignment'", RadioButton.class);
        target.rgAlignment = Utils.findRequiredViewAsType(source, R.id.rg_alignment, "field 'rgAlignment'", RadioGroup.class);
        // Found as a plain View first and cast afterwards, because the same view serves both as a
        // field and as the click source.
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
        target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        btnPrintView = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so quick repeated taps do not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag: it is copied to a local, checked and cleared before
        // the fields are nulled.
        BarcodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.niceSpinner = null;
        target.edBarcodeData = null;
        target.niceSpinnerHri = null;
        target.niceSpinnerFont = null;
        target.sbLeftMargin = null;
        target.tvLeftMarginNumber = null;
        target.sbHeight = null;
        target.tvHeightNumber = null;
        target.sbWidth = null;
        target.tvWidthNumber = null;
        target.rbLeftalignment = null;
        target.rbCenteralignment = null;
        target.rbRightalignment = null;
        target.rgAlignment = null;
        target.btnPrint = null;

        // Removing the listener drops the anonymous class's reference to target, so the button
        // view no longer keeps the fragment alive.
        btnPrintView.setOnClickListener(null);
        btnPrintView = null;
    }
}
