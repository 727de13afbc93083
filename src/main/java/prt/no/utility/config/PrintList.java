/*
 * Builds, when the class initializes, a table of printer model tags and of which models each
 * connection type and printer feature covers. Each model is a bracketed tag string in the nested
 * Printer class. The connection lists are single strings made by concatenating tags. The feature
 * entries are String arrays whose elements are such concatenations: most have one element, some
 * are split into two groups, and a few into three or four. USB and many feature arrays reuse
 * PrintAll or PagePrint instead of repeating tags, and other code reads every value directly as a
 * public static field, since no methods are declared.
 */
package prt.no.utility.config;

/**
 * All fields are static and none is final, so every concatenation runs when the class initializes,
 * not at compile time, and reassigning a Printer tag afterwards changes none of the lists already
 * built from it. Initializers run in textual order, so PrintAll and PagePrint must stay above USB
 * and the arrays that copy them, because using them by simple name before their declaration does
 * not compile. Any caller can replace an array element or a list string, and every other reader
 * then sees the change. Adding a tag to Printer puts it in no list until it is concatenated into
 * each one by hand.
 */
public class PrintList {

    /**
     * 打印机标记
     */
    public static class Printer {
        /**
         * Each tag wraps the model name in square brackets, so inside a concatenated list one tag
         * is never a substring of a longer neighbour: "[TP805]" does not occur in "[TP805L]",
         * because the closing bracket follows the 5 and not an L. TP801 is in all five connection
         * strings (PrintAll, Bluetooth, Wifi, EtherNet and USB). In PrintTakePage it is one of two
         * elements, with KP806PLUS as the other.
         */
        public static String TP801 = "[TP801]";
        /**
         * TP805 shares the five-tag Wifi and PrintWIFISetting lists with TP801, TP806, TP808 and
         * TP809. It is also in the four-tag PrintBlack list, but its TP805L variant is not.
         */
        public static String TP805 = "[TP805]";
        /**
         * The bracket keeps this tag distinct from TP805, and the two differ in coverage. TP805L
         * is absent from Bluetooth, Wifi, PrintPageEnd and PrintBlack, yet sits in the second
         * group of PrintCashBox, where TP805 is in the first.
         */
        public static String TP805L = "[TP805L]";
        /**
         * TP806 is the only tag in PrintBlackLeftUp, so that array holds a single one-tag element.
         * Beside it, PrintBlack holds one element of four tags.
         */
        public static String TP806 = "[TP806]";
        /**
         * TP806L tracks TP805L in every list here. Both are in EtherNet and PagePrint but not in
         * Bluetooth or Wifi, and both fall in the second group of PrintCashBox.
         */
        public static String TP806L = "[TP806L]";
        /**
         * TP808 is one of only two tags in PrintCutAll. In PrintTraditionalChinese it is an
         * element by itself, the third of four, while in PrintLanguage it closes the first group
         * instead.
         */
        public static String TP808 = "[TP808]";
        /**
         * TP809 pairs with TP808 in PrintCutAll. It is in every connection list and in every
         * multi-model cutter array: PrintCutStatus, PrintCutHalf, PrintPowerCut and
         * PrintCutDistance.
         */
        public static String TP809 = "[TP809]";
        /**
         * "[KP806]" is not a substring of "[KP806PLUS]", because the closing bracket follows the
         * 6, so a list holding only KP806PLUS does not also contain this tag. PrintTakePage is one
         * such list.
         */
        public static String KP806 = "[KP806]";
        /**
         * KP806PLUS is the second element of PrintTakePage and the only KP tag there. It shares
         * EtherNet, PagePrint and the image download and delete lists with KP806.
         */
        public static String KP806PLUS = "[KP806PLUS]";
        /**
         * "[TP80A]" does not occur inside "[TP80AB]", so the two tags can be told apart in one
         * string. TP80A is an element by itself in PrintLanguage, the third of three, and in
         * PrintTraditionalChinese, the fourth of four. It is not in Bluetooth or EtherNet.
         */
        public static String TP80A = "[TP80A]";
        /**
         * TP80AB is the only model of the TP80 family in Bluetooth and in the first group of
         * PrintBluetoothSetting. It is also in PagePrint, which TP80B is not.
         */
        public static String TP80AB = "[TP80AB]";
        /**
         * TP80B is left out of PagePrint and of every image download, store and delete array. It
         * still appears in PrintAll-based lists such as BarcodePrint, and in PrintCutDistance.
         */
        public static String TP80B = "[TP80B]";
        /**
         * TP80BE starts the second element of many two-group arrays, such as GetPrintName,
         * PrintCodepage and PrintBuzzer. In PrintWPC1256 and PrintWPC1258 it ends the first group
         * instead, and the second starts at TP80C.
         */
        public static String TP80BE = "[TP80BE]";
        /**
         * "[TP582]" differs from "[TP582W]" and "[TP582G]" at the closing bracket, so none of the
         * three matches another. TP582 is in PrintAll but not in PagePrint or Bluetooth.
         */
        public static String TP582 = "[TP582]";
        /**
         * TP582W is the only TP582 model in Bluetooth. It opens the second group of
         * PrintBluetoothSetting, ahead of TP585 and TP585L.
         */
        public static String TP582W = "[TP582W]";
        /**
         * TP582G is the only TP582 model in PagePrint and in PrintSerialSetting. TP582 and TP582W
         * are in neither list.
         */
        public static String TP582G = "[TP582G]";
        /**
         * PPT2A is the whole second element of PrintSelf, while every other model is in the first.
         * It is in QRcodePrint but not in PDF417Print, PagePrint or any image list.
         */
        public static String PPT2A = "[PPT2A]";
        /**
         * TP80C is in EtherNet and PagePrint. In most two-group arrays it sits in the second
         * element, with TP80BE, TP585, TP585L and TP80K.
         */
        public static String TP80C = "[TP80C]";
        /**
         * TP585 is the whole second element of PrintImage, and it is one of three tags in
         * PrintDataSave. Unlike TP585L, it is also in PrintCutStatus, PrintCutHalf and
         * PrintPowerCut.
         */
        public static String TP585 = "[TP585]";
        /**
         * TP585L is in Bluetooth and in the second group of PrintBluetoothSetting with TP585. Both
         * are absent from EtherNet.
         */
        public static String TP585L = "[TP585L]";
        /**
         * TP80K is the last tag concatenated into PrintAll. The three-tag PrintDataSave list also
         * ends with it, after TP585 and TP585L.
         */
        public static String TP80K = "[TP80K]";
    }

