/*
 * Loads the native prt_barcode library once, when the class is first initialized, and declares one
 * native function that reports a code's size through the one-element out_width and out_height
 * arrays.
 */
package com.evbelor.barcode;

public class Barcode {

    static {
        System.loadLibrary("prt_barcode");
    }

    public static native int get_barcode_size(String content, int len, int width, int height, int cols, int rows, int mask,
                                              int code_scale, int type, int[] out_width, int[] out_height, int reserved1,
                                              int reserved2, int correction_level, int reserved3, int reserved4,
                                              int reserved5, int reserved6);

}
