/*
 * Holds one printer's Wi-Fi configuration as a plain mutable bean: printer model, access-point and
 * station names, IP addresses, encryption settings, passwords, a station group ID, a MAC address
 * and a DHCP flag. Fields start as null, or false for dhcp, until a setter runs, and no setter
 * checks or reshapes what it is given. toString joins all thirteen fields into one line.
 */
package prt.no.utility.model;

public class WifiModel {

    //打印机型号
    private String model;

    //ap名称
    private String apName;

    //sta名称
    private String staName;

    //DHCP
    private boolean dhcp;

    //AP IP
    private String apIP;

    //StA IP
    private String staIP;

    //AP加密模式
    private String apEncryptionMode;

    //StA加密模式
    private String staEncryptionMode;

    //StA加密方法
    private String staEncryptionMethod;

    //AP password
    private String apPassword;

    //StA password
    private String StaPassword;

    /**
     * STA group ID.
     */
    private String staGroupID;

    //MAC
    private String MAC;

    public String getStaGroupID() {
        return staGroupID;
    }

    public void setStaGroupID(String staGroupID) {
        this.staGroupID = staGroupID;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getApName() {
        return apName;
    }

    public void setApName(String apName) {
        this.apName = apName;
    }

    public String getStaName() {
        return staName;
    }

    public void setStaName(String staName) {
        this.staName = staName;
    }

    /**
     * The is prefix on a boolean getter follows the JavaBeans naming rule, so bean tools see this
     * as the property dhcp.
     */
    public boolean isDhcp() {
        return dhcp;
    }

    public void setDhcp(boolean dhcp) {
        this.dhcp = dhcp;
    }

    public String getApIP() {
        return apIP;
    }

    public void setApIP(String apIP) {
        this.apIP = apIP;
    }

    public String getStaIP() {
        return staIP;
    }

    public void setStaIP(String staIP) {
        this.staIP = staIP;
    }

    public String getApEncryptionMode() {
        return apEncryptionMode;
    }

    public void setApEncryptionMode(String apEncryptionMode) {
        this.apEncryptionMode = apEncryptionMode;
    }

    public String getStaEncryptionMode() {
        return staEncryptionMode;
    }

    public void setStaEncryptionMode(String staEncryptionMode) {
        this.staEncryptionMode = staEncryptionMode;
    }

    public String getStaEncryptionMethod() {
        return staEncryptionMethod;
    }

    public void setStaEncryptionMethod(String staEncryptionMethod) {
        this.staEncryptionMethod = staEncryptionMethod;
    }

    public String getApPassword() {
        return apPassword;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    public String getStaPassword() {
        return StaPassword;
    }

    /**
     * The backing field is spelled StaPassword with a capital S, so it differs from the parameter
     * and needs no this qualifier; getStaPassword reads that same field.
     */
    public void setStaPassword(String staPassword) {
        StaPassword = staPassword;
    }

    public String getMAC() {
        return MAC;
    }

    /**
     * Both this setter and getMAC use the upper-case name, so bean-style tools derive the property
     * name MAC rather than mac.
     */
    public void setMAC(String MAC) {
        this.MAC = MAC;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and dhcp is not; an unset field prints as
        // null, so a bean with only model set to X renders as WifiModel{model='X', apName='null',
        // ..., dhcp=false, ...}.
        return "WifiModel{" +
                "model='" + model + '\'' +
                ", apName='" + apName + '\'' +
                ", staName='" + staName + '\'' +
                ", dhcp=" + dhcp +
                ", apIP='" + apIP + '\'' +
                ", staIP='" + staIP + '\'' +
                ", apEncryptionMode='" + apEncryptionMode + '\'' +
                ", staEncryptionMode='" + staEncryptionMode + '\'' +
                ", staEncryptionMethod='" + staEncryptionMethod + '\'' +
                ", apPassword='" + apPassword + '\'' +
                ", StaPassword='" + StaPassword + '\'' +
                ", staGroupID='" + staGroupID + '\'' +
                ", MAC='" + MAC + '\'' +
                '}';
    }
}
