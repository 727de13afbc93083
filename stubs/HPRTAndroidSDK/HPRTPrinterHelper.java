/*
 * Stand-in for the printer maker's Android SDK class HPRTAndroidSDK.HPRTPrinterHelper, which no
 * registry serves. It keeps only the members this app calls. Ports are opened from the same port
 * strings the app builds ("WiFi,<ip>,<port>", "Bluetooth,<mac>", "USB,<device name>"), and every
 * command member builds the standard ESC/POS bytes from its arguments and writes them to the port.
 */
package HPRTAndroidSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class HPRTPrinterHelper {
    /** Charset that PrintText encodes with. */
    public static String LanguageEncode = "gb2312";
    public static boolean isLog = false;

    private static final UUID SERIAL_PORT = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int CONNECT_TIMEOUT = 3000;

    private static Context context;
    private static String printerName = "";

    private static Socket socket;
    private static BluetoothSocket bluetoothSocket;
    private static InputStream input;
    private static OutputStream output;
    private static UsbDeviceConnection usbConnection;
    private static UsbEndpoint usbOut;
    private static UsbEndpoint usbIn;

    /** Key codes of the NV images seen in the printer's last list, and the key given last. */
    private static final List<String> nvKeys = new ArrayList<>();
    private static String newKey = "01";

    public HPRTPrinterHelper(Context context, String printerName) {
        HPRTPrinterHelper.context = context == null ? null : context.getApplicationContext();
        HPRTPrinterHelper.printerName = printerName;
    }

    /**
     * Opens the port that the string names; returns 0 on success and -1 on failure.
     */
    public static int PortOpen(String portSetting) {
        PortClose();
        String[] parts = portSetting == null ? new String[0] : portSetting.split(",");
        try {
            if (parts.length == 3 && "WiFi".equalsIgnoreCase(parts[0])) {
                Socket s = new Socket();
                s.connect(new InetSocketAddress(parts[1].trim(), Integer.parseInt(parts[2].trim())), CONNECT_TIMEOUT);
                socket = s;
                input = s.getInputStream();
                output = s.getOutputStream();
                return 0;
            }
            if (parts.length == 2 && "Bluetooth".equalsIgnoreCase(parts[0])) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter == null) return -1;
                adapter.cancelDiscovery();
                BluetoothSocket s = adapter.getRemoteDevice(parts[1].trim()).createRfcommSocketToServiceRecord(SERIAL_PORT);
                s.connect();
                bluetoothSocket = s;
                input = s.getInputStream();
                output = s.getOutputStream();
                return 0;
            }
            if (parts.length == 2 && "USB".equalsIgnoreCase(parts[0]) && context != null) {
                return openUsb(parts[1].trim());
            }
        } catch (Exception e) {
            logcat("PortOpen " + portSetting + ": " + e);
            PortClose();
        }
        return -1;
    }

    private static int openUsb(String deviceName) {
        UsbManager manager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice device = manager == null ? null : manager.getDeviceList().get(deviceName);
        if (device == null || !manager.hasPermission(device)) return -1;
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            UsbEndpoint out = null, in = null;
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) out = endpoint;
                else in = endpoint;
            }
            if (out == null) continue;
            UsbDeviceConnection connection = manager.openDevice(device);
            if (connection == null || !connection.claimInterface(usbInterface, true)) return -1;
            usbConnection = connection;
            usbOut = out;
            usbIn = in;
            return 0;
        }
        return -1;
    }

    public static boolean PortClose() {
        try {
            if (socket != null) socket.close();
            if (bluetoothSocket != null) bluetoothSocket.close();
            if (usbConnection != null) usbConnection.close();
        } catch (IOException e) {
            logcat("PortClose: " + e);
        }
        socket = null;
        bluetoothSocket = null;
        usbConnection = null;
        usbOut = null;
        usbIn = null;
        input = null;
        output = null;
        return true;
    }

    /** Writes the bytes to the open port; returns their count, or -1 when nothing is open or the write fails. */
    public static int WriteData(byte[] data) {
        if (data == null) return -1;
        if (isLog) logcat("WriteData:" + bytetohex(data));
        try {
            if (usbConnection != null) {
                return usbConnection.bulkTransfer(usbOut, data, data.length, CONNECT_TIMEOUT) < 0 ? -1 : data.length;
            }
            if (output == null) return -1;
            output.write(data);
            output.flush();
            return data.length;
        } catch (IOException e) {
            logcat("WriteData: " + e);
            return -1;
        }
    }

    /** Reads what the printer sends within the timeout; an empty array when nothing came or no port is open. */
    public static byte[] ReadData(int timeout) {
        byte[] buffer = new byte[1024];
        try {
            if (usbConnection != null) {
                int n = usbIn == null ? -1 : usbConnection.bulkTransfer(usbIn, buffer, buffer.length, timeout);
                return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
            }
            if (input == null) return new byte[0];
            if (socket != null) socket.setSoTimeout(Math.max(timeout, 1));
            else if (input.available() == 0) {
                long end = System.currentTimeMillis() + timeout;
                while (input.available() == 0 && System.currentTimeMillis() < end) Thread.sleep(20);
                if (input.available() == 0) return new byte[0];
            }
            int n = input.read(buffer);
            return n > 0 ? Arrays.copyOf(buffer, n) : new byte[0];
        } catch (SocketTimeoutException e) {
            return new byte[0];
        } catch (Exception e) {
            logcat("ReadData: " + e);
            return new byte[0];
        }
    }

    public static int PrintText(String text) throws IOException {
        return WriteData(text.getBytes(LanguageEncode));
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static int SetJustification(int justification) {
        return WriteData(new byte[]{0x1B, 0x61, (byte) justification});
    }

    /** GS L nL nH: left margin in dots. */
    public static int SetLeftMargin(int margin) {
        return WriteData(new byte[]{0x1D, 0x4C, (byte) margin, (byte) (margin >> 8)});
    }

    /** GS ! n: width and height magnification. */
    public static int SetCharacterSize(byte size) {
        return WriteData(new byte[]{0x1D, 0x21, size});
    }

    /** ESC p m t1 t2: a pulse for drawer 1 (0), drawer 2 (1) or both (2). */
    public static int OpenCashdrawer(int drawer) {
        byte[] pulse = {0x1B, 0x70, 0, 0x32, (byte) 0xFA, 0x1B, 0x70, 1, 0x32, (byte) 0xFA};
        return WriteData(drawer == 2 ? pulse : Arrays.copyOfRange(pulse, drawer == 1 ? 5 : 0, drawer == 1 ? 10 : 5));
    }

    /** ESC M n. */
    public static int SelectCharacterFont(byte font) {
        return WriteData(new byte[]{0x1B, 0x4D, font});
    }

    /** ESC R n. */
    public static int SelectInternationalCharacterSet(byte set) {
        return WriteData(new byte[]{0x1B, 0x52, set});
    }

    /**
     * GS k: type 0..6 uses the NUL-terminated form, 65..73 ('A'..'I') the counted form.
     * hri is GS H's position (0 none, 1 above, 2 below, 3 both), justification ESC a's.
     */
    public static int PrintBarCode(int type, String data, int width, int height, int hri, int justification) throws IOException {
        byte[] content = data.getBytes("US-ASCII");
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        cmd.write(new byte[]{0x1B, 0x61, (byte) justification, 0x1D, 0x77, (byte) width, 0x1D, 0x68, (byte) height, 0x1D, 0x48, (byte) hri, 0x1D, 0x6B, (byte) type});
        if (type >= 65) cmd.write(content.length);
        cmd.write(content);
        if (type < 65) cmd.write(0);
        return WriteData(cmd.toByteArray());
    }

    /** GS ( k, QR model 2: module size, error level ('0'..'3' = L, M, Q, H), store and print. */
    public static int PrintQRCode(String data, int size, int errorLevel, int justification) throws IOException {
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        cmd.write(new byte[]{0x1B, 0x61, (byte) justification});
        cmd.write(symbol(49, 65, 50, 0));
        cmd.write(symbol(49, 67, size));
        cmd.write(symbol(49, 69, errorLevel));
        cmd.write(symbol(49, 80, 48, data.getBytes(LanguageEncode)));
        cmd.write(symbol(49, 81, 48));
        return WriteData(cmd.toByteArray());
    }

    /**
     * GS ( k, PDF417: columns, rows, module width, row height, error correction (mode 48 level /
     * 49 ratio, value), option (0 standard, 1 truncated), store and print.
     */
    public static int PrintPDF417(String data, byte columns, byte rows, byte width, byte height, byte errorMode, byte errorValue, byte option) throws IOException {
        ByteArrayOutputStream cmd = new ByteArrayOutputStream();
        cmd.write(symbol(48, 65, columns));
        cmd.write(symbol(48, 66, rows));
        cmd.write(symbol(48, 67, width));
        cmd.write(symbol(48, 68, height));
        cmd.write(symbol(48, 69, errorMode, errorValue));
        cmd.write(symbol(48, 70, option));
        cmd.write(symbol(48, 80, 48, data.getBytes(LanguageEncode)));
        cmd.write(symbol(48, 81, 48));
        return WriteData(cmd.toByteArray());
    }

    /** GS ( k: a 2D symbol command. */
    private static byte[] symbol(int cn, int fn, int... params) {
        byte[] p = new byte[params.length];
        for (int i = 0; i < p.length; i++) p[i] = (byte) params[i];
        return symbol(cn, fn, p);
    }

    private static byte[] symbol(int cn, int fn, int m, byte[] data) {
        byte[] p = new byte[data.length + 1];
        p[0] = (byte) m;
        System.arraycopy(data, 0, p, 1, data.length);
        return symbol(cn, fn, p);
    }

    private static byte[] symbol(int cn, int fn, byte[] params) {
        return extended('k', cn, fn, params);
    }

    /** GS ( letter pL pH m fn params... */
    private static byte[] extended(char letter, int m, int fn, byte[] params) {
        int len = params.length + 2;
        byte[] cmd = new byte[len + 5];
        cmd[0] = 0x1D;
        cmd[1] = 0x28;
        cmd[2] = (byte) letter;
        cmd[3] = (byte) len;
        cmd[4] = (byte) (len >> 8);
        cmd[5] = (byte) m;
        cmd[6] = (byte) fn;
        System.arraycopy(params, 0, cmd, 7, params.length);
        return cmd;
    }

    /**
     * GS v 0 m: the bitmap as a raster image; a pixel prints when its luminance is below the
     * threshold (transparent pixels stay white). mode: 0 normal, 1 double width, 2 double height, 3 both.
     */
    public static int PrintBitmap(Bitmap bitmap, byte mode, byte dither, int threshold) {
        return WriteData(raster(bitmap, mode, threshold));
    }

    /** The same raster image, sent uncompressed. */
    public static boolean printBitmapLZO(Bitmap bitmap, int mode, int threshold) {
        return WriteData(raster(bitmap, mode, threshold)) != -1;
    }

    private static byte[] raster(Bitmap bitmap, int mode, int threshold) {
        int width = bitmap.getWidth(), height = bitmap.getHeight(), rowBytes = (width + 7) / 8;
        byte[] cmd = new byte[8 + rowBytes * height];
        cmd[0] = 0x1D;
        cmd[1] = 0x76;
        cmd[2] = 0x30;
        cmd[3] = (byte) mode;
        cmd[4] = (byte) rowBytes;
        cmd[5] = (byte) (rowBytes >> 8);
        cmd[6] = (byte) height;
        cmd[7] = (byte) (height >> 8);
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                int luminance = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                if (Color.alpha(c) > 127 && luminance < Math.min(threshold, 255)) {
                    cmd[8 + y * rowBytes + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return cmd;
    }

    /** ESC L. */
    public static int SelectPageMode() {
        return WriteData(new byte[]{0x1B, 0x4C});
    }

    /** CAN. */
    public static int ClearPageModePrintAreaData() {
        return WriteData(new byte[]{0x18});
    }

    /** ESC W: origin and size of the page-mode print area. */
    public static int SetPageModePrintArea(int x, int y, int width, int height) {
        return WriteData(new byte[]{0x1B, 0x57, (byte) x, (byte) (x >> 8), (byte) y, (byte) (y >> 8),
                (byte) width, (byte) (width >> 8), (byte) height, (byte) (height >> 8)});
    }

    /** ESC $ (horizontal) and GS $ (vertical) absolute position. */
    public static int SetPageModeAbsolutePosition(int x, int y) {
        return WriteData(new byte[]{0x1B, 0x24, (byte) x, (byte) (x >> 8), 0x1D, 0x24, (byte) y, (byte) (y >> 8)});
    }

    /** ESC T n. */
    public static int SetPageModePrintDirection(int direction) {
        return WriteData(new byte[]{0x1B, 0x54, (byte) direction});
    }

    /** FF: prints the page and returns to standard mode. */
    public static int PrintAndReturnStandardMode() {
        return WriteData(new byte[]{0x0C});
    }

    /** GS ( L: a command of the NV graphics store. */
    private static byte[] graphics(int fn, byte... params) {
        return extended('L', 0x30, fn, params);
    }

    /** The printer's answer to a GS ( L query: the digits between its header and the NUL. */
    private static int queryNumber(int fn, int[] out) {
        if (WriteData(graphics(fn)) == -1) return -1;
        byte[] reply = ReadData(2000);
        StringBuilder digits = new StringBuilder();
        for (int i = 3; i < reply.length && reply[i] != 0; i++) {
            if (reply[i] >= '0' && reply[i] <= '9') digits.append((char) reply[i]);
        }
        if (digits.length() == 0) return -1;
        out[0] = Integer.parseInt(digits.toString());
        return 0;
    }

    public static int QueryNVStoreCapacity(int[] out) {
        return queryNumber(0, out);
    }

    public static int QueryNVStoreRemainingCapacity(int[] out) {
        return queryNumber(3, out);
    }

    /** GS ( L fn 64: fills the list with the 2-byte key codes the printer reports; returns their count. */
    public static int RefreshImageList(List<byte[]> list) {
        if (WriteData(graphics(64, (byte) 'K', (byte) 'C')) == -1) return -1;
        byte[] reply = ReadData(2000);
        if (reply.length < 4) return -1;
        nvKeys.clear();
        for (int i = 4; i + 1 < reply.length && reply[i] != 0; i += 2) {
            list.add(new byte[]{reply[i], reply[i + 1]});
            nvKeys.add(new String(new byte[]{reply[i], reply[i + 1]}));
        }
        return list.size();
    }

    /** Fills the 2-byte array with the first two-digit key code not in the printer's last list. */
    public static int CreateNewImageNo(byte[] key) {
        for (int i = 1; i < 100; i++) {
            String k = String.format("%02d", i);
            if (!nvKeys.contains(k)) {
                newKey = k;
                break;
            }
        }
        if (key != null && key.length == 2) {
            key[0] = (byte) newKey.charAt(0);
            key[1] = (byte) newKey.charAt(1);
        }
        return 0;
    }

    /** GS ( L fn 67: stores the bitmap as a monochrome raster under the key code given last. */
    public static int DownLoadNVImage(Bitmap bitmap) {
        byte[] image = raster(bitmap, 0, 200);
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        byte[] params = new byte[9 + image.length - 8];
        params[0] = 0x30;
        params[1] = (byte) newKey.charAt(0);
        params[2] = (byte) newKey.charAt(1);
        params[3] = 1;
        params[4] = (byte) width;
        params[5] = (byte) (width >> 8);
        params[6] = (byte) height;
        params[7] = (byte) (height >> 8);
        params[8] = 0x31;
        System.arraycopy(image, 8, params, 9, image.length - 8);
        // fn 67 carries more than 65535 bytes only in the long form GS 8 L.
        int len = params.length + 2;
        byte[] cmd = new byte[len + 7];
        cmd[0] = 0x1D;
        cmd[1] = 0x38;
        cmd[2] = 0x4C;
        cmd[3] = (byte) len;
        cmd[4] = (byte) (len >> 8);
        cmd[5] = (byte) (len >> 16);
        cmd[6] = (byte) (len >> 24);
        cmd[7] = 0x30;
        cmd[8] = 67;
        System.arraycopy(params, 0, cmd, 9, params.length);
        if (WriteData(cmd) == -1) return -1;
        nvKeys.add(newKey);
        return 0;
    }

    public static int DeleteAllNVImage() {
        return WriteData(graphics(65, (byte) 'C', (byte) 'L', (byte) 'R'));
    }

    public static int DeleteSpecifiedNVImage(String key) throws IOException {
        byte[] k = key.getBytes("US-ASCII");
        return WriteData(graphics(66, k));
    }

    /** GS ( L fn 69: prints the stored image; mode 0..3 picks the width and height scale (1 or 2). */
    public static int PrintNVImage(String key, int mode) throws IOException {
        byte[] k = key.getBytes("US-ASCII");
        byte x = (byte) ((mode & 1) + 1), y = (byte) ((mode >> 1 & 1) + 1);
        return WriteData(graphics(69, k.length > 0 ? k[0] : 0, k.length > 1 ? k[1] : 0, x, y));
    }

    /** Upper-case hex of each byte, separated by spaces. */
    public static String bytetohex(byte[] data) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; data != null && i < data.length; i++) {
            if (i > 0) hex.append(' ');
            hex.append(String.format("%02X", data[i] & 0xFF));
        }
        return hex.toString();
    }

    public static void logcat(String message) {
        Log.d("Print", message);
    }
}
