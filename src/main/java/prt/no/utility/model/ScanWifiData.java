/*
 * Holds the name and the two encryption values of one network seen in the printer's Wi-Fi scan,
 * behind plain getters and setters. toString prints all three fields.
 */
package prt.no.utility.model;

/**
 * One network from the printer's Wi-Fi scan.
 */
public class ScanWifiData {
    private String wifiName;
    private String encryptionMode;
    private String encryptionMethod;

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getEncryptionMode() {
        return encryptionMode;
    }

    public void setEncryptionMode(String encryptionMode) {
        this.encryptionMode = encryptionMode;
    }

    public String getEncryptionMethod() {
        return encryptionMethod;
    }

    public void setEncryptionMethod(String encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
    }

    @Override
    public String toString() {
        // Fields that were never set print as null, for example ScanWifiData{wifiName=null, ...}.
        return "ScanWifiData{wifiName=" + wifiName + ", encryptionMode=" + encryptionMode
                + ", encryptionMethod=" + encryptionMethod + "}";
    }
}
