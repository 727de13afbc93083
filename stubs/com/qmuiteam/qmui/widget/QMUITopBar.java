/*
 * Stands in for com.qmuiteam.qmui.widget.QMUITopBar of the QMUI Android library, which is served
 * only in an AndroidX build. A top bar with a centre view or title, image buttons stacked from the
 * left and right edges and text buttons stacked from the right edge; every added button is returned
 * so the caller can set its listener.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBar extends RelativeLayout {

    private static final int TOPBAR_HEIGHT_DP = 56;
    private static final int IMAGE_BUTTON_SIZE_DP = 48;
    private static final int TEXT_BUTTON_PADDING_DP = 12;

    private int mLeftLastViewId = View.NO_ID;
    private int mRightLastViewId = View.NO_ID;
    private View mCenterView;
    private TextView mTitleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(TOPBAR_HEIGHT_DP));
    }

    /**
     * Puts the view in the middle of the bar, replacing an earlier centre view or title.
     */
    public void setCenterView(View view) {
        removeCenter();
        mCenterView = view;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(view, params);
    }

    /**
     * Shows the text as a one-line title in the middle of the bar and returns the title view.
     */
    public TextView setTitle(String title) {
        if (mTitleView == null) {
            removeCenter();
            mTitleView = new TextView(getContext());
            mTitleView.setSingleLine(true);
            mTitleView.setEllipsize(TextUtils.TruncateAt.END);
            mTitleView.setGravity(Gravity.CENTER);
            mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(mTitleView, params);
            mCenterView = mTitleView;
        }
        mTitleView.setText(title);
        return mTitleView;
    }

    public QMUIAlphaImageButton addLeftImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = createImageButton(drawableResId, viewId);
        LayoutParams params = new LayoutParams(dp(IMAGE_BUTTON_SIZE_DP), dp(IMAGE_BUTTON_SIZE_DP));
        if (mLeftLastViewId == View.NO_ID) {
            params.addRule(ALIGN_PARENT_LEFT);
        } else {
            params.addRule(RIGHT_OF, mLeftLastViewId);
        }
        params.addRule(CENTER_VERTICAL);
        addView(button, params);
        mLeftLastViewId = viewId;
        return button;
    }

    public QMUIAlphaImageButton addRightImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = createImageButton(drawableResId, viewId);
        LayoutParams params = new LayoutParams(dp(IMAGE_BUTTON_SIZE_DP), dp(IMAGE_BUTTON_SIZE_DP));
        addRight(button, params, viewId);
        return button;
    }

    public Button addRightTextButton(String buttonText, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(buttonText);
        button.setAllCaps(false);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setMinWidth(0);
        button.setMinimumWidth(0);
        button.setPadding(dp(TEXT_BUTTON_PADDING_DP), 0, dp(TEXT_BUTTON_PADDING_DP), 0);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addRight(button, params, viewId);
        return button;
    }

    private void addRight(View view, LayoutParams params, int viewId) {
        if (mRightLastViewId == View.NO_ID) {
            params.addRule(ALIGN_PARENT_RIGHT);
        } else {
            params.addRule(LEFT_OF, mRightLastViewId);
        }
        params.addRule(CENTER_VERTICAL);
        addView(view, params);
        mRightLastViewId = viewId;
    }

    private QMUIAlphaImageButton createImageButton(int drawableResId, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setScaleType(ImageView.ScaleType.CENTER);
        button.setImageResource(drawableResId);
        return button;
    }

    private void removeCenter() {
        if (mCenterView != null) {
            removeView(mCenterView);
            mCenterView = null;
        }
        mTitleView = null;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
