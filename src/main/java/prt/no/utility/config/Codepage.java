package prt.no.utility.config;

/**
 * The code pages of R.array.print_codepage: each name with its ESC t number and the Java charset
 * that text is encoded with under it.
 */
public class Codepage {
    /**
     * NAMES, NUMBERS and CHARSETS are parallel: entry i of each describes one code page, so an
     * entry must be added or removed at the same index in all three.
     */
    private static final String[] NAMES = {"PC437", "Katakana", "PC850", "PC860", "PC863", "PC865", "WPC1252",
            "PC866", "PC852", "PC858", "PC775", "PC855", "PC861", "PC862", "PC864", "PC869", "ISO8859-2",
            "ISO8859-15", "WPC1250", "WPC1251", "WPC1253", "WPC1254", "WPC1255", "WPC1256", "WPC1257", "WPC1258"};
    private static final int[] NUMBERS = {0, 1, 2, 3, 4, 5, 16, 17, 18, 19, 33, 34, 35, 36, 37, 38, 39, 40,
            45, 46, 47, 48, 49, 50, 51, 52};
    private static final String[] CHARSETS = {"Cp437", "JIS_X0201", "Cp850", "Cp860", "Cp863", "Cp865",
            "windows-1252", "Cp866", "Cp852", "Cp858", "Cp775", "Cp855", "Cp861", "Cp862", "Cp864", "Cp869",
            "ISO-8859-2", "ISO-8859-15", "windows-1250", "windows-1251", "windows-1253", "windows-1254",
            "windows-1255", "windows-1256", "windows-1257", "windows-1258"};

    private static int indexOf(String name) {
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) return i;
        }
        // An unknown or null name falls back to index 0, which is PC437 with charset Cp437.
        return 0;
    }

    /** The code page number of the name; PC437's for a name not in the list. */
    public static int getCodePageIndex(String name) {
        return NUMBERS[indexOf(name)];
    }

    /** The name of the code page number, or "" for a number not in the list. */
    public static String getCodePageIndex(int number) {
        // For example, number 16 gives "WPC1252".
        for (int i = 0; i < NUMBERS.length; i++) {
            if (NUMBERS[i] == number) return NAMES[i];
        }
        return "";
    }

    public static String getLanguageEncode(String name) {
        return CHARSETS[indexOf(name)];
    }
}
