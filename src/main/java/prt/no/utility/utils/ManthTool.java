package prt.no.utility.utils;

/**
 * Small number helpers.
 */
public class ManthTool {

    public static int StrToInt(String value) {
        return OtherTool.StrtoInt(value);
    }

    /**
     * The height that keeps the aspect ratio when a picture of oldWidth x oldHeight is scaled to
     * newWidth.
     */
    public static int getHeight(int newWidth, int oldWidth, int oldHeight) {
        // A zero width would divide by zero, so the old height is kept.
        if (oldWidth <= 0) return oldHeight;
        // Example: 800 x 600 scaled to width 400 gives height 300. The result is never below 1.
        return Math.max(1, Math.round((float) newWidth * oldHeight / oldWidth));
    }
}
