package com.evbelor.barcode;

public class HPRTbarcode {

    /**
     * 获取条码大小
     *
     * @param str    条码内容
     * @param width  最大宽度
     * @param height 最大高度
     * @param type   公式条码代码
     * @return 条码以点为单位的宽度和高度, 宽度存入索引0, 高度存入索引1
     */
    public static int[] getBarcode(String str, int width, int height, int type) {
        // The one-element arrays act as out-parameters that the native call fills in.
        int[] out_width = new int[1];
        int[] out_height = new int[1];
        int[] wAndH = new int[2];

        // A null str throws here, before the native call. The length passed is str.length(), which
        // counts UTF-16 chars, not bytes.
        if (Barcode.get_barcode_size(str, str.length(), width, height, type, 0,
                0, 0, 0, out_width, out_height, 0, 0,
                3, 3, 0x30, 1, 0) == -1)
            return null;
        else {
            wAndH[0] = out_width[0];
            wAndH[1] = out_height[0];
            return wAndH;
        }
    }

    /**
     * 获取二维码大小
     *
     * @param str             二维码内容
     * @param ver             版本
     * @param correctionLevel 优化等级
     * @param mask            掩膜
     * @param code_scale      总宽比例
     * @param size            单块边长
     * @return 二维码以点为单位的宽度和高度, 宽度存入索引0, 高度存入索引1
     */
    public static int[] getQrcode(String str, int ver, int correctionLevel,
                                  int mask, int code_scale, int size) {
        int[] out_width = new int[1];
        int[] out_height = new int[1];
        int[] wAndH = new int[2];

        // The fixed values in the trailing slots are the same as in getBarcode; only the leading
        // slots carry the QR parameters.
        if (Barcode.get_barcode_size(str, str.length(), 3, 80, ver, correctionLevel,
                mask, code_scale, size, out_width, out_height, 0, 0,
                3, 3, 0x30, 1, 0) == -1)
            return null;
        else {
            wAndH[0] = out_width[0];
            wAndH[1] = out_height[0];
            return wAndH;
        }
    }

    /**
     * 获取PDF417大小
     *
     * @param str             PDF417内容
     * @param ver             版本
     * @param correctionLevel 优化等级
     * @param mask            掩膜
     * @param code_scale      总宽比例
     * @param size            单块边长
     * @param row             行数
     * @param col             列数
     * @param decompressLevel 解压等级
     * @return PDF417以点为单位的宽度和高度, 宽度存入索引0, 高度存入索引1
     */
    public static int[] getPDF417(String str, int ver, int correctionLevel,
                                  int mask, int code_scale, int size,
                                  int row, int col, int decompressLevel) {
        int[] out_width = new int[1];
        int[] out_height = new int[1];
        int[] wAndH = new int[2];

        // Unlike the other two helpers, the PDF417 parameters go into the trailing slots, so their
        // order here matters.
        if (Barcode.get_barcode_size(str, str.length(), 3, 80, ver, 0,
                0, 0, 0, out_width, out_height, correctionLevel, mask,
                code_scale, size, row, col, decompressLevel) == -1)
            return null;
        else {
            wAndH[0] = out_width[0];
            wAndH[1] = out_height[0];
            return wAndH;
        }
    }
}
