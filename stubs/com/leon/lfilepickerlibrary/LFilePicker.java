/*
 * Stands in for com.leon.lfilepickerlibrary.LFilePicker of LFilePicker, which no registry here
 * serves. Opens ui.LFilePickerActivity at the start path; the chosen file comes back in the result
 * Intent as the ArrayList<String> extra "paths".
 */
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Intent;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

public class LFilePicker {

    private Activity mActivity;
    private int mRequestCode;
    private String mStartPath;
    private String mTitle;
    private String mBackgroundColor;
    private String mTitleColor;

    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withStartPath(String startPath) {
        mStartPath = startPath;
        return this;
    }

    public LFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * The picker returns one file per use; only single mode (false) is supported, and true is
     * treated the same.
     */
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        return this;
    }

    /**
     * The title bar colour, as Color.parseColor reads it (e.g. "#0093b2").
     */
    public LFilePicker withBackgroundColor(String color) {
        mBackgroundColor = color;
        return this;
    }

    public LFilePicker withTitleColor(String color) {
        mTitleColor = color;
        return this;
    }

    public void start() {
        if (mActivity == null) {
            throw new IllegalStateException("LFilePicker needs withActivity");
        }
        Intent intent = new Intent(mActivity, LFilePickerActivity.class);
        intent.putExtra(LFilePickerActivity.EXTRA_START_PATH, mStartPath);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE, mTitle);
        intent.putExtra(LFilePickerActivity.EXTRA_BACKGROUND_COLOR, mBackgroundColor);
        intent.putExtra(LFilePickerActivity.EXTRA_TITLE_COLOR, mTitleColor);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
