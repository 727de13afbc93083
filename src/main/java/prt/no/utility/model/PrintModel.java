package prt.no.utility.model;

/**
 * One printer found or connected: its model name, its address (MAC or IP) and how it is connected
 * ("Bluetooth", "WIFI", "USB" or "Ethernet"). Wi-Fi scan results also carry the network's
 * capabilities.
 */
public class PrintModel {
    /**
     * Public, so they may be written directly as well as through the setters.
     */
    public String PrintName;
    public String PrintAddress;
    private String PrintConnectionType;
    /**
     * Stays null unless set; Bluetooth reports never set it.
     */
    private String capabilities;

    public String getPrintName() {
        return PrintName;
    }

    public void setPrintName(String printName) {
        PrintName = printName;
    }

    public String getPrintAddress() {
        return PrintAddress;
    }

    public void setPrintAddress(String printAddress) {
        PrintAddress = printAddress;
    }

    public String getPrintConnectionType() {
        return PrintConnectionType;
    }

    public void setPrintConnectionType(String printConnectionType) {
        PrintConnectionType = printConnectionType;
    }

    public String getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(String capabilities) {
        this.capabilities = capabilities;
    }
}