    /**
     * 打印机大集合
     */
    public static String PrintAll = Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A
            + Printer.TP80AB + Printer.TP80B + Printer.TP80BE + Printer.TP582 + Printer.TP582W + Printer.TP582G + Printer.PPT2A +
            Printer.TP80C + Printer.TP585 + Printer.TP585L
            + Printer.TP80K;

    /**
     * 蓝牙
     */
    public static String Bluetooth = Printer.TP801 + Printer.TP805 + Printer.TP806
            + Printer.TP808 + Printer.TP809 + Printer.TP80AB + Printer.TP582W + Printer.TP585
            + Printer.TP585L;

    /**
     * The Wi-Fi list. It names TP801, TP805, TP806, TP808 and
     * TP809, all of which are also in Bluetooth. PrintWIFISetting lists the same five models in a
     * different order, and since order does not affect substring matching, the two lists agree.
     */
    public static String Wifi =Printer.TP801 + Printer.TP805 + Printer.TP806
            + Printer.TP808 + Printer.TP809;
    /**
     * 以太网
     */
    public static String EtherNet = Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS +
            Printer.TP80BE + Printer.TP80C + Printer.TP80K;

    /**
     * USB
     */
    public static String USB = PrintAll;

    /**
     * 支持页面打印的机型
     */
    public static String PagePrint = Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A
            + Printer.TP80AB + Printer.TP80BE + Printer.TP582G + Printer.TP80C + Printer.TP585 + Printer.TP585L
            + Printer.TP80K;

