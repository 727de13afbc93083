/*
 * Connects ImageActivity to its layout. The constructor looks up each required view by id and
 * writes it into the activity's package-private fields. Each of the six clickable views gets a
 * debouncing listener that forwards to onViewClicked, and the binding keeps those views. unbind
 * detaches their listeners and nulls every field. It can run only once: it clears target, and a
 * second call throws IllegalStateException.
 */
package prt.no.utility.activity.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import prt.no.utility.R;

public class ImageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the marker that the bindings are gone.
     */
    private ImageActivity target;

    /**
     * These views are kept only so unbind can remove the listeners it installed.
     */
    private View ivAddClickView;
    private View rlHeightGainClickView;
    private View rlPrintPositionClickView;
    private View rlPrintOptionClickView;
    private View rlPrintImageClickView;
    private View btnPrintClickView;

    @UiThread
    public ImageActivity_ViewBinding(ImageActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageActivity_ViewBinding(final ImageActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has
        // another type. The quoted description goes into that exception's message.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBar.class);
        target.recyImage = Utils.findRequiredViewAsType(source, R.id.recy_image, "field 'recyImage'", RecyclerView.class);
        // Clickable views are found first and cast afterwards, because the same View object is
        // also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        ivAddClickView = view;
        // Butter Knife's debouncing listener drops a click that follows another too quickly, so a
        // double tap does not open two dialogs. All six listeners forward to the single
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvImageSpace = Utils.findRequiredViewAsType(source, R.id.tv_image_space, "field 'tvImageSpace'", TextView.class);
        target.tvSelectImage = Utils.findRequiredViewAsType(source, R.id.tv_select_image, "field 'tvSelectImage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_print_image, "field 'rlPrintImage' and method 'onViewClicked'");
        target.rlPrintImage = Utils.castView(view, R.id.rl_print_image, "field 'rlPrintImage'", RelativeLayout.class);
        rlPrintImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvImageNumber = Utils.findRequiredViewAsType(source, R.id.tv_image_number, "field 'tvImageNumber'", TextView.class);
        target.tvLastSpace = Utils.findRequiredViewAsType(source, R.id.tv_last_space, "field 'tvLastSpace'", TextView.class);
        target.tvWidthGain = Utils.findRequiredViewAsType(source, R.id.tv_width_gain, "field 'tvWidthGain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_print_option, "field 'rlPrintOption' and method 'onViewClicked'");
        target.rlPrintOption = Utils.castView(view, R.id.rl_print_option, "field 'rlPrintOption'", RelativeLayout.class);
        rlPrintOptionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeightGain = Utils.findRequiredViewAsType(source, R.id.tv_height_gain, "field 'tvHeightGain'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_height_gain, "field 'rlHeightGain' and method 'onViewClicked'");
        target.rlHeightGain = Utils.castView(view, R.id.rl_height_gain, "field 'rlHeightGain'", RelativeLayout.class);
        rlHeightGainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_print_position, "field 'rlPrintPosition' and method 'onViewClicked'");
        target.rlPrintPosition = Utils.castView(view, R.id.rl_print_position, "field 'rlPrintPosition'", RelativeLayout.class);
        rlPrintPositionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_print, "field 'btnPrint' and method 'onViewClicked'");
        target.btnPrint = Utils.castView(view, R.id.btn_print, "field 'btnPrint'", Button.class);
        btnPrintClickView = view;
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
        ImageActivity target = this.target;
        // Guards against a second unbind, since target is nulled right after.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields keeps it from holding views after the binding is released.
        target.topbar = null;
        target.recyImage = null;
        target.ivAdd = null;
        target.tvImageSpace = null;
        target.tvSelectImage = null;
        target.rlPrintImage = null;
        target.tvImageNumber = null;
        target.tvLastSpace = null;
        target.tvWidthGain = null;
        target.rlPrintOption = null;
        target.tvHeightGain = null;
        target.rlHeightGain = null;
        target.tvPosition = null;
        target.rlPrintPosition = null;
        target.btnPrint = null;

        // Removing the listeners drops their references to target, so the detached views no longer
        // call into the activity.
        ivAddClickView.setOnClickListener(null);
        ivAddClickView = null;
        rlPrintImageClickView.setOnClickListener(null);
        rlPrintImageClickView = null;
        rlPrintOptionClickView.setOnClickListener(null);
        rlPrintOptionClickView = null;
        rlHeightGainClickView.setOnClickListener(null);
        rlHeightGainClickView = null;
        rlPrintPositionClickView.setOnClickListener(null);
        rlPrintPositionClickView = null;
        btnPrintClickView.setOnClickListener(null);
        btnPrintClickView = null;
    }
}
