package prt.no.utility.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * Conversion, preference and input-check helpers.
 */
public class OtherTool {
    private static final String PREFERENCES = "print_setting";

    /**
     * The number in the text, or 0 when it is blank or not a number.
     */
    public static int StrtoInt(String value) {
        try {
            // Null input throws on trim and is caught too. So are numbers outside the int range;
            // all of these give 0.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Hex digits, in pairs, spaces allowed between them.
     */
    public static byte[] HexToByte(String hex) {
        String digits = hex.replaceAll("\\s", "");
        // Example: "1B 40" gives two bytes; "1B4" throws. A non-hex pair makes parseInt throw a
        // NumberFormatException.
        if (digits.length() % 2 != 0) throw new NumberFormatException("odd number of hex digits");
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Pairs from 80 to FF exceed 127 and become negative bytes; the cast keeps their bits.
            bytes[i] = (byte) Integer.parseInt(digits.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * Reads the stream to its end and closes it after a full read.
     */
    public static byte[] InputStreamToByte(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        in.close();
        return out.toByteArray();
    }

    public static byte[] subByte(byte[] bytes, int start, int length) {
        // A range past the end of the array is padded with zero bytes. A start beyond the end
        // throws.
        return Arrays.copyOfRange(bytes, start, start + length);
    }

    /**
     * The printer's answer as text, up to the end mark when it has one.
     */
    public static String subByte(byte[] bytes, String end) {
        String text = toText(bytes);
        // An empty mark never matches, so the whole text is returned.
        int index = end.isEmpty() ? -1 : text.indexOf(end);
        return (index >= 0 ? text.substring(0, index) : text).trim();
    }

    /**
     * The printer's answer as text, after its start mark when it has one.
     */
    public static String subStartByte(byte[] bytes, String start) {
        String text = toText(bytes);
        int index = start.isEmpty() ? -1 : text.indexOf(start);
        return (index >= 0 ? text.substring(index + start.length()) : text).trim();
    }

    private static String toText(byte[] bytes) {
        try {
            // The answer is decoded as GBK. Nul bytes are removed so that zero padding in the
            // answer does not end up in the text.
            return new String(bytes, "GBK").replace("\0", "");
        } catch (UnsupportedEncodingException e) {
            return new String(bytes).replace("\0", "");
        }
    }

    /**
     * A distance as the two bytes nL nH.
     */
    public static byte[] intTobyte(int value) {
        // Low byte first. Example: 300 gives 0x2C, 0x01. Values above 65535 lose their high bits.
        return new byte[]{(byte) value, (byte) (value >> 8)};
    }

    public static String ReadSharedPreferences(Context context, String key) {
        // An empty string is returned for a key never written.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void WriteSharedPreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply saves in the background, but a read right after it already sees the new value.
        editor.apply();
    }

    /** A whole number, negative ones included (callers that want no sign also ask isSign). */
    public static boolean isInteger(String text) {
        // Example: "-12" passes; "+12", "1.5" and "" do not.
        return text.matches("-?[0-9]+");
    }

    /** Any character outside the Basic Multilingual Plane, or a symbol-block emoji. */
    public static boolean hasEmoji(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Surrogates mark characters outside the Basic Multilingual Plane. 0x2600 to 0x27BF
            // are the Miscellaneous Symbols and Dingbats blocks.
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF)) return true;
        }
        return false;
    }

    /** Any Chinese character. */
    public static boolean isChz(String text) {
        // Only the CJK range 4E00 to 9FA5 counts.
        return text.matches(".*[\\u4e00-\\u9fa5].*");
    }

    /** Any letter a-z or A-Z. */
    public static boolean isLetter(String text) {
        return text.matches(".*[a-zA-Z].*");
    }

    public static boolean isLowerCaseLetter(String text) {
        return text.matches(".*[a-z].*");
    }

    /** Any character that is neither a letter nor a digit. */
    public static boolean isSign(String text) {
        return text.matches(".*[^a-zA-Z0-9].*");
    }

    /** Any symbol that Code39 cannot encode (it takes space - . $ / + %). */
    public static boolean isSignCode39(String text) {
        // Chinese characters are let through here too, so only other symbols make this true.
        return text.matches(".*[^a-zA-Z0-9 \\-.$/+%\\u4e00-\\u9fa5].*");
    }

    /** Any symbol that Codabar cannot encode (it takes - $ : / . +). */
    public static boolean isSignCODEBAR(String text) {
        return text.matches(".*[^a-zA-Z0-9\\-$:/.+\\u4e00-\\u9fa5].*");
    }

    /**
     * Lets a multi-line EditText inside a ScrollView scroll its own text while it can.
     */
    public static void edtextScrollView(final EditText editText) {
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (canVerticalScroll(editText)) {
                    // While the text can scroll, the ScrollView parent is kept from taking the
                    // gesture. The parent gets it back on finger up.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
    }

    /**
     * Whether the text is taller than the field, and how far it is scrolled.
     */
    public static boolean canVerticalScroll(EditText editText) {
        if (editText.getLayout() == null) return false;
        int scrollY = editText.getScrollY();
        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        // Example: 500 pixels of text in a 300-pixel field give a difference of 200. The field
        // counts as scrollable while scrollY is above 0 or below 199.
        return scrollDifference != 0 && (scrollY > 0 || scrollY < scrollDifference - 1);
    }
}