    /**
     * 自检
     */
    public static String[] PrintSelf = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A
            + Printer.TP80AB + Printer.TP80B + Printer.TP80BE + Printer.TP582 + Printer.TP582W + Printer.TP582G +
            Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K,
            Printer.PPT2A
    };

    /**
     * 打印放大文字
     */
    public static String[] PrintTextEnlarge = {PrintAll};

    /**
     * 打印样式
     */
    public static String[] PrintTextStyle = {PrintAll};

    /**
     * 反白打印
     */
    public static String[] PrintTextAntiWhite = {PrintAll};

    /**
     * 对齐
     */
    public static String[] PrintAlignment = {PrintAll};

    /**
     * 设置左边距
     */
    public static String[] PrintSetLeftMargin = {PrintAll};

    /**
     * 打印并走纸
     */
    public static String[] PrintFeed = {PrintAll};

    /**
     * 页面打印
     */
    public static String[] PrintPageArea = {PagePrint};

    /**
     * 设置X Y坐标
     */
    public static String[] PrintPagesetXY = {PagePrint};

    /**
     * 打印方向
     */
    public static String[] PrintPageDirection = {PagePrint};

    /**
     * 打印位图列表(图片下载)
     */
    public static String[] PrintImageList = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS
            + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 下载位图
     */
    public static String[] PrintImageDownload = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806 +
            Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 位图存储容量
     */
    public static String[] ImageStoreCapacity = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 位图存储剩余容量
     */
    public static String[] ImageStoreRemainingCapacity = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 删除所有图片
     */
    public static String[] ImageDeleteAll = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L + Printer.TP806L
            + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS
            + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 删除指定图片
     */
    public static String[] ImageDeleteSpecified = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 打印图片指令
     */
    public static String[] ImagePrint = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE +
            Printer.TP80C + Printer.TP585 + Printer.TP585L +
            Printer.TP80K
    };

    /**
     * 条形码打印
     */
    public static String[] BarcodePrint = {PrintAll};

    /**
     * QR二维码打印
     */
    public static String[] QRcodePrint = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80BE + Printer.PPT2A +
            Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * PDF417二维码打印
     */
    public static String[] PDF417Print = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A
            + Printer.TP80AB + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L +
            Printer.TP80K
    };

    /**
     * 获取打印机型名称
     */
    public static String[] GetPrintName = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80B
            + Printer.TP582 + Printer.TP582W + Printer.TP582G + Printer.PPT2A, Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 获取打印机序列号
     */
    public static String[] GetPrintSN = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80B
            + Printer.TP582 + Printer.TP582W + Printer.TP582G + Printer.PPT2A, Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 获取打印机状态
     */
    public static String[] GetPrintStatus = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP80B + Printer.TP582 + Printer.TP582W + Printer.TP582G + Printer.PPT2A +
            Printer.TP80BE + Printer.TP80C + Printer.TP585
            + Printer.TP585L + Printer.TP80K};

    /**
     * 打印机语言
     */
    public static String[] PrintLanguage = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80AB + Printer.TP582 + Printer.TP808
            , Printer.TP80B + Printer.TP582G + Printer.TP582W + Printer.TP80BE + Printer.PPT2A +
            Printer.TP80C + Printer.TP585
            + Printer.TP585L + Printer.TP80K
            , Printer.TP80A

    };

    /**
     * 繁体字
     */
    public static String[] PrintTraditionalChinese = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS
            + Printer.TP80AB, Printer.TP80BE +  Printer.PPT2A + Printer.TP80C
            + Printer.TP585 + Printer.TP585L + Printer.TP80K, Printer.TP808
            , Printer.TP80A};

    /**
     * Codepage
     */
    public static String[] PrintCodepage = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP582G + Printer.PPT2A
            + Printer.TP80B + Printer.TP582 + Printer.TP582W, Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * Codepage 1256 阿拉伯字符
     */
    public static String[] PrintWPC1256 = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP582G +
            Printer.PPT2A + Printer.TP80B + Printer.TP582 + Printer.TP582W + Printer.TP80BE,
            Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * Codepage1258 越南语字符
     */
    public static String[] PrintWPC1258 = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP582G +
            Printer.PPT2A + Printer.TP80B + Printer.TP582 + Printer.TP582W + Printer.TP80BE,
            Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 国家字符集
     */
    public static String[] PrintCountry = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP582G + Printer.PPT2A
            + Printer.TP80B + Printer.TP582 + Printer.TP582W, Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 字体对照
     */
    public static String[] PrintFont = {PrintAll};

    /**
     * 打印分辨率
     */
    public static String[] PrintResolution = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB,
            Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 打印浓度
     */
    public static String[] PrintDensity = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB + Printer.TP582G,
            Printer.TP80B + Printer.TP80BE + Printer.TP582 + Printer.TP582W + Printer.PPT2A + Printer.TP582G + Printer.TP80C + Printer.TP585 + Printer.TP585L
                    + Printer.TP80K
    };

    /**
     * 打印宽度
     */
    public static String[] PrintWidth = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS + Printer.TP80AB + Printer.TP582G  + Printer.TP80A,
            Printer.TP80B + Printer.TP80BE + Printer.TP582 + Printer.TP582W + Printer.PPT2A + Printer.TP582G + Printer.TP80C + Printer.TP585 + Printer.TP585L
                    + Printer.TP80K
    };

    /**
     * 页面打印结束
     */
    public static String[] PrintPageEnd = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP808
            + Printer.TP809};

    /**
     * 执行刀片送纸
     */
    public static String[] PrintTakePage = {Printer.TP801, Printer.KP806PLUS};

    /**
     * 配置保存
     */
    public static String[] PrintSave = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806
            + Printer.KP806PLUS +  Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 开始钱箱
     */
    public static String[] PrintCashBox = {Printer.TP801 + Printer.TP805 + Printer.TP806
            + Printer.TP808 + Printer.TP809 + Printer.TP80B + Printer.TP80BE + Printer.TP80C,
            Printer.TP805L + Printer.TP806L + Printer.TP80AB
                    + Printer.PPT2A + Printer.TP582 + Printer.TP582W  + Printer.TP80A + Printer.TP582G + Printer.TP585 + Printer.TP585L
                    + Printer.TP80K};

    /**
     * 开启/停止蜂鸣器
     */
    public static String[] PrintBuzzer = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS,
            Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 蜂鸣器鸣响
     */
    public static String[] PrintOutBuzzer = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809,
            Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 设置蜂鸣音量
     */
    public static String[] PrintBuzzerVolume = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809,
            Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K};

    /**
     * 获取刀片状态
     */
    public static String[] PrintCutStatus = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS  +
            Printer.TP80B, Printer.TP80BE + Printer.TP80C  + Printer.TP585 + Printer.TP80K,
    };

    /**
     * 半切
     */
    public static String[] PrintCutHalf = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80B + Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP80K
    };

    /**
     * 中置切刀（服务模式）
     */
    public static String[] PrintPowerCut = {Printer.TP805L + Printer.TP806L + Printer.TP808
            + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS,Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP80K
    };

    /**
     * 全切
     */
    public static String[] PrintCutAll = {Printer.TP808 + Printer.TP809};

    /**
     * 切刀距离
     */
    public static String[] PrintCutDistance = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS  +
            Printer.TP80B};

    /**
     * 黑标检测
     */
    public static String[] PrintBlack = {Printer.TP805 + Printer.TP806 + Printer.TP808
            + Printer.TP809};

    /**
     * 黑标左上检测（服务模式）
     */
    public static String[] PrintBlackLeftUp = {Printer.TP806};

    /**
     * 蓝牙服务模式
     */
    public static String[] PrintBluetoothSetting = {Printer.TP801 + Printer.TP805 + Printer.TP806
            + Printer.TP808 + Printer.TP809 + Printer.TP80AB,
            Printer.TP582W + Printer.TP585 + Printer.TP585L};

    /**
     * WIFI
     */
    public static String[] PrintWIFISetting = {Printer.TP801 + Printer.TP805 + Printer.TP806
            + Printer.TP809 + Printer.TP808};

    /**
     * USB 转 串口
     */
    public static String[] PrintUSBtoSerial = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80A + Printer.TP80AB,
            Printer.TP80BE + Printer.TP80C + Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 以太网参数设置
     */
    public static String[] PrintEthernetSetting = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809
            + Printer.KP806 + Printer.KP806PLUS + Printer.TP80B
            + Printer.TP582 + Printer.PPT2A, Printer.TP80BE + Printer.TP80C + Printer.TP80K};

    /**
     * 串口设置
     */
    public static String[] PrintSerialSetting = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.TP80B + Printer.TP582G +
            Printer.KP806 + Printer.KP806PLUS, Printer.TP80BE +  Printer.PPT2A + Printer.TP80C + Printer.TP80K
    };

    /**
     * 串口硬件流控（服务模式）
     */
    public static String[] PrintSerialFlowControl = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.TP80B + Printer.TP582G +
            Printer.KP806 + Printer.KP806PLUS, Printer.TP80BE +Printer.PPT2A + Printer.TP80C, Printer.TP585 + Printer.TP585L + Printer.TP80K
    };

    /**
     * 图片打印（设置模式）
     */
    public static String[] PrintImage = {Printer.TP801 + Printer.TP805 + Printer.TP806 + Printer.TP805L
            + Printer.TP806L + Printer.TP808 + Printer.TP809 + Printer.KP806 + Printer.KP806PLUS +
            Printer.TP80A + Printer.TP80AB + Printer.TP80B +
            Printer.TP80BE + Printer.TP582 + Printer.TP582W + Printer.TP582G + Printer.PPT2A + Printer.TP80C + Printer.TP80K,
            Printer.TP585
    };

    /**
     * 设置模式数据保存
     */
    public static String[] PrintDataSave = {Printer.TP585 + Printer.TP585L + Printer.TP80K
    };
}
