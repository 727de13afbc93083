/*
 * Stands in for com.qmuiteam.qmui.alpha.QMUIAlphaImageButton of the QMUI Android library, which is
 * served only in an AndroidX build. An image button that turns half transparent while pressed or
 * disabled; built on the support library.
 */
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.support.v7.widget.AppCompatImageButton;
import android.util.AttributeSet;

public class QMUIAlphaImageButton extends AppCompatImageButton {

    private static final float ALPHA_PRESSED = 0.5f;
    private static final float ALPHA_DISABLED = 0.5f;

    public QMUIAlphaImageButton(Context context) {
        super(context);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        updateAlpha();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateAlpha();
    }

    private void updateAlpha() {
        if (!isEnabled()) {
            setAlpha(ALPHA_DISABLED);
        } else if (isPressed()) {
            setAlpha(ALPHA_PRESSED);
        } else {
            setAlpha(1f);
        }
    }
}
