/*
 * Central table of shared constants for a printing app, with no methods or instance state, so
 * callers just read these static fields. It holds int codes for connection, layout, label and card
 * sizes, preference keys, float paper sizes, byte command codes, and string tags. Codes in
 * different groups reuse the same numbers, so a bare int shows which choice it means only within
 * its own group. Fields declared without final can be reassigned from anywhere, and every reader
 * sees the change.
 */
package prt.no.utility.config;

public class Constant {

    /**
     * Set to -1, which lies outside every non-negative code group below, so it cannot collide with
     * a real choice.
     */
    public static final int NO_SUPPORT = -1;
    // Type
    public static final int Type_Bluetooth = 0;
    public static final int Type_Wifi = 1;
    /**
     * Both is a third code, not a bit combination: 0 | 1 gives 1, which is Type_Wifi, not 2.
     */
    public static final int Type_Both = 2;
    // Layout
    public static final int LAYOUT_VERTICAL = 0;
    public static final int LAYOUT_HORIZONTAL = 1;

    //TrueFalse
    public static final String TRUE = "TRUE";
    /**
     * These are uppercase text flags, so comparisons with equals must match "TRUE" and "FALSE"
     * exactly.
     */
    public static final String FALSE = "FALSE";

    // PRINT_NAME
    public static String PRINT_NAME = "PRINT_NAME";
    public static String SSID_HEAD = "PRT";
    // SAVE_PIC_PATH
    public static String SAVE_PIC_PATH = "colorprt";

    // preference name
    public static final String BUZZER_PRINT = "BUZZER_PRINT";
    public static final String TEXTTOBAR = "TEXTTOBAR";
    public static final String TEXTTOBARTAG = "TEXTTOBARTAG";
    public static final String BARCODE_TEXT = "BARCODE_TEXT";
    public static final String BARCODE_PARATMER = "BARCODE_PARATMER";
    public static final String RESULTDATA = "RESULTDATA";
    public static final String BUZZER = "BUZZER";
    public static final String BUZZER_TYPE = "BUZZER_TYPE";
    public static final String BUZZER_VOLUME = "BUZZER_VOLUME";
    public static final String CUT = "CUT";
    public static final String CUT_BEFORE = "CUT_BEFORE";
    public static final String FINISH = "finish";
    public static final String BLACKMARK_STATUS = "BLACKMARK_STATUS";
    public static final String BUZZER_STATUS = "BUZZER_STATUS";
    /**
     * The stored key strings differ from the field names, for example CASHBOXMODEL here, and
     * FINISH below is lowercase "finish", so code should use the constants rather than retyping
     * them.
     */
    public static final String CASHBOX_MODEL = "CASHBOXMODEL";
    public static final String CASHBOX_PRINT = "CASHBOXPRINT";
    public static final String ETHERNET_IP = "ETHERNET_IP";
    /**
     * The path ends in a slash, so a file name can be appended directly.
     */
    public static final String INSIDE_PRODUCT_PATH = "data/data/com.prt.colorprt/cache/";
    public static final int CHOOSE_PIC_REQUEST = 1024;
    public static final int COMMONLY_USED = 0;

    //label type
    public static final int LOMO_EQUIDISTANCE = 0;
    public static final int LOMO_UNEQUIDISTANCE = 1;

    //label size
    public static final int PASS_PORT_INCH = 0;
    public static final int JP_INCH = 1;
    public static final int USA_INCH = 2;
    public static final int OTHER_INCH = 3;
    /**
     * SMALL_ONE_INCH, BIG_ONE_INCH and SMALL_TWO_INCH below reuse the values 0, 2 and 3 of this
     * group, so a value of 2 means USA_INCH or BIG_ONE_INCH depending on which group is being
     * read.
     */
    public static final int TWO_INCH = 4;

    //size
    public static final float PAPER_WIDTH = 54.0f;
    public static final float PAPER_HEIGHT = 84.5f;

    public static final float ONE_WIDTH = 25.0f;
    public static final float ONE_HEIGHT = 35.0f;

    public static final float TWO_WIDTH = 35.0f;
    public static final float TWO_HEIGHT = 49.0f;

    public static final float JP_WIDTH = 45.0f;
    public static final float JP_HEIGHT = 45.0f;

    public static final float USA_WIDTH = 51.0f;
    public static final float USA_HEIGHT = 51.0f;

    /**
     * OTHER and SMALL_TWO are both 35 by 45, so their size values alone cannot tell them apart.
     */
    public static final float OTHER_WIDTH = 35.0f;
    public static final float OTHER_HEIGHT = 45.0f;

    public static final float PASSPORT_WIDTH = 33.0f;
    public static final float PASSPORT_HEIGHT = 48.0f;

    public static final float SMALL_ONE_WIDTH = 22.0f;
    public static final float SMALL_ONE_HEIGHT = 32.0f;

    public static final float SMALL_TWO_WIDTH = 35.0f;
    public static final float SMALL_TWO_HEIGHT = 45.0f;

    public static final float BIG_ONE_WIDTH = 35.0f;
    public static final float BIG_ONE_HEIGHT = 48.0f;

    //size type
    public static final int CARD_SMALL_ONE = 1;
    public static final int CARD_ONE = 2;
    public static final int CARD_BIG_ONE = 3;
    public static final int CARD_SMALL_TWO = 4;
    public static final int CARD_TWO = 5;
    public static final int CARD_JP = 6;
    public static final int CARD_USA = 7;
    public static final int CARD_PASSPORT = 8;
    public static final int CARD_OTHER = 9;

