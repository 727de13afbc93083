package prt.no.utility.model;

/**
 * The printer's paper-saving settings as read by SaveActivity.
 */
public class SaveModel {
    public int printLgnoreTop;
    public int printLgnoreBottom;
    public int printLineReducing;
    public int printEnterReducing;
    public int printBarcodeHeightReducing;
}
