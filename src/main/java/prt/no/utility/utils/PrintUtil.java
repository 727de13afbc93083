/*
 * Checks text for the held printer's name in brackets: a printer named P1 gives the tag [P1]. One
 * form answers true or false; the array form returns the first matching index.
 */
package prt.no.utility.utils;

public class PrintUtil {
    private static PrintUtil mPrintUtil = null;

    private PrintUtil() {}

    public static PrintUtil getPrintUtil() {
        if (mPrintUtil == null) {
            synchronized (PrintUtil.class) {
                if (mPrintUtil == null) {
                    mPrintUtil = new PrintUtil();
                }
            }
        }
        return mPrintUtil;
    }

    public String name;
    public void setPrintName(String PrintName) {
        this.PrintName = PrintName;
        name="["+PrintName+"]";
    }

    public String PrintName;

    /**
     * The name field is rebuilt from Print.print on each call, so a value set by setPrintName does
     * not survive it; with no printer the answer is false.
     */
    public boolean isHave(String content) {
        if(Print.print!=null) {
            name = "[" + Print.print.getPrintName() + "]";
            return content.contains(name);
        }else {
            return false;
        }
    }

    public int noPrint=-1;

    public int isHave(String content[]) {
        if(Print.print!=null) {
            name = "[" + Print.print.getPrintName() + "]";
            for (int i = 0; i < content.length; i++) {
                if (content[i].contains(name)) {
                    return i;
                }
            }
            // No element matched: returns noPrint, which is -1 unless a caller changes this public
            // field.
            return noPrint;
        }else
            return -1;
    }
}
