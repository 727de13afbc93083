package prt.no.utility.model;

/**
 * A Bluetooth printer in the scan list: its name, address and the distance worked out from its
 * signal strength.
 */
public class PRTPrinter {
    private String name;
    private String addr;
    /**
     * Null until setRssi is called; held as text.
     */
    private String rssi;

    public PRTPrinter(String name, String addr) {
        this.name = name;
        this.addr = addr;
    }

    public String getName() {
        return name;
    }

    public String getAddr() {
        return addr;
    }

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }
}