    public static final int BIG_ONE_INCH = 2;
    public static final int SMALL_ONE_INCH = 0;
    public static final int SMALL_TWO_INCH = 3;

    public static final int PRT_WIDTH = 640;
    public static final int PRT_HEIGHT = 1024;

    public static final int PASS_PORT = 1;

    public static final class BtCommandByte {
        public static String BT_NAME = "BT_NAME";
        public static String BluetoothName = "HPRT-BT";
        /**
         * The codes in the two groups cover each value from 0x00 to 0x19 exactly once; 0x1A is
         * unused and PRT_MAX_CMD is 0x1B. Each GET request is matched by a SENT reply one higher,
         * for example PRT_GET_VERSION 0x03 and PRT_SENT_VERSION 0x04, or PRT_GET_TEMP 0x11 and
         * PRT_SENT_TEMP 0x12.
         */
        public static final byte PRT_FIRMWARE_DATA = 0x01,        //设置下载固件数据
                PRT_SENT_MODEL = 0x06,        //设置型号回复
                PRT_SENT_VERSION = 0x04,    //设置版本号回复
                PRT_SENT_STATUS = 0x0C,        //设置状态回复
                PRT_SENT_BAT_STATUS = 0x10,    //设置电池状态回复
                PRT_OUTA_STATUS = 0x17;        //设置打印机外部设置状态
        /**
         * This group is not final, unlike the group above, so any of these byte codes can be
         * reassigned at runtime.
         */
        public static byte PRT_PRINT_DATA = 0x00, //标签数据或控制数据
                PRT_USB_UPDATE_FIRMWARE = 0x02, //USB升级固件
                PRT_GET_VERSION = 0x03,    //获取打印机版本号
                PRT_GET_MODEL = 0x05,    //获取打印机型号
                PRT_GET_BT_MAC = 0x07,    //获取打印机蓝牙MAC
                PRT_SENT_BT_MAC = 0x08,    //获取打印机蓝牙MAC回复
                PRT_GET_SN = 0x09,        //获取打印机SN
                PRT_SENT_SN = 0x0A,        //获取打印机SN回复
                PRT_SET_HEAT_DENSITY = 0x19,//设置打印浓度
                PRT_GET_STATUS = 0x0B,        //获取打印机状态
                PRT_GET_VOLTAGE = 0x0D,    //获取打印机电量
                PRT_GET_BAT_STATUS = 0x0F,//获取打印机电池状态
                PRT_GET_TEMP = 0x11,    //获取打印机机芯温度
                PRT_SET_CRC_KEY = 0x18,    //设置打印机解密码
                PRT_MAX_CMD = 0x1B,    //最大命令号
                PRT_SENT_TEMP = 0x12,    //获取打印机机芯温度回复
                PRT_FEED_LINE = 0x14,    //走纸
                PRT_SENT_BTNAME = 0x13,    //设置打印机名称
                PRT_SENT_BT_STATUS = 0x16, //设置打印机当前工作状态
                PRT_SENT_CIRCUITS = 0x15,  //设置打印头内阻
                PRT_SENT_VOLTAGE = 0x0e;   //设置打印机电量回复
    }

    /**
     * The values are mixed-case strings, so matching them with equals is case-sensitive.
     */
    public static final class PrintConnectionTyle {
        public static final String BluetoothType = "Bluetooth";
        public static final String USBType = "USB";
        public static final String WIFIType = "WIFI";
        public static final String EthernetType = "Ethernet";
    }

    public static final class BarcodeStyle {
        /**
         * Codes run from 0 to 10 with no gaps. The string key BARCODEKEY sits apart from these int
         * codes.
         */
        public static final int UPC_A = 0;
        public static final int UPC_E = 1;
        public static final int EAN_13 = 2;
        public static final int EAN_8 = 3;
        public static final int CODE39 = 4;
        public static final int ITF = 5;
        public static final int CODEBAR = 6;
        public static final int CODE93 = 7;
        public static final int CODE128 = 8;
        public static final int QRCODE = 9;
        public static final int PDF417 = 10;

        public static final String BARCODEKEY = "BARCODEKEY";
    }

    public static final class ImageSize {
        /**
         * In each pair, the _3 value is 1.5 times the _2 value: 336 to 504, 384 to 576, 576 to
         * 864.
         */
        public static final int SIZE_180_2 = 336;
        public static final int SIZE_180_3 = 504;

        public static final int SIZE_203_2 = 384;
        public static final int SIZE_203_3 = 576;

        /**
         * SIZE_300_2 equals SIZE_203_3, as both are 576, so a width of 576 does not identify a
         * single entry.
         */
        public static final int SIZE_300_2 = 576;
        public static final int SIZE_300_3 = 864;
    }

    public static final class Setting {
        /**
         * Setting codes start at 1 and run to 7, so 0 is not a setting code.
         */
        public static final int PRINT_LANGUAGE = 1;  //打印语言
        public static final int CODEPAGE = 2;   //代码页
        public static final int COUNTRY = 3;   //国家
        public static final int FONT = 4;     //字体
        public static final int PAGE_WIDTH = 5;     //标签宽度
        public static final int RESOLUTION = 6;     //打印分辨率
        public static final int DENSITY = 7;     //打印浓度
    }

    public static final class TextFontStyle {
        /**
         * The values are lowercase, unlike the uppercase preference keys above.
         */
        public static final String Bold = "bold";
        public static final String Underline = "underline";
        public static final String Inverter = "inverter";
    }
}
