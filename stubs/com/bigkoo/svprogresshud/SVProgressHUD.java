/*
 * Stands in for com.bigkoo.svprogresshud.SVProgressHUD, which no registry here serves. Only the
 * success message is kept: a dark rounded box with a tick and the status text, laid over the
 * activity's content for about a second.
 */
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows a dark box with a tick and the status text over the activity's content view, and a
 * main-thread callback removes it about a second later; here dismiss is private and success is the
 * only message, while the library's class offers a public dismiss and other show methods.
 */
public class SVProgressHUD {

    /**
     * None lets touches reach the screen below while the message shows.
     */
    public enum SVProgressHUDMaskType {
        None
    }

    private static final long SUCCESS_DURATION_MS = 1000;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mRootView;
    private TextView mStatusView;
    private boolean mShowing;

    public SVProgressHUD(Context context) {
        mContext = context;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * This stub ignores maskType and always lets touches pass through, while the library applies
     * the mask type it is given.
     */
    public void showSuccessWithStatus(final String status, SVProgressHUDMaskType maskType) {
        final ViewGroup content = findContent();
        if (content == null) {
            return;
        }
        mShowing = true;
        mHandler.removeCallbacksAndMessages(null);
        Runnable show = new Runnable() {
            @Override
            public void run() {
                if (mRootView == null) {
                    createViews(content.getContext());
                }
                mStatusView.setText(status);
                if (mRootView.getParent() == null) {
                    content.addView(mRootView, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, SUCCESS_DURATION_MS);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            mHandler.post(show);
        }
    }

    private void dismiss() {
        if (mRootView != null && mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mShowing = false;
    }

    private ViewGroup findContent() {
        Context context = mContext;
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return null;
        }
        return ((Activity) context).findViewById(android.R.id.content);
    }

    private void createViews(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (100 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        TextView tick = new TextView(context);
        tick.setText("\u2714");
        tick.setTextColor(Color.WHITE);
        tick.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        tick.setGravity(Gravity.CENTER);
        box.addView(tick);

        mStatusView = new TextView(context);
        mStatusView.setTextColor(Color.WHITE);
        mStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mStatusView.setGravity(Gravity.CENTER);
        mStatusView.setPadding(0, padding / 2, 0, 0);
        box.addView(mStatusView);

        // The full-screen frame is not clickable, so touches pass through to the content below.
        mRootView = new FrameLayout(context);
        mRootView.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
