/*
 * Stands in for com.jph.takephoto.model.TResult of the TakePhoto library, which no registry here
 * serves. The outcome of a TakePhoto operation: the picture it produced.
 */
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    public TImage getImage() {
        return image;
    }
}
