/*
 * Stands in for com.qmuiteam.qmui.widget.QMUIEmptyView of the QMUI Android library, which is served
 * only in an AndroidX build. Only the loading state is kept: show(true) shows the view with a
 * spinning progress bar, hide() removes it from the layout.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

public class QMUIEmptyView extends LinearLayout {

    private ProgressBar mLoadingView;

    public QMUIEmptyView(Context context) {
        this(context, null);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mLoadingView = new ProgressBar(context);
        mLoadingView.setIndeterminate(true);
        mLoadingView.setVisibility(GONE);
        addView(mLoadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the view; with loading true the progress bar spins in its centre.
     */
    public void show(boolean loading) {
        mLoadingView.setVisibility(loading ? VISIBLE : GONE);
        setVisibility(VISIBLE);
    }

    public void hide() {
        mLoadingView.setVisibility(GONE);
        setVisibility(GONE);
    }
}
