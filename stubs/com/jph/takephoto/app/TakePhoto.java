/*
 * Stands in for com.jph.takephoto.app.TakePhoto of the TakePhoto library, which no registry here
 * serves. Only cropping is kept; its outcome goes to a TakeResultListener.
 */
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    /**
     * Crops the picture at imageUri to the aspect ratio of options and writes it to outPutUri.
     */
    void onCrop(Uri imageUri, Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
