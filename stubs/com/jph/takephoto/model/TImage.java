/*
 * Stands in for com.jph.takephoto.model.TImage of the TakePhoto library, which no registry here
 * serves. The path of a picture the library produced.
 */
package com.jph.takephoto.model;

public class TImage {

    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
