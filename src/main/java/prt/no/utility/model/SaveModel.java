package prt.no.utility.model;

/**
 * The printer's paper-saving settings as read by SaveActivity.
 */
public class SaveModel {
    /**
     * Plain fields, all zero until filled in.
     */
    public int printIgnoreTop;
    public int printIgnoreBottom;
    public int printLineReducing;
    public int printEnterReducing;
    public int printBarcodeHeightReducing;
}
