/*
 * Stands in for com.github.lazylibrary.util.DensityUtil of LazyLibrary, which no registry here
 * serves. Converts dp to pixels for the screen's density.
 */
package com.github.lazylibrary.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
