package prt.no.utility.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import HPRTAndroidSDK.HPRTPrinterHelper;
import prt.no.utility.R;
import prt.no.utility.app.MyApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Print's jobs reach a printer on 127.0.0.1 through the SDK replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {
    private ServerSocket server;
    private Socket printer;
    private Activity activity;

    @Before
    public void connect() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyApp.getInstance().AddActivity(activity);
        // A backlog of 1 is enough for the single connection PortOpen makes.
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        assertEquals(0, HPRTPrinterHelper.PortOpen("WiFi,127.0.0.1," + server.getLocalPort()));
        printer = server.accept();
        printer.setSoTimeout(2000);
        Print.isConnection = true;
    }

    @After
    public void close() throws Exception {
        HPRTPrinterHelper.PortClose();
        MyApp.getInstance().RemoveActivity(activity);
        server.close();
    }

    /**
     * Each read asks for at most the bytes still missing, so the next job's bytes stay in the
     * stream; end of stream returns what arrived.
     */
    private byte[] receive(int count) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = printer.getInputStream();
        byte[] buffer = new byte[4096];
        while (out.size() < count) {
            int n = in.read(buffer, 0, Math.min(buffer.length, count - out.size()));
            if (n < 0) break;
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    @Test
    public void printJobsDeliverTheirBytes() throws Exception {
        assertTrue(Print.PrintText("Hello"));
        assertArrayEquals("Hello\r\n".getBytes(), receive(7));

        assertTrue(Print.BarcodePrint(0, 'I', "{A12", 2, 80, 2, 1));
        // ESC a 1, GS w 2, GS h 80, GS H 2, then GS k with m = 'I', length 4 and the four data
        // bytes: 20 in all.
        assertArrayEquals(new byte[]{0x1B, 0x61, 1, 0x1D, 0x77, 2, 0x1D, 0x68, 80, 0x1D, 0x48, 2, 0x1D, 0x6B, 'I', 4, '{', 'A', '1', '2'}, receive(20));

        assertTrue(Print.QRcodePrint(0, "abc", 6, '1', 1));
        byte[] qr = receive(3 + 9 + 8 + 8 + 11 + 8);
        // Of the 47 bytes, 12 to 20 set module size 6.
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 49, 67, 6}, java.util.Arrays.copyOfRange(qr, 12, 20));
        // In the stored data the length 6 counts 49, 80, 48 and the three bytes of "abc".
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 6, 0, 49, 80, 48, 'a', 'b', 'c'}, java.util.Arrays.copyOfRange(qr, 28, 39));

        assertTrue(Print.PDF417Print(0, "pdf", 3, 0, 2, 3, 48, 49, 0));
        byte[] pdf = receive(8 * 6 + 1 + 11 + 8);
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 3, 0, 48, 65, 3}, java.util.Arrays.copyOfRange(pdf, 0, 8));
        assertArrayEquals(new byte[]{0x1D, 0x28, 0x6B, 4, 0, 48, 69, 48, 49}, java.util.Arrays.copyOfRange(pdf, 32, 41));

        assertTrue(Print.PrintCashBox(1, 1));
        assertArrayEquals(new byte[]{0x1B, 0x70, 1, 0x32, (byte) 0xFA}, receive(5));

        Bitmap bitmap = Bitmap.createBitmap(9, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        bitmap.setPixel(0, 0, Color.BLACK);
        bitmap.setPixel(8, 1, Color.BLACK);
        assertTrue(Print.printBitmap(0, bitmap, 0));
        // 9 pixels wide needs 2 bytes a row: row 0 sets bit 7 of byte 0 (0x80, 0) and row 1 sets
        // bit 7 of byte 1 (0, 0x80).
        assertArrayEquals(new byte[]{0x1D, 0x76, 0x30, 0, 2, 0, 2, 0, (byte) 0x80, 0, 0, (byte) 0x80}, receive(12));
    }

    @Test
    public void settingWritesKeepTheOtherConfigBitsAndReportSuccess() throws Exception {
        // The acknowledgement, OK, is queued before the write that waits for it.
        printer.getOutputStream().write(new byte[]{0x4f, 0x4b});
        assertTrue(Print.setPrintDensity(0, new byte[]{5, (byte) 0x81}, 3));
        // The second byte keeps the bits of 0x81 and gains 0x10, giving 0x91.
        assertArrayEquals(new byte[]{0x12, 0x27, 0x77, 5, (byte) 0x91}, receive(5));

        assertTrue(Print.setPrintBuzzerCut(1, new byte[]{1, 2, 3, 4}));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, receive(4));
    }

    @Test
    public void writeAfterThePrinterIsGoneReportsTheDisconnect() throws Exception {
        // A zero linger makes close reset the connection, so later writes fail.
        printer.setSoLinger(true, 0);
        printer.close();
        Thread.sleep(200);
        // The first write can still pass before the reset is seen, so it is the second one that
        // has to fail.
        assertFalse(Print.PrintText("lost") && Print.PrintText("lost"));
        assertFalse(Print.isConnection);
        // The failure toast is posted to the main looper, so it only shows after idling.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.activity_main_send_fail), ShadowToast.getTextOfLatestToast());
    }
}
