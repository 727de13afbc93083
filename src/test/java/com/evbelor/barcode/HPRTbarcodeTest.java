/*
 * Checks the {width, height} in dots that HPRTbarcode returns for each symbol, and null for data
 * the requested symbol type refuses.
 */
package com.evbelor.barcode;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Symbol sizes come from the native library, in the argument positions HPRTbarcode passes.
 */
public class HPRTbarcodeTest {

    @Test
    public void linearBarcodesMeasureTheirModules() {
        // Called as test/BarcodeActivity calls it: data, module width, height, type.
        assertArrayEquals(new int[]{95 * 2, 80}, HPRTbarcode.getBarcode("123456789012", 2, 80, 2));
        // The 30 characters after the "{A" prefix must come out wider than 560 dots at module
        // width 2.
        assertTrue(HPRTbarcode.getBarcode("{A" + "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123", 2, 80, 8)[0] > 560);
        // Five digits give null with type 2, where twelve digits gave 95 modules × 2 = 190 dots.
        assertNull(HPRTbarcode.getBarcode("12345", 2, 80, 2));
        assertNull(HPRTbarcode.getBarcode("123", 2, 80, 5));
    }

    @Test
    public void twoDimensionalSymbolsGrowWithTheirData() {
        // The same text measures 21 modules square with '0' and 25 with '3', at 4 dots a module.
        assertArrayEquals(new int[]{21 * 4, 21 * 4}, HPRTbarcode.getQrcode("hello world", 10, 4, '0', 1, 1));
        assertArrayEquals(new int[]{25 * 4, 25 * 4}, HPRTbarcode.getQrcode("hello world", 10, 4, '3', 1, 1));
        int[] pdf = HPRTbarcode.getPDF417("pdf417", 9, 2, 0, 3, 3, 48, 49, 0);
        assertArrayEquals(new int[]{(69 + 17 * 2) * 3, 6 * 3 * 3}, pdf);
        // Changing only the third argument from 2 to 31 makes getPDF417 return null.
        assertNull(HPRTbarcode.getPDF417("pdf417", 9, 31, 0, 3, 3, 48, 49, 0));
    }
}
