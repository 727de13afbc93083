/*
 * Stands in for com.jph.takephoto.app.TakePhotoFragment of the TakePhoto library, which no registry
 * here serves. getTakePhoto().onCrop cuts the largest centred area of the input picture that has the
 * asked aspect ratio and writes it to the output file (PNG when its name ends in .png, else JPEG),
 * then calls takeSuccess, or takeFail when the picture cannot be read or written. There is no crop
 * screen, so nothing can be cancelled and takeCancel is never called.
 */
package com.jph.takephoto.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {

    private static final String TAG = "TakePhotoFragment";

    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto() {
                @Override
                public void onCrop(Uri imageUri, Uri outPutUri, CropOptions options) {
                    crop(imageUri, outPutUri, options);
                }
            };
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess: " + result.getImage().getPath());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }

    private void crop(Uri in, Uri out, CropOptions options) {
        TResult result = TResult.of(new TImage(out.getPath()));
        Bitmap source;
        Bitmap cropped;
        try {
            InputStream input = "file".equals(in.getScheme())
                    ? new FileInputStream(in.getPath())
                    : getContext().getContentResolver().openInputStream(in);
            try {
                source = BitmapFactory.decodeStream(input);
            } finally {
                input.close();
            }
            if (source == null) {
                takeFail(result, "Cannot decode " + in);
                return;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            int cropWidth = width;
            int cropHeight = height;
            int aspectX = options.getAspectX();
            int aspectY = options.getAspectY();
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) {
                    cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
                } else {
                    cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
                }
            }
            cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2,
                    cropWidth, cropHeight);
            OutputStream output = "file".equals(out.getScheme())
                    ? new FileOutputStream(out.getPath())
                    : getContext().getContentResolver().openOutputStream(out, "wt");
            try {
                Bitmap.CompressFormat format = out.getPath().toLowerCase().endsWith(".png")
                        ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
                cropped.compress(format, 100, output);
            } finally {
                output.close();
            }
        } catch (Exception e) {
            takeFail(result, e.getMessage());
            return;
        }
        if (cropped != source) {
            source.recycle();
        }
        takeSuccess(result);
    }
}
